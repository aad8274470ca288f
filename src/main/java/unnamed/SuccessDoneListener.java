package unnamed;

import android.view.View;

/**
 * Done on the redeem success dialog closes it.
 */
public class SuccessDoneListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        RewardHelper.successDialog.dismiss();
    }
}
