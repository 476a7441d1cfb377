/*
 * Builds the preview rows for a worksheet template's configured fields. Each row is a shared frame
 * layout with a preview for the field's type placed inside it. getItemViewType returns each
 * control's mType, so RecyclerView creates and reuses holders per field type, and createView
 * chooses the preview layout, hint text and sizes for that type. On bind, the holder shows its
 * control, and long clicks on the filter image and on the row root are sent to the
 * ItemClickListener along with the holder's current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.ConfigedFieldViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ConfigedFieldAdapter extends RecyclerView.Adapter<ConfigedFieldViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Public and set through setDataList; while it is null, getItemCount reports zero rows.
     */
    public ArrayList<WorksheetTemplateControl> mDataList;
    private ConfigedFieldViewHolder.ItemClickListener mItemClickListener;
    private Context mContext;

    /**
     * The listener handed to holders here is fixed when each holder is built, while the long-click
     * handlers in onBindViewHolder read the field when a click happens, so a later setter call
     * only affects those handlers and new holders.
     */
    public ConfigedFieldAdapter(Context context, ConfigedFieldViewHolder.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ConfigedFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built for the view type, so each holder's layout matches exactly one control
        // type.
        return new ConfigedFieldViewHolder(createView(viewType, parent), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(ConfigedFieldViewHolder holder, int position) {
        holder.bind(mDataList.get(position));

        // The position is read with getLayoutPosition when the click happens, not captured at bind
        // time, so it stays correct after items move. The listener is null-checked at click time
        // too.
        RxViewUtil.longClicks(holder.mImageFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if( mItemClickListener != null ){
                            mItemClickListener.menuClick(holder.getLayoutPosition(), holder);
                        }
                    }
                });

        // A long click on the row root reports itemLongClick, separate from the filter image's
        // menuClick.
        RxViewUtil.longClicks(holder.mClRoot)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if( mItemClickListener != null ){
                            mItemClickListener.itemLongClick(holder.getLayoutPosition(), holder);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Replaces the reference without copying and redraws all rows, which also gets fresh view
     * types for any changed mType values.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * This value picks the createView branch; a type not listed there falls to the default branch.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).mType;
    }

    /**
     * Inflates the common field frame, then adds a type-specific preview into its rl_content area.
     * Because the child layouts are inflated with attachToRoot true, inflate returns contentChild
     * itself, so findViewById searches the whole content area.
     */
    private View createView(int viewType, ViewGroup parent){
        View contentView = mInflater.inflate(R.layout.item_worksheet_eidt_filed, parent, false);
        RelativeLayout contentChild = contentView.findViewById(R.id.rl_content);
        ImageView imageArrow = contentView.findViewById(R.id.image_arrow);
        // viewType is the control type of the field
        switch (viewType) {
            // Types 1 and 2 share the text preview.
            case 1:
            case 2:
                mInflater.inflate(R.layout.item_worksheet_filed_text, contentChild, true);
                break;
            // Types 3 and 4 use the number preview with its default hint.
            case 3:
            case 4:
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                break;
            case 5:
                // The email type reuses the number preview and replaces its hint with a sample
                // address.
                View emailLayout = mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                TextView emailText = emailLayout.findViewById(R.id.tv_hint);
                emailText.setText("e.g. 8888@company.example");
                break;
            case 6:
                // The count type shows the unit label holding the string resource individual, next
                // to a sample number hint.
                View countLayout = mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                TextView countText = countLayout.findViewById(R.id.tv_hint);
                TextView countUnitText = countLayout.findViewById(R.id.tv_unit);
                countUnitText.setVisibility(View.VISIBLE);
                countText.setText("e.g. 32");
                countUnitText.setText(parent.getContext().getString(R.string.individual));
                break;
            case 7:
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                break;
            case 8:
                // The money type follows the same pattern as the count type, using the yuan unit
                // string and a sample amount.
                View moneyLayout = mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                TextView moneyText = moneyLayout.findViewById(R.id.tv_hint);
                TextView moneyUnitText = moneyLayout.findViewById(R.id.tv_unit);
                moneyUnitText.setVisibility(View.VISIBLE);
                moneyText.setText("e.g. 300");
                moneyUnitText.setText(parent.getContext().getString(R.string.yuan));
                break;
            case 25:
                // The capital amount type reuses the number preview with a hint taken from a
                // string resource.
                View moneyCapitalLayout = mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                TextView moneyCapitalText = moneyCapitalLayout.findViewById(R.id.tv_hint);
                moneyCapitalText.setText("e.g. " + parent.getContext().getString(R.string.three_hundred_capital));
                break;
            case 40:
                // The location type uses its own layout with a current-location hint.
                TextView locationHintText = mInflater.inflate(R.layout.item_worksheet_filed_location, contentChild, true).findViewById(R.id.tv_hint);
                locationHintText.setText(parent.getContext().getString(R.string.location_current));
                break;
            case 9:
                // Type 9 uses the two-option preview with the second option hidden; type 10 keeps
                // both options.
                mInflater.inflate(R.layout.item_worksheet_filed_option2, contentChild, true);
                contentChild.findViewById(R.id.view_option2).setVisibility(View.GONE);
                break;
            case 10:
                mInflater.inflate(R.layout.item_worksheet_filed_option2, contentChild, true);
                break;
            case 11:
                // Type 11 hides the second option, swaps the arrow for a drop-down icon and fixes
                // the first option at 62dp, converted to pixels by DisplayUtil.dp2Px. The
                // RelativeLayout.LayoutParams cast requires view_option1 to sit inside a
                // RelativeLayout.
                View inflate = mInflater.inflate(R.layout.item_worksheet_filed_option2, contentChild, true);
                inflate.findViewById(R.id.view_option2).setVisibility(View.GONE);
                ((ImageView)inflate.findViewById(R.id.img_arrow)).setImageResource(R.drawable.btn_task_detail_drop_down2);
                View optionView1 = inflate.findViewById(R.id.view_option1);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) optionView1.getLayoutParams();
                layoutParams.width = DisplayUtil.dp2Px(62f);
                optionView1.setLayoutParams(layoutParams);
                break;
            case 36:
                // The checkbox type drops the content background and shows the frame's arrow.
                contentChild.setBackground(null);
                imageArrow.setVisibility(View.VISIBLE);
                mInflater.inflate(R.layout.item_worksheet_filed_checkbox, contentChild, true);
                break;
            // Type 41 keeps only the empty frame, with no preview inside.
            case 41:
                break;
            case 15:
            case 16:
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                break;
            case 17:
            case 18:
                // Time range types shrink the content area to 36dp and set the root to 94dp so
                // that the time range layout fits. The cast requires rl_content to be a child of a
                // ConstraintLayout.
                ConstraintLayout.LayoutParams timeContentPara = (ConstraintLayout.LayoutParams) contentChild.getLayoutParams();
                timeContentPara.height = DisplayUtil.dp2Px(36f);
                contentChild.setLayoutParams(timeContentPara);
                ConstraintLayout timeRoot = contentView.findViewById(R.id.cl_root);
                ViewGroup.LayoutParams timeRootPara = timeRoot.getLayoutParams();
                timeRootPara.height  = DisplayUtil.dp2Px(94f);
                timeRoot.setLayoutParams(timeRootPara);

                TextView tvHint = mInflater.inflate(R.layout.item_worksheet_filed_time_range, contentChild, true).findViewById(R.id.tv_hint);
                tvHint.setText("e.g.");
                break;
            case 14:
                // The attachment type removes the content background so that the attachment icons
                // show on the plain frame.
                contentChild.setBackground(null);
                mInflater.inflate(R.layout.item_worksheet_filed_attachment, contentChild, true);
                break;
            // These types all use the plain number preview.
            case 19:
            case 22:
            case 23:
            case 24:
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                break;
            case 21:
                // Type 21 reuses the attachment layout and replaces all four icons with other
                // drawables.
                contentChild.setBackground(null);
                View view = mInflater.inflate(R.layout.item_worksheet_filed_attachment, contentChild, true);
                ImageView imageView1 = view.findViewById(R.id.image1);
                ImageView imageView2 = view.findViewById(R.id.image2);
                ImageView imageView3 = view.findViewById(R.id.image3);
                ImageView imageView4 = view.findViewById(R.id.image4);

                imageView1.setImageResource(R.drawable.ic_btn_task_bc);
                imageView2.setImageResource(R.drawable.ic_connection_p);
                imageView3.setImageResource(R.drawable.btn_calendar_calendar_bc);
                imageView4.setImageResource(R.drawable.ic_connection_f);
                break;
            case 42:
                // The signature type uses its own layout with an add-signature hint.
                TextView signHintText = mInflater.inflate(R.layout.item_worksheet_filed_signature, contentChild, true).findViewById(R.id.tv_hint);
                signHintText.setText(parent.getContext().getString(R.string.add_signature_filed));
                break;
            case 26:
                // Type 26 reuses view and imageView1 to imageView3, which are declared in case 21;
                // Java scopes them across the whole switch, so they must be assigned again here.
                // The fourth icon is hidden, and the remaining icons lose their background and
                // padding and use FIT_XY so that the contact images fill their slots.
                contentChild.setBackground(null);
                view = mInflater.inflate(R.layout.item_worksheet_filed_attachment, contentChild, true);
                view.findViewById(R.id.image4).setVisibility(View.GONE);
                imageView1 = view.findViewById(R.id.image1);
                imageView2 = view.findViewById(R.id.image2);
                imageView3 = view.findViewById(R.id.image3);

                imageView1.setBackground(null);
                imageView2.setBackground(null);
                imageView3.setBackground(null);
                imageView1.setPadding(0,0,0,0);
                imageView2.setPadding(0,0,0,0);
                imageView3.setPadding(0,0,0,0);
                imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView1.setImageResource(R.drawable.ic_invite_contact);
                imageView2.setImageResource(R.drawable.ic_invite_contact);
                imageView3.setImageResource(R.drawable.btn_message_add_group_members_new);
                break;
            case 27:
                // The department type reuses the number preview with a sample department hint.
                TextView departmentText = mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true).findViewById(R.id.tv_hint);
                departmentText.setText("e.g. " + parent.getContext().getString(R.string.product_department));
                break;
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 37:
            case 38:
                // These types hide the frame's arrow and show the plain number preview.
                imageArrow.setVisibility(View.GONE);
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true);
                break;
            case 28:
                // The level type drops the content background and uses the level layout.
                contentChild.setBackground(null);
                mInflater.inflate(R.layout.item_worksheet_filed_level, contentChild, true);
                break;
            case 10010:
                // Type 10010, the remark, makes the content 42dp tall and the root 100dp tall
                // before adding the remark layout.
                ConstraintLayout.LayoutParams remarkContentPara = (ConstraintLayout.LayoutParams) contentChild.getLayoutParams();
                remarkContentPara.height = DisplayUtil.dp2Px(42f);
                contentChild.setLayoutParams(remarkContentPara);
                ConstraintLayout root = contentView.findViewById(R.id.cl_root);
                ViewGroup.LayoutParams rootPara = root.getLayoutParams();
                rootPara.height  = DisplayUtil.dp2Px(100f);
                root.setLayoutParams(rootPara);
                mInflater.inflate(R.layout.item_worksheet_filed_remark, contentChild, true);
                break;
            // Any type not listed above, including unknown values, lands here.
            default:
                // types that can only be edited on the web
                imageArrow.setVisibility(View.GONE);
                TextView hintText2 = mInflater.inflate(R.layout.item_worksheet_filed_number, contentChild, true).findViewById(R.id.tv_hint);
                hintText2.setText(parent.getContext().getString(R.string.edit_in_web));
                break;
        }
        // The outer frame is returned, not the inner preview, so the holder can find both the
        // frame views and the preview views.
        return contentView;
    }

    /**
     * Replaces the listener passed to the constructor; see the note there about which holders pick
     * it up.
     */
    public void setOnConfigedFieldActionListener(ConfigedFieldViewHolder.ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
