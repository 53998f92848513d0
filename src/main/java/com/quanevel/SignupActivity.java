/*
 * Registers a new account. A tap on the sign-up button runs validate, which checks the fields in a
 * fixed order and stops with a toast at the first failure. Only when every check passes does
 * signup post the email, name, password and mobile number to the sign-up URL while a progress
 * dialog shows. SignupHandler parses the reply into a SignupRes: status 1 saves the session, opens
 * AddRefferalActivity and finishes this screen, and any other status shows the server's message.
 * The sign-in link returns to LoginActivity.
 */
package com.quanevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.adapter.SpinnerAdapter;
import com.quanevel.objects.SignupRes;
import com.quanevel.objects.Spinner;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.quanevel.utils.Utils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SignupActivity extends BaseActivity {

    @BindView(R.id.btnSignup)
    Button btnSignup;
    @BindView(R.id.btnFbSignup)
    Button btnFbSignup;
    @BindView(R.id.tvSignIn)
    TextView tvSignIn;
    @BindView(R.id.editRegConfirmPass)
    EditText editRegConfirmPass;
    @BindView(R.id.editRegPass)
    EditText editRegPass;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editMobileNo)
    EditText editMobileNo;

    /**
     * Set by initImageLoader, and stays null if that call throws, since the exception is only
     * printed.
     */
    ImageLoader imageLoader;
    ArrayList<Spinner> spinnerList=new ArrayList<>();

    private void init() {
        initImageLoader();
        btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    signup();
                }

            }
        });

        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity lower in the
                // task and removes the activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private void initImageLoader() {
        try {
            imageLoader=Utils.initImageLoader(getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Shows a dialog with no title that lists the given items. Picking row n writes item n's title
     * as the text of textView and its ID as the tag, then closes the dialog, so the label shows
     * the title while the tag holds the ID.
     */
    private void showSpinner(String title,final TextView textView, final ArrayList<Spinner> spinnerList) {

        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView dialogtitle = (TextView) window.findViewById(R.id.dialogtitle);
        dialogtitle.setTypeface(Utils.getBold(getActivity()));
        // Asterisks are stripped before trimming, so a label such as "State *" is shown as
        // "State".
        dialogtitle.setText(title.replace("*","").trim());
        SpinnerAdapter spinneradapter=new SpinnerAdapter(getActivity());
        spinneradapter.setParentCategEnabled(false);
        ListView lvSpinner= (ListView) window.findViewById(R.id.lvSpinner);
        lvSpinner.setAdapter(spinneradapter);
        spinneradapter.addAll(spinnerList);
        lvSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used as an index into the same spinnerList that was given to the
                // adapter, so both must list the items in the same order.
                textView.setText(spinnerList.get(position).title);
                textView.setTag(spinnerList.get(position).ID);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each test trims the text first, so input of only spaces counts as empty. The first failing
     * check shows its toast and returns false, and later fields are not checked.
     */
    private boolean validate() {

        if (editName.getText().toString().trim().length() <= 0) {
            showToast("Enter Name", Toast.LENGTH_SHORT);
            return false;
        } else if (editEmail.getText().toString().trim().length() <= 0) {
            showToast(getString(R.string.err_email), Toast.LENGTH_SHORT);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(editEmail.getText().toString().trim()).matches()) {
            showToast(getString(R.string.err_email_invalid), Toast.LENGTH_SHORT);
            return false;
        } else if (editMobileNo.getText().toString().trim().length() < 10) {
            showToast("Enter 10 digit Paytm Mobile Number", Toast.LENGTH_SHORT);
            return false;
        } else if (editRegPass.getText().toString().trim().length() <= 0) {
            showToast(getString(R.string.err_password), Toast.LENGTH_SHORT);
            return false;
        } else if (editRegConfirmPass.getText().toString().trim().length() <= 0) {
            showToast(getString(R.string.err_conf_password), Toast.LENGTH_SHORT);
            return false;
        } else if (!editRegConfirmPass.getText().toString().trim().equals(editRegPass.getText().toString().trim())) {
            showToast(getString(R.string.err_password_match), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        init();
    }

    public void signup() {
        try {
            showDialog("");
            // The base params come from RequestParamsUtils. The four form fields are added to
            // them, trimmed the same way validate checked them.
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            requestParams.put("email", editEmail.getText().toString().trim());
            requestParams.put("name", editName.getText().toString().trim());
            // logged before the password is added so it never reaches the log
            Debug.e("signup",requestParams.toString());
            requestParams.put("password", editRegPass.getText().toString().trim());
            requestParams.put("mobile_no", editMobileNo.getText().toString().trim());
            AsyncHttpRequest.newRequest(getActivity())
                    .post(URLs.SIGN_UP(), requestParams, new SignupHandler(getActivity())
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An inner class, so the callbacks can use the activity's dialog, toast, session and
     * navigation methods.
     */
    class SignupHandler extends AsyncResponseHandler {
        public SignupHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable throwable, String s) {
            dismissDialog();
        }

        /**
         * Closes the progress dialog opened in signup for every outcome, and errors from the
         * dismiss are caught and printed.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            try {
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
        public void onSuccess(String s) {
            try {
                Debug.e("signup",s);
                // A null or empty body does nothing beyond the dismissal in onFinish: no toast and
                // no navigation.
                if (s != null && s.length() > 0) {
                    SignupRes signupRes = new Gson().fromJson(s, new TypeToken<SignupRes>() {
                    }.getType());
                    if (signupRes.status == 1) {
                        // The raw reply is saved whole as login_info, so other screens can read
                        // the same session data later. Appending "" turns the id and session id
                        // into strings for the preferences.
                        saveSession(s,signupRes.data.id+"",signupRes.data.sessionId+"");
                        showToast(signupRes.message, Toast.LENGTH_SHORT);
                        Intent intent = new Intent(getActivity(), AddRefferalActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // RESULT_OK reports success to any caller that started this screen for a
                        // result, and finish removes this screen from the back stack.
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        // On failure the user stays on the form with the server's message shown.
                        showToast(signupRes.message, Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
