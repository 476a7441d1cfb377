package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorkflowPendingViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorkflowViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class MessageWorkflowAdapter extends MessageBaseAdapter<MessageWorkflow, RecyclerView.ViewHolder> {

    public static final String KEY_UPDATE_PENDING = "update_pending";
    private static final int TYPE_PENDING = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * Stays -1 until setPendingCount is called, and the header is bound with that value in the
     * meantime.
     */
    private int mPendingCount = -1;

    private ActionListener mActionListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PENDING) {
            return new MessageWorkflowPendingViewHolder(parent);
        }
        else {
            return new MessageWorkflowViewHolder(parent, mActionListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // With no payload this reaches the two-argument onBindViewHolder below, which does the
            // full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
        else {
            for (Object payload : payloads) {
                // Only the header reacts to the pending payload; any other payload leaves the row
                // as it was.
                if (payload.equals(KEY_UPDATE_PENDING) && holder instanceof MessageWorkflowPendingViewHolder) {
                    ((MessageWorkflowPendingViewHolder) holder).bind(mPendingCount);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_PENDING: {
                ((MessageWorkflowPendingViewHolder) holder).bind(mPendingCount);
                RxViewUtil.clicks(holder.itemView)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The listener is read at tap time, so a listener set after
                                // binding still receives header taps.
                                if (mActionListener != null)
                                    mActionListener.todoClick();
                            }
                        });
                break;
            }
            case TYPE_NORMAL: {
                // the first row is the pending header, so data items are shifted by one
                super.onBindViewHolder(holder, position - 1);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, three data items give four rows; with no data the header is still shown
        // alone.
        return super.getItemCount() + 1;
    }

    public void setPendingCount(int pendingCount) {
        mPendingCount = pendingCount;
        notifyItemChanged(0, KEY_UPDATE_PENDING);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_PENDING;
        }
        return TYPE_NORMAL;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void todoClick();
    }
}
