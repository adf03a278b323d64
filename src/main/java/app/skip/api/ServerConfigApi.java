/*
 * One GET endpoint, resolved under BASE_URL, whose JSON reply becomes a ServerConfigBean.
 */
package app.skip.api;

import com.auto.skip.bean.ServerConfigBean;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 服务端配置接口
 */
public interface ServerConfigApi {

    @GET("v1/reward_ad/lvnoad-vipuser/serverConfig")
    Call<ServerConfigBean> getServerConfig();
}
