/*
 * A RecyclerView row for one worksheet template control when choosing a card cover. It shows the
 * control name and a check mark taken from the control's mIsSelected flag. A click only reports
 * the row position and does not change the selection itself, so the mark changes only when bind
 * runs again.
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectCardCoverViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectCardCoverViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_card_cover, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without a listener the click is ignored.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control){
        mTvControlName.setText(control.mControlName);
        // Uses GONE rather than INVISIBLE, so an unselected row does not keep space for the mark.
        mIvSelected.setVisibility(control.mIsSelected?View.VISIBLE:View.GONE);
    }

}
