/*
 * Represents one location row. It looks up the row's two TextViews once and fills them from a
 * Location in bind. Clicks anywhere on the row go to the listener the adapter passes in, along
 * with the row's layout position.
 */
package com.lorbedor.presentation.ui.map;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView tvLocationName;
    private TextView tvLocationAddress;
    private LocationAdapter.OnItemClickListener onItemClickListener;

    public LocationViewHolder(View itemView) {
        super(itemView);
        tvLocationName = (TextView) itemView.findViewById(R.id.tv_location_name);
        tvLocationAddress = (TextView) itemView.findViewById(R.id.tv_location_address);
        // The holder is the row's own click listener, so onClick below fires for a tap anywhere on
        // the row.
        itemView.setOnClickListener(this);
    }

    public void bind(Location location) {
        tvLocationName.setText(location.getTitle());
        // The address line is hidden only when both district and position are null or empty.
        // Otherwise both are joined with a space, so "East" and "12 Main St" show as "East 12 Main
        // St".
        if (TextUtils.isEmpty(location.getDistrict()) && TextUtils.isEmpty(location.getPosition())) {
            tvLocationAddress.setVisibility(View.GONE);
        } else {
            tvLocationAddress.setText(String.format("%s %s", location.getDistrict(), location.getPosition()));
            // VISIBLE is set explicitly because a recycled holder may still be GONE from an
            // earlier item.
            tvLocationAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // getLayoutPosition gives the position as currently laid out, which matches the row
            // the user tapped.
            onItemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    public void setOnItemClickListener(LocationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
