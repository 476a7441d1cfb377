/*
 * A RecyclerView row for ticking which worksheet template controls to show, with an optional type
 * icon and divider. bind stores the control and both display flags. A click flips the control's
 * mIsSelected, redraws the row from those stored values and only then notifies the listener, so
 * the listener sees the new state. bind must run before any click, because the click handler reads
 * mControl.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectCardShowControlsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * Kept from the last bind so that the click handler can redraw the row with the same flags.
     */
    private WorksheetTemplateControl mControl;
    private boolean mShowType;
    private boolean mShowDivider;

    public SelectCardShowControlsViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_card_show_controls, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onRecyclerItemClickListener) {
                    // Changes the control object itself, so the new selection is seen by anyone
                    // else holding that object.
                    mControl.mIsSelected = !mControl.mIsSelected;
                    bind(mControl, mShowType, mShowDivider);
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * The icon and divider visibility come from the flags. For example, showType false hides the
     * icon even though its image is still set below.
     */
    public void bind(final WorksheetTemplateControl control, boolean showType, boolean showDivider) {
        mShowType = showType;
        mShowDivider = showDivider;

        mIvType.setVisibility(mShowType ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(mShowDivider ? View.VISIBLE : View.GONE);

        this.mControl = control;
        mTvControlName.setText(control.mControlName);
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.GONE);
        // Resets any scaling left on a recycled icon view before the type icon is drawn.
        mIvType.setScaleX(1.0f);
        mIvType.setScaleY(1.0f);
        WorkSheetControlUtils.showControlTypeIcon(control, mIvType);
    }

}
