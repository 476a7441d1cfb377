/*
 * Lists every CooperationModelCardData entry in a RecyclerView, binding each one to an
 * EditCooperationCardViewHolder. A listener for drag long-clicks and show changes is handed to
 * each holder when it is created. For that reason setOnEditCooperationCardListener must be called
 * before holders are built. Entries marked isHide stay in the list but are collapsed to zero
 * height when attached.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder;

import java.util.ArrayList;

public class EditCooperationCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnEditCooperationCardListener {

        void onDragLongClick(EditCooperationCardViewHolder viewHolder);

        void onShowChange(int position, boolean isShow);
    }

    /**
     * Public, so other code can read or change the list. The constructor replaces it with the
     * caller's list.
     */
    public ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();
    private OnEditCooperationCardListener mOnEditCooperationCardListener;

    public EditCooperationCardAdapter(ArrayList<CooperationModelCardData> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditCooperationCardViewHolder(parent,mOnEditCooperationCardListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EditCooperationCardViewHolder) {
            ((EditCooperationCardViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Height is set on attach rather than on bind. Hidden entries get 0 and others get
     * WRAP_CONTENT, so a reused view shown for a visible entry regains its height. The layout
     * position is used as an index into mDataList, so it must match the list's order.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        int position = holder.getLayoutPosition();
        if (mDataList.get(position).isHide) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.itemView.setLayoutParams(layoutParams);
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Holders created before this call keep the listener that was current then, possibly null.
     */
    public void setOnEditCooperationCardListener(OnEditCooperationCardListener onEditCooperationCardListener) {
        mOnEditCooperationCardListener = onEditCooperationCardListener;
    }
}
