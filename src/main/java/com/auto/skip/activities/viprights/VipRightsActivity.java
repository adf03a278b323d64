package com.auto.skip.activities.viprights;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.auto.greenskipad.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.switches.MainStreamFragment;
import app.ui.switches.PlainPageFragment;
import app.ui.switches.TabFragmentAdapter;
import app.ui.switches.VipRightsPageListener;
import app.ui.util.StatusBarHelper;
import unnamed.VipTabClickListener;

/**
 * 增值权益: the tabs 热门 (tv_hot), 特色 (tv_special) and 主流 (tv_main) over a ViewPager with one page
 * each. A tab click (VipTabClickListener) and a swipe (VipRightsPageListener) keep tab and page in
 * step: the current tab is selected and a quarter of the screen wide.
 */
public class VipRightsActivity extends AppCompatActivity {
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_rights);
        StatusBarHelper.darkFont(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PlainPageFragment.newInstance(R.string.perm_vip_hot_page));
        fragments.add(PlainPageFragment.newInstance(R.string.perm_vip_special_page));
        fragments.add(new MainStreamFragment());
        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewpager);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        VipRightsPageListener pageListener = new VipRightsPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        findCachedView(R.id.tv_hot).setOnClickListener(new VipTabClickListener(0, this));
        findCachedView(R.id.tv_special).setOnClickListener(new VipTabClickListener(1, this));
        findCachedView(R.id.tv_main).setOnClickListener(new VipTabClickListener(2, this));
        findCachedView(R.id.iv_back).setOnClickListener(new VipTabClickListener(3, this));
        // Opens on the main tab, the page with the features; the move from page 0 reaches
        // pageListener, which marks the tab.
        viewPager.setCurrentItem(2, false);
    }

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** Unselects the three tabs before the current one is selected. */
    public static void clearTabSelection(VipRightsActivity activity) {
        activity.findCachedView(R.id.tv_hot).setSelected(false);
        activity.findCachedView(R.id.tv_special).setSelected(false);
        activity.findCachedView(R.id.tv_main).setSelected(false);
    }

    public static DisplayMetrics getDisplayMetrics(VipRightsActivity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
