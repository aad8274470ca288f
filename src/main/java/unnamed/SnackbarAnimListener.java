package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class SnackbarAnimListener extends ViewPropertyAnimatorListenerAdapter {

    public final SnackbarHolder snackbar;

    public SnackbarAnimListener(SnackbarHolder snackbarHolder) {
        snackbar = snackbarHolder;
    }

    /**
     * Makes the view visible and sends an accessibility window-state event before it animates in.
     */
    @Override
    public void onAnimationStart(View view) {
        snackbar.animatedView.setVisibility(View.VISIBLE);
        snackbar.animatedView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        if (snackbar.animatedView.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) snackbar.animatedView.getParent());
        }
    }

    /**
     * Restores full opacity, then detaches and clears the animator so the next animation starts
     * without it.
     */
    @Override
    public void onAnimationEnd(View view) {
        snackbar.animatedView.setAlpha(1.0f);
        snackbar.fadeAnimator.setListener(null);
        snackbar.fadeAnimator = null;
    }
}
