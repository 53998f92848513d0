/*
 * Feeds the payment request list. addAll replaces the held rows and refreshes the view.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder writes one request's
 * fields into that holder's text views. Each holder finds its views once in its constructor and
 * keeps them as rows scroll.
 */
package com.quanevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanevel.R;
import com.quanevel.objects.TransactionRes;
import com.quanevel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's payment requests: date, coins, Paytm number and status.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {

    private List<TransactionRes.Datum> data = new ArrayList<>();
    Context context;

    public TransactionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before copying, so each call replaces the rows. The caller's list is copied, so later
     * changes to it are not seen here.
     */
    public void addAll(List<TransactionRes.Datum> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public TransactionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transaction, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TransactionAdapter.MyViewHolder holder, int position) {
        TransactionRes.Datum item = data.get(position);
        // Converts from the full timestamp pattern to day and short month name, dropping the year
        // and the time of day.
        holder.tvDate.setText(Utils.parseTime(item.requestDate, "yyyy-MM-dd HH:mm:ss", "dd MMM"));
        holder.tvBal.setText(Utils.nullSafe(item.amount));
        holder.tvMobileNo.setText(Utils.nullSafe(item.paytmMobileNo));
        holder.tvStatus.setText(Utils.nullSafe(item.status));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvBal)
        public TextView tvBal;
        @BindView(R.id.tvMobileNo)
        public TextView tvMobileNo;
        @BindView(R.id.tvStatus)
        public TextView tvStatus;

        public MyViewHolder(View view) {
            super(view);
            // Binding here ties each holder's fields to its own row view, which must be inflated
            // from item_transaction.
            ButterKnife.bind(this, view);
        }
    }
}
