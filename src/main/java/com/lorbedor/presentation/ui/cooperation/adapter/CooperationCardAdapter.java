/*
 * Supplies the views of a card stack. getView reuses a given view when its tag is a ViewHolder,
 * inflates a new one otherwise, and then binds the Card at that position. getOrder reports each
 * card's mOrder to the stack, and getItemCount treats a null list as empty. ViewHolder fills the
 * title, image and both descriptions, and sets the description's top margin based on whether a
 * sub-description exists.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

import me.brucezz.cardstackview.CardAdapter;

public class CooperationCardAdapter extends CardAdapter {

    private List<Card> mCards;

    public CooperationCardAdapter(List<Card> cards) {
        mCards = cards;
    }

    @Override
    public View getView(View convertView, int position, ViewGroup parent) {
        ViewHolder holder;
        // A view whose tag is not a ViewHolder is not reused, since its child views would be
        // unknown. A fresh holder is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder(parent);
            convertView = holder.itemView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Card card = mCards.get(position);
        holder.bind(card);
        // Setting the tag on every call lets the next getView with this view take the reuse
        // branch.
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public int getItemCount() {
        return mCards != null ? mCards.size() : 0;
    }

    @Override
    public int getOrder(int position) {
        // Needs a non-null list with a card at this position.
        return mCards.get(position).mOrder;
    }

    public static class ViewHolder {
        View itemView;
        @BindView(R.id.card_image)
        ImageView mCardImage;
        @BindView(R.id.card_title)
        TextView mCardTitle;
        @BindView(R.id.tv_beta)
        TextView mTvBeta;
        @BindView(R.id.card_desc)
        DrawableBoundsTextView mCardDescription;
        @BindView(R.id.card_sub_desc)
        TextView mCardSubDesc;
        @BindView(R.id.card)
        CardView mCard;

        /**
         * Inflates without attaching to the parent, then ButterKnife fills the annotated fields
         * from the new view.
         */
        public ViewHolder(ViewGroup parent) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cooperation_card, parent, false);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Card card) {
            // An empty or null sub-description gives the description a 16dp top margin. A present
            // one gives 12dp.
            boolean needIncreaseMagin = TextUtils.isEmpty(card.mSubDescription);

            // The cast requires the description's parent to be a RelativeLayout. The margin is
            // changed on the existing params object, not set anew.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCardDescription.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dp2Px(needIncreaseMagin
                    ? 16
                    : 12
            );


            mCardTitle.setText(card.mTitle);
            mCardImage.setImageResource(card.mImage);
            // New cards get a white dot at the right of the description with 8dp padding. Other
            // cards get no drawable and 0 padding, which clears a dot left over from an earlier
            // binding of this reused holder.
            Drawable drawable = card.mNew
                    ? itemView.getContext().getResources().getDrawable(R.drawable.white_dot)
                    : null;
            mCardDescription.setCompoundDrawables(null, null, drawable, null);
            mCardDescription.setCompoundDrawablePadding(card.mNew
                    ? DisplayUtil.dp2Px(8)
                    : 0
            );
            mCardDescription.setText(card.mDescription);
            mCardSubDesc.setText(card.mSubDescription);

            // Requests a layout pass so the margin change made directly on the params takes
            // effect.
            mCard.requestLayout();
        }
    }
}
