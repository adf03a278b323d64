package com.auto.skip.activities.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ImgUrlBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.resources.ResIds;
import app.session.ServerConfigManager;
import app.cleaner.PrefsStore;
import app.ui.finish.MonitorCourseFinishListener;
import com.gyf.immersionbar.ImmersionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class MonitorCourseActivity extends AppCompatActivity {
   public HashMap _$_findViewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_monitor_course);
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.getBarParams().fullScreen = true;
      immersionBar.statusBarColor("#00000000");
      immersionBar.init();
   }

   @Override
   public void onStart() {
      super.onStart();
      String brand = this.getIntent().getStringExtra("brand");
      // fall back to the stored brand when none was passed in
      this.showBrandCourse(brand == null || brand.length() == 0 ? PrefsStore.get("KEY_phoneBrand", "").toString() : brand);
      this._$_findCachedViewById(ResIds.iv_back_to_permission).setOnClickListener(new MonitorCourseFinishListener(this));
   }

   public final void showBrandCourse(String brand) {
      ImgUrlBean.Pri pri = ServerConfigManager.getInstance().getImgUrl().getPri();
      switch (brand) {
         case "Xiaomi": {
            TextView brandView = (TextView)this._$_findCachedViewById(ResIds.tv_mobile_brand);
            brandView.setText("小米");
            this.hideAllCourses();
            LinearLayout courseLayout = (LinearLayout)this._$_findCachedViewById(ResIds.xiaomi_course);
            courseLayout.setVisibility(View.VISIBLE);
            RequestBuilder request = Glide.with(this).load(pri.getXiaomi1());
            request.into((ImageView)this._$_findCachedViewById(ResIds.xiaomi_course1));
            return;
         }
         case "vivo": {
            TextView brandView = (TextView)this._$_findCachedViewById(ResIds.tv_mobile_brand);
            brandView.setText("vivo");
            this.hideAllCourses();
            LinearLayout courseLayout = (LinearLayout)this._$_findCachedViewById(ResIds.vivo_course);
            courseLayout.setVisibility(View.VISIBLE);
            RequestBuilder request = Glide.with(this).load(pri.getVivo1());
            request.into((ImageView)this._$_findCachedViewById(ResIds.vivo_course1));
            return;
         }
         case "OPPO":
         case "OnePlus": {
            // OPPO and OnePlus share the same course
            if (brand.equals("OPPO")) {
               TextView brandView = (TextView)this._$_findCachedViewById(ResIds.tv_mobile_brand);
               brandView.setText("OPPO");
            }
            if (brand.equals("OnePlus")) {
               TextView brandView = (TextView)this._$_findCachedViewById(ResIds.tv_mobile_brand);
               brandView.setText("一加");
            }

            this.hideAllCourses();
            LinearLayout courseLayout = (LinearLayout)this._$_findCachedViewById(ResIds.oppo_course);
            courseLayout.setVisibility(View.VISIBLE);
            RequestBuilder request = Glide.with(this).load(pri.getOppo1());
            request.into((ImageView)this._$_findCachedViewById(ResIds.oppo_course1));
            return;
         }
         default: {
            // any other brand gets the Huawei course
            TextView brandView = (TextView)this._$_findCachedViewById(ResIds.tv_mobile_brand);
            brandView.setText("华为");
            this.hideAllCourses();
            LinearLayout courseLayout = (LinearLayout)this._$_findCachedViewById(ResIds.huawei_course);
            courseLayout.setVisibility(View.VISIBLE);
            RequestBuilder request = Glide.with(this).load(pri.getHuawei1());
            request.into((ImageView)this._$_findCachedViewById(ResIds.huawei_course1));
         }
      }
   }

   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(viewId);
      View view;
      if (cached == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      } else {
         view = cached;
      }

      return view;
   }

   public final void hideAllCourses() {
      LinearLayout course = (LinearLayout)this._$_findCachedViewById(ResIds.huawei_course);
      course.setVisibility(View.GONE);
      course = (LinearLayout)this._$_findCachedViewById(ResIds.oppo_course);
      course.setVisibility(View.GONE);
      course = (LinearLayout)this._$_findCachedViewById(ResIds.vivo_course);
      course.setVisibility(View.GONE);
      course = (LinearLayout)this._$_findCachedViewById(ResIds.xiaomi_course);
      course.setVisibility(View.GONE);
   }
}
