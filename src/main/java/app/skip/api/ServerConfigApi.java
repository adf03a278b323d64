package app.skip.api;

import com.auto.skip.model.bean.ServerConfigBean;

import app.annotations.d;

/**
 * 服务端配置接口
 */
public interface ServerConfigApi {

    @d("v1/reward_ad/lvnoad-vipuser/serverConfig")
    n0.d<ServerConfigBean> getServerConfig();
}
