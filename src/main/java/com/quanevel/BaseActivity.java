/*
 * Gives every screen its shared plumbing: toolbar helpers, one progress dialog, the navigation
 * drawer, home and session helpers, balance fetching and ads. Subclasses must call setContentView
 * first, because getToolbar, initWallet and the ad loaders look up views by id in the current
 * layout. The progress dialog and the interstitial are kept in fields so that one instance at a
 * time is shown or reused. getBalance posts the shared request params. GetBalanceHandler then
 * stores the returned coin total in preferences and, if initWallet has run, writes it to the
 * toolbar text.
 */
package com.quanevel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.quanevel.objects.WalletRes;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.quanevel.utils.Utils;

/**
 * What the screens share: the toolbar (title, back, coin balance), the drawer, toasts, the progress
 * dialog and the ads.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The two arrays are parallel: index i is the drawer item's identifier and also picks the
     * screen and the label. They must keep the same length and order.
     */
    private static final Class<?>[] DRAWER_SCREENS = {MainActivity.class, WalletActivity.class, ReferAndEarnActivity.class};
    private static final String[] DRAWER_NAMES = {"Home", "My Wallet", "Refer And Earn"};

    public Drawer drawer;
    /**
     * Stays null until initWallet runs. The balance handler checks it, so screens without a wallet
     * view can still refresh the stored balance.
     */
    TextView tvWallet;
    ProgressDialog progressDialog;
    InterstitialAd interstitialAd;

    public Activity getActivity() {
        return this;
    }

    private Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    public void setTitleText(String title) {
        getToolbar().setTitle(title);
    }

    public void showToast(String message, int duration) {
        Toast.makeText(getActivity(), message, duration).show();
    }

    /**
     * The dialog is indeterminate and cannot be cancelled, so it stays up until dismissDialog is
     * called. Closing the old one first means only one dialog is referenced at a time.
     */
    public void showDialog(String message) {
        dismissDialog();
        progressDialog = ProgressDialog.show(getActivity(), null, message, true, false);
    }

    public void dismissDialog() {
        // The catch stops a failing dismiss, such as one after the screen is gone, from crashing
        // the caller.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The drawer's items open Home, My Wallet and Refer And Earn; the current screen's item only closes it
    public void initDrawer() {
        DrawerBuilder builder = new DrawerBuilder().withActivity(this).withToolbar(getToolbar());
        for (int i = 0; i < DRAWER_SCREENS.length; i++) {
            builder.addDrawerItems(new PrimaryDrawerItem().withName(DRAWER_NAMES[i]).withIdentifier(i));
            // Marks the current screen's item as selected. On a screen that is none of the three,
            // no item is selected.
            if (DRAWER_SCREENS[i].isInstance(this)) {
                builder.withSelectedItem(i);
            }
        }
        drawer = builder.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                // The identifier set above maps straight back into DRAWER_SCREENS. For example,
                // tapping My Wallet gives identifier 1, which is WalletActivity.
                Class<?> screen = DRAWER_SCREENS[(int) drawerItem.getIdentifier()];
                if (!screen.isInstance(getActivity())) {
                    Intent intent = new Intent(getActivity(), screen);
                    // CLEAR_TOP with SINGLE_TOP reuses an instance already in the back stack and
                    // drops the screens above it, instead of stacking a duplicate.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                // Returning false leaves the drawer library's own click handling in place; that
                // handling is what closes the drawer.
                return false;
            }
        }).build();
    }

    // Opens Home, clearing any screens above it, and closes this one
    public void openHome() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish removes this screen as well. This covers the case where it was not above Home in
        // the stack, such as when coming from login.
        finish();
    }

    // Stores a successful sign-up or login reply whole as login_info, and the ids that requests send
    public void saveSession(String reply, String userId, String sessionId) {
        // All three values are stored as strings, so callers turn numeric ids into text first.
        Utils.setPref(getActivity(), "login_info", reply);
        Utils.setPref(getActivity(), "user_id", userId);
        Utils.setPref(getActivity(), "session_id", sessionId);
    }

    public void initBack() {
        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // Shows the last known balance in the toolbar; a tap opens the wallet
    public void initWallet() {
        tvWallet = (TextView) findViewById(R.id.tvWallet);
        tvWallet.setVisibility(View.VISIBLE);
        // Shows empty text until getBalance has stored a balance.
        tvWallet.setText(Utils.getPref(getActivity(), "balance", ""));
        tvWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), WalletActivity.class));
            }
        });
    }

    public void getBalance() {
        try {
            RequestParams params = RequestParamsUtils.newRequestParams(getActivity());
            Debug.e("getBalance", params.toString());
            // No dialog is shown for this request and onFailure does nothing, so on failure the
            // toolbar keeps the stored balance.
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.GET_BALANCE(), params, new GetBalanceHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAdmobBannerAd() {
        ((AdView) findViewById(R.id.adview)).loadAd(new AdRequest.Builder().build());
    }

    public void loadAdmobBannerAd2() {
        ((AdView) findViewById(R.id.adview2)).loadAd(new AdRequest.Builder().build());
    }

    /**
     * With showOnLoad true, the ad is shown as soon as it loads. With false, it waits for
     * showInterstitialAdMob.
     */
    public void initInterstitialAdMob(final boolean showOnLoad) {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (showOnLoad) {
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Does nothing on screens that did not init the interstitial, or before it has loaded
    public void showInterstitialAdMob() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // An interstitial can be shown only once, so the next one is requested right away for
            // the following call.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    // Screens that pay for rewarded videos override this
    public void initRewardvideoAdMob(boolean showOnLoad) {
    }

    class GetBalanceHandler extends AsyncResponseHandler {

        public GetBalanceHandler(Activity act) {
            super(act);
        }

        @Override
        public void onFailure(Throwable error, String responseString) {
        }

        @Override
        public void onSuccess(String response) {
            try {
                Debug.e("getBalance", response);
                if (response != null && response.length() > 0) {
                    WalletRes res = new Gson().fromJson(response, new TypeToken<WalletRes>() {
                    }.getType());
                    if (res.status == 1) {
                        // The balance is stored before the view is updated, so a later initWallet
                        // on any screen can show it without a request.
                        Utils.setPref(getActivity(), "balance", "" + res.data.userTotalCoin);
                        if (tvWallet != null) {
                            tvWallet.setText(Utils.nullSafe(res.data.userTotalCoin));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
