package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.skip.activities.search.SearchAppsActivity;

/**
 * Filters the activity's app list by name on each text change, then refreshes the adapter.
 */
public final class AppSearchWatcher implements TextWatcher {
    private final SearchAppsActivity activity;

    public AppSearchWatcher(SearchAppsActivity searchAppsActivity) {
        this.activity = searchAppsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The result list is rebuilt from all apps each time, so deleting characters widens the
        // match again.
        this.activity.getResultApps().clear();
        this.activity.getResultApps().addAll(this.activity.getAllApps());
        // An empty query keeps every app.
        if (!editable.toString().equals("")) {
            // Walks from the end so removals never shift indexes still to be checked; for 3 apps
            // it visits 2, 1, 0.
            int size = this.activity.getResultApps().size() - 1;
            if (size >= 0) {
                while (true) {
                    String appname = this.activity.getResultApps().get(size).getAppname();
                    EditText editText = this.activity.getEdittextSearchappname();
                    // Case-sensitive substring match, read from the EditText's current text rather
                    // than from the editable argument.
                    if (appname.indexOf(editText.getText().toString()) == -1) {
                        this.activity.getResultApps().remove(size);
                    }
                    if (size == 0) {
                        break;
                    }
                    size--;
                }
            }
        }
        RecyclerView.Adapter adapter = this.activity.getAppAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
