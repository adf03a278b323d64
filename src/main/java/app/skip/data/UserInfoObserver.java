package app.skip.data;

import com.auto.skip.model.bean.UserCheckInInfoBean;

import i0.a.k.b;

/**
 * 用户签到信息请求的结果转交给回调
 */

public class UserInfoObserver implements i0.a.g {

    public final ApiClient.ResultCallback callback;

    public UserInfoObserver(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        UserCheckInInfoBean userCheckInInfoBean = (UserCheckInInfoBean) o;
        callback.onResult(userCheckInInfoBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }


}
