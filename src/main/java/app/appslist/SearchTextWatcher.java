/*
 * Filters the app list as the search text changes. After each edit it rebuilds clearCacheItems
 * from allApps followed by filteredApps, drops items whose name does not contain the search text,
 * and shows the result through a new AppListAdapter.
 */
package app.appslist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.skip.activities.userdefined.CreateRuleActivity;

import app.resources.ResIds;

public final class SearchTextWatcher implements TextWatcher {

    public final CreateRuleActivity activity;

    public final void afterTextChanged(Editable editable) {
        activity.clearCacheItems.clear();
        activity.clearCacheItems.addAll(activity.allApps);
        activity.clearCacheItems.addAll(activity.filteredApps);
        // When the text is empty, filtering is skipped and every collected item is shown.
        if (!editable.toString().equals("")) {
            // The loop walks backwards so that removing an item never shifts an index still to be
            // checked. The match is a case-sensitive substring test: for example, text "Ma" keeps
            // "Maps" but removes "Camera".
            for (int size = activity.clearCacheItems.size() - 1; size >= 0; size--) {
                String appname = activity.clearCacheItems.get(size).getAppname();
                EditText editText = (EditText) activity.findViewCached(ResIds.edittext_searchappname);
                if (appname.indexOf(editText.getText().toString()) == -1) {
                    activity.clearCacheItems.remove(size);
                }
            }
        }
        activity.adapter = new AppListAdapter(activity, activity.clearCacheItems);
        RecyclerView recyclerView = (RecyclerView) activity.findViewCached(ResIds.rv_apps);
        recyclerView.setAdapter(CreateRuleActivity.getAdapter(activity));
        CreateRuleActivity.getAdapter(activity).notifyDataSetChanged();
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public SearchTextWatcher(CreateRuleActivity createRuleActivity) {
        activity = createRuleActivity;
    }
}
