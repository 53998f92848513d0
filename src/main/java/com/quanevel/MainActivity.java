/*
 * Runs the home screen. After binding views, it loads two banner ads and an interstitial, wires
 * four tiles and asks the server for the current scratch coupon. GetCouponHandler stores the
 * returned amount in couponAmount. Tapping the bonus tile opens a scratch dialog only while that
 * value is non-empty, and revealing the scratch surface posts the amount through scratchCoupon. A
 * successful claim fetches the coupon and the balance again, which is how the tile switches to the
 * already-scratched toast. Device details are posted from onCreate, and the balance is reloaded on
 * every onResume.
 */
package com.quanevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cooltechworks.views.ScratchTextView;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.gcm.GCMUtilities;
import com.quanevel.objects.CouponRes;
import com.quanevel.objects.Response;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.ExitStrategy;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.quanevel.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.apache.commons.lang3.StringUtils;

public class MainActivity extends BaseActivity {

    /**
     * These views are looked up from activity_home by MainActivity_ViewBinding, so they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.llDailyBonus)
    View llDailyBonus;
    @BindView(R.id.llDailyEarn)
    View llDailyEarn;
    @BindView(R.id.llPromoteApp)
    View llPromoteApp;
    @BindView(R.id.llOffer)
    View llOffer;
    @BindView(R.id.adview)
    AdView adView;
    @BindView(R.id.adview2)
    AdView adView2;
    @BindView(R.id.llFullScreen)
    View llFullScreen;
    /**
     * Holds the latest scratch dialog; each showDialog() call replaces it with a new instance.
     */
    Dialog dialog;
    /**
     * Holds the unscratched coupon value from the server; null or empty means there is nothing to
     * scratch, and it is null until the first coupon response arrives.
     */
    String couponAmount;

