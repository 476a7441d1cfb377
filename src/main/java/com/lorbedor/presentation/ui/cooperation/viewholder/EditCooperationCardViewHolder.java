/*
 * Shows one row in the card-editing list: the card name, a switch for whether the card is shown
 * and a sort handle. A long press on the handle hands the holder itself to the listener to start a
 * drag. Toggling the switch reports the row's current layout position together with the new
 * checked state.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.adapter.EditCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditCooperationCardViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvSort;
    TextView mTvCardName;
    SwitchButton mSwBtn;

    private final EditCooperationCardAdapter.OnEditCooperationCardListener mOnEditCooperationCardListener;

    public EditCooperationCardViewHolder(ViewGroup parent, EditCooperationCardAdapter.OnEditCooperationCardListener onEditCooperationCardListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_cooperation_card, parent, false));
        ButterKnife.bind(EditCooperationCardViewHolder.this,itemView);
        mOnEditCooperationCardListener = onEditCooperationCardListener;
        // Attached once here because it passes the holder itself, which stays valid whatever row
        // the holder is later rebound to.
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditCooperationCardListener != null) {
                    onEditCooperationCardListener.onDragLongClick(EditCooperationCardViewHolder.this);
                }
            }
        });
    }

    public void bind(CooperationModelCardData data) {
        mTvCardName.setText(data.getCardNameId());
        // The stored visibility is applied to the switch before the new listener for this row is
        // attached.
        mSwBtn.setChecked(data.mCardShow);
        // Replaced on every bind, and getLayoutPosition is read at toggle time, so a reused holder
        // reports the row it shows now rather than the one it was created for.
        mSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mOnEditCooperationCardListener != null) {
                    mOnEditCooperationCardListener.onShowChange(getLayoutPosition(), isChecked);
                }
            }
        });

    }
}
