/*
 * Handles sign-in by email alone: a tap checks the typed address and, if it is valid, marks the
 * user as logged in and stores the address in preferences through RewardHelper. When no referral
 * code has been saved yet, it then opens a dialog that cannot be dismissed, whose redeem and skip
 * buttons hand off to their own listeners. No password or server check takes place here. The only
 * state is preferences and the dialog views kept in RewardHelper's static fields.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.R;

import unnamed.ReferralRedeemClickListener;
import unnamed.ReferralSkipClickListener;
import unnamed.RewardHelper;
import unnamed.ToastHelper;

public class BlueMooreLab_LoginActivity extends AppCompatActivity {
    public Activity activity;
    public Context appContext;

    public LinearLayout loginLayout;
    public EditText emailField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_loginactivity);
        appContext = this;
        activity = this;

        emailField = findViewById(R.id.et_login_email);

        loginLayout = findViewById(R.id.lv_login_here);
        loginLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The empty check uses the untrimmed text. "   " gets past it, trims to "", fails
                // the pattern test and shows "Enter valid email address" rather than "Enter email
                // address".
                if (emailField.getText().toString().isEmpty()) {
                    ToastHelper.makeToast(activity, "Enter email address", ToastHelper.DURATION, 2).show();
                } else {
                    String email = emailField.getText().toString().trim();
                    boolean isValid = false;
                    if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        isValid = true;
                    }
                    if (isValid) {
                        // The login flag is written before the email, and both are saved before
                        // any referral dialog appears, so skipping or closing the dialog still
                        // leaves the user logged in.
                        RewardHelper.setPrefString(activity, "App_Login_Value", "1");
                        RewardHelper.setPrefString(activity, RewardHelper.emailKey, emailField.getText().toString().trim());
                        ToastHelper.makeToast(activity, "Login Successfully", ToastHelper.DURATION, 1).show();
                        // The dialog opens only while no referral code is stored. Otherwise the
                        // tap ends after the success toast.
                        if (RewardHelper.getPrefString(appContext, RewardHelper.referralCodeKey, "").equalsIgnoreCase("")) {
                            RewardHelper.dialogBuilder = new AlertDialog.Builder(activity);
                            View dialogView = activity.getLayoutInflater().inflate(R.layout.bluemoorelab_referralcode_dialog, null);
                            RewardHelper.dialogBuilder.setView(dialogView);
                            RewardHelper.referralDialog = RewardHelper.dialogBuilder.create();
                            // Not cancelable, so the back key and outside taps do not close the
                            // dialog; its redeem and skip buttons carry the next step.
                            RewardHelper.referralDialog.setCancelable(false);
                            RewardHelper.referralDialog.show();
                            // These lookups go through the shown dialog and rely on show() having
                            // run first. The results are stored statically so the redeem and skip
                            // listeners, which receive only the activity, sit beside them in
                            // RewardHelper.
                            RewardHelper.referralSkip = RewardHelper.referralDialog.findViewById(R.id.tv_skip);
                            RewardHelper.referralRedeem = RewardHelper.referralDialog.findViewById(R.id.tv_redeem);
                            RewardHelper.referralCodeField = RewardHelper.referralDialog.findViewById(R.id.et_referral_code);
                            RewardHelper.referralRedeem.setOnClickListener(new ReferralRedeemClickListener(activity));
                            RewardHelper.referralSkip.setOnClickListener(new ReferralSkipClickListener(activity));
                        }
                    } else {
                        ToastHelper.makeToast(activity, "Enter valid email address", ToastHelper.DURATION, 2).show();
                    }

                }
            }
        });
    }
}
