/*
 * Builds a MaterialDialog around a custom layout offering "delete current", "delete all" and
 * "cancel" actions, and forwards each tap to an OnClickCallback. The constructor inflates the
 * layout and wires the click listeners, so the text setters can be chained straight after
 * construction. build() attaches the custom view before delegating to DialogBuilder. onClick
 * itself only forwards each tap to the callback.
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

public class DialogDeleteTaskProjectBuilder extends DialogBuilder implements View.OnClickListener {
    private final Context mContext;
    private View mCustomView;
    private TextView mTvDeleteCurrent;
    private TextView mTvDeleteAll;
    private TextView mTvCancel;
    private TextView mTvContent;
    private LinearLayout mLlOnClick;
    private OnClickCallback mOnClickCallback;

    public DialogDeleteTaskProjectBuilder(Context context) {
        super(context);
        mContext = context;
        // Inflating in the constructor makes the view fields non-null before any setter runs.
        setMyContentView();
    }

    public DialogDeleteTaskProjectBuilder setMyContentView() {
        // Inflated with no parent and without attaching, because customView later supplies the
        // dialog's container.
        mCustomView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_task_project, null, false);
        mTvContent = mCustomView.findViewById(R.id.tv_content);
        mTvDeleteCurrent = mCustomView.findViewById(R.id.tv_only_delete_current);
        mTvDeleteAll = mCustomView.findViewById(R.id.tv_delete_all);
        mTvCancel = mCustomView.findViewById(R.id.tv_cancel);
        mLlOnClick = mCustomView.findViewById(R.id.ll_onclick);

        mTvDeleteCurrent.setOnClickListener(this);
        mTvDeleteAll.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        return this;
    }

    public DialogDeleteTaskProjectBuilder setContent(int resId) {
        if (mTvContent != null) {
            mTvContent.setText(resId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setOnlyDeleteText(int resId) {
        if (mTvDeleteCurrent != null) {
            mTvDeleteCurrent.setText(resId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setDeleteAllText(int resId) {
        if (mTvDeleteAll != null) {
            mTvDeleteAll.setText(resId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setCancelText(int resId) {
        if (mTvCancel != null) {
            mTvCancel.setText(resId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setHasSubTask(boolean isShow) {
        // True shows the ll_onclick group; false hides it with GONE, so it takes no layout space.
        mLlOnClick.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public MaterialDialog build() {
        if (null != mCustomView) {
            // This must happen before super.build() so the dialog is created with the custom view;
            // the true flag asks the library to wrap it in a scroll view.
            customView(mCustomView, true);
        }
        return super.build();
    }

    @Override
    public void onClick(View v) {
        // Taps are dispatched by view id; with no callback set, each tap is a no-op.
        int id = v.getId();
        if (id == R.id.tv_only_delete_current) {
            if (null != mOnClickCallback) {
                mOnClickCallback.onDeleteCurrentClick();
            }
        } else if (id == R.id.tv_delete_all) {
            if (null != mOnClickCallback) {
                mOnClickCallback.onDeleteAllClick();
            }
        } else if (id == R.id.tv_cancel) {
            if (null != mOnClickCallback) {
                mOnClickCallback.oncancelClick();
            }
        }
    }

    public interface OnClickCallback {
        void onDeleteCurrentClick();
        void onDeleteAllClick();
        void oncancelClick();
    }

    /**
     * The field is read at tap time, so the callback may be set before or after build().
     */
    public DialogDeleteTaskProjectBuilder onClickCallBack(OnClickCallback callback) {
        mOnClickCallback = callback;
        return this;
    }
}
