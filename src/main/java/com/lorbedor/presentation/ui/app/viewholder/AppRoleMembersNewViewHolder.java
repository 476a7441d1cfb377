/*
 * Shows one member of an app role. bind displays the name, a circular avatar, the owner label and
 * the charger icon. It then decides whether to show the action icon from the role type, whether
 * the role lets members be set, the project's permission type, and whether the row belongs to the
 * signed-in account. The constructor sets up two click streams: the action icon hands the bound
 * member to the listener's onMoreClick, and a tap on the whole row opens the contact detail screen
 * for that member. Both handlers read mMember when clicked, so each bind redirects them to the new
 * member.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.BaseAppRoleMember;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class AppRoleMembersNewViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvAvatar;
    TextView mTvName;
    ImageView mIvAction;
    ImageView mIvCharger;
    TextView mTvOwner;

    private AppRole.AppRoleMember mMember;
    private final Context mContext;

    public AppRoleMembersNewViewHolder(ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        // Must come before the click subscriptions, because mIvAction is only assigned by this
        // call.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvAction).subscribe(v -> {
            if (listener != null) {
                listener.onMoreClick(mMember, mIvAction);
            }
        });
        // A row click bypasses the listener and starts the contact detail screen directly, using
        // the contactId of the member bound at click time.
        RxViewUtil.clicks(itemView).subscribe(v -> {
            Bundler.contactDetailActivity(mMember.contactId)
                    .start(mContext);
        });
    }

    /**
     * user and appRole must not be null, while projectData may be. members is not read in this
     * method.
     */
    public void bind(AppRole.AppRoleMember user, AppRole appRole, AppDetailData projectData, String accountId, ArrayList<BaseAppRoleMember> members, String projectId) {
        mMember = user;
        mTvName.setText(user.fullName);
        ImageLoader.displayCircleImage(mContext, user.avatar, mIvAvatar);
        mTvOwner.setVisibility(user.isOwner ? View.VISIBLE : View.GONE);
        mIvCharger.setVisibility(user.mIsRoleCharger ? View.VISIBLE : View.GONE);
        // If projectData is null, permissionType stays 0. Since 0 is none of 100, 200 or 300, role
        // type 100 then hides the icon.
        int permissionType = 0;
        if (projectData != null) {
            permissionType = projectData.permissionType;
        }
        int roleType = appRole.roleType;
        // A roleType not listed here hides mIvAction.
        switch (roleType) {
            // Role types 0 to 3, 10 and 50 share one rule: show the icon when the role lets
            // members be set, otherwise only on the signed-in account's own row. The contactId
            // check is reached only when mCanSetMembers is false, and then contactId must not be
            // null.
            case 0:
                if (appRole.mCanSetMembers) {//可设置成员
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (user.contactId.equals(accountId)){//是自己
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 1:
            case 2:
            case 3:
                if (appRole.mCanSetMembers) {//可设置成员
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (user.contactId.equals(accountId)){//是自己
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 10:
                if (appRole.mCanSetMembers) {//可设置成员
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (user.contactId.equals(accountId)){//是自己
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 50:
                if (appRole.mCanSetMembers) {//可设置成员
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (user.contactId.equals(accountId)){//是自己
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            // Role type 100 depends on the permission type. With 200, every row shows the icon
            // when projectId is non-empty; otherwise every row except the signed-in account's own.
            // With 100, only owner rows are hidden. With 300, the 200 rule applies when
            // appRole.mIsMyRole is true and the 100 rule otherwise. For example, permission 300
            // with mIsMyRole false hides the icon on an owner row. Any other permission value
            // hides it.
            case 100:
                if (permissionType == 200) {
                    // TextUtils.isEmpty is also true for null, so a null projectId takes the
                    // branch that hides only the account's own row.
                    if (!TextUtils.isEmpty(projectId)) {
                        mIvAction.setVisibility(View.VISIBLE);
                    } else {//不可以编辑自己的权限
                        if (user.contactId.equals(accountId)) {
                            mIvAction.setVisibility(View.GONE);
                        } else {
                            mIvAction.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (permissionType == 100) {
                    if (user.isOwner) {//拥有者只能编辑其他人的权限
                        mIvAction.setVisibility(View.GONE);
                    } else {
                        mIvAction.setVisibility(View.VISIBLE);
                    }
                } else if (permissionType == 300) {
                    if (appRole.mIsMyRole) {
                        if (!TextUtils.isEmpty(projectId)) {
                            mIvAction.setVisibility(View.VISIBLE);
                        } else {//不可以编辑自己的权限
                            if (user.contactId.equals(accountId)) {
                                mIvAction.setVisibility(View.GONE);
                            } else {
                                mIvAction.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (user.isOwner) {//拥有者只能编辑其他人的权限
                            mIvAction.setVisibility(View.GONE);
                        } else {
                            mIvAction.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            default:
                mIvAction.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Scans members in order and returns isOwner for the first one whose contactId equals
     * accountId; it returns false for an empty list or when no member matches. Each element is
     * cast to AppRole.AppRoleMember, so any other BaseAppRoleMember subtype throws
     * ClassCastException. accountId must not be null.
     */
    private boolean currentUserIsOwner(String accountId, ArrayList<BaseAppRoleMember> members) {
        for (BaseAppRoleMember t : members) {
            AppRole.AppRoleMember member = (AppRole.AppRoleMember) t;
            if (accountId.equals(member.contactId)) {
                return member.isOwner;
            }
        }
        return false;
    }


}
