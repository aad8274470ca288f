package unnamed;

import android.view.View;

/**
 * Done on the profile info dialog closes it.
 */
public class ProfileInfoDoneListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        RewardHelper.profileInfoDialog.dismiss();
    }
}
