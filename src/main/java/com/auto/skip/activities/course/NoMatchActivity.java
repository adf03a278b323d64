package com.auto.skip.activities.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.auto.greenskipad.R;

import app.resources.ResIds;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.util.StatusBarHelper;

import java.util.HashMap;

public final class NoMatchActivity extends AppCompatActivity {
   public HashMap _$_findViewCache;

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

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_no_match);
      StatusBarHelper.darkFont(this);
      this._$_findCachedViewById(ResIds.iv_back_to_mobile_brand).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            NoMatchActivity.this.finish();
         }
      });
      TextView notSupportView;
      String message;
      if ("other".equals(this.getIntent().getStringExtra("brand"))) {
         notSupportView = (TextView)this._$_findCachedViewById(ResIds.tv_not_support);
         message = "暂无其它机型教程,\n请自行百度查看设置";
         notSupportView.setText(message);
      } else {
         notSupportView = (TextView)this._$_findCachedViewById(ResIds.tv_not_support);
         message = "暂无该机型教程,请\n自行百度查看设置";
         notSupportView.setText(message);
      }

   }
}
