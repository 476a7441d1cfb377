/*
 * Holds an activity row's icon, message and time views, found by id in the item view it is given.
 * Click and long-click listeners go to the BaseRecyclerViewHolder constructor. The fields are
 * public so that outside code can fill them.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class TaskActivityViewHolder extends BaseRecyclerViewHolder {

    public ImageView imgIcon;
    public MyTextViewEx tvContent;
    public TextView tvTime;

    public TaskActivityViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        imgIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
        // The tv_message view must be a MyTextViewEx in the layout, or this cast throws
        // ClassCastException.
        tvContent = (MyTextViewEx) itemView.findViewById(R.id.tv_message);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
