/*
 * Adapter that shows an icon and a name for each ClearCacheBean. Rows are inflated from item_app2,
 * AppViewHolder looks up their views once, and each bind attaches an AppLaunchListener for that
 * row's bean.
 */
package app.appslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ClearCacheBean;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ClearCacheBean> apps;

    @SuppressWarnings("unchecked")
    public AppListAdapter(Context context, List<? extends ClearCacheBean> apps) {
        super();
        this.context = context;
        // The cast keeps the caller's list object rather than copying it, so later edits to that
        // list reach this adapter once it is notified.
        this.apps = (List<ClearCacheBean>) apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_app2, parent, false);
        return new AppViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        ClearCacheBean bean = apps.get(position);
        appViewHolder.logoView.setImageDrawable(bean.getAppicon());
        appViewHolder.nameView.setText(bean.getAppname());
        // A new listener on every bind replaces the one left from the row's previous position, so
        // a recycled view always launches the bean it now shows.
        AppLaunchListener listener = new AppLaunchListener(this, bean);
        appViewHolder.itemView.setOnClickListener(listener);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView nameView;

        public AppViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.img_app_logo);
            nameView = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