    //Init all views & listeners
    private void init() {
        setTitleText("Home");
        // The full-screen layout stays hidden until GetCouponHandler.onSuccess shows it, and that
        // happens before parsing, so any successful reply reveals it.
        llFullScreen.setVisibility(View.GONE);

        loadAdmobBannerAd();
        loadAdmobBannerAd2();
        initInterstitialAdMob(false);

        llDailyBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StringUtils.isEmpty is true for both null and "", so a tap before the coupon has
                // loaded also shows the already-scratched toast.
                if (!StringUtils.isEmpty(couponAmount)) {
                    showDialog();
                } else {
                    showToast("You have already scratch the coupon.", Toast.LENGTH_SHORT);
                }
            }
        });

        llDailyEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WatchVideoActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses a WatchVideoActivity already in the
                // task and drops the activities above it, instead of stacking a second copy; the
                // other two tiles use the same flags.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                showInterstitialAdMob();
            }
        });
        llPromoteApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PromoteAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                showInterstitialAdMob();
            }
        });
        llOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OfferActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                showInterstitialAdMob();
            }
        });
        getCoupon();
    }

    //Get Cupon Api Call for getting Cupon amount
    public void getCoupon() {
        try {

            // showDialog(String) is the base class's progress indicator, a different overload from
            // the scratch dialog below; GetCouponHandler dismisses it in onFailure and onFinish.
            showDialog("");
            RequestParams params = RequestParamsUtils.newRequestParams(getActivity());
            Debug.e("getCoupon", params.toString());
            // The request is asynchronous, so couponAmount is set later in
            // GetCouponHandler.onSuccess, not when this method returns; an exception while
            // building or sending is printed and the call is dropped.
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.GET_COUPON(), params, new GetCouponHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back first closes an open drawer; only with the drawer closed does a press count
            // toward exiting.
            if (drawer.isDrawerOpen()) {
                drawer.closeDrawer();
            } else {
                // Exiting takes two presses: a press that finds canExit() false arms ExitStrategy
                // with 2000 and shows exit_msg, and super.onBackPressed runs only on a press that
                // finds canExit() true. Any exception in here is swallowed.
                if (ExitStrategy.canExit()) {
                    super.onBackPressed();
                } else {
                    ExitStrategy.startExitDelay(2000);
                    Toast.makeText(getActivity(), getString(R.string.exit_msg),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the fields in it, and init
        // uses the bound views, so these steps have to run in this order.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initDrawer();
        initWallet();
        init();
        // Device details are posted once per creation, separately from the coupon request that
        // init started.
        sendDeviceInfo();
    }

    @Override
    protected void onResume() {
        // The balance is reloaded each time the screen comes back to the front, for example on
        // return from WatchVideoActivity.
        getBalance();
        super.onResume();
    }

    //Api call for scratch cupon and add balance
    public void scratchCoupon() {
        try {

            RequestParams params = RequestParamsUtils.newRequestParams(getActivity());
            // Sends the amount held in couponAmount as loaded by getCoupon; this claim request
            // shows no progress indicator.
            params.put("coupon_amount", couponAmount);
            Debug.e("scratchCoupon", params.toString());
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.SCRATCH_COUPON(), params, new ScratchCouponHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Send device info to server
    public void sendDeviceInfo() {
        try {
            // A bare RequestParams is used here instead of RequestParamsUtils.newRequestParams, so
            // only the five fields below are sent.
            RequestParams params = new RequestParams();
            // The "" + prefix turns a null id or token into the text "null" instead of a null
            // parameter.
            params.put("deviceId", "" + Utils.getAndroidId(getActivity()));
            params.put("deviceToken", "" + new GCMUtilities(getActivity()).getRegistrationId());
            params.put("imei", Utils.getIMEI(getActivity()));
            params.put("email", Utils.getGmailAccounts(getActivity()));
            params.put("appName", getString(R.string.app_name));
            Debug.e("sendDeviceInfo", "" + params.toString());
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.SEND_DEVICE_INFO(), params, new SendDeviceInfoHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the device-info reply: a failure gives the user no feedback, and a success is only
     * logged and parsed.
     */
    class SendDeviceInfoHandler extends AsyncResponseHandler {

        public SendDeviceInfoHandler(Activity act) {
            super(act);
        }

        @Override
        public void onFailure(Throwable error, String responseString) {
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String response) {
            try {
                Debug.e("sendDeviceInfo", "" + response);
                if (response != null && response.length() > 0) {
                    Response res = new Gson().fromJson(response, new TypeToken<Response>() {
                    }.getType());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showDialog() {
        // The back key can close the dialog (it is cancelable), but a touch outside cannot, so
        // stray touches while scratching leave it open.
        dialog = new Dialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.option_dialog_layout);
        ScratchTextView scratchView = (ScratchTextView)
                dialog.findViewById(R.id.scratch_view);

        // The amount is written under the scratch surface at the start, so scratching only
        // uncovers it, and the value shown is the one scratchCoupon later sends.
        scratchView.setText("You won\n" + couponAmount + "\ncoin");

        final TextView tvScratch = (TextView) dialog.findViewById(R.id.tvScratch);
        scratchView.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                // Revealing the surface is what claims the coupon, by posting couponAmount to the
                // server.
                scratchCoupon();
            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
                // The hint text hides as soon as any scratching is reported.
                tvScratch.setVisibility(View.GONE);
                Debug.e("taka", "" + percent);
                // Once more than half is scratched, the rest is uncovered automatically; for
                // example, 0.3 keeps waiting while 0.6 calls reveal().
                if (percent > 0.5) {
                    stv.reveal();
                }
            }
        });

        dialog.show();
    }

    /**
     * Handles the claim reply; a failure is silent.
     */
    class ScratchCouponHandler extends AsyncResponseHandler {

        public ScratchCouponHandler(Activity act) {
            super(act);
        }

        @Override
        public void onFailure(Throwable error, String responseString) {
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String response) {
            try {
                Debug.e("scratchCoupon", response);
                if (response != null && response.length() > 0) {
                    Response res = new Gson().fromJson(response, new TypeToken<Response>() {
                    }.getType());
                    // On status 1 the coupon is fetched again, so couponAmount follows the
                    // server's scratched flag, and the wallet balance is reloaded.
                    if (res.status == 1) {
                        getCoupon();
                        getBalance();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the coupon lookup and is the only code that assigns couponAmount.
     */
    class GetCouponHandler extends AsyncResponseHandler {

        public GetCouponHandler(Activity act) {
            super(act);
        }

        @Override
        public void onFailure(Throwable error, String responseString) {
            // On failure the progress indicator is dismissed and couponAmount keeps its previous
            // value.
            dismissDialog();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            try {
                // onFinish dismisses the indicator again so it also closes after a success; the
                // try stops an error here from leaving the callback.
                dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String response) {
            // This runs before parsing, so the layout is shown even when the body is empty or
            // cannot be parsed.
            llFullScreen.setVisibility(View.VISIBLE);
            try {
                Debug.e("getCoupon", response);
                if (response != null && response.length() > 0) {
                    CouponRes res = new Gson().fromJson(response, new TypeToken<CouponRes>() {
                    }.getType());
                    if (res.status == 1) {
                        // isCouponScratch 0 means the coupon is still available, so its
                        // scratchedAmount becomes couponAmount, and any other value sets it to
                        // null; a status other than 1 leaves the old value in place.
                        if (res.data.isCouponScratch == 0) {
                            couponAmount = res.data.scratchedAmount;
                        } else {
                            couponAmount = null;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
