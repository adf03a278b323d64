/*
 * Holds the shared objects one image-loading setup needs, bound to the application context: pools,
 * registry, engine, target factory, listeners and per-class options. Everything is fixed at
 * construction except the default request options. Those are built lazily on first request and
 * then reused.
 */
package app.image;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public class ImageContext extends ContextWrapper {

    /**
     * One shared, empty ImageRequestBuilder instance, held as a static constant.
     */
    public static final BaseRequestBuilder<?, ?> DEFAULT_TRANSITION_OPTIONS =
            new ImageRequestBuilder<>();

    public final List<app.image.request.RequestListener<Object>> defaultRequestListeners;
    public final Map<Class<?>, BaseRequestBuilder<?, ?>> transitionOptions;
    public final GlideLoader.EmptyDiagnostics builderFactory;
    public final app.image.request.target.ViewTargetFactory viewTargetFactory;
    public final app.image.load.engine.pool.ArrayPool arrayPool;
    public final app.image.load.engine.Engine engine;
    public final TargetTracker targetTracker;
    public final int logLevel;
    public final Registry registry;
    public app.image.request.RequestOptions defaultRequestOptions;

    public ImageContext(
            Context context,
            app.image.load.engine.pool.ArrayPool arrayPool,
            Registry registry,
            app.image.request.target.ViewTargetFactory viewTargetFactory,
            GlideLoader.EmptyDiagnostics builderFactory,
            Map<Class<?>, BaseRequestBuilder<?, ?>> transitionOptions,
            List<app.image.request.RequestListener<Object>> defaultRequestListeners,
            app.image.load.engine.Engine engine,
            TargetTracker targetTracker,
            int logLevel) {
        // Keeps the application context rather than the one passed in, so an activity handed to
        // this constructor is not held by this object.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.viewTargetFactory = viewTargetFactory;
        this.builderFactory = builderFactory;
        this.defaultRequestListeners = defaultRequestListeners;
        this.transitionOptions = transitionOptions;
        this.engine = engine;
        this.targetTracker = targetTracker;
        this.logLevel = logLevel;
    }

    /**
     * Synchronized so concurrent first calls create a single options object. It is marked locked
     * before being stored, and every later call returns that same object.
     */
    public synchronized app.image.request.RequestOptions getDefaultRequestOptions() {
        if (defaultRequestOptions == null) {
            app.image.request.RequestOptions options = new app.image.request.RequestOptions();
            options.isLocked = true;
            defaultRequestOptions = options;
        }
        return defaultRequestOptions;
    }
}
