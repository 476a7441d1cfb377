/*
 * Shows one app name per row with a save icon at the end when the row is marked, and passes taps
 * to the adapter's listener with the row's position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkBenchMarkedRecordFilterAdapter;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkBenchMarkedRecordFilterViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    DrawableBoundsTextView mTvValue;

    private WorkBenchMarkedRecordFilterAdapter.OnItemClickListener mListener;

    public WorkBenchMarkedRecordFilterViewHolder(ViewGroup parent, WorkBenchMarkedRecordFilterAdapter.OnItemClickListener mListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_select, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        this.mListener = mListener;
    }

    public void bind(RecordCollectionBean recordCollectionBean, boolean isMarked, int position) {
        mTvValue.setText(recordCollectionBean.appName);
        // Passing null for unmarked rows clears an icon a recycled view may still carry; the icon
        // sits in the right-hand slot.
        mTvValue.setCompoundDrawables(null,null,isMarked? mContext.getDrawable(R.drawable.ic_save): null,null);
        // A fresh click listener is set on every bind and replaces the old one. It reports the
        // position captured here, so that value is right only until the list shifts without a
        // rebind.
        itemView.setOnClickListener(v->{
            // With no listener, the tap is ignored.
            if (mListener != null) {
                mListener.setOnItemClickListener(position);
            }
        });
    }
}
