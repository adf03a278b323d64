package com.auto.skip.activities.userdefined;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ClearCacheBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.appslist.AppListAdapter;
import app.appslist.LoadAppsClickListener;
import app.appslist.LoadAppsTask;
import app.appslist.SearchTextWatcher;
import app.ui.util.StatusBarHelper;

/**
 * 自定义规则: pick the app to create a rule for. Two tabs list the user apps (LoadAppsTask) and the
 * system apps (LoadAppsClickListener); the search box filters both (SearchTextWatcher); a tap on an
 * app opens it (AppListAdapter).
 */
public class CreateRuleActivity extends AppCompatActivity {
    /** User apps, filled by LoadAppsTask. */
    public final List<ClearCacheBean> allApps = new ArrayList<>();
    /** System apps, filled by LoadAppsClickListener. */
    public final List<ClearCacheBean> filteredApps = new ArrayList<>();
    /** The search result, rebuilt by SearchTextWatcher. */
    public final List<ClearCacheBean> clearCacheItems = new ArrayList<>();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public AppListAdapter adapter;
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_rule);
        StatusBarHelper.darkFont(this);
        // The adapter comes with the first list (LoadAppsTask), as allApps is filled off the main thread.
        ((RecyclerView) findViewCached(R.id.rv_apps)).setLayoutManager(new LinearLayoutManager(this));
        findViewCached(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewCached(R.id.tv_userapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserApps();
            }
        });
        findViewCached(R.id.tv_sysapp).setOnClickListener(new LoadAppsClickListener(this));
        ((EditText) findViewCached(R.id.edittext_searchappname)).addTextChangedListener(new SearchTextWatcher(this));
        showUserApps();
    }

    /** Marks the user-app tab (the colours and sizes LoadAppsClickListener gives the system tab) and loads the user apps. */
    private void showUserApps() {
        TextView userTab = (TextView) findViewCached(R.id.tv_userapp);
        userTab.setTextColor(Color.parseColor("#6AB563"));
        userTab.setTextSize(15f);
        TextView sysTab = (TextView) findViewCached(R.id.tv_sysapp);
        sysTab.setTextColor(Color.parseColor("#333333"));
        sysTab.setTextSize(13f);
        findViewCached(R.id.pb_apps).setVisibility(View.VISIBLE);
        new Thread(new LoadAppsTask(this)).start();
    }

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static RecyclerView.Adapter getAdapter(CreateRuleActivity activity) {
        return activity.adapter;
    }
}
