/*
 * Shows one member row of a worksheet: avatar, full name, an optional app name line and an action
 * icon. The constructor inflates the layout and keeps the context and both listeners. bind decides
 * whether the action icon may be shown from the member flags and the viewer's contact id, and
 * routes taps on the icon and on the row to the two listener interfaces declared here. bindApkName
 * is a separate call for the app name line.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetNormalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_apk_name)
    TextView mTvApkName;

    /**
     * Taken from the parent at construction and used to load the avatar.
     */
    private final Context mContext;
    private final OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;
    private final OnMemberItemClickListener mOnMemberItemClickListener;

    public WorkSheetNormalViewHolder(
            ViewGroup parent,
            final OnMemberItemClickListener onMemberItemClickListener,
            final OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction
    ) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_normal, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnMemberItemClickListener = onMemberItemClickListener;
        mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    /**
     * An empty or null name hides the line entirely with GONE rather than leaving a blank gap.
     */
    public void bindApkName(String apkName) {
        if (!TextUtils.isEmpty(apkName)) {
            mTvApkName.setVisibility(View.VISIBLE);
            mTvApkName.setText(apkName);
        } else {
            mTvApkName.setVisibility(View.GONE);
        }
    }

    /**
     * isCanExitOrDel set hides the icon regardless of accountType. Otherwise accountType 1 or 2
     * shows it on every member, and any other type shows it only on the row whose contactId equals
     * currentContactId.
     */
    public void bind(String currentContactId, final Contact contact, int accountType, boolean isCanExitOrDel) {
        mTvName.setText(contact.fullName);
        // The avatar is drawn as a circle, with default_avatar as the fallback image.
        ImageLoader.displayCircleImage(mContext,
                contact.avatar,
                R.drawable.default_avatar,
                mIvAvatar);
        if (isCanExitOrDel) {
            mIvAction.setVisibility(View.GONE);
        } else if (accountType == 1 || accountType == 2) {
            //删除,可对所有人强制设置
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            //退出，只能是自己
            mIvAction.setVisibility(TextUtils.equals(currentContactId, contact.contactId) ? View.VISIBLE : View.GONE);
        }
        // The handler captures this bind's contact, so the listener receives the member currently
        // shown; a null listener makes the tap do nothing.
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWorkSheetMemberMoreAction != null) {
                    mOnWorkSheetMemberMoreAction.onMemberMoreActionClick(contact);
                }
            }
        });
        // A tap anywhere on the row goes to onMemberItemClick, apart from the action icon's
        // callback.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnMemberItemClickListener != null) {
                    mOnMemberItemClickListener.onMemberItemClick(contact);
                }
            }
        });
    }

    /**
     * Receives the contact whose row was tapped.
     */
    public interface OnMemberItemClickListener {
        void onMemberItemClick(Contact contact);
    }

    /**
     * Receives the contact whose action icon was tapped.
     */
    public interface OnWorkSheetMemberMoreAction {
        void onMemberMoreActionClick(Contact contact);
    }
}
