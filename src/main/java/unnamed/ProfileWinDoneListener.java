/*
 * Closes the shared win dialog and stores "1" under the profile value key. It then credits
 * profileCoins through addCoins, which updates textView; the profile test sees 150 and expects no
 * second reward on a later save.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Done on the profile win dialog: marks the profile rewarded and adds profileCoins.
 */
public class ProfileWinDoneListener implements View.OnClickListener {

    public final Activity activity;
    public final TextView textView;

    public ProfileWinDoneListener(final Activity activity, final TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(final View view) {
        RewardHelper.winDialog.dismiss();
        RewardHelper.setPrefString(activity, RewardHelper.profileValueKey, "1");
        RewardHelper.addCoins(activity, RewardHelper.profileCoins, textView);
    }
}
