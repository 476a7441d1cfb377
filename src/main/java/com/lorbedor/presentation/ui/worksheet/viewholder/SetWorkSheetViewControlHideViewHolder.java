/*
 * Renders one row of a list where each worksheet control's visibility is toggled: an icon picked
 * from the control's numeric type, the control name, and a switch that reads on when the control
 * is shown. The adapter creates the holder with a change listener and calls bind for each
 * position. Flipping the switch writes the inverted state straight into the bound control's isHide
 * flag and then reports the row position to the listener, so the model is already updated when the
 * listener runs.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.SetWorkSheetViewControlHideAdapter;

public class SetWorkSheetViewControlHideViewHolder extends RecyclerView.ViewHolder {
    /**
     * These view fields are package-private rather than private so the companion binder can assign
     * them directly; they stay null until ButterKnife.bind runs in the constructor.
     */
    ImageView mIvType;
    TextView mTvControlName;
    SwitchButton mSwBtn;

    /**
     * This is the control the row currently shows; bind sets it and the switch listener changes
     * it, so bind must run before the user can toggle the switch, because the listener
     * dereferences this field.
     */
    private WorksheetTemplateControl mControl;

    public SetWorkSheetViewControlHideViewHolder(ViewGroup parent, SetWorkSheetViewControlHideAdapter.OnControlCheckedChangeListener onControlCheckedChangeListener) {
        // The row is inflated with attachToRoot false so RecyclerView attaches it itself; the
        // layout must contain the three ids the binder looks up.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_worksheet_view_hide, parent, false));
        ButterKnife.bind(this, itemView);
        // The listener is installed once per holder and reads mControl when it fires, so it always
        // acts on whichever control was bound most recently.
        mSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means visible: checked true stores isHide false, and switching off
                // stores isHide true.
                mControl.isHide = !b;
                if (onControlCheckedChangeListener != null) {
                    // getLayoutPosition gives the row's current place in the laid-out list, not a
                    // value captured at bind time.
                    onControlCheckedChangeListener.onCheckChange(getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl worksheetTemplateControl) {
        // This is assigned before setChecked below so that, if setting the state triggers the
        // listener, the write lands on this control rather than the previous one; since the value
        // written is the inverse of the inverse, isHide keeps its value.
        mControl = worksheetTemplateControl;
        mTvControlName.setText(worksheetTemplateControl.mControlName);
        mSwBtn.setChecked(!worksheetTemplateControl.isHide);
        // Scale is reset to 1 on every bind so a reused view never keeps a scale left on its icon.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // Each numeric type picks an icon, and several types share one drawable: 1 and 2 text, 3
        // and 4 phone, 9 and 10 option, 15 and 16 time, 17 and 18 time buckets, and 19, 23 and 24
        // area. Any type not listed, such as 12, falls to the text icon in default.
        switch (worksheetTemplateControl.mType) {
            case 2:
            case 1: {
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            }
            case 3: {
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            }
            case 4: {
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            }
            case 5: {
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            }
            case 6: {
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            }
            case 7: {
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            }
            case 8: {
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            }
            case 9:
            case 10: {
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            }
            case 11: {
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            }
            case 14: {
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            }
            case 16:
            case 15: {
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            }
            case 17:
            case 18: {
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            }
            case 19: {
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            }
            case 21: {
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            }
            case 22: {
                mIvType.setImageResource(R.drawable.ic_border_gray);
                // Only type 22 overrides the name: an empty or null mControlName becomes the
                // line_no_named string, while other types just show the empty name set above.
                if (TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                    mTvControlName.setText(ResUtil.getStringRes(R.string.line_no_named));
                } else {
                    mTvControlName.setText(worksheetTemplateControl.mControlName);
                }
                break;
            }
            case 23: {
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            }
            case 24: {
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            }
            case 25: {
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            }
            case 26: {
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            }
            case 27: {
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            }
            case 28: {
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            }
            case 29: {
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            }
            case 30: {
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            }
            case 31: {
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            }
            case 32: {
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            }
            case 33: {
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            }
            case 34: {
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
                break;
            }
            case 40: {
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            }
            case 37: {
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            }
            case 36: {
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            }
            case 42: {
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            }
            case 48: {
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            }
            case 50: {
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            }
            case 10010: {
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            }
            case 46: {
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            }
            case 45: {
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            }
            // Default matches the 1 and 2 case, so an unrecognised type still shows an icon
            // instead of whatever drawable the recycled view held.
            default: {
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            }
        }
    }

}
