package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.VideoListener;

/**
 * A super video watched to the end opens its win dialog; textView shows the new balance.
 */
public class SuperVideoRewardListener implements VideoListener {

    public final Activity activity;
    public final TextView textView;

    public SuperVideoRewardListener(final Activity activity, final TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onVideoCompleted() {
        RewardHelper.showSuperVideoWin(activity, textView);
    }
}
