package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Redeem on the referral dialog: stores the code, adds referralCoins to the balance and then leaves
 * as skip does. An empty code only shows a warning.
 */
public class ReferralRedeemClickListener implements View.OnClickListener {

    public final Activity activity;

    public ReferralRedeemClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final String code = RewardHelper.referralCodeField.getText().toString().trim();
        if (code.isEmpty()) {
            ToastHelper.makeToast(activity, "Enter referral code", ToastHelper.DURATION, 2).show();
            return;
        }
        RewardHelper.setPrefString(activity, RewardHelper.referralCodeKey, code);
        RewardHelper.coinBalance = Integer.parseInt(RewardHelper.getPrefString(activity, "App_Coin", "0"));
        RewardHelper.setPrefString(activity, "App_Coin", new StringBuilder().append(RewardHelper.coinBalance + RewardHelper.referralCoins).toString());
        new ReferralSkipClickListener(activity).onClick(view);
    }
}
