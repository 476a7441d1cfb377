/*
 * Feeds a list of Location items into a RecyclerView. onCreateViewHolder inflates one
 * item_location row for each holder. onBindViewHolder hands the item at each position to
 * LocationViewHolder.bind, and getItemCount reports the list size. A click listener set on the
 * adapter is passed to each holder as it is bound, so taps reach the caller together with the row
 * position.
 */
package com.lorbedor.presentation.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list are what the adapter
     * reads on the next bind or count.
     */
    private List<Location> locationList;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public LocationAdapter(Context context, List<Location> locationList) {
        this.locationList = locationList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the parent supplies layout params while RecyclerView
        // itself adds the row.
        return new LocationViewHolder(inflater.inflate(R.layout.item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // The listener is handed over on every bind, so one set after creation reaches each holder
        // the next time it is bound.
        if (onItemClickListener != null) {
            holder.setOnItemClickListener(onItemClickListener);
        }
        holder.bind(locationList.get(position));
    }

    @Override
    public int getItemCount() {
        return locationList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
