/*
 * Shows one worksheet template control as a row with a type icon, the control's name, a switch
 * that reflects its mIsCardShow flag, and an optional divider. The constructor inflates
 * item_card_filed_setting, binds the widgets through ButterKnife and keeps the listener supplied
 * by WorkSheetCardFiledSettingAdapter. bind then fills the row from a WorksheetTemplateControl
 * each time the holder is reused. Switch changes go back to the listener as the new checked state
 * plus the row's layout position, and updating the data is left to that listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardFiledSettingAdapter;

/**
 * All four view fields are filled by ButterKnife.bind in the constructor, so they are non-null by
 * the time bind is called.
 */
public class WorkSheetCardFiledSettingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.sb_checked)
    SwitchButton mSbChecked;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * This may be null. The switch callback checks it before reporting, so a holder built without
     * a listener still toggles visually but reports nothing.
     */
    private final WorkSheetCardFiledSettingAdapter.OnSwitchCheckChangeListener mOnSwitchCheckChangeListener;

    public WorkSheetCardFiledSettingViewHolder(ViewGroup parent, WorkSheetCardFiledSettingAdapter.OnSwitchCheckChangeListener onSwitchCheckChangeListener) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while parent
        // still supplies the layout parameters.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_filed_setting, parent, false));
        // This must run before bind, because every widget field stays null until ButterKnife fills
        // it from itemView.
        ButterKnife.bind(this, itemView);
        this.mOnSwitchCheckChangeListener = onSwitchCheckChangeListener;

    }

    public void bind(WorksheetTemplateControl worksheetTemplateControl, boolean isShow) {
        // isShow affects only the divider. GONE also removes the divider's space from the row,
        // which INVISIBLE would keep.
        mDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The previous row's listener is detached before the state is set, so recycling a
        // holder does not report a change the user never made.
        mSbChecked.setOnCheckedChangeListener(null);
        mSbChecked.setChecked(worksheetTemplateControl.mIsCardShow);
        mSbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnSwitchCheckChangeListener != null) {
                    // The position is read when the switch flips, not when bind ran, so it
                    // reflects the latest layout. A row bound at index 3 and since moved to index
                    // 1 reports 1.
                    mOnSwitchCheckChangeListener.onCheckChanged(isChecked, getLayoutPosition());
                }
            }
        });
        mTvControlName.setText(worksheetTemplateControl.mControlName);
        // Scale is reset to 1 on every bind, so a recycled holder does not carry scaling over from
        // an earlier use.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // Maps the numeric mType to a gray icon, and several codes share one drawable. Any code
        // without a case, such as 12, 13, 20 or 35, falls to default and gets the same icon as
        // codes 1 and 2.
        switch (worksheetTemplateControl.mType) {
            // Codes 2 and 1 fall through to one shared icon.
            case 2:
            case 1:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            // Codes 3 and 4 are separate cases but set the same drawable.
            case 3:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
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
            case 19:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            // Codes 19, 23 and 24 all resolve to ic_area_gray.
            case 23:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 24:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            // Case order has no effect on the result, because every case ends in break. That is
            // why 26 can follow 27 and 28, and 10010 can sit among the small codes.
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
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
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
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
            // Codes 46 and 48 use drawables whose names lack the gray suffix the other icons
            // carry.
            case 46:
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            case 48:
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            case 50:
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            // Unknown codes fall back to the text icon, so a new mType still shows an image rather
            // than whatever the recycled holder had before.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
