/*
 * Lists referrals in a RecyclerView, with one row per RefferalRes.Datum showing the referred
 * user's name, the referral date and the coin amount. addAll replaces the list wholesale and clear
 * empties it, and both redraw every row. Taps on a row's container reach the registered
 * EventListener as that row's position.
 */
package com.quanevel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanevel.R;
import com.quanevel.objects.RefferalRes;
import com.quanevel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.MyViewHolder> implements Filterable {

    /**
     * Adapter-owned rows: addAll empties this list before copying the new entries in.
     */
    private List<RefferalRes.Datum> data = new ArrayList<>();
    private EventListener mEventListener;
    public String TAG = getClass().getSimpleName();
    Context context;
    boolean filterable = false;

    public ReferralAdapter(Context context) {
        this.context = context;
        // Paired with getItemId returning the position, so ids follow row order rather than the
        // identity of each referral.
        setHasStableIds(true);
    }

    public void addAll(List<RefferalRes.Datum> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ReferralAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_referral, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReferralAdapter.MyViewHolder holder, final int position) {

        final RefferalRes.Datum item = data.get(position);

        // A new click handler is set on each bind, so a reused holder reports its current
        // position. The listener is looked up when the tap happens, and the tap is ignored if no
        // listener is set.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    mEventListener.onItemViewClicked(position);
                }
            }
        });

        // The name is read through the nested user object and passed through nullSafe before it is
        // shown.
        holder.tvUserName.setText(Utils.nullSafe(item.user.name));
        // The referral date arrives as "yyyy-MM-dd HH:mm:ss" and is shown as a two-digit day
        // followed by a short month name, dropping the year and time.
        holder.tvDate.setText(Utils.parseTime(item.referralDate, "yyyy-MM-dd HH:mm:ss", "dd MMM"));
        holder.tvBal.setText(Utils.nullSafe(item.referralCoin));

    }

    /**
     * Callbacks for row interaction; onItemViewClicked receives the tapped row's position, and
     * onCardMoreClicked also takes a view.
     */
    public interface EventListener {
        void onItemViewClicked(int position);

        void onCardMoreClicked(int position, View view);
    }

    public void setEventListener(EventListener eventListener) {
        this.mEventListener = eventListener;
    }

    /**
     * Returns the currently registered listener, or null if none has been set.
     */
    public EventListener getEventListener() {
        return mEventListener;
    }

    public static class MyViewHolder extends
            RecyclerView.ViewHolder {


        @Nullable
        @BindView(R.id.container)
        public FrameLayout container;
        @Nullable
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @Nullable
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @Nullable
        @BindView(R.id.tvBal)
        public TextView tvBal;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }
}
