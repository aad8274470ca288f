/*
 * Closes the shared win dialog, records the daily bonus claim under the value and time keys that
 * DailyBonusTest reads back, and credits 100 coins through addCoins, which also updates textView.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Done on the daily bonus win dialog: records the claim and adds the 100 coins.
 */
public class DailyBonusWinDoneListener implements View.OnClickListener {

    public final Activity activity;
    public final TextView textView;

    public DailyBonusWinDoneListener(final Activity activity, final TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(final View view) {
        RewardHelper.winDialog.dismiss();
        // The time is captured right before the claim is marked; the test expects the stored claim
        // time to be within a minute of now.
        RewardHelper.captureCurrentTime();
        RewardHelper.markClaimed(activity, "App_Daily_Bonus_Value", "App_Daily_Bonus_Time");
        RewardHelper.addCoins(activity, 100, textView);
    }
}
