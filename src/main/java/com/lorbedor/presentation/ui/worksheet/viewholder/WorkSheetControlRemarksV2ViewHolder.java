/*
 * Renders a remarks control from a worksheet template as rich text and collapses the row when
 * there is nothing to show. It extends BaseWorkSheetControlViewHolder, supplies its layout id
 * through getLayoutId, and reports taps anywhere on the row to an item-click listener with the
 * row's current position. bind runs the inherited bind first, then turns the control's HTML source
 * into formatted, link-clickable text and sets the root height to wrap-content or zero.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlRemarksV2ViewHolder extends BaseWorkSheetControlViewHolder {
    private final Context mContext;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;

    public WorkSheetControlRemarksV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // The second argument is null, and the row click is subscribed here on itemView.
        super(parent, null);
        this.mContext = parent.getContext();
        RxViewUtil.clicks(this.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void bind(WorksheetTemplateControl item, boolean isPreView, boolean isReadOnly) {
        // Preview is always passed to the base as false, so isPreView only decides collapsing in
        // this method.
        super.bind(item, false, isReadOnly);
        ViewGroup.LayoutParams layoutParams = this.mLlRoot.getLayoutParams();
        // Worked cases: preview, null or empty mDataSource, and HTML that renders to no text each
        // set height 0. Only non-empty rendered text sets -2, which is
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        if (isPreView) {
            layoutParams.height = 0;
        } else if (!TextUtils.isEmpty(item.mDataSource)) {
            Spanned content = Html.fromHtml(ImageUtil.replaceImageTextWithImageName(item.mDataSource));
            if (!TextUtils.isEmpty(content)) {
                this.mTvContent.setText(new MDStringFormatter(content).addEvent(true, this.mContext).format());
                this.mTvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                this.mTvLookMore.setVisibility(View.VISIBLE);
                layoutParams.height = -2;
            } else {
                layoutParams.height = 0;
            }
        } else {
            layoutParams.height = 0;
        }
        // Reassigning the params object makes the view request a new layout, so the changed height
        // is applied.
        this.mLlRoot.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_control_remarks_v2;
    }
}
