package app.appslist;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.cleaner.PrefsStore;
import app.resources.ResIds;

/**
 * Click handler for one option in the sort popup. It updates the radio buttons, the colors and the
 * label, and stores the choice.
 */
public final class RankOptionClickListener implements View.OnClickListener
{
    public final int type;
    /**
     * Always a RankSortClickListener, because selectHot and selectTime cast it to that type.
     */
    public final Object owner;
    /**
     * The inflated popup view. The option views are looked up inside it, not in the activity.
     */
    public final Object contentView;

    public RankOptionClickListener(int type, Object owner, Object contentView)
    {
        this.type = type;
        this.owner = owner;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view)
    {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any type outside 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                    selectTime();
                    return;
                }
                selectTime();
                return;
            }
            selectHot();
            return;
        }
        selectHot();
    }

    private void selectHot()
    {
        View popupView = (View)this.contentView;
        RadioButton hotButton = (RadioButton)popupView.findViewById(ResIds.rb_rank_hot);
        hotButton.setSelected(true);
        RadioButton timeButton = (RadioButton)popupView.findViewById(ResIds.rb_rank_time);
        timeButton.setSelected(false);
        TextView sortLabel = (TextView)((RankSortClickListener)this.owner).activity.findViewCached(ResIds.tv_rank_hot_or_time);
        TextView hotText = (TextView)popupView.findViewById(ResIds.tv_rank_hot);
        // The label copies the popup's own option text, so it matches the layout's wording rather
        // than the strings set in RankSortClickListener.
        sortLabel.setText(hotText.getText());
        ((TextView)popupView.findViewById(ResIds.tv_rank_hot)).setTextColor(Color.parseColor("#8ACF84"));
        ((TextView)popupView.findViewById(ResIds.tv_rank_time)).setTextColor(Color.BLACK);
        // 0 stands for hot and must match the value that RankSortClickListener compares against
        // when it opens the popup.
        PrefsStore.putInteger("KEY_selectedHotOrTime", Integer.valueOf(0));
    }

    private void selectTime()
    {
        View popupView = (View)this.contentView;
        RadioButton hotButton = (RadioButton)popupView.findViewById(ResIds.rb_rank_hot);
        hotButton.setSelected(false);
        RadioButton timeButton = (RadioButton)popupView.findViewById(ResIds.rb_rank_time);
        timeButton.setSelected(true);
        TextView sortLabel = (TextView)((RankSortClickListener)this.owner).activity.findViewCached(ResIds.tv_rank_hot_or_time);
        TextView timeText = (TextView)popupView.findViewById(ResIds.tv_rank_time);
        sortLabel.setText(timeText.getText());
        ((TextView)popupView.findViewById(ResIds.tv_rank_time)).setTextColor(Color.parseColor("#8ACF84"));
        ((TextView)popupView.findViewById(ResIds.tv_rank_hot)).setTextColor(Color.BLACK);
        // 1 stands for time. The popup stays open after the choice, and only the user closes it.
        PrefsStore.putInteger("KEY_selectedHotOrTime", Integer.valueOf(1));
    }
}
