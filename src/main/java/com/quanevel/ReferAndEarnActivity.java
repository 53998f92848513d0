/*
 * Shows the user's referral number and lets them share an invite text or open their referral list.
 * onCreate inflates the layout, binds the views, sets up the drawer and then calls init. init
 * reads the stored login details once and uses them both to fill the number label and to build the
 * share text. The invite button sends a plain-text ACTION_SEND through a chooser, and the referral
 * link starts ReferralListActivity and then calls showInterstitialAdMob.
 */
package com.quanevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanevel.objects.LoginRes;
import com.quanevel.utils.Utils;

public class ReferAndEarnActivity  extends BaseActivity {
    @BindView(R.id.btnInvite)
    Button btnInvite;
    @BindView(R.id.tvSeeReferral)
    TextView tvSeeReferral;
    @BindView(R.id.tvRefferalNo)
    TextView tvRefferalNo;

    /**
     * Only a non-null login result updates the label; otherwise the text stays as the layout set
     * it.
     */
    private void fillData(LoginRes loginRes) {
        if (loginRes != null) {
            tvRefferalNo.setText(Utils.nullSafe(loginRes.data.mobileNo));
        }
    }

    private void init() {
        setTitleText("Refer And Earn");
        loadAdmobBannerAd();
        // Read once and captured as final by the invite listener, so the share text uses the
        // details as they were when the screen opened.
        final LoginRes loginRes = Utils.getLoginDetails(getActivity());
        fillData(loginRes);
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared referral number is the stored mobile number, passed through nullSafe
                // so the message is built even when that field or the login details are missing.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try Daily Earn app and get 150 coin for first registration." +
                        "Daily Earn is \"Refer and Earn\" mobile app.\n" +
                        "My referral number is "+ Utils.nullSafe(loginRes == null ? null : loginRes.data.mobileNo)+"\njust download app from link \nhttps://goo.gl/QWER5Z");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Invite via..."));

            }
        });

        tvSeeReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),ReferralListActivity.class);
                startActivity(intent);
                showInterstitialAdMob();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);
        // Binding must come before init, because init touches all three bound views through
        // fillData and the listeners.
        ButterKnife.bind(this);
        initDrawer();
        init();
    }
}
