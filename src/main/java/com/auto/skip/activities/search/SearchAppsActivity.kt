/*
 * Shows a searchable list of installed apps. onCreate starts a background thread that asks
 * AppListLoader to load the list, with this activity as the callback, and then wires up the views,
 * the search-text watcher and the adapter. onLoaded receives the result, hides the progress bar,
 * copies the apps into both lists and refreshes the adapter. allApps and resultApps are shared
 * with AppSearchWatcher, which gets the whole activity.
 */
package com.auto.skip.activities.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.auto.greenskipad.R
import com.auto.skip.bean.ClearCacheBean

import app.skip.data.AppListLoader
import app.search.AppSearchWatcher
import app.appslist.AppListAdapter
import app.ui.util.StatusBarHelper
import androidx.appcompat.app.AppCompatActivity

class SearchAppsActivity : AppCompatActivity(), AppListLoader.Callback, View.OnClickListener {
    private lateinit var appRecyclerView : RecyclerView

    /**
     * All apps, and the ones matching the search text (AppSearchWatcher refills it). The adapter is
     * built on resultApps, so both are filled in place and never reassigned.
     */
    val allApps = mutableListOf<ClearCacheBean>()
    val resultApps = mutableListOf<ClearCacheBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_apps)

        // Load apps off the main thread
        val loader = AppListLoader.Holder.INSTANCE
        // The activity is handed to the loader and implements AppListLoader.Callback, so the
        // loaded list comes back through onLoaded.
        Thread { loader.loadClearCacheList(this@SearchAppsActivity, this@SearchAppsActivity) }.start()

        edittextSearchappname = findViewById<EditText>(R.id.edittext_searchappname)
        textviewCancel = findViewById<TextView>(R.id.textview_cancel)
        // Taps on the cancel text go to onClick, which finishes the activity.
        textviewCancel.setOnClickListener(this)
        progressbarSearchapps = findViewById<ProgressBar>(R.id.progressbar_searchapps)
        appRecyclerView = findViewById<RecyclerView>(R.id.recyclerview_searchapps)

        //监听该搜索框输入的内容
        edittextSearchappname.addTextChangedListener(AppSearchWatcher(this))

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        layoutManager.orientation = RecyclerView.VERTICAL
        appRecyclerView.layoutManager= layoutManager

        //实例化adapter
        appAdapter = AppListAdapter(this, resultApps)
        appRecyclerView.adapter= appAdapter

        StatusBarHelper.darkFont(this)
    }

    /**
     * addAll appends rather than replaces, so each call adds to what is already there; a first
     * call with 30 apps leaves 30 entries in each list. The safe call skips the refresh if
     * appAdapter is still null.
     */
    override fun onLoaded(apps: List<ClearCacheBean>) {
        progressbarSearchapps.visibility = View.GONE
        // Both lists start with the full set. resultApps backs the adapter.
        allApps.addAll(apps)
        resultApps.addAll(apps)
        appAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the cancel view is matched; clicks from any other id do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.textview_cancel -> {
                finish()
            }
        }

    }

    /**
     * Unlike the other view fields, this one is not private.
     */
    lateinit var edittextSearchappname: EditText
    private lateinit var textviewCancel: TextView
    private lateinit var progressbarSearchapps: ProgressBar

    /**
     * Null until onCreate assigns it, which is why onLoaded uses a safe call.
     */
    var appAdapter: AppListAdapter? = null

}
