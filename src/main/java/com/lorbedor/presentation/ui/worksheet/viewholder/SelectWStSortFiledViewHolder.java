/*
 * Shows one template control as a row in a sort-field list: its name, a direction label beside the
 * field currently sorted on, and an icon chosen from its numeric type. The constructor inflates
 * and binds the row and subscribes one click handler. The adapter calls bind for each position
 * with the sorted field's id, its direction text and whether several sort fields are active.
 * Clicks reach the listener with the holder's current layout position.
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * Holds only its three bound views, so bind must set text colour, label visibility and icon on
 * every call to clear what a recycled row showed.
 */
public class SelectWStSortFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_asnc)
    TextView mTvAsnc;

    public SelectWStSortFiledViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Inflated without attaching to parent; the RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_filter_select_filed, parent, false));
        // Fills the three @BindView fields, which bind dereferences.
        ButterKnife.bind(this, itemView);
        // One subscription for the holder's whole life, so rebinding never adds handlers.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // Position is read at click time, so it matches the item currently bound; with
                    // a null listener, clicks are ignored.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * controlId names the field currently sorted on, and asc is the text shown beside it;
     * isMultipleSort hides that text on every row. item and item.mControlId must be non-null,
     * since equals is called on the latter when isMultipleSort is false.
     */
    public void bind(WorksheetTemplateControl item, String controlId, String asc, boolean isMultipleSort) {
        mTvControlName.setText(item.mControlName);
        // With several sort fields no single row is marked: every row gets the main colour and no
        // direction label, whatever controlId is.
        if (isMultipleSort) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mTvAsnc.setVisibility(View.GONE);
        } else {
            // Example: controlId "c1" turns only the row whose mControlId is "c1" blue and shows
            // asc there; a null controlId matches no row, so all rows stay plain.
            if (item.mControlId.equals(controlId)) {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mTvAsnc.setVisibility(View.VISIBLE);
                mTvAsnc.setText(asc);
            } else {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_main));
                mTvAsnc.setVisibility(View.GONE);
            }
        }
        // Resets the icon to normal size so a recycled row does not keep a scale it was given
        // before.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // pick the icon by field type
        switch (item.mType) {
            // Shared icons come from fallthrough: 1 and 2 both show the text icon.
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
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 34:
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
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
            // 19, 23 and 24 are listed separately but all show the area icon.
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
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 48:
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            case 50:
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            case 45:
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 46:
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            // Type 30 uses a different drawable here than in the filter list's row.
            case 30:
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 36:
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            // Type 38 depends on mEnumDefault: 1 and 3 show the number icon, 2 the time icon. Any
            // other value shows the text icon.
            case 38:
                // icon depends on the result kind stored in mEnumDefault
                switch (item.mEnumDefault) {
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
            // Unlisted types land here and show the text icon; this includes 35 and 41, which the
            // filter list's row gives their own icons.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
