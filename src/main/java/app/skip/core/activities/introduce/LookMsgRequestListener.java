package app.skip.core.activities.introduce;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.auto.greenskipad.R;
import com.auto.skip.activities.introduce.LookMsgActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The image request of LookMsgActivity: hides the loading indicator once the picture is ready, as
 * the other introduction screens do; on failure the indicator stays.
 */
public final class LookMsgRequestListener implements RequestListener<Drawable> {
    public final LookMsgActivity activity;

    public LookMsgRequestListener(LookMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.findCachedView(R.id.progress).setVisibility(View.GONE);
        return false;
    }
}
