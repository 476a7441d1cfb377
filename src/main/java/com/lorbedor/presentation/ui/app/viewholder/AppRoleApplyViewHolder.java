/*
 * Shows approval applicants as a strip of avatars and reports a tap anywhere on the row to the
 * role-action listener. The constructor inflates the layout, binds the views and wires the click
 * once. bind is called per data set and builds a fresh avatar adapter for the member layout each
 * time.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AppRoleApplyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    /**
     * Kept from the parent so the adapter can inflate avatar views and load images after
     * construction.
     */
    private final Context mContext;

    public AppRoleApplyViewHolder(ViewGroup parent, AppRoleAdapter.OnRoleActionListener onRoleActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_approval_role, parent, false));

        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; taps are then ignored.
                if (onRoleActionListener != null) {
                    onRoleActionListener.onApplyClick();
                }
            }
        });
    }

    public void bind(ArrayList<AppApprovalRole> list) {

        // A new adapter is created on every bind call and replaces the one set by an earlier call.
        final GroupMemberLayoutAdapter mMemberLayoutAdapter = new GroupMemberLayoutAdapter<AppApprovalRole>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View avatar, AppApprovalRole member) {
                // Reads member.accountInfo.avatar, so each entry needs a non-null accountInfo.
                ImageLoader.displayAvatar(mContext, member.accountInfo.avatar, (ImageView) avatar);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        // just emits the whole list as one item, so limit(6) lets that single emission through and
        // setData receives the full list; with no scheduler this runs synchronously inside bind.
        Observable.just(list)
                .limit(6)
                .subscribe(new Action1<List<AppApprovalRole>>() {
                    @Override
                    public void call(List<AppApprovalRole> appApprovalRoles) {
                        mMemberLayoutAdapter.setData(appApprovalRoles);
                    }
                });
    }
}
