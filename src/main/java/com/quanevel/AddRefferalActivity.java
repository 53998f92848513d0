/*
 * Collects a referral number and posts it to the referral endpoint. The user goes on to Home when
 * the reply's status is 1, or when they tap skip. onCreate binds the views through ButterKnife
 * before init sets up the two clicks, so init must run after binding or the fields are still null.
 * addReferral shows the progress dialog and posts the shared request params plus referral_no.
 * AddReferralHandler parses the reply as Response, toasts its message, and closes the dialog on
 * failure and on finish.
 */
package com.quanevel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.objects.Response;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.loopj.android.http.RequestParams;

/**
 * Shown after sign-up: takes the inviter's referral number (their mobile number), or is skipped.
 * Either way the user goes on to Home.
 */
public class AddRefferalActivity extends BaseActivity {

    @BindView(R.id.editReferralNo)
    EditText editReferralNo;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvSkip)
    TextView tvSkip;

    private void init() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or all-space entry gets a toast and no request is sent. The value posted
                // later is trimmed the same way.
                if (editReferralNo.getText().toString().trim().length() <= 0) {
                    showToast("Enter Referral Number", Toast.LENGTH_SHORT);
                } else {
                    addReferral();
                }
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHome();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_refferal);
        ButterKnife.bind(this);
        init();
    }

    public void addReferral() {
        try {
            // An empty message shows only the spinner. showDialog also closes any dialog still
            // open from an earlier tap.
            showDialog("");
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            requestParams.put("referral_no", editReferralNo.getText().toString().trim());
            Debug.e("addReferral", requestParams.toString());
            // The reply is handled later, on AddReferralHandler, not here.
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.ADD_REFERRAL(), requestParams, new AddReferralHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class AddReferralHandler extends AsyncResponseHandler {
        public AddReferralHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable throwable, String s) {
            dismissDialog();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissDialog();
        }

        @Override
        public void onSuccess(String s) {
            try {
                Debug.e("addReferral", s);
                if (s != null && s.length() > 0) {
                    Response res = new Gson().fromJson(s, new TypeToken<Response>() {
                    }.getType());
                    showToast(res.message, Toast.LENGTH_SHORT);
                    // On status 0 the message is still toasted, but the user stays on this screen
                    // to correct the number.
                    if (res.status == 1) {
                        openHome();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
