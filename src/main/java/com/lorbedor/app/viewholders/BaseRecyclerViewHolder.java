/*
 * A RecyclerView holder base that sends taps and long presses on the whole item view to listener
 * callbacks, along with the holder's layout position. Only the three-argument constructor
 * registers the holder as the item view's click and long-click handler; the one-argument
 * constructor leaves the item view untouched.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

/**
 * 用于支持点击和长按事件的ViewHolder基类
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    public BaseRecyclerViewHolder(View itemView){
        super(itemView);
    }

    public BaseRecyclerViewHolder(View itemView,
                                  OnRecyclerItemClickListener onRecyclerItemClickListener,
                                  OnRecyclerItemLongClickListener onRecyclerItemLongClickListener){
        super(itemView);
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
        // Setting these listeners also makes the view clickable and long-clickable, so
        // setClickable or setLongClickable called after construction can turn either one back off.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public void setClickable(boolean clickable){
        itemView.setClickable(clickable);
    }

    public void setLongClickable(boolean longClickable){
        itemView.setLongClickable(longClickable);
    }

    @Override
    public void onClick(View v) {
        if(onRecyclerItemClickListener != null){
            // getLayoutPosition gives the row's place in the current layout, which can lag behind
            // the adapter's data while changes are pending.
            onRecyclerItemClickListener.onItemClick(v,getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // With no listener, the long press is still reported as handled (true), so nothing further
        // reacts to it; otherwise the listener's return value decides.
        return onRecyclerItemLongClickListener == null || onRecyclerItemLongClickListener.onItemLongClick(v, getLayoutPosition());
    }

}
