package app.ui.applist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ClearCacheBean;
import com.suke.widget.SwitchButton;

import java.util.List;

import app.cleaner.PrefsStore;

/**
 * The permission screen's app list: icon, name, skip count and a switch that shows and writes
 * KEY_isJumpApp plus the package name (true by default), which the skip service reads.
 */
public final class AppSkipAdapter extends RecyclerView.Adapter<AppSkipAdapter.AppSkipViewHolder> {

    public final Context context;
    public final List<ClearCacheBean> apps;

    public AppSkipAdapter(Context context, List<ClearCacheBean> apps) {
        this.context = context;
        // The activity's own list: "恢复默认" reads it, and a notify shows the restored switches.
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppSkipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppSkipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_skip, parent, false));
    }

    @Override
    public void onBindViewHolder(AppSkipViewHolder holder, int position) {
        final ClearCacheBean bean = apps.get(position);
        holder.logoView.setImageDrawable(bean.getAppicon());
        holder.nameView.setText(bean.getAppname());
        holder.timesView.setText("已跳过" + bean.getSkiptimes() + "次");
        // setChecked reports no change, so the listener only hears the user's own taps.
        holder.skipSwitch.setChecked((boolean) PrefsStore.get("KEY_isJumpApp" + bean.getPackagename(), true));
        holder.skipSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                PrefsStore.put("KEY_isJumpApp" + bean.getPackagename(), isChecked);
            }
        });
    }

    public static final class AppSkipViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView nameView;
        public final TextView timesView;
        public final SwitchButton skipSwitch;

        public AppSkipViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.img_app_logo);
            nameView = itemView.findViewById(R.id.tv_app_name);
            timesView = itemView.findViewById(R.id.tv_skip_times);
            skipSwitch = itemView.findViewById(R.id.sb_is_skip);
        }
    }
}
