/*
 * Shows one worksheet template control as a choosable row and marks the control whose id matches
 * the current selection. The constructor inflates the row, binds the views and forwards clicks
 * with the holder's layout position to the listener. bind stores the control and the selected id,
 * toggles the divider and check mark, builds the display name, and then picks a type icon from the
 * control's type code.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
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

import rx.functions.Action1;

public class SelectWorkSheetStageGradeControlViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;
    /**
     * Both fields are overwritten on each bind and are read only inside bind here.
     */
    private WorksheetTemplateControl mControl;
    private String mSelectId;

    public SelectWorkSheetStageGradeControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_stage_grade_filed, parent, false));
        ButterKnife.bind(this, itemView);
        // Clicks carry only the position read at click time, so the listener looks up the control
        // itself. A null listener ignores clicks.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, String selectId, boolean showDivider) {
        // showDivider comes from the caller, so this holder does not decide which rows get a
        // divider.
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mControl = control;
        mSelectId = selectId;
        // mControlId is the receiver of equals, so it must be non-null. A null selectId just
        // counts as not selected.
        if (mControl.mControlId.equals(mSelectId)) {
            mIvSelected.setVisibility(View.VISIBLE);
        } else {
            mIvSelected.setVisibility(View.GONE);
        }
        // Example: mControlName "Amount" with oneToMoreControlName "Detail" shows "Amount-Detail".
        // A null or empty second name shows only "Amount".
        if (TextUtils.isEmpty(mControl.oneToMoreControlName)) {
            mTvControlName.setText(mControl.mControlName);
        } else {
            mTvControlName.setText(mControl.mControlName + "-" + mControl.oneToMoreControlName);
        }
        // Scale is reset on every bind so the icon draws at normal size, whatever scale this
        // reused view carried before.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // Icon by control type code
        switch (mControl.mType) {
            // Several codes share an icon. Codes 1 and 2 get the text icon, 3 and 4 the phone
            // icon, 9 and 10 the option icon, 15 and 16 the time icon, and 17 and 18 the
            // time-buckets icon.
            case 1:
            case 2:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
            case 4:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 5:
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            case 6:
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            case 7:
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            case 8:
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            case 9:
            case 10:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 11:
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            case 14:
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 15:
            case 16:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
            case 18:
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            // Code 19 uses the same area icon as codes 23 and 24 below.
            case 19:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 23:
            case 24:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 30:
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 34:
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
                break;
            case 36:
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 45:
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 46:
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            case 48:
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            case 50:
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            // 10010 is the only code above 50 that has its own icon.
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            // Codes without a case, such as 12, 13, 20 or 35, fall back to the text icon used by
            // codes 1 and 2. A new type therefore shows a generic icon until it gets a case.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
