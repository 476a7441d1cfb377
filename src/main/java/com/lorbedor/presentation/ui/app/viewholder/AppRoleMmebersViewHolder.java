/*
 * Shows one member of an app role with name, circular avatar, owner label and charger icon. bind
 * chooses whether to show the action icon from the role type and the project's permission type;
 * for some roles it also checks whether the row is the signed-in account or whether that account
 * owns the role. The constructor subscribes action-icon clicks to the listener's onMoreClick and
 * row clicks to the contact detail screen, and both read the member stored by the latest bind.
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
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class AppRoleMmebersViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvAvatar;
    TextView mTvName;
    ImageView mIvAction;
    ImageView mIvCharger;
    TextView mTvOwner;

    private AppRole.AppRoleMember mMember;
    private final Context mContext;

    public AppRoleMmebersViewHolder(ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        // Has to precede the subscriptions below, since mIvAction is null until views are bound.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvAction).subscribe(v -> {
            if (listener != null) {
                listener.onMoreClick(mMember, mIvAction);
            }
        });
        // The listener plays no part in row clicks; they start the contact detail screen for
        // whichever member is bound when the tap happens.
        RxViewUtil.clicks(itemView).subscribe(v -> {
            Bundler.contactDetailActivity(mMember.contactId)
                    .start(mContext);
        });
    }

    /**
     * user, appRole and projectData must all be non-null. members is needed only for role type 100
     * with permission 300, where it is searched for the signed-in account.
     */
    public void bind(AppRole.AppRoleMember user, AppRole appRole, AppDetailData projectData, String accountId, ArrayList<AppRole.AppRoleMember> members) {
        mMember = user;
        mTvName.setText(user.fullName);
        ImageLoader.displayCircleImage(mContext, user.avatar, mIvAvatar);
        mTvOwner.setVisibility(user.isOwner ? View.VISIBLE : View.GONE);
        mIvCharger.setVisibility(user.mIsRoleCharger ? View.VISIBLE : View.GONE);

        int permissionType = projectData.permissionType;
        int roleType = appRole.roleType;
        switch (roleType) {
            // Role types 0, 10 and 50 show the icon when canAction accepts the permission type, or
            // otherwise on the signed-in account's own row. For example, permission 0 on a row
            // whose contactId equals accountId shows the icon. contactId must not be null when
            // that check is reached.
            case 0:
                if (canAction(permissionType)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (user.contactId.equals(accountId)){
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            // Role types 1 and 2 show the icon only when the permission type allows actions.
            case 1:
                if (canAction(permissionType)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (canAction(permissionType)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 10:
                if (canAction(permissionType)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (user.contactId.equals(accountId)){
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 50:
                if (canAction(permissionType)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (user.contactId.equals(accountId)){
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            // Under role type 100, permission 200 shows every row when projectData.projectId is
            // non-empty, and otherwise every row but the account's own. Permission 100 hides only
            // owner rows. Permission 300 follows the 200 rule when currentUserIsOwner finds the
            // account as an owner in members, and the 100 rule otherwise. Any other permission
            // value hides the icon.
            case 100:
                if (permissionType == 200) {
                    // TextUtils.isEmpty also treats null as empty, so a null projectId falls
                    // through to the own-row check.
                    if (!TextUtils.isEmpty(projectData.projectId)) {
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
                    if (currentUserIsOwner(accountId, members)) {
                        if (!TextUtils.isEmpty(projectData.projectId)) {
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
        }
    }

    /**
     * Scans members in order and returns the isOwner flag of the first member whose contactId
     * equals accountId. It returns false when the list is empty or no member matches, and both
     * accountId and members must be non-null.
     */
    private boolean currentUserIsOwner(String accountId, ArrayList<AppRole.AppRoleMember> members) {
        for (AppRole.AppRoleMember member : members) {
            if (accountId.equals(member.contactId)) {
                return member.isOwner;
            }
        }
        return false;
    }

    /**
     * Accepts exactly 1, 2, 100, 200 and 300. Any other value, such as 0, leaves role types 1 and
     * 2 hidden and makes types 0, 10 and 50 fall back to the own-row check.
     */
    private boolean canAction(int permissionType) {
        return permissionType == 100
                || permissionType == 200
                || permissionType == 300
                || permissionType == 1
                || permissionType == 2;
    }


}
