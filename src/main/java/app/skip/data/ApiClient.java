package app.skip.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k0.b0;

import n0.h0_2;

import app.cover.ApiService;

/**
 * Retrofit网络请求客户端
 */

public class ApiClient {

    /**
     * 单例持有者
     */
    public static class RepositoryHolder {
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public ApiService apiService;

    private ApiClient() {

        k0.o0.a logging = new k0.o0.a();
        k0.o0.a.a_2 level = k0.o0.a.a_2.BASIC;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        logging.b_3 = level;
        b0.a clientBuilder = new b0.a();
        clientBuilder.c_3.add(logging);
        clientBuilder.s_2 = k0.n0.b.a("timeout", 5L, TimeUnit.SECONDS);
        clientBuilder.u = k0.n0.b.a("timeout", 5L, TimeUnit.SECONDS);
        clientBuilder.t_2 = k0.n0.b.a("timeout", 5L, TimeUnit.SECONDS);
        b0 client = new b0(clientBuilder);
        h0_2.b retrofitBuilder = new h0_2.b();
        retrofitBuilder.a("http://203.0.113.10:8857");
        retrofitBuilder.b = Objects.requireNonNull(Objects.requireNonNull(client, "client == null"), "factory == null");
        f.g.b.j gson = new f.g.b.j();
        n0.n0.a.a converterFactory = new n0.n0.a.a(gson);
        retrofitBuilder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
        n0.m0.a.h callAdapterFactory = new n0.m0.a.h(null, false);
        retrofitBuilder.e.add(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        apiService = retrofitBuilder.a().a(ApiService.class);
    }

    /**
     * 检查网络
     */
    public boolean isNetworkAvailable(Context activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * 结果回调
     *
     * @param <T> 泛型
     */
    public interface ResultCallback<T> {
        void onResult(T data);
    }
}
