/*
 * Collects a promotion request (name, email, contact id and app link), checks it on the device and
 * posts it to the server. The submit button runs validate, which stops at the first bad field and
 * shows a toast. Only a full pass reaches sendData, whose reply handler closes the screen on
 * status 1 and otherwise stays open showing the server message. The back image just finishes the
 * activity, and showSpinner provides a list-picker dialog that writes a chosen title and ID into a
 * TextView.
 */
package com.quanevel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.adapter.SpinnerAdapter;
import com.quanevel.objects.Response;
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

public class PromoteAppActivity extends BaseActivity {

    @BindView(R.id.imgBackToLogin)
    ImageView imgBackToLogin;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editSkypeId)
    EditText editSkypeId;
    @BindView(R.id.editAppLink)
    EditText editAppLink;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Set by initImageLoader; it stays null if that setup throws.
     */
    ImageLoader imageLoader;


    //Init all views & listeners
    private void init() {
        initImageLoader();
        imgBackToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sendData runs only when every field passes; otherwise validate has already shown
                // the reason.
                if (validate()) {
                    sendData();
                }
            }
        });
    }

    private void initImageLoader() {
        try {
            imageLoader = Utils.initImageLoader(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a list dialog of items; choosing one writes its title into view as text and its ID as
     * the view's tag, so the selection can be read back through getTag().
     */
    private void showSpinner(String title, final TextView view, final ArrayList<Spinner> items) {
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // This is requested before setContentView, which Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner);
        // The window background is transparent, so only the spinner layout's own drawing shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView dialogTitle = (TextView) window.findViewById(R.id.dialogtitle);
        dialogTitle.setTypeface(Utils.getBold(getActivity()));
        // Asterisks are removed from the title, so "Country *" is shown as "Country".
        dialogTitle.setText(title.replace("*", "").trim());
        final SpinnerAdapter adapter = new SpinnerAdapter(getActivity());
        adapter.setParentCategEnabled(false);
        final ListView listView = (ListView) window.findViewById(R.id.lvSpinner);
        listView.setAdapter(adapter);
        adapter.addAll(items);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                // The click position is used as an index into items, the same list that was given
                // to the adapter.
                view.setText(items.get(position).title);
                view.setTag(items.get(position).ID);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Validate all fields with current values
    private boolean validate() {
        // The checks run in a fixed order and only the first failure is reported; for example, an
        // empty name together with a bad email shows only "Enter Name".
        boolean ret = false;
        if (editName.getText().toString().trim().length() <= 0) {
            showToast("Enter Name", Toast.LENGTH_SHORT);
        } else if (editEmail.getText().toString().trim().length() <= 0) {
            showToast(getString(R.string.err_email), Toast.LENGTH_SHORT);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(editEmail.getText()).matches()) {
            showToast(getString(R.string.err_email_invalid), Toast.LENGTH_SHORT);
        } else if (editSkypeId.getText().toString().trim().length() <= 0) {
            showToast("Enter Skype Id", Toast.LENGTH_SHORT);
        } else if (editAppLink.getText().toString().trim().length() <= 0) {
            showToast("Enter Applicaion link", Toast.LENGTH_SHORT);
        } else {
            ret = true;
        }
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_app);
        ButterKnife.bind(this);
        init();
    }

    //api call for promote the app with give email,name skype & application link
    public void sendData() {
        try {
            // This is the base-class progress indicator, dismissed by AddPromoteHandler in
            // onFailure and onFinish.
            showDialog("");
            RequestParams params = RequestParamsUtils.newRequestParams(getActivity());
            // Each value is trimmed before sending, in line with the trimmed emptiness checks in
            // validate.
            params.put("email", editEmail.getText().toString().trim());
            params.put("name", editName.getText().toString().trim());
            params.put("skype", editSkypeId.getText().toString().trim());
            params.put("url", editAppLink.getText().toString().trim());
            Debug.e("sendData", params.toString());
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.ADD_PROMOTE(), params, new AddPromoteHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class AddPromoteHandler extends AsyncResponseHandler {

        public AddPromoteHandler(Activity act) {
            super(act);
        }

        @Override
        public void onFailure(Throwable error, String responseString) {
            // A failure only closes the progress indicator; the form keeps its contents so it can
            // be sent again.
            dismissDialog();
        }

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
        public void onSuccess(String response) {
            try {
                Debug.e("sendData", response);
                if (response != null && response.length() > 0) {
                    Response res = new Gson().fromJson(response, new TypeToken<Response>() {
                    }.getType());
                    // Status 1 shows the server message and closes the form; any other status
                    // shows the message and leaves the fields as typed.
                    if (res.status == 1) {
                        showToast(res.message, Toast.LENGTH_SHORT);
                        finish();
                    } else {
                        showToast(res.message, Toast.LENGTH_SHORT);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
