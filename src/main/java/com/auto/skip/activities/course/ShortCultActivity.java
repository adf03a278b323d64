package com.auto.skip.activities.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.auto.greenskipad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.resources.ResIds;
import app.session.ServerConfigManager;
import com.gyf.immersionbar.ImmersionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class ShortCultActivity extends AppCompatActivity {
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_short_cult);
      if (ImmersionBar.hasNavigationBar(this)) {
         ImmersionBar immersionBar = ImmersionBar.with(this);
         if (!immersionBar.getBarParams().fullScreen) {
            ImmersionBar darkBar = ImmersionBar.with(this);
            darkBar.getBarParams().fullScreen = true;
            darkBar.statusBarDarkFont(true, 0.2F);
            darkBar.transparentNavigationBar();
            darkBar.init();
         }
      }

      RequestManager manager = Glide.with(this);
      manager.load(ServerConfigManager.getInstance().getImgUrl().getPub().getImg_shortcult()).listener(new RequestListener() {
         public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            ShortCultActivity.this.findCachedView(ResIds.progress).setVisibility(View.GONE);
            return true;
         }

         public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            // hide the loading indicator once the image is ready
            ProgressBar progress = (ProgressBar)ShortCultActivity.this.findCachedView(ResIds.progress);
            progress.setVisibility(View.GONE);
            return false;
         }
      }).into((ImageView)this.findCachedView(ResIds.iv_shortcult));
   }

   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(viewId);
      View view;
      if (cached == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      } else {
         view = cached;
      }

      return view;
   }
}
