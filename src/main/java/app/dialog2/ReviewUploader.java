package app.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.auto.skip.model.bean.AddVipGoodBean;
import com.auto.skip.model.bean.UpLoadBean;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;

import app.cover.NetCallback;
import app.session.UserSession;
import app.skip.data.AddVipGoodSubscriber;
import app.skip.data.ApiClient;
import app.skip.data.UploadObserver;
import app.skip.presenter.ReportPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 好评送会员: uploads the review screenshots that ImagePickClickListener's picker returns, then asks
 * the server for the review reward. The picker answers the activity that showed the ReviewDialog,
 * so that activity passes its onActivityResult here.
 */
public final class ReviewUploader implements NetCallback.UploadCallback {
    /** Request code of the picker opened by ImagePickClickListener. */
    public static final int REQUEST_CODE = 1001;

    public final Activity activity;
    public final ReportPresenter presenter = new ReportPresenter();
    /**
     * Answers still awaited this round. It starts at the image count, drops by one per answer, and
     * is -1 once an upload fails.
     */
    public int remaining;

    public ReviewUploader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uploads the chosen images if this result is the picker's; returns whether it was.
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        // A cancelled picker may return no Intent, so data is checked before the list is read.
        ArrayList<String> images = data == null ? null : data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
        if (resultCode == Activity.RESULT_OK && images != null && !images.isEmpty()) {
            new ReviewUploader(activity).upload(images);
        }
        // Returns true even when nothing was uploaded, because the result was the picker's and the
        // caller need not handle it.
        return true;
    }

    /** 上传截图: one request per image, with the user's token. */
    public void upload(ArrayList<String> images) {
        // The presenter hands each upload answer to onUploadResult. Each result gets a new
        // uploader, so rounds never share a count.
        presenter.setView(this);
        remaining = images.size();
        ApiClient apiClient = ApiClient.RepositoryHolder.INSTANCE;
        String token = UserSession.getInstance().getToken();
        for (String path : images) {
            File file = new File(path);
            // Each image is its own request with one part named "file". Three images make three
            // parallel requests on the io scheduler, answered on the main thread.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
            apiClient.apiService.upload(token, part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadObserver(apiClient, presenter::handleUpload));
        }
    }

    @Override
    public void onUploadResult(UpLoadBean data) {
        // A failed upload (no answer) ends the round: the user is told once and no reward is asked for.
        if (data == null) {
            // Only the first failure shows the toast. Later answers count down from -1 and never
            // reach 0, so no reward is asked for.
            if (remaining > 0) Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
            remaining = -1;
            return;
        }
        remaining--;
        // Once every image has its answer, the server decides on the reward.
        if (remaining == 0) {
            // The view is cleared first, so no further upload answer reaches this uploader.
            presenter.setView(null);
            ApiClient apiClient = ApiClient.RepositoryHolder.INSTANCE;
            apiClient.apiService.addVipGood(UserSession.getInstance().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddVipGoodSubscriber(apiClient, this::onRewardResult));
        }
    }

    /** The reward's answer: a new VIP end is stored in the session. */
    public void onRewardResult(Object result) {
        AddVipGoodBean bean = (AddVipGoodBean) result;
        // Only an end time still in the future is stored. A missing or past one leaves the VIP
        // state as it is.
        if (bean.getData() != null && bean.getData().getVipFinishTime() > System.currentTimeMillis()) {
            UserSession.getInstance().updateVip(true, bean.getData().getVipFinishTime());
        }
        Toast.makeText(activity, TextUtils.isEmpty(bean.getMsg()) ? "上传成功" : bean.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
