/*
 * Displays one worksheet template control as a row with a type icon, its name and a sort handle,
 * and reports long presses used for reordering. The constructor inflates
 * item_card_style_show_controls, binds the views and subscribes once, through RxViewUtil, to long
 * clicks on both the handle and the whole row. bind only refreshes the content each time the
 * holder is reused. A long press on the handle passes the holder itself to the adapter's listener,
 * while a long press on the row passes its layout position and view.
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardStyleShowControlsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetCardStyleShowControlsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;

    /**
     * The listener is captured by the two subscriptions rather than stored in a field, so it stays
     * fixed for the holder's lifetime. A null listener is allowed and silences both callbacks.
     */
    public WorkSheetCardStyleShowControlsViewHolder(ViewGroup parent, WorkSheetCardStyleShowControlsAdapter.OnIvDragLongClickListener onIvDragLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_style_show_controls, parent, false));
        ButterKnife.bind(this, itemView);
        // Subscribing here rather than in bind gives each holder one subscription per view,
        // however often it is rebound.
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onIvDragLongClickListener != null) {
                    // The holder itself is passed, so the listener can read its current position
                    // or views at the moment of the press.
                    onIvDragLongClickListener.onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder.this);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onIvDragLongClickListener != null) {
                    // getLayoutPosition is read at press time, so the index reflects the row's
                    // place after any earlier moves.
                    onIvDragLongClickListener.onItemLongClick(getLayoutPosition(), itemView);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl worksheetTemplateControl) {
        // The handle is made visible on every bind, so a holder whose handle was hidden elsewhere
        // shows it again once rebound.
        mIvSort.setVisibility(View.VISIBLE);
        mTvControlName.setText(worksheetTemplateControl.mControlName);
        // Scale is reset to 1 so a recycled icon does not keep scaling from a previous use.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // This table matches the icon table in WorkSheetCardFiledSettingViewHolder.bind except for
        // an explicit case 38. Codes with no case, such as 12 or 20, fall to default.
        switch (worksheetTemplateControl.mType) {
            case 2:
            case 1:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            // Codes 3 and 4 are separate cases that set the same drawable.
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
            // Code 38 gets ic_text_gray, which is the same result the default branch would give.
            case 38:
                mIvType.setImageResource(R.drawable.ic_text_gray);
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
            // Unknown codes fall back to the text icon, so a recycled holder never keeps the
            // previous row's image.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
