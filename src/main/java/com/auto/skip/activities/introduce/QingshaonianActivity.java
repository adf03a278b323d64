/*
 * Displays one remotely configured image behind a progress indicator. onCreate inflates the
 * layout, makes the status bar transparent with dark icons, and has Glide load the image URL from
 * ServerConfigManager into iv_qingshaonian. The inline listener hides the progress view once the
 * request ends, whichever way it ends. Views are fetched through findCachedView, which remembers
 * each lookup in viewCache.
 */
package com.auto.skip.activities.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.auto.greenskipad.R;

import app.resources.ResIds;
import app.session.ServerConfigManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.util.StatusBarHelper;

import java.util.HashMap;

public final class QingshaonianActivity extends AppCompatActivity {
    /**
     * Stays null until findCachedView first runs. It maps boxed resource ids to views.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qingshaonian);
        StatusBarHelper.transparent(this);
        StatusBarHelper.darkFont(this);
        RequestManager requestManager = Glide.with(this);
        ServerConfigManager configHolder = ServerConfigManager.getInstance();
        requestManager.load(configHolder.getImgUrl().getPub().getA25())
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                        QingshaonianActivity.this.findCachedView(ResIds.progress).setVisibility(View.GONE);
                        // Returning true tells Glide the failure is handled, so the target is not
                        // notified of it. The progress view is gone and the image view stays
                        // empty.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        ProgressBar progressBar = (ProgressBar) QingshaonianActivity.this.findCachedView(ResIds.progress);
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide continue and put the loaded image into the
                        // ImageView.
                        return false;
                    }
                })
                .into((ImageView)QingshaonianActivity.this.findCachedView(ResIds.iv_qingshaonian));
    }

    /**
     * Looks up a view once and reuses it afterwards. A null lookup is stored too, but get then
     * returns null again, so it is retried on every call.
     */
    public View findCachedView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(resourceId);
        if (cachedView == null) {
            cachedView = this.findViewById(resourceId);
            this.viewCache.put(resourceId, cachedView);
        }

        return cachedView;
    }
}
