/*
 * Starts the app. When a session is already stored, it hands off to Home and returns before
 * setting the layout or binding any views. Otherwise the login button checks three things in
 * order: email present, email well formed, password present. It stops with a toast at the first
 * failure. login posts the shared request params with email and password. LoginHandler parses the
 * reply as LoginRes and, on status 1, stores it through saveSession before opening Home.
 */
package com.quanevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.objects.LoginRes;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.quanevel.utils.Utils;
import com.loopj.android.http.RequestParams;

/**
 * The launcher: goes straight to Home when a session is stored, else logs in with email and
 * password and stores the session as sign-up does.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;

    private void init() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    login();
                }
            }
        });

        tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SignupActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to a sign-up screen already in the stack
                // rather than opening a second one. The login screen stays underneath.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private boolean validate() {
        if (editEmail.getText().toString().trim().length() <= 0) {
            showToast(getString(R.string.err_email), Toast.LENGTH_SHORT);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(editEmail.getText()).matches()) {
            showToast(getString(R.string.err_email_invalid), Toast.LENGTH_SHORT);
            return false;
        } else if (editPassword.getText().toString().trim().length() <= 0) {
            showToast(getString(R.string.err_password), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isUserLoggedIn(getActivity())) {
            openHome();
            // The return is needed. Without it, the layout and listeners would be set up on a
            // screen that openHome has already finished.
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        init();
    }

    public void login() {
        try {
            showDialog("");
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            requestParams.put("email", editEmail.getText().toString().trim());
            // logged before the password is added so it never reaches the log
            Debug.e("login", requestParams.toString());
            requestParams.put("password", editPassword.getText().toString().trim());
            AsyncHttpRequest.newRequest(getActivity())
                    .post(URLs.LOGIN(), requestParams, new LoginHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class LoginHandler extends AsyncResponseHandler {
        public LoginHandler(Activity activity) {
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
                Debug.e("login", s);
                if (s != null && s.length() > 0) {
                    LoginRes loginRes = new Gson().fromJson(s, new TypeToken<LoginRes>() {
                    }.getType());
                    if (loginRes.status == 1) {
                        // id is an int and sessionId a string, so both are turned into strings for
                        // storage. The whole reply s is kept as well, not only the parsed fields.
                        saveSession(s, loginRes.data.id + "", loginRes.data.sessionId + "");
                        showToast(loginRes.message, Toast.LENGTH_SHORT);
                        openHome();
                    } else {
                        // A refused login only shows the server's message. The fields keep their
                        // text so the user can try again.
                        showToast(loginRes.message, Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
