/*
 * The footer row of the app edit list, with add-section and delete-app buttons. The constructor
 * subscribes once to clicks on each button and routes them to the matching listener method, and a
 * null listener ignores both. bind decides which buttons are visible.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * 编辑app界面的底部item
 */
public class EditAppDetailFooterViewHolder extends RecyclerView.ViewHolder {
    LinearLayout mLlAddSection;
    LinearLayout mLlDeleteApp;

    public EditAppDetailFooterViewHolder(ViewGroup viewGroup, EditAppDetailAdapter.OnEditAppFooterListener listener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_app_detail_footer,viewGroup,false));
        ButterKnife.bind(this,itemView);
        // The listener is captured by both handlers when the holder is created, so rebinding
        // cannot change it.
        RxViewUtil.clicks(mLlAddSection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null){
                    listener.onAddSectionClick();
                }
            }
        });
        RxViewUtil.clicks(mLlDeleteApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null){
                    listener.onDeleteAppClick();
                }
            }
        });
    }

    /**
     * Because && short-circuits, appDetailData is only read when isCanDelete is true, and in that
     * case it must be non-null.
     */
    public void bind(boolean isCanDelete,AppDetailData appDetailData){
        mLlDeleteApp.setVisibility(isCanDelete && !appDetailData.isLock() ? View.VISIBLE : View.GONE);
        // Add-section is hidden on every bind, whatever the arguments.
        mLlAddSection.setVisibility(View.GONE);
    }
}
