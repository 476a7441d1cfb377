/*
 * Inflates the admin-tips row for a list and shows a tip string in it, collapsing the whole row
 * when there is nothing to show.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class AppRoleAdminTipsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_admin_or_owner)
    TextView mTvAdminOrOwner;
    @BindView(R.id.ll_member_tips)
    LinearLayout mLlMemberTips;
    @BindView(R.id.root)
    LinearLayout mRoot;

    public AppRoleAdminTipsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_admin_tip, parent, false));
        // The fields are filled from itemView, so this has to follow the super call that inflates
        // it.
        ButterKnife.bind(this, itemView);
    }

    public void bind(String tips) {
        mTvAdminOrOwner.setText(tips);

        // A null or empty string gives GONE, so the row takes no space; any other text makes it
        // VISIBLE.
        mRoot.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
    }
}
