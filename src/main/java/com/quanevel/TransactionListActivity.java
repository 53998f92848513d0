/*
 * Sets up a vertical list with the fade-in row animation and overlapping dividers. init then posts
 * one request for the user's payment requests. GetTransactionHandler parses the reply as
 * TransactionRes, replaces the adapter's rows on status 1, and then shows or hides the placeholder
 * based on the row count. The progress dialog opened by getTransactionList is closed from both
 * onFailure and onFinish.
 */
package com.quanevel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.view.SimpleListDividerDecorator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.adapter.TransactionAdapter;
import com.quanevel.objects.TransactionRes;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.quanevel.utils.Utils;
import com.loopj.android.http.RequestParams;

/**
 * Shows the signed-in user's payment requests, fetched once when the screen opens, with a
 * placeholder when there are none.
 */
public class TransactionListActivity extends BaseActivity {

    @BindView(R.id.recyclerSearchResult)
    RecyclerView mRecyclerView;
    @BindView(R.id.llPlaceHolder)
    View llPlaceHolder;
    private TransactionAdapter mAdapter;

    private void init() {
        setTitleText("My Transactions");
        loadAdmobBannerAd();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLayoutAnimation(Utils.getRowFadeSpeedAnimation(getActivity()));
        // true makes the divider draw over each row's bottom edge, so rows get no extra spacing.
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider), true));
        mAdapter = new TransactionAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Runs last, after the adapter is attached, because the reply writes into mAdapter.
        getTransactionList();
    }

    public void getTransactionList() {
        try {
            showDialog("");
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            Debug.e("getTransactionList", requestParams.toString());
            AsyncHttpRequest.newRequest(getActivity())
                    .post(URLs.GET_USER_PAYMENT_REQUESTS(), requestParams, new GetTransactionHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_list);
        ButterKnife.bind(this);
        // initBack needs the toolbar from the layout just set, so it must follow setContentView.
        initBack();
        init();
    }

    class GetTransactionHandler extends AsyncResponseHandler {
        public GetTransactionHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e, String s) {
            dismissDialog();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissDialog();
        }

        @Override
        public void onSuccess(String response) {
            try {
                Debug.e("getTransactionList", response);
                if (response != null && response.length() > 0) {
                    TransactionRes res = new Gson().fromJson(response, new TypeToken<TransactionRes>() {
                    }.getType());
                    if (res.status == 1) {
                        // addAll clears before adding, so a repeated fetch replaces the rows
                        // instead of doubling them.
                        mAdapter.addAll(res.data);
                    }
                }
                // This sits outside the status check, so a refused, null or empty reply still
                // shows the placeholder while the list has no rows. A parse exception skips it.
                refreshPlaceHolder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void refreshPlaceHolder() {
        // Reads the count from the attached adapter. For example, 0 rows shows the placeholder and
        // 3 rows hides it.
        if (mRecyclerView.getAdapter().getItemCount() > 0) {
            llPlaceHolder.setVisibility(View.GONE);
        } else {
            llPlaceHolder.setVisibility(View.VISIBLE);
        }
    }
}
