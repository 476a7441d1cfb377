/*
 * Category tab row holder that inflates the tab item layout once, binds its single TextView, and
 * shows the category's name on each bind, with no click handling of its own.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibraryCategoryInfo;

public class ApkLibraryCategoryTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    public ApkLibraryCategoryTabViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_library_tab_category, parent, false));
        // Binding has to follow the super call, because itemView is only set by the
        // RecyclerView.ViewHolder constructor.
        ButterKnife.bind(this, itemView);
    }

    public void bind(AppLibraryCategoryInfo appLibraryCategoryInfo) {
        mTvName.setText(appLibraryCategoryInfo.name);
    }
}
