package app.appslist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.skip.activities.userdefined.CreateRuleActivity;

import app.resources.ResIds;

import j0.t.c.h;

/**
 * Filters the app list by name on every edit of the search box and swaps in a fresh adapter.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final CreateRuleActivity activity;

    public final void afterTextChanged(Editable editable) {
        h.c(editable, "editable");
        activity.clearCacheItems.clear();
        // Rebuild from allApps plus filteredApps each time, so deleting characters brings back
        // earlier matches.
        activity.clearCacheItems.addAll(activity.allApps);
        activity.clearCacheItems.addAll(activity.filteredApps);
        if (!h.a((Object) editable.toString(), (Object) "")) {
            // Walk backwards so removing an item does not shift the indices still to be checked.
            for (int size = activity.clearCacheItems.size() - 1; size >= 0; size--) {
                String appname = activity.clearCacheItems.get(size).getAppname();
                h.b(appname, "appname");
                EditText editText = (EditText) activity.findViewCached(ResIds.edittext_searchappname);
                h.a((Object) editText);
                // Keeps names that contain the search text anywhere, case sensitive; an empty box
                // keeps every item.
                if (j0.y.g.a((CharSequence) appname, editText.getText().toString(), 0, false, 6) == -1) {
                    activity.clearCacheItems.remove(size);
                }
            }
        }
        // A new adapter is set on each change rather than updating the old one in place.
        activity.adapter = new AppListAdapter(activity, activity.clearCacheItems);
        RecyclerView recyclerView = (RecyclerView) activity.findViewCached(ResIds.rv_apps);
        h.b(recyclerView, "rv_apps");
        recyclerView.setAdapter(CreateRuleActivity.getAdapter(activity));
        CreateRuleActivity.getAdapter(activity).mObservable.notifyChanged();
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        h.c(charSequence, "charSequence");
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        h.c(charSequence, "charSequence");
    }

    public SearchTextWatcher(CreateRuleActivity createRuleActivity) {
        activity = createRuleActivity;
    }
}
