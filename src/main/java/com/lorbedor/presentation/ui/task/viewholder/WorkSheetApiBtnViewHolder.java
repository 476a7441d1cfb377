/*
 * Shows a worksheet control as a button whose look follows control.apiBtnStatus: status 0 shows
 * the name, status 1 shows only a progress bar with the button disabled, and status 2 shows the
 * name plus the finished icon. A tap on mRlBtn reports the row position to the click listener and
 * then sets the bound control to status 1 and redraws it. bind applies the edit permission, which
 * refreshLoadingStatus reuses to re-enable the button in states 0 and 2.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetApiBtnViewHolder extends BaseWorkSheetControlViewHolder {

    @Bind(R.id.iv_loading_finished)
    ImageView mIvLoadingFinished;
    @Bind(R.id.tv_btn)
    TextView mTvBtn;
    @Bind(R.id.ll_status_text)
    LinearLayout mLlStatusText;
    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;
    @Bind(R.id.rl_btn)
    RelativeLayout mRlBtn;

    /**
     * Saved by bind so states 0 and 2 restore the enabled flag from the permission; it stays false
     * until the first bind.
     */
    private boolean mHasPermissionEdit;

    public WorkSheetApiBtnViewHolder(ViewGroup viewGroup, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onRelateEditListener, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(viewGroup, onRelateEditListener);
        // mRlBtn must already be bound when the super constructor returns, because the click
        // subscription is attached to it right here.
        RxViewUtil.clicks(mRlBtn)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            // The status is forced to 1 on the control object whatever its
                            // previous value, so the progress bar appears at once; this only
                            // happens when a listener exists.
                            mControl.apiBtnStatus = 1;//无论状态如何，都显示loading状态
                            refreshLoadingStatus(mControl);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_api_btn;
    }

    /**
     * Without edit permission the button is disabled and only its name is set; apiBtnStatus is not
     * applied, so no progress bar or finished icon is updated.
     */
    public void bind(WorksheetTemplateControl control, boolean hasPermissionEdit) {
        super.bind(control, false, hasPermissionEdit);
        this.mHasPermissionEdit = hasPermissionEdit;
        // Set first, then possibly overridden: with permission and status 1, refreshLoadingStatus
        // disables the button again.
        mRlBtn.setEnabled(hasPermissionEdit);
        if (hasPermissionEdit) {
            refreshLoadingStatus(control);
        } else {
            mTvBtn.setText(control.getApiBtnName(mContext));
        }
    }

    private void refreshLoadingStatus(WorksheetTemplateControl control) {
        // A status other than 0, 1 or 2 matches no case and leaves every view as it was.
        switch (control.apiBtnStatus) {
            case 0:
                mLlStatusText.setVisibility(View.VISIBLE);
                mIvLoadingFinished.setVisibility(View.GONE);
                mTvBtn.setText(control.getApiBtnName(mContext));
                mPbLoading.setVisibility(View.GONE);
                mRlBtn.setEnabled(mHasPermissionEdit);
                break;
            case 1:
                mLlStatusText.setVisibility(View.GONE);
                mIvLoadingFinished.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                // Disabled while the progress bar shows, so the button takes no further clicks
                // until a refresh with status 0 or 2 re-enables it.
                mRlBtn.setEnabled(false);
                break;
            case 2:
                mLlStatusText.setVisibility(View.VISIBLE);
                mIvLoadingFinished.setVisibility(View.VISIBLE);
                mTvBtn.setText(control.getApiBtnName(mContext));
                mPbLoading.setVisibility(View.GONE);
                mRlBtn.setEnabled(mHasPermissionEdit);
                break;
        }
    }
}
