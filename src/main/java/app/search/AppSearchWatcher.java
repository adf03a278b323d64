package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.skip.activities.search.SearchAppsActivity;

import j0.t.c.h;
import j0.y.g;

public final class AppSearchWatcher implements TextWatcher {
    private final SearchAppsActivity activity;

    public AppSearchWatcher(SearchAppsActivity searchAppsActivity) {
        this.activity = searchAppsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        h.c(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        h.c(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        h.c(editable, "editable");
        this.activity.filteredApps.clear();
        this.activity.filteredApps.addAll(this.activity.allApps);
        if (!h.a((Object) editable.toString(), (Object) "")) {
            int size = this.activity.filteredApps.size() - 1;
            if (size >= 0) {
                while (true) {
                    String appname = this.activity.filteredApps.get(size).getAppname();
                    h.b(appname, "appname");
                    EditText editText = this.activity.searchInput;
                    h.a((Object) editText);
                    if (g.a((CharSequence) appname, editText.getText().toString(), 0, false, 6) == -1) {
                        this.activity.filteredApps.remove(size);
                    }
                    if (size == 0) {
                        break;
                    }
                    size--;
                }
            }
        }
        RecyclerView.e adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.a_4.b();
        }
    }
}
