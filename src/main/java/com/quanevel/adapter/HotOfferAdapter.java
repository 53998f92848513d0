/*
 * Shows hot offers in a RecyclerView, with one card per HotOfferRes.Datum showing its image and
 * name. Callers replace the whole list with addAll or empty it with clear, and each triggers a
 * full redraw. onBindViewHolder fills a card from the item at its position and wires taps on the
 * image to the registered EventListener, passing that position.
 */
package com.quanevel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanevel.R;
import com.quanevel.objects.HotOfferRes;
import com.quanevel.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HotOfferAdapter extends RecyclerView.Adapter<HotOfferAdapter.MyViewHolder> {

    /**
     * Owned by the adapter: addAll copies entries into this list rather than keeping the caller's
     * list.
     */
    private List<HotOfferRes.Datum> data = new ArrayList<>();
    private EventListener mEventListener;
    Context context;
    ImageLoader imageLoader;

    public HotOfferAdapter(Context context) {
        this.context = context;
        // One loader is created per adapter and reused for every row.
        imageLoader = Utils.initImageLoader(context);
        // Ids come from getItemId below, which returns the position itself, so the row at position
        // 3 has id 3.
        setHasStableIds(true);
    }

    public void addAll(List<HotOfferRes.Datum> data) {
        // Clearing first makes addAll a replace, not an append. Adding 4 items to an adapter
        // holding 6 leaves 4.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public HotOfferRes.Datum getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public HotOfferAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_offer, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HotOfferAdapter.MyViewHolder holder, final int position) {

        final HotOfferRes.Datum item = data.get(position);

        // A null or empty image URL falls back to the launcher icon, so a reused holder does not
        // keep showing the previous item's picture.
        if (!StringUtils.isEmpty(item.image))
            imageLoader.displayImage(item.image, holder.imgCardRandom);
        else
            holder.imgCardRandom.setImageResource(R.mipmap.ic_launcher);

        holder.tvOfferName.setText(Utils.nullSafe(item.name));

        // The listener field is read when the click happens, so a listener set after binding still
        // gets the click, and a tap does nothing when none is set. The position reported is the
        // one captured at bind time.
        holder.imgCardRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    mEventListener.onItemViewClicked(position);
                }
            }
        });


    }

    /**
     * Receives the adapter position of a tapped offer image.
     */
    public interface EventListener {
        void onItemViewClicked(int position);
    }

    public void setEventListener(EventListener eventListener) {
        this.mEventListener = eventListener;
    }

    public static class MyViewHolder extends
            RecyclerView.ViewHolder {

        @BindView(R.id.tvOfferName)
        public TextView tvOfferName;
        @Nullable
        @BindView(R.id.imgCardRandom)
        public ImageView imgCardRandom;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from view through ButterKnife.
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
