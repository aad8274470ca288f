/*
 * Shows and saves the user's profile: five text fields are filled from stored preferences and
 * written back, trimmed, when the save tile passes validation and the device is online. While no
 * profile value is stored, onCreate opens a non-cancelable info dialog, and each successful save
 * opens a win dialog announcing 150 coins, whose done handler receives coinText. On creation it
 * also shows an interstitial if the home screen set the "FB_Ad_Value" flag, then clears it. The
 * banner is rebuilt on each start and the balance is re-read on each resume, as on the home
 * screen.
 */
package com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdManager;
import unnamed.ProfileInfoDoneListener;
import unnamed.ProfileWinDoneListener;
import unnamed.RewardHelper;
import unnamed.ToastHelper;

public class BlueMooreLab_ProfileActivity extends AppCompatActivity
{

    /**
     * Editable profile fields, filled in onCreate and read only by the save listener.
     */
    public EditText firstNameField;
    public EditText lastNameField;
    public EditText emailField;
    public EditText mobileField;
    public EditText countryField;
    public TextView coinText;
    public RelativeLayout adContainer;
    public LinearLayout saveProfileLayout;
    public Activity activity;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // no title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set layout file
        setContentView(R.layout.bluemoorelab_profileactivity);

        context = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        firstNameField = findViewById(R.id.et_first_name);
        lastNameField = findViewById(R.id.et_last_name);
        emailField = findViewById(R.id.et_profile_email);
        mobileField = findViewById(R.id.et_mobile_number);
        countryField = findViewById(R.id.et_country_name);
        adContainer = findViewById(R.id.rl_facebokad);

