package unnamed;

import android.view.View;

/**
 * Done on the redeem failed dialog closes it.
 */
public class FailedDoneListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        RewardHelper.failedDialog.dismiss();
    }
}
