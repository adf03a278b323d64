package app.skip.core.activities.introduce;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.auto.greenskipad.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The image request of LookMsgActivity and the other introduction and course screens written with it:
 * hides the screen's loading indicator (R.id.progress) once the picture is ready or has failed to load.
 */
public final class LookMsgRequestListener implements RequestListener<Drawable> {
    public final Activity activity;

    public LookMsgRequestListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Needs R.id.progress in the activity's layout. Without it findViewById gives null and
        // this throws.
        activity.findViewById(R.id.progress).setVisibility(View.GONE);
        // true tells Glide the failure is handled, so it sets no error drawable on the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.findViewById(R.id.progress).setVisibility(View.GONE);
        // false lets Glide put the image into the target as usual.
        return false;
    }
}
