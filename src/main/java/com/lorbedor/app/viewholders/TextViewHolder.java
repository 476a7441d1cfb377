/*
 * Holds a text row's label, tip text and top and bottom dividers, all found by id in the
 * constructor.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class TextViewHolder extends BaseRecyclerViewHolder {
    public TextView tv;
    public TextView tvTips;
    public View itemView;
    public View dividerTop;
    public View dividerBottom;

    /**
     * The type argument is accepted but not used here; the listeners go to the base class.
     */
    public TextViewHolder(View itemView, int type, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener longClickListener) {
        super(itemView, listener, longClickListener);
        // Keeps the same view that was passed to the base constructor.
        this.itemView = itemView;
        tv = (TextView) itemView.findViewById(R.id.tv_layout_text_view);
        tvTips = (TextView) itemView.findViewById(R.id.tv_create_tips);
        dividerTop = itemView.findViewById(R.id.v_divider_top);
        dividerBottom = itemView.findViewById(R.id.v_divider_bottom);
    }
}
