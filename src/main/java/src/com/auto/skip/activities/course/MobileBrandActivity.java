package com.auto.skip.activities.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.auto.greenskipad.R;

import app.resources.ResIds;
import app.cleaner.PrefsStore;

import h0.b.k.h;
import h0.b.k.k;

import java.util.HashMap;

import unnamed.IndexedClickListener;

public final class MobileBrandActivity extends h {
   public HashMap _$_findViewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_mobile_brand);
      ((ImageView)this._$_findCachedViewById(ResIds.iv_back_to_course)).setOnClickListener(new IndexedClickListener(1, this));
      ((TextView)this._$_findCachedViewById(ResIds.Huawei)).setOnClickListener(new IndexedClickListener(6, this));
      ((TextView)this._$_findCachedViewById(ResIds.Xiaomi)).setOnClickListener(new IndexedClickListener(7, this));
      ((TextView)this._$_findCachedViewById(ResIds.OPPO)).setOnClickListener(new IndexedClickListener(8, this));
      ((TextView)this._$_findCachedViewById(ResIds.vivo)).setOnClickListener(new IndexedClickListener(9, this));
      ((TextView)this._$_findCachedViewById(ResIds.oneplus)).setOnClickListener(new IndexedClickListener(0, this));
      ((TextView)this._$_findCachedViewById(ResIds.meizu)).setOnClickListener(new IndexedClickListener(2, this));
      ((TextView)this._$_findCachedViewById(ResIds.samsung)).setOnClickListener(new IndexedClickListener(3, this));
      ((TextView)this._$_findCachedViewById(ResIds.smartisan)).setOnClickListener(new IndexedClickListener(4, this));
      ((TextView)this._$_findCachedViewById(ResIds.otherbrand)).setOnClickListener(new IndexedClickListener(5, this));
      k.i.c(this);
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
      Intent intent = new Intent(activity, CourseActivity.class);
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
