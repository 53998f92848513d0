/*
 * Backs a list or spinner with Spinner items, showing each item's title in the platform's one-line
 * row layout. addAll swaps in a new set and tells the view to redraw. Positions are used as item
 * ids.
 */
package com.quanevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanevel.objects.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a spinner dialog, one title a row.
 */
public class SpinnerAdapter extends BaseAdapter {

    private List<Spinner> data = new ArrayList<>();
    Context context;
    boolean parentCategEnabled = true;

    public SpinnerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the adapter's own list, then copies the given items into it, so later changes to the
     * caller's list do not show here. Passing null throws.
     */
    public void addAll(List<Spinner> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setParentCategEnabled(boolean parentCategEnabled) {
        this.parentCategEnabled = parentCategEnabled;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Spinner getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. The cast below relies on
            // simple_list_item_1 being a single TextView.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).title);
        return convertView;
    }
}
