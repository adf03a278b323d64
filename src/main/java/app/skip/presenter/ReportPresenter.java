/*
 * Forwards an upload reply to the view's onUploadResult; UploadObserver passes null on failure.
 */
package app.skip.presenter;

import com.auto.skip.model.bean.UpLoadBean;

import app.cover.NetCallback;

public class ReportPresenter extends PresenterBase<NetCallback.UploadCallback> {

    public void handleUpload(Object response){
        view.onUploadResult((UpLoadBean) response);
    }

}
