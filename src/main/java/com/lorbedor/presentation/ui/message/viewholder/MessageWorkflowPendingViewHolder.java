/*
 * Shows a single pending-count line for a workflow entry; the caller passes the count, and a
 * negative value selects the loading text.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class MessageWorkflowPendingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;

    public MessageWorkflowPendingViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_workflow_pending, parent, false));
        // Fills mTvValue after inflation; it must run before bind is called.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Example: count -1 shows the loading text in the secondary color, count 3 formats x_pending
     * with 3 in red, and count 0 shows no_pending in the secondary color. Each branch sets both
     * text and color, so a reused holder does not keep the red.
     */
    public void bind(int count) {
        if (count < 0) {
            mTvValue.setText(itemView.getContext().getString(R.string.loading_dot));
            mTvValue.setTextColor(itemView.getContext().getResources().getColor(R.color.text_sub));
        } else if (count > 0) {
            mTvValue.setText(itemView.getContext().getString(R.string.x_pending, count));
            mTvValue.setTextColor(Color.RED);
        } else {
            mTvValue.setText(itemView.getContext().getString(R.string.no_pending));
            mTvValue.setTextColor(itemView.getContext().getResources().getColor(R.color.text_sub));
        }
    }
}
