/*
 * A chat row holder that wires click routing through the base holder and then binds the row's
 * common views.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class ChatBaseViewHolder extends BaseRecyclerViewHolder{

    public TextView mTvTime;
    public TextView mTvFault;
    public ProgressBar mPbLoading;
    public LinearLayout mLlRoot;
    //未读分隔
    public View mVsUnread;
    //错误提示
    public LinearLayout mLlError;
    public TextView mTvError;

    public ChatBaseViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        // This runs before any subclass field initializers. Subclass view fields filled by this
        // binding must therefore have no initializer, or they would be reset after this
        // constructor returns.
        ButterKnife.bind(this, itemView);
        // Unlike the ButterKnife fields, these three are optional: findViewById returns null when
        // the layout lacks the id, so callers must check them.
        mVsUnread = itemView.findViewById(R.id.rl_unread_divider);
        mLlError = (LinearLayout) itemView.findViewById(R.id.ll_error);
        mTvError = (TextView) itemView.findViewById(R.id.tv_error);
    }
}
