/*
 * Stores the view that subclasses report replies to; set it with setView before any request.
 */
package app.skip.presenter;

import app.cover.NetCallback;

public class PresenterBase<V extends NetCallback> {
    public V view;

    public void setView(V view) {
        this.view = view;
    }
}
