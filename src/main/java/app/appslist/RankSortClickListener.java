package app.appslist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import app.cleaner.PrefsStore;
import app.resources.ResIds;

import com.auto.greenskipad.R;
import com.auto.skip.activities.userdefined.AppRuleActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the sort popup under the rank bar and marks the current choice, which is stored as 0 for
 * hot and 1 for time.
 */
public final class RankSortClickListener implements View.OnClickListener {
  public final AppRuleActivity activity;

  @Override
  public final void onClick(View view) {
    AppRuleActivity.resetSortViews(activity);
    LinearLayout linearLayout = (LinearLayout)activity.findViewCached(ResIds.ll_rank_hot_or_time);
    linearLayout.setSelected(true);
    ((ImageView)activity.findViewCached(ResIds.iv_rank_hot_or_time)).setImageResource(R.mipmap.triangle_bottom);
    LayoutInflater inflater = LayoutInflater.from(activity);
    Integer hotOrder = 0;
    View popupView = inflater.inflate(R.layout.pw_rank_hot, null, false);
    // The last argument makes the popup focusable, so touching outside it or pressing back closes
    // it and triggers onDismiss.
    PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    Object selected = PrefsStore.get("KEY_selectedHotOrTime", hotOrder);
    TextView textView;
    // A missing value defaults to 0, so hot is marked when nothing is stored. Any value other than
    // 0 or 1 leaves both options unmarked and the label as it was.
    if (Intrinsics.areEqual(PrefsStore.get("KEY_selectedHotOrTime", hotOrder), hotOrder)) {
      RadioButton radioButton = (RadioButton)popupView.findViewById(ResIds.rb_rank_hot);
      radioButton.setSelected(true);
      ((TextView)popupView.findViewById(ResIds.tv_rank_hot)).setTextColor(Color.parseColor("#8ACF84"));
      textView = (TextView)activity.findViewCached(ResIds.tv_rank_hot_or_time);
      textView.setText("按热度排序");
    } else if (Intrinsics.areEqual(selected, Integer.valueOf(1))) {
      RadioButton radioButton = (RadioButton)popupView.findViewById(ResIds.rb_rank_time);
      radioButton.setSelected(true);
      ((TextView)popupView.findViewById(ResIds.tv_rank_time)).setTextColor(Color.parseColor("#8ACF84"));
      textView = (TextView)activity.findViewCached(ResIds.tv_rank_hot_or_time);
      textView.setText("按时间排序");
    }
    popupView.findViewById(ResIds.rb_rank_hot).setOnClickListener(new RankOptionClickListener(0, this, popupView));
    popupView.findViewById(ResIds.ll_rank_hot).setOnClickListener(new RankOptionClickListener(1, this, popupView));
    popupView.findViewById(ResIds.ll_rank_time).setOnClickListener(new RankOptionClickListener(2, this, popupView));
    popupView.findViewById(ResIds.rb_rank_time).setOnClickListener(new RankOptionClickListener(3, this, popupView));
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public final void onDismiss() {
        ((ImageView)RankSortClickListener.this.activity.findViewCached(ResIds.iv_rank_hot_or_time))
          .setImageResource(R.mipmap.triangle_top);
      }
    });
    // The popup is shown 6 px below the rank bar, aligned with its left edge.
    popupWindow.showAsDropDown(activity.findViewCached(ResIds.ll_rank_hot_or_time), 0, 6);
  }

  public RankSortClickListener(AppRuleActivity activity) {
    this.activity = activity;
  }
}
