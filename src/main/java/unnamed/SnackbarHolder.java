package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The view a snackbar animates and the fade animator running on it, if any.
 */
public class SnackbarHolder {
    public View animatedView;
    public ViewPropertyAnimatorCompat fadeAnimator;
}
