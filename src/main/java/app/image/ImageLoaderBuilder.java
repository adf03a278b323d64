/*
 * Collects the settings for an image-loading setup as mutable public fields, most of them left
 * null for the caller to fill. Only four start with values: the transition-options map, the
 * request-options factory, an empty default diagnostics object and the INFO log level. The three
 * nested config classes declare no members.
 */
package app.image;

import android.util.Log;

import app.image.manager.RequestManagerRetriever;

import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {
    public final Map<Class<?>, BaseRequestBuilder<?, ?>> transitionOptions = new h0.e.a<>();
    public final TargetTracker.RequestOptionsFactory requestOptionsFactory =
            new TargetTracker.RequestOptionsFactory();
    public app.image.load.engine.cache.MemorySizeCalculator memorySizeCalculator;
    public RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
    public app.image.load.engine.executor.TaskExecutor sourceExecutor;
    public app.image.load.engine.executor.TaskExecutor diskCacheExecutor;
    public app.image.load.engine.executor.TaskExecutor animationExecutor;
    public app.image.load.engine.cache.CacheStore.MemoryCacheAdapter memoryCacheAdapter;
    public app.image.manager.ConnectivityMonitorFactory connectivityMonitorFactory;
    public app.image.load.engine.pool.BitmapPool bitmapPool;
    public app.image.load.engine.pool.ArrayPool arrayPool;
    public app.image.load.engine.cache.MemoryCache memoryCache;
    public GlideLoader.EmptyDiagnostics defaultRequestOptions =
            new GlideLoader.EmptyDiagnostics() {};
    public List<app.image.request.RequestListener<Object>> defaultRequestListeners;
    public app.image.load.engine.Engine engine;
    /**
     * Android Log priority used as the starting log level, in the same integer scale as Log.DEBUG
     * or Log.ERROR.
     */
    public int logLevel = Log.INFO;

    public static final class MemoryConfig {
    }

    public static final class DiskConfig {
    }

    public static final class ExecutorConfig {
    }
}
