/*
 * Connects the wheel's rotation animation to the reward flow. Nothing happens at start or on
 * repeat. When the animation ends, RewardHelper.showLuckySpinWin gets the activity plus the
 * spins-left and coin-balance text views.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * When the wheel stops, the win dialog for the drawn outcome opens.
 */
public class SpinAnimationListener implements Animation.AnimationListener {

    public final Activity activity;
    public final TextView spinsLeftText;
    public final TextView coinText;

    public SpinAnimationListener(final Activity activity, final TextView spinsLeftText, final TextView coinText) {
        this.activity = activity;
        this.spinsLeftText = spinsLeftText;
        this.coinText = coinText;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        RewardHelper.showLuckySpinWin(activity, spinsLeftText, coinText);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
