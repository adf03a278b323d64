/*
 * Singleton that builds a second Retrofit client for app.cover.ApiService. It shares BASE_URL with
 * app.skip.api.ApiService but adds basic logging, separate five-second connect, read and write
 * timeouts and an RxJava 2 adapter, so its methods return streams that the presenters schedule and
 * subscribe to. The subscriber classes deliver results through the nested ResultCallback.
 */
package app.skip.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.cover.ApiService;

/**
 * Retrofit网络请求客户端
 */

public class ApiClient {

    /**
     * 单例持有者
     */
    public static class RepositoryHolder {
        /**
         * Holder idiom: the client is built on first access to RepositoryHolder, and JVM class
         * initialization guarantees a single instance even when threads race to that first access.
         */
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public ApiService apiService;

    private ApiClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs each request and response line with status and timing, but no headers or
        // bodies.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        logging.setLevel(level);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(logging);
        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(5L, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.skip.api.ApiService.BASE_URL);
        retrofitBuilder.client(Objects.requireNonNull(Objects.requireNonNull(client, "client == null"), "factory == null"));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // This adapter lets interface methods return RxJava 2 types instead of Call; the
        // presenters depend on it for subscribeOn and observeOn.
        retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        apiService = retrofitBuilder.build().create(ApiService.class);
    }

    /**
     * 检查网络
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case gives false.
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
