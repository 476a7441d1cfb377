/*
 * A RecyclerView row that shows one worksheet field as an icon, a name and a tinted background,
 * and reports taps on the whole row to an adapter listener. The constructor inflates the layout,
 * binds the three views and subscribes once to row clicks. bind then stores the current field. The
 * click handler reads mFiled at tap time, so it reports whichever field was last bound to this
 * recycled holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddFieldViewHolder extends RecyclerView.ViewHolder{

    ImageView mIvIcon;
    TextView mTvFieldName;
    ImageView mIvBackground;

    /**
     * Stays null until the first bind, so a tap before that passes null to the listener.
     */
    private WorkSheetField mFiled;

    public AddFieldViewHolder(ViewGroup parent, final NewAddFieldGroupAdapter.OnFiledClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_wk_field, parent, false));
        ButterKnife.bind(this, itemView);
        // Subscribed once per holder in the constructor, not in bind, so recycling the holder adds
        // no extra subscriptions.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onFiledClick(mFiled);
                }
            }
        });
    }

    public void bind(WorkSheetField filed) {
        mFiled = filed;
        // icon_id is used directly as a drawable resource id.
        mIvIcon.setImageResource(filed.icon_id);
        mTvFieldName.setText(filed.name);
        // For icon_bg such as "#FF8800", parseColor yields an opaque orange that tints the
        // existing background drawable; an unparsable string makes parseColor throw
        // IllegalArgumentException.
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(filed.icon_bg));
    }
}
