/*
 * Shows a remarks control from a worksheet template as formatted text with a look-more label. It
 * collapses the row to zero height when previewing or when the remarks are empty. The constructor
 * inflates the layout, binds the views with ButterKnife, and forwards any tap on the row to an
 * item-click listener with the row's current position. bind is called on each reuse and always
 * ends by reassigning the root's layout params.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlRemarksViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    public WorkSheetControlRemarksViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_remarks, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }


    public void bind(WorksheetTemplateControl item, boolean isPreView) {
        // The root's existing params are edited in place and reassigned at the end, which keeps
        // their other settings.
        ViewGroup.LayoutParams lp = mLlRoot.getLayoutParams();
        if (isPreView) {
            lp.height = 0;
        } else {
            if (!TextUtils.isEmpty(item.mDataSource)) {
                // ImageUtil replaces image markers in the source before parsing. The parsed result
                // is checked again because markup can render to no visible characters.
                Spanned content = Html.fromHtml(ImageUtil.replaceImageTextWithImageName(item.mDataSource));
                if (!TextUtils.isEmpty(content)) {
                    // MDStringFormatter with addEvent(true, mContext) produces the shown text, and
                    // the movement method set next lets spans in that text respond to taps.
                    mTvContent.setText(new MDStringFormatter(content).addEvent(true, mContext).format());
                    mTvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                    mTvLookMore.setVisibility(View.VISIBLE);
                    // WRAP_CONTENT restores the natural height of a row that an earlier bind may
                    // have collapsed to 0.
                    lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    lp.height = 0;
                }
            } else {
                lp.height = 0;
            }
        }
        mLlRoot.setLayoutParams(lp);
    }
}
