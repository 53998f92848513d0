/*
 * Shows the user's coin balance and lets them request a payout to a mobile number once the balance
 * exceeds 32500. onCreate binds the views and calls init, which wires the redeem and
 * transaction-list taps and starts getBalance. WalletBalanceHandler stores the parsed reply in
 * walletRes, which both the redeem guard and the payment dialog read. A guarded redeem tap leads
 * through confirmRedeem to showDialog, whose valid entry goes to sendPaymentRequest. A status-1
 * payout reply triggers getBalance again. showDialog assigns the dialog and the two EditText
 * fields, and validate reads them.
 */
package com.quanevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.objects.Response;
import com.quanevel.objects.WalletRes;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.quanevel.utils.Utils;
import com.loopj.android.http.RequestParams;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.tvBal)
    TextView tvBal;
    @BindView(R.id.llFullScreen)
    View llFullScreen;
    @BindView(R.id.btnRedeem)
    Button btnRedeem;
    /**
     * Reassigned by each showDialog call; the dialog's Proceed and Cancel buttons dismiss it
     * through this field.
     */
    Dialog dialog;
    @BindView(R.id.tvSeeTransaction)
    TextView tvSeeTransaction;


    /**
     * Null until the first balance response is parsed. The redeem button and the payment dialog
     * both read it; a redeem tap does nothing until it holds data.
     */
    WalletRes walletRes;

    /**
     * Only Yes continues, to showDialog; the No callback is empty, so that button just closes the
     * confirmation.
     */
    private void confirmRedeem() {
        new MaterialDialog.Builder(getActivity())
                .title("Confirmation")
                .content("Are you sure you want to redeem?")
                .positiveText(R.string.btn_yes)
                .negativeText(R.string.btn_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showDialog();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .build()
                .show();

    }

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound views. llFullScreen stays
     * hidden until a status-1 balance reply makes it visible.
     */
    private void init() {
        setTitleText("My Wallet");
        loadAdmobBannerAd();
        llFullScreen.setVisibility(View.GONE);
        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redeeming is only allowed above the minimum coin balance, once a balance has arrived
                if (walletRes != null && walletRes.data != null && Long.valueOf(walletRes.data.userTotalCoin.replace(",", "")) > 32500) {
                    confirmRedeem();
                }

            }
        });
        tvSeeTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested after the transaction list is started, and this
                // activity is not finished.
                Intent intent = new Intent(WalletActivity.this.getActivity(), TransactionListActivity.class);
                WalletActivity.this.startActivity(intent);
                showInterstitialAdMob();
            }
        });
        getBalance();
    }


    @Override
    public void getBalance() {
        try {
            showDialog("");
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            Debug.e("getBalance", requestParams.toString());
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.GET_BALANCE(), requestParams, new WalletBalanceHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initDrawer();
        init();
    }

    /**
     * Sends the standard parameters plus paytm_mobile_no. The Proceed button passes the trimmed
     * first field only after validate has matched it to the confirmation field.
     */
    public void sendPaymentRequest(String mobileNo) {
        try {
            showDialog("");
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            requestParams.put("paytm_mobile_no", mobileNo);
            Debug.e("sendPaymentRequest", requestParams.toString());
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.USER_PAYMENT_REQUEST(), requestParams, new PaymentRequestHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    EditText mobileNoInput;
    EditText confirmMobileNoInput;

    /**
     * Only works after showDialog has assigned the two fields. Checks stop at the first failure
     * and show one toast. The first field needs at least 10 characters after trimming, and the
     * second must be non-empty. The two trimmed values must then be equal: " 9876543210" and
     * "9876543210" pass, "98765" fails the first check.
     */
    private boolean validate() {

        boolean isValidate = false;
        if (mobileNoInput.getText().toString().trim().length() < 10) {
            showToast("Enter 10 digit Paytm Mobile Number", Toast.LENGTH_SHORT);
        } else if (confirmMobileNoInput.getText().toString().trim().length() <= 0) {
            showToast("Enter 10 digit Paytm Mobile Number", Toast.LENGTH_SHORT);
        } else if (!mobileNoInput.getText().toString().trim().equals(confirmMobileNoInput.getText().toString().trim())) {
            showToast("Paytm number does not match", Toast.LENGTH_SHORT);
        } else {
            isValidate = true;
        }
        return isValidate;
    }


    /**
     * Builds a fresh dialog on every call. It reads walletRes.data directly, so it relies on the
     * redeem guard having seen both as non-null. An outside touch does not close it, but the back
     * key does.
     */
    public void showDialog() {
        this.dialog = new Dialog(getActivity());
        this.dialog.setCanceledOnTouchOutside(false);
        // The feature must be requested before setContentView.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setCancelable(true);
        this.dialog.setContentView(R.layout.payment_dialog_layout);
        TextView tvBalance = (TextView) this.dialog.findViewById(R.id.tvBalance);
        mobileNoInput = (EditText) dialog.findViewById(R.id.editMobileNo);
        confirmMobileNoInput = (EditText) dialog.findViewById(R.id.editMobileNoCnfrm);
        Button btnCancel = (Button) this.dialog.findViewById(R.id.btnCancel);
        Button btnProceed = (Button) this.dialog.findViewById(R.id.btnProceed);
        tvBalance.setText(Utils.nullSafe(walletRes.data.userTotalCoin));
        btnProceed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only a passing validation dismisses the dialog and sends the request; a failure
                // leaves it open for correction.
                if (validate()) {
                    WalletActivity.this.dialog.dismiss();
                    WalletActivity.this.sendPaymentRequest(mobileNoInput.getText().toString().trim());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WalletActivity.this.dialog.dismiss();
            }
        });
        this.dialog.show();
    }

    /**
     * On status 1 it refreshes the balance so the shown coins follow the payout; any other status
     * only shows the server message.
     */
    class PaymentRequestHandler extends AsyncResponseHandler {
        public PaymentRequestHandler(Activity activity) {
            super(activity);
        }


        public void onStart() {
            super.onStart();
        }


        public void onSuccess(String content) {
            try {
                Debug.e("sendPaymentRequest", content);
                if (content != null && content.length() > 0) {
                    Response response = new Gson().fromJson(content, new TypeToken<Response>() {
                    }.getType());
                    if (response.status == 1) {
                        showToast(response.message, Toast.LENGTH_SHORT);
                        getBalance();
                    } else {
                        showToast(response.message, Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * On failure dismissDialog runs here and again in onFinish, whose call is wrapped in
         * try/catch.
         */
        public void onFailure(Throwable error, String content) {
            dismissDialog();
        }

        public void onFinish() {
            super.onFinish();
            try {
                dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On status 1 it reveals the content panel, saves the balance under the "balance" preference
     * key and shows it. It then picks the redeem background by the same above-32500 rule as the
     * tap guard.
     */
    class WalletBalanceHandler extends AsyncResponseHandler {
        public WalletBalanceHandler(Activity activity) {
            super(activity);
        }


        public void onStart() {
            super.onStart();
        }


        public void onSuccess(String content) {
            try {
                Debug.e("getBalance", content);
                if (content != null && content.length() > 0) {
                    // walletRes is overwritten even when the status is not 1. The redeem tap
                    // does nothing while that response holds no data.
                    walletRes = new Gson().fromJson(content, new TypeToken<WalletRes>() {
                    }.getType());
                    if (walletRes.status == 1) {
                        llFullScreen.setVisibility(View.VISIBLE);
                        Utils.setPref(getActivity(), "balance", "" + walletRes.data.userTotalCoin);
                        tvBal.setText(Utils.nullSafe(walletRes.data.userTotalCoin));
                        // "40,000" parses to 40000, above 32500, giving btn_bg_; "12,000" gives
                        // btn_bg_accept.
                        if (Long.valueOf(walletRes.data.userTotalCoin.replace(",", "")) > 32500) {
                            btnRedeem.setBackgroundResource(R.drawable.btn_bg_);
                        } else {
                            btnRedeem.setBackgroundResource(R.drawable.btn_bg_accept);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onFailure(Throwable error, String content) {
            dismissDialog();
        }

        public void onFinish() {
            super.onFinish();
            try {
                dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
