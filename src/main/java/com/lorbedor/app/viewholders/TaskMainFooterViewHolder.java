/*
 * A task-list footer row that shows either a single "more" view or an expanded group of collection
 * rows. The constructor binds the views through the generated binder and gives one shared click
 * listener to the three layout rows and the "more" view, so that listener must tell them apart by
 * view id. bind(boolean) makes exactly one of the two areas visible.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class TaskMainFooterViewHolder extends BaseRecyclerViewHolder {

    View mViewMore;

    LinearLayout mllOtherCollection;

    RelativeLayout rlHidden;

    RelativeLayout rlFiled;

    RelativeLayout rlUnlinked;

    public TaskMainFooterViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener longClickListener, View.OnClickListener onClickListener) {
        super(itemView, listener, longClickListener);
        // Must run before the listener calls below, since the fields stay null until binding fills
        // them.
        ButterKnife.bind(this, itemView);
        rlHidden.setOnClickListener(onClickListener);
        rlFiled.setOnClickListener(onClickListener);
        rlUnlinked.setOnClickListener(onClickListener);
        mViewMore.setOnClickListener(onClickListener);
    }

    /**
     * For example, bind(true) hides the "more" view and shows the collection group, and
     * bind(false) does the reverse.
     */
    public void bind(boolean showOtherCollection) {
        if (showOtherCollection) {
            mViewMore.setVisibility(View.GONE);
            mllOtherCollection.setVisibility(View.VISIBLE);
        } else {
            mViewMore.setVisibility(View.VISIBLE);
            mllOtherCollection.setVisibility(View.GONE);
        }
    }
}
