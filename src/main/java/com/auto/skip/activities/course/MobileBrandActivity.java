package com.auto.skip.activities.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.auto.greenskipad.R;

import app.resources.ResIds;
import app.cleaner.PrefsStore;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.util.StatusBarHelper;

import java.util.HashMap;

import unnamed.BrandClickListener;

public final class MobileBrandActivity extends AppCompatActivity {
   public HashMap _$_findViewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_mobile_brand);
      ((ImageView)this._$_findCachedViewById(ResIds.iv_back_to_course)).setOnClickListener(new BrandClickListener(1, this));
      ((TextView)this._$_findCachedViewById(ResIds.Huawei)).setOnClickListener(new BrandClickListener(6, this));
      ((TextView)this._$_findCachedViewById(ResIds.Xiaomi)).setOnClickListener(new BrandClickListener(7, this));
      ((TextView)this._$_findCachedViewById(ResIds.OPPO)).setOnClickListener(new BrandClickListener(8, this));
      ((TextView)this._$_findCachedViewById(ResIds.vivo)).setOnClickListener(new BrandClickListener(9, this));
      ((TextView)this._$_findCachedViewById(ResIds.oneplus)).setOnClickListener(new BrandClickListener(0, this));
      ((TextView)this._$_findCachedViewById(ResIds.meizu)).setOnClickListener(new BrandClickListener(2, this));
      ((TextView)this._$_findCachedViewById(ResIds.samsung)).setOnClickListener(new BrandClickListener(3, this));
      ((TextView)this._$_findCachedViewById(ResIds.smartisan)).setOnClickListener(new BrandClickListener(4, this));
      ((TextView)this._$_findCachedViewById(ResIds.otherbrand)).setOnClickListener(new BrandClickListener(5, this));
      StatusBarHelper.darkFont(this);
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

   public static final void openCourse(MobileBrandActivity activity, String brand) {
      PrefsStore.putString("KEY_phoneBrand", brand);
      Intent intent = new Intent(activity, MonitorCourseActivity.class);
      intent.putExtra("brand", brand);
      activity.startActivity(intent);
   }

   public static final void openNoMatch(MobileBrandActivity activity, String brand) {
      PrefsStore.putString("KEY_phoneBrand", brand);
      Intent intent = new Intent(activity, NoMatchActivity.class);
      intent.putExtra("brand", brand);
      activity.startActivity(intent);
   }
}
