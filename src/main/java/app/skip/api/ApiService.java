/*
 * Builds, when the class loads, a Retrofit client with a five-second limit per call and Gson
 * conversion, and exposes it and its ServerConfigApi proxy through static fields. ApiClient reuses
 * BASE_URL, so both clients reach the same server.
 */
package app.skip.api;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiService {

    public static final ApiService INSTANCE = new ApiService();
    /** 服务器地址: the system property server.url points runs and tests at another server */
    public static final String BASE_URL = System.getProperty("server.url", "http://203.0.113.10:8857") + "/";
    public static final Retrofit retrofit;
    public static final ServerConfigApi apiService;

    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // 超时时间
        client.callTimeout(5L, TimeUnit.SECONDS);
        builder.client(Objects.requireNonNull(
                Objects.requireNonNull(client.build(), "client == null"),
                "factory == null"));
        //设置请求的通用url
        builder.baseUrl(BASE_URL);
        //添加Json转换器
        builder.addConverterFactory(Objects.requireNonNull(
                GsonConverterFactory.create(new Gson()),
                "factory == null"));
        retrofit = builder.build();

        // Created last, from the finished retrofit, so its calls carry the call timeout and the
        // Gson converter.
        apiService = retrofit.create(ServerConfigApi.class);
    }


}
