/*
 * Shows a list of TaskProjectOption entries as editable rows, each with a value text, a delete
 * icon, a default-value marker and, when color display is on, a color swatch. getItemViewType
 * turns an option's isSelected flag into view type 1 or 0, and onCreateViewHolder turns that type
 * into the isDefault flag the ViewHolder uses to set up its check text once. onBindViewHolder
 * fills the row and forwards clicks on four of its views to an ItemClickListener with the position
 * and the holder. The option list is shared through the public mOptions field, so edits to it
 * appear only after the adapter is notified.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;

import rx.functions.Action1;

public class OptionFiledAdapter extends BaseRecyclerViewAdapter<OptionFiledAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount treats null as empty, but getItemViewType and
     * onBindViewHolder read it without a null check.
     */
    public ArrayList<TaskProjectOption> mOptions;

    public Context mContext;
    private final int mType;
    private boolean mShowColor;
    private LayoutInflater mInflater;
    private OptionFiledAdapter.ItemClickListener mItemClickListener;

    /**
     * Redraws every row at once so the swatch area is shown or hidden everywhere.
     */
    public void setShowColor(boolean showColor) {
        this.mShowColor = showColor;
        notifyDataSetChanged();
    }

    public OptionFiledAdapter(ArrayList<TaskProjectOption> options, Context context,int type) {
        this.mOptions = options;
        this.mContext = context;
        this.mType = type;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public OptionFiledAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both types inflate the same layout and differ only in isDefault; because a holder is set
        // up once and reused only for rows of the same type, the default marker stays correct
        // after recycling.
        if (viewType == 1) {
            return new OptionFiledAdapter.ViewHolder(mInflater.inflate(R.layout.item_worksheet_filed_option, viewGroup,false), true);
        } else {
            return new OptionFiledAdapter.ViewHolder(mInflater.inflate(R.layout.item_worksheet_filed_option, viewGroup,false), false);
        }
    }

    @Override
    public void onBindViewHolder(OptionFiledAdapter.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // position is the index at bind time; the delete handler below uses that captured value,
        // while the other three handlers read getLayoutPosition when the click happens.
        TaskProjectOption option = mOptions.get(position);
        viewHolder.mTvValue.setText(option.value);
        final ViewHolder holder = viewHolder;
        RxViewUtil.clicks(viewHolder.mImageDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each handler checks for a listener at click time, so a listener set after
                // binding still receives clicks.
                if (mItemClickListener != null) {
                    mItemClickListener.deletedClick(position,holder);
                }
            }
        });

        RxViewUtil.clicks(viewHolder.mTvValue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null) {
                    mItemClickListener.textClick(holder.getLayoutPosition(),holder);
                }
            }
        });

        RxViewUtil.clicks(viewHolder.mTvCheck).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null) {
                    mItemClickListener.checkClick(holder.getLayoutPosition(),holder);
                }
            }
        });

        RxViewUtil.clicks(viewHolder.mRlColor).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null) {
                    mItemClickListener.changeColor(holder.getLayoutPosition(),holder);
                }
            }
        });
        // With color on, the single-choice swatch is shown and the multiple-choice icon hidden;
        // with color off only the outer rl_color container is hidden, and the inner views keep
        // whatever state they had.
        if (mShowColor) {
            holder.mRlColor.setVisibility(View.VISIBLE);
            holder.mRlSingleChoiceColor.setVisibility(View.VISIBLE);
            holder.mIvMultipleChoice.setVisibility(View.GONE);
            // A color that Color.parseColor cannot read, or a null one, is caught and logged, and
            // the swatch is tinted transparent instead.
            int color = Color.TRANSPARENT;
            try {
                color = Color.parseColor(option.getColor());
            } catch(Exception e) {
                e.printStackTrace();
            }
            try {
                // The parsed color tints the background drawable of mIvBgColor through ImageUtil;
                // an exception here is printed and the row is still shown.
                ImageUtil.changeDrawableColor(holder.mIvBgColor.getBackground(),color);

            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.mRlColor.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mOptions != null ? mOptions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an option with isSelected true gets type 1 and a holder whose check text shows
        // the default-value string with the choose icon; every other option gets type 0 with empty
        // check text and no icon.
        if (mOptions.get(position).isSelected) {
            return 1;
        } else {
            return 0;
        }

    }



    public void setItemClickListener(OptionFiledAdapter.ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Callbacks for the four clickable views of a row; each gets the row position and its holder,
     * so the listener can change that row's views directly.
     */
    public interface ItemClickListener {
        void deletedClick(int position,ViewHolder holder);

        void textClick(int position,ViewHolder holder);

        void checkClick(int position,ViewHolder holder);

        void changeColor(int position,ViewHolder holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_delete)
        ImageView mImageDelete;
        @BindView(R.id.iv_bg_color)
        ImageView mIvBgColor;
        @BindView(R.id.iv_control_type)
        ImageView mIvControlType;
        @BindView(R.id.rl_single_choice_color)
        RelativeLayout mRlSingleChoiceColor;
        @BindView(R.id.iv_multiple_choice)
        ImageView mIvMultipleChoice;
        @BindView(R.id.rl_color)
        RelativeLayout mRlColor;
        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.tv_check)
        DrawableBoundsTextView mTvCheck;

        /**
         * isDefault comes from the view type, so the check text and icon set here last for the
         * life of the holder; onBindViewHolder never changes mTvCheck.
         */
        public ViewHolder(View itemView,boolean isDefault) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (isDefault) {
                mTvCheck.setText(itemView.getContext().getString(R.string.default_value));
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_choose_svg);
                // setCompoundDrawables uses the drawable's own bounds, unlike
                // setCompoundDrawablesWithIntrinsicBounds, which sets them from the drawable's
                // size.
                mTvCheck.setCompoundDrawables(null,null,drawable,null);
            } else {
                mTvCheck.setText("");
                mTvCheck.setCompoundDrawables(null,null,null,null);
            }
        }
    }

}
