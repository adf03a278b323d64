package com.auto.skip.activities.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.auto.greenskipad.R;

import app.resources.ResIds;
import app.ui.feedback.FeedbackFinishListener;
import app.ui.feedback.FeedbackSubmitListener;
import app.ui.feedback.FeedbackTextWatcher;
import com.gyf.immersionbar.ImmersionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Feedback screen: registers the text watcher, the submit and back listeners, and styles the
 * system bars.
 */
public final class FeedbackActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any cached lookup, or findViewById returns null and the casts below get
        // null.
        setContentView(R.layout.activity_feedback);
        ((EditText) _$_findCachedViewById(ResIds.et_feedback)).addTextChangedListener(new FeedbackTextWatcher(this));
        _$_findCachedViewById(ResIds.tv_commit).setOnClickListener(new FeedbackSubmitListener(this));
        ImmersionBar systemBars = ImmersionBar.with(this);
        systemBars.fitsSystemWindows(true);
        systemBars.statusBarColor(R.color.permissionAction);
        systemBars.navigationBarColor(R.color.gray);
        // Called after all the settings above are made.
        systemBars.init();
        _$_findCachedViewById(ResIds.iv_back_to_me).setOnClickListener(new FeedbackFinishListener(this));
    }

    // Looks up a view once and caches it by id.
    public View _$_findCachedViewById(int id) {
        // The map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A missing view is stored as null, so every later call for that id looks it up again.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
