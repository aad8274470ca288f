/*
 * Wraps one view that is tracked for ad impressions and kept in ViewRegistry's collection.
 */
package unnamed;

import android.view.View;

public class TrackedView {

    private final View view;

    public TrackedView(final View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