        // Shown while no profile value is stored, since the read then returns its empty default;
        // setCancelable(false) means the dialog closes only through ProfileInfoDoneListener on its
        // done view.
        if(RewardHelper.getPrefString(context, RewardHelper.profileValueKey, "").equalsIgnoreCase(""))
        {
            // show profile info dialog
            RewardHelper.dialogBuilder = new AlertDialog.Builder(activity);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.bluemoorelab_dialog_profileinfo_layout, null);
            RewardHelper.dialogBuilder.setView(dialogView);
            RewardHelper.profileInfoDialog = RewardHelper.dialogBuilder.create();
            RewardHelper.profileInfoDialog.setCancelable(false);
            RewardHelper.profileInfoDialog.show();
            // Looked up after show(), once the dialog has its content view; the builder, dialog
            // and done view are kept in static fields on RewardHelper.
            RewardHelper.profileInfoDoneLayout = RewardHelper.profileInfoDialog.findViewById(R.id.lv_app_profile_info_done);
            RewardHelper.profileInfoDoneLayout.setOnClickListener(new ProfileInfoDoneListener());
        }

        // Stored values pre-fill the fields, so an earlier save reappears; with nothing stored
        // each field starts empty.
        firstNameField.setText(RewardHelper.getPrefString(context, RewardHelper.firstNameKey, ""));
        lastNameField.setText(RewardHelper.getPrefString(context, RewardHelper.lastNameKey, ""));
        emailField.setText(RewardHelper.getPrefString(context, RewardHelper.emailKey, ""));
        mobileField.setText(RewardHelper.getPrefString(context, RewardHelper.mobileKey, ""));
        countryField.setText(RewardHelper.getPrefString(context, RewardHelper.countryKey, ""));

        saveProfileLayout = findViewById(R.id.lv_save_profile);
        saveProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure is reported; with first and last
                // names both empty, only "Enter Firstname" appears.
                if(firstNameField.getText().toString().trim().isEmpty())
                {
                    ToastHelper.makeToast(activity, "Enter Firstname", ToastHelper.DURATION, 2).show();
                }
                else if(lastNameField.getText().toString().trim().isEmpty())
                {
                    ToastHelper.makeToast(activity, "Enter Lastname", ToastHelper.DURATION, 2).show();
                }
                else if(emailField.getText().toString().trim().isEmpty())
                {
                    ToastHelper.makeToast(activity, "Enter email address", ToastHelper.DURATION, 2).show();
                }
                else if(!(!TextUtils.isEmpty(emailField.getText().toString().trim())
                        && Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString().trim()).matches()))
                {
                    ToastHelper.makeToast(activity, "Enter valid email address", ToastHelper.DURATION, 2).show();
                }
                else if(mobileField.getText().toString().trim().isEmpty())
                {
                    ToastHelper.makeToast(activity, "Enter mobile number", ToastHelper.DURATION, 2).show();
                }
                else if(countryField.getText().toString().trim().isEmpty())
                {
                    ToastHelper.makeToast(activity, "Enter country name", ToastHelper.DURATION, 2).show();
                }
                else
                {
                    // save profile only when network is available
                    if(RewardHelper.isNetworkConnected(context))
                    {
                        // Values are trimmed before storing, so "  Ann " is saved as "Ann"; all
                        // five are written together only after every check passed and the device
                        // is online, otherwise nothing is stored.
                        RewardHelper.setPrefString(activity, RewardHelper.firstNameKey, firstNameField.getText().toString().trim());
                        RewardHelper.setPrefString(activity, RewardHelper.lastNameKey, lastNameField.getText().toString().trim());
                        RewardHelper.setPrefString(activity, RewardHelper.emailKey, emailField.getText().toString().trim());
                        RewardHelper.setPrefString(activity, RewardHelper.mobileKey, mobileField.getText().toString().trim());
                        RewardHelper.setPrefString(activity, RewardHelper.countryKey, countryField.getText().toString().trim());

                        // save profile successfully
                        ToastHelper.makeToast(activity, "Profile Save Successfully", ToastHelper.DURATION, 1).show();

                        // The win dialog appears on each successful save until a non-empty profile
                        // value is stored; this screen never writes that key itself, and it hands
                        // activity and coinText to the done handler.
                        if (RewardHelper.getPrefString(context, RewardHelper.profileValueKey, "").equalsIgnoreCase("")) {

                            // show win dialog
                            RewardHelper.dialogBuilder = new AlertDialog.Builder(activity);
                            View winView = activity.getLayoutInflater().inflate(R.layout.bluemoorelab_dialog_win_layout, null);
                            RewardHelper.dialogBuilder.setView(winView);
                            RewardHelper.winDialog = RewardHelper.dialogBuilder.create();
                            RewardHelper.winDialog.setCancelable(false);
                            RewardHelper.winDialog.show();
                            // The text view is found through the dialog after show(), while the
                            // done view is found on winView; both come from the same inflated
                            // layout.
                            RewardHelper.winDialogText = RewardHelper.winDialog.findViewById(R.id.tv_app_win_dialog_text);
                            RewardHelper.winDialogText.setText("You won 150 Coins.");
                            RewardHelper.winDoneLayout = winView.findViewById(R.id.lv_app_win_dialog_done);
                            RewardHelper.winDoneLayout.setOnClickListener(new ProfileWinDoneListener(activity, coinText));

                        }

                    }
                    else
                    {
                        // no internet
                        RewardHelper.showNoInternetDialog(activity);
                    }

                }
            }
        });

        // Reads the flag the home screen stores when it opened this screen online without showing
        // its own interstitial; resetting it to "0" means a recreated activity does not show the
        // ad again.
        if(RewardHelper.getPrefString(context, "FB_Ad_Value", "").equalsIgnoreCase("1"))
        {
            // preload ad
            AdManager.showInterstitialAd(activity);
            RewardHelper.setPrefString(activity, "FB_Ad_Value", "0");
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // set coin to screen
        String appCoins = RewardHelper.getPrefString(context, "App_Coin", "0");
        // Same "App_Coin" read as the home screen, repeated on each resume so the shown balance
        // follows the stored one.
        coinText.setText(new StringBuilder().append(appCoins).append(" Coins").toString());
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Online starts rebuild the banner; offline starts hide its container, and exceptions are
        // caught so the screen still starts.
        try
        {
            // check network connectivity and load ad as per connectivity
            if(RewardHelper.isNetworkConnected(context))
            {
                loadBannerAd(true);
            }
            else
            {
                adContainer.setVisibility(View.GONE);
            }

        }
        catch (Exception e)
        {
        }

    }

    /**
     * Same scheme as the home screen: clear and show the container, add the primary banner with an
     * error listener that goes once through showBannerAd with false to add the fallback view, and
     * hide the container if building either view throws.
     */
    public final void loadBannerAd(boolean fb)
    {
        AdListener adListener = null;
        try
        {
            // A banner from an earlier start, or one that failed to load, makes way for the new one.
            adContainer.removeAllViews();
            // Shown again because an earlier offline start may have hidden it.
            adContainer.setVisibility(View.VISIBLE);
            if(fb)
            {
                adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        showBannerAd(BlueMooreLab_ProfileActivity.this, false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback

                    }
                };

                adContainer.addView(AdManager.createBannerView(activity, adListener));

            }
            else
            {
                adContainer.addView(AdManager.createFallbackBannerView(activity));
            }

        }
        catch (Exception e)
        {
            adContainer.setVisibility(View.GONE);
            // if any exception, or crash
        }
    }

    /**
     * Static helper called from the banner's error callback; forwards to loadBannerAd on the given
     * activity.
     */
    public static void showBannerAd(BlueMooreLab_ProfileActivity activity, boolean fb)
    {
        activity.loadBannerAd(fb);
    }

}
