/*
 * Shows one template control as a row in a field-picker list: its name, coloured by whether it is
 * selected, and an icon chosen from its numeric type. The constructor inflates the row, binds the
 * two views and subscribes a single click handler. The adapter then calls bind for each position,
 * possibly many times on the same recycled holder. Clicks are reported to the listener with the
 * holder's current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * Holds no state of its own beyond the two bound views, so everything shown must be set again on
 * each bind.
 */
public class SelectWStFilterFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    public SelectWStFilterFiledViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // attachToRoot is false: the RecyclerView adds the row itself, while parent still supplies
        // layout params for the inflated root.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_filter_select_filed, parent, false));
        // Fills mIvType and mTvControlName; bind must not run before this, since it dereferences
        // both.
        ButterKnife.bind(this, itemView);
        // Subscribed once per holder rather than per bind, so recycling the holder does not stack
        // handlers.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read when the click happens, so the position matches
                    // whatever item the recycled holder currently shows. A null listener makes
                    // clicks do nothing.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * field must be non-null; mControlName and mIsSelected give the text and colour. Every branch
     * of the switch below sets an image, so no icon from a previously bound item survives
     * recycling.
     */
    public void bind(WorksheetTemplateControl field) {
        mTvControlName.setText(field.mControlName);
        // Selected fields are drawn in the blue colour, all others in the main text colour; both
        // cases set a colour, so a recycled row never keeps the old one.
        mTvControlName.setTextColor(ResUtil.getColorRes(field.mIsSelected ? R.color.blue_lorbedor : R.color.text_main));
        // Resets the icon to normal size so a recycled row shows it unscaled, whatever scale it
        // was last given.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // pick the icon by field type
        switch (field.mType) {
            // Types share an icon by falling through: 1 and 2 both get the text icon, and so does
            // any type not listed, through default.
            case 2:
            case 1:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 11:
                mIvType.setImageResource(R.drawable.ic_selected_gray);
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
            case 8:
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 34:
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
                break;
            case 35:
                mIvType.setImageResource(R.drawable.ic_filed_relevance_multiple_grey);
                break;
            case 7:
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            case 15:
            case 16:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
            case 18:
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            case 9:
            case 10:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 14:
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            // 19, 23 and 24 are separate cases that all set the same area icon.
            case 19:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 23:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 24:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 41:
                mIvType.setImageResource(R.drawable.ic_rich_text_filed_small_gray);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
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
            case 30:
                mIvType.setImageResource(R.drawable.ic_other_row_filed_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 36:
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            // Example: mType 38 with mEnumDefault 3 shows the number icon, with 2 the time icon,
            // and with 0 the text icon.
            case 38:
                // icon depends on the result kind stored in mEnumDefault
                switch (field.mEnumDefault) {
                    case 1:
                    case 3:
                        mIvType.setImageResource(R.drawable.ic_number_gray);
                        break;
                    case 2:
                        mIvType.setImageResource(R.drawable.ic_time_gray);
                        break;
                    default:
                        mIvType.setImageResource(R.drawable.ic_text_gray);
                        break;
                }
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            // Any type not matched above, such as 12 or 20, shows the text icon.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
