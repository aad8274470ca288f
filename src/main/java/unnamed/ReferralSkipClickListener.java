package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_MainActivity;

/**
 * Skip on the referral dialog: closes it, opens the home screen and finishes the login screen.
 */
public class ReferralSkipClickListener implements View.OnClickListener {

    public final Activity activity;

    public ReferralSkipClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        RewardHelper.referralDialog.dismiss();
        activity.startActivity(new Intent(activity, BlueMooreLab_MainActivity.class));
        activity.finish();
    }
}
