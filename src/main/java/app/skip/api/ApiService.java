package app.skip.api;

import f.g.b.j;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k0.b0;

import n0.h0_2;

public final class ApiService {

    public static final ApiService INSTANCE = new ApiService();
    public static final h0_2 retrofit;
    public static final ServerConfigApi apiService;

    static {
        h0_2.b builder = new h0_2.b();
        b0.a client = new b0.a();
        // 超时时间
        client.r = k0.n0.b.a("timeout", 5L, TimeUnit.SECONDS);
        builder.b = Objects.requireNonNull(
                Objects.requireNonNull(new b0(client), "client == null"),
                "factory == null");
        //设置请求的通用url
        builder.a("http://203.0.113.10:8857/");
        //添加Json转换器
        builder.d.add(Objects.requireNonNull(
                new n0.n0.a.a(new j()),
                "factory == null"));
        retrofit = builder.a();

        apiService = retrofit.a(ServerConfigApi.class);
    }


}
