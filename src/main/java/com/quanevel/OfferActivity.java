/*
 * Shows hot offers in a two-column grid, loaded with a GET request when the screen opens.
 * GetHotOfferDataHandler either appends the parsed offers to the adapter or toasts the server
 * message. refreshPlaceHolder then switches between the grid and the empty placeholder by the
 * adapter's item count. Tapping an item opens a view intent built from the store prefix and that
 * offer's url.
 */
package com.quanevel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.adapter.HotOfferAdapter;
import com.quanevel.objects.HotOfferRes;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.loopj.android.http.RequestParams;

public class OfferActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llPlaceHolder)
    View llPlaceHolder;

    HotOfferAdapter adapter;
    /**
     * This is the prefix of a store details page; each offer's url value is appended to it, so url
     * supplies only the part after the prefix.
     */
    String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";

    //Init all view & variables & adapters
    private void init() {
        setTitleText("Hot Offer");
        // Lays the offers out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new HotOfferAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setEventListener(new HotOfferAdapter.EventListener() {
            @Override
            public void onItemViewClicked(int position) {
                HotOfferRes.Datum offer = adapter.getItem(position);
                Intent i = new Intent(Intent.ACTION_VIEW);
                // For an offer whose url is x, the intent data is this prefix followed by x, and
                // ACTION_VIEW lets the system choose the app that handles it.
                i.setData(Uri.parse(storeUrlPrefix + offer.url));
                startActivity(i);
            }
        });

        // The adapter is still empty at this point, so the placeholder shows until offers arrive;
        // the adapter must already be set, because refreshPlaceHolder reads it through
        // recyclerView.
        refreshPlaceHolder();
        getHotOffer();
    }

    //Api Call for getting Hot offer
    public void getHotOffer() {
        try {

            // This is the base-class progress indicator, dismissed by the handler in onFailure and
            // onFinish.
            showDialog("");
            RequestParams params = RequestParamsUtils.newRequestParams(getActivity());
            Debug.e("getHotOffer", params.toString());
            AsyncHttpRequest.newRequest(getActivity()).get(URLs.HOT_OFFER(), params, new GetHotOfferDataHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound before initBack and init, which both use the bound views.
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);
        initBack();
        init();
    }

    //Show the placeholder when the offer list is empty
    public void refreshPlaceHolder() {
        // A count of 0 shows the placeholder and hides the grid; any positive count does the
        // opposite.
        if (recyclerView.getAdapter().getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            llPlaceHolder.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    class GetHotOfferDataHandler extends AsyncResponseHandler {

        public GetHotOfferDataHandler(Activity act) {
            super(act);
        }

        @Override
        public void onFailure(Throwable error, String responseString) {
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
                Debug.e(URLs.HOT_OFFER() + "--->>", response);
                if (response != null && response.length() > 0) {
                    HotOfferRes res = new Gson().fromJson(response, new TypeToken<HotOfferRes>() {
                    }.getType());
                    // status is a string here and is compared with "1" ignoring case; the offers
                    // are nested at data.data and are appended to whatever the adapter already
                    // holds.
                    if (res.status.equalsIgnoreCase("1")) {
                        adapter.addAll(res.data.data);
                    } else {
                        showToast(res.message, Toast.LENGTH_SHORT);
                    }
                }
                // This also runs for empty bodies and non-1 statuses, so the placeholder stays in
                // step with the adapter.
                refreshPlaceHolder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
