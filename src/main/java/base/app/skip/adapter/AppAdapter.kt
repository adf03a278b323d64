package base.app.skip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.auto.greenskipad.R

/**
 * Grid of apps (icon and label); a click on an item reports its package name.
 */
class AppAdapter(private val apps: ArrayList<AppItem>, private val listener: AppClickListener) :
    RecyclerView.Adapter<AppAdapter.AppHolder>() {

    interface AppClickListener {
        fun onAppClick(packageName: String)
    }

    class AppHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_try_app_icon)
        val label: TextView = itemView.findViewById(R.id.tv_try_app_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
        AppHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_try_app, parent, false))

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        holder.icon.setImageDrawable(app.icon)
        holder.label.text = app.label
        holder.itemView.setOnClickListener { listener.onAppClick(app.packageName) }
    }

    override fun getItemCount(): Int = apps.size
}
