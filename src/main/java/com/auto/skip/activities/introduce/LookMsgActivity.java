/*
 * Shows one remotely configured image. onCreate sets up the layout and status bar, then Glide
 * loads the image URL from ServerConfigManager into iv_look_msg. The load callbacks are handled by
 * a separate listener class.
 */
package com.auto.skip.activities.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.auto.greenskipad.R;

import app.resources.ResIds;
import app.skip.core.activities.introduce.LookMsgRequestListener;
import app.session.ServerConfigManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.util.StatusBarHelper;

import java.util.HashMap;

public final class LookMsgActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_msg);
        StatusBarHelper.transparent(this);
        StatusBarHelper.darkFont(this);
        RequestManager requestManager = Glide.with(this);
        ServerConfigManager configHolder = ServerConfigManager.getInstance();
        // Unlike the sibling screens, the callbacks are not written inline here. They go to
        // LookMsgRequestListener, which is constructed with this activity.
        requestManager.load(configHolder.getImgUrl().getPub().getA26())
                .listener(new LookMsgRequestListener(LookMsgActivity.this))
                .into((ImageView)LookMsgActivity.this.findCachedView(ResIds.iv_look_msg));
    }

    /**
     * Caches findViewById results per id. A null result gets looked up again on the next call,
     * because get returns null for it.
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
