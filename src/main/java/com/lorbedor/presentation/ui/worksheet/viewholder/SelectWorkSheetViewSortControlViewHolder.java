/*
 * Shows one worksheet control as a row in a sort-field list. The row has an icon picked from the
 * control's type, its name and an optional divider, and the current sort text appears only on the
 * row whose control id matches the selected one. The constructor inflates the row, binds the view
 * fields through ButterKnife and forwards every click to the listener with the row's layout
 * position. bind is then called for each row to fill the views, and is called again whenever
 * RecyclerView reuses the holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetViewSortControlViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvType;
    TextView mTvControlName;
    TextView mTvSortValue;
    View mDivider;

    private WorksheetTemplateControl mControl;

    /**
     * Parent's context, kept so bind can build the sort text.
     */
    private final Context mContext;

    private String mSelectId;

    public SelectWorkSheetViewSortControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_view_sort, parent, false));
        // Must run after super so that itemView exists; it fills mIvType, mTvControlName,
        // mTvSortValue and mDivider, which bind uses without null checks.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The position is read when the click happens rather than at construction, so
                    // it stays correct after the holder is reused for another row; with no
                    // listener the click is ignored.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(final WorksheetTemplateControl control, final String selectControlId, boolean showDivider, int sortType) {
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mControl = control;
        mSelectId = selectControlId;
        // mControlId must not be null here, but a null selectControlId simply compares unequal and
        // hides the sort text; the shown text comes from the control for the given sortType,
        // resolved with mContext.
        if (control.mControlId.equals(selectControlId)) {
            mTvSortValue.setVisibility(View.VISIBLE);
            mTvSortValue.setText(mControl.getSortStingBySortType(mContext, sortType));
        } else {
            mTvSortValue.setVisibility(View.GONE);
        }
        // Null or empty oneToMoreControlName shows only mControlName; otherwise the two are joined
        // with a hyphen, so a control named Order with sub name Item shows as Order-Item.
        if (TextUtils.isEmpty(control.oneToMoreControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            mTvControlName.setText(control.mControlName + "-" + control.oneToMoreControlName);
        }
        // Scale is set back to 1 on every bind so that whatever scale the reused icon view had
        // does not carry over to this row.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // Each mType maps to one gray icon, and several types share an icon, for example 3 and 4,
        // or 19, 23 and 24.
        switch (control.mType) {
            case 2:
            case 1:
                //单行文本
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
                //手机
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 4:
                //电话
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 5:
                //邮箱
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            case 6:
                //数值
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            case 7:
                //证件
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            case 8:
                //金额
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            case 9:
            case 10:
                //单选，多选
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 11:
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            case 15:
            case 16:
                //日期,日期时间
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
            case 18:
                //时长
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            case 19:
                //地区
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 14:
                //附件
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 21:
                //关联记录
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 23:
                //地区
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 24:
                //地区
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 25:
                //大写金额
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 27:
                //部门
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 28:
                //等级
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 29:
                //关联表
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 30:
                //他表字段
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31:
                //公式
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 26:
                //成员
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 32:
                //文本组合
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 34:
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
                break;
            case 36:
                //检查框
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                //汇总
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 40:
                //定位
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 45:
                //嵌入
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 46:
                //时间
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            case 42:
                //签名
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 48:
                //项目角色
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            case 50:
                //API查询
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            // Types with no case, such as 12, 13 or 20, end up here and show the same text icon as
            // types 1 and 2.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
