/*
 * Lists the signed-in user's referrals, fetched from the server. init prepares the RecyclerView
 * with a linear layout, a row fade animation, a divider and a ReferralAdapter, and then calls
 * getMyReferralList. getMyReferralList shows a progress dialog and posts the standard request
 * params to the referral list URL. GetReferralListHandler parses the reply into a RefferalRes and
 * adds its data to the adapter when status is 1. It then shows or hides the placeholder view
 * according to the adapter's item count.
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
import com.quanevel.adapter.ReferralAdapter;
import com.quanevel.objects.RefferalRes;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.quanevel.utils.Utils;
import com.loopj.android.http.RequestParams;

public class ReferralListActivity extends BaseActivity {

    @BindView(R.id.recyclerSearchResult)
    RecyclerView mRecyclerView;
    @BindView(R.id.llPlaceHolder)
    View llPlaceHolder;
    private RecyclerView.LayoutManager mLayoutManager;
    private ReferralAdapter mAdapterCards;

    private void init() {
        setTitleText("My Referral List");
        loadAdmobBannerAd();
        mLayoutManager=new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutAnimation(Utils.getRowFadeSpeedAnimation(getActivity()));
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider), true));
        mAdapterCards=new ReferralAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapterCards);
        // The adapter must be set before the request goes out, because the success handler adds
        // rows to mAdapterCards and counts them through mRecyclerView.getAdapter().
        getMyReferralList();
    }

    public void getMyReferralList() {
        try {
            showDialog("");
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            Debug.e("getMyReferralList",requestParams.toString());
            AsyncHttpRequest.newRequest(getActivity())
                    .post(URLs.GET_USER_REFERRAL_LIST(), requestParams, new GetReferralListHandler(getActivity())
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_list);
        ButterKnife.bind(this);
        initBack();
        init();
    }

    /**
     * An inner class, so its callbacks can reach the activity's dialog, adapter and placeholder
     * directly.
     */
    class GetReferralListHandler extends AsyncResponseHandler {
        public GetReferralListHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e, String s) {
            dismissDialog();
        }

        /**
         * Dismissing here closes the progress dialog from getMyReferralList whatever the outcome,
         * and any exception from the dismiss is caught and printed.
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
        public void onSuccess(String response) {
            try {
                Debug.e("getMyReferralList", response);
                // A null or empty body skips parsing but still reaches refreshPlaceHolder, so the
                // placeholder shows when nothing has been loaded.
                if (response != null && response.length() > 0) {
                    RefferalRes refferalRes = new Gson().fromJson(response, new TypeToken<RefferalRes>() {
                    }.getType());
                    // Any status other than 1 leaves the adapter untouched.
                    if (refferalRes.status == 1) {
                        mAdapterCards.addAll(refferalRes.data);
                    }
                }
                refreshPlaceHolder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * With zero items the placeholder becomes VISIBLE, and with three it becomes GONE. It reads
     * the count through the RecyclerView, so it needs the adapter that init sets.
     */
    public void refreshPlaceHolder(){
        if (mRecyclerView.getAdapter().getItemCount() > 0) {
            llPlaceHolder.setVisibility(View.GONE);
        } else {
            llPlaceHolder.setVisibility(View.VISIBLE);
        }
    }
}
