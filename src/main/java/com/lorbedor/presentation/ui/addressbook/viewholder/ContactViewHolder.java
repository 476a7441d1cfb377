/*
 * Draws one contact row as a child item in a list and forwards taps to a listener. After
 * construction the owner calls the helpers for the initial-letter header and project section, sets
 * the listener, and calls one of two bind overloads. bind(Contact, boolean) chooses the subtitle
 * lines by the kind of contact id and marks selection. bind(TaskWorkingMember) fills the same
 * views from a task member with no such checks.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class ContactViewHolder extends ChildViewHolder {

    /**
     * Public, unlike the other view fields, so code outside this package can reach the avatar
     * view.
     */
    public ImageView mIvAvatar;
    TextView mTvInitial;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvProfession;
    TextView mTvRoleName;
    ImageView mIvSelectTick;
    RelativeLayout mRlProject;

    private Context mContext;
    private OnContactItemClickListener mOnContactItemClickListener;

    public ContactViewHolder(View itemView) {
        super(itemView);
        mContext =itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows or hides the initial-letter header above the row; GONE also frees its space.
     */
    public void showTvInitial(boolean visible) {
        if (visible) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }
    }

    public void setInitialChar(String initialChar) {
        mTvInitial.setText(initialChar);
    }

    /**
     * true hides the whole project section held in mRlProject; false shows it.
     */
    public void hidePorjectProfession(boolean isHide) {
        mRlProject.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public void bind(final Contact contact, boolean isCompany) {
        // Taps on a contact with isShield true are ignored. Other taps report the current layout
        // position and the contact, and the listener is read at tap time, so it may be set after
        // bind.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnContactItemClickListener != null
                        && false == contact.isShield) {
                    mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), contact);
                }
            }
        });
        // An empty or null avatar URL falls back to an avatar chosen from the contact id.
        if (!TextUtils.isEmpty(contact.avatar)) {
            ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.ic_default, mIvAvatar);
        } else {
            WorkSheetControlUtils.setSpecialUserContactAvatar(contact.contactId, mIvAvatar);
        }
        // A full name equal to this fixed literal is replaced by the at_user_undefined resource
        // string; any other name is shown as is.
        mTvName.setText("未指定".equals(contact.fullName) ? ResUtil.getStringRes(R.string.at_user_undefined) : contact.fullName);
        // External users show their mobile phone in the company line and hide the profession line.
        if (WorkSheetControlUtils.isExternalUserById(contact.contactId)) {
            mTvCompany.setVisibility(View.VISIBLE);
            mTvCompany.setText(contact.mobilePhone);
            mTvProfession.setVisibility(View.GONE);
        } else if (!mContext.getResources().getString(R.string.user_undefined_id).equals(contact.contactId)
                && !mContext.getResources().getString(R.string.user_self_id).equals(contact.contactId)
                && !mContext.getResources().getString(R.string.user_sub_id).equals(contact.contactId)
                && !"worksheet_filter_system_model_id".equals(contact.contactId)
                && !"user-api".equals(contact.contactId)
                && !"user-workflow".equals(contact.contactId)
                && !"user-publicform".equals(contact.contactId)) {
            // Reached for every contact id other than the three resource ids and four literal ids
            // listed above; those fall to the last branch.
            mTvCompany.setVisibility(View.VISIBLE);
            // With isCompany, the line prefers projectCompanyName, then companyName; otherwise it
            // shows department. Empty text is set explicitly so a reused row drops the previous
            // contact's value.
            if (isCompany) {
                if (!TextUtils.isEmpty(contact.projectCompanyName)) {
                    mTvCompany.setText(contact.projectCompanyName);
                } else if (!TextUtils.isEmpty(contact.companyName)) {
                    mTvCompany.setText(contact.companyName);
                } else {
                    mTvCompany.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(contact.department)) {
                    mTvCompany.setText(contact.department);
                } else {
                    mTvCompany.setText("");
                }
            }
            mTvProfession.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(contact.projectProfession)) {
                mTvProfession.setText(contact.projectProfession);
            } else if (!TextUtils.isEmpty(contact.profession)) {
                mTvProfession.setText(contact.profession);
            } else {
                mTvProfession.setText("");
            }
        } else {
            // Special ids clear and hide both subtitle lines. The role name is hidden only here;
            // the other branches leave its visibility as it was.
            mTvCompany.setText("");
            mTvProfession.setText("");
            mTvCompany.setVisibility(View.GONE);
            mTvProfession.setVisibility(View.GONE);
            mTvRoleName.setVisibility(View.GONE);
        }
        mTvCompany.requestLayout();
        // Selection wins over shielding: isSelected shows the normal tick, isShield alone shows
        // the gray tick, and neither hides it. For example, both true gives the normal tick.
        if (contact.isSelected) {
            mIvSelectTick.setVisibility(View.VISIBLE);
            mIvSelectTick.setImageResource(R.drawable.ic_choose_svg);
        } else if (contact.isShield){
            mIvSelectTick.setVisibility(View.VISIBLE);
            mIvSelectTick.setImageResource(R.drawable.ic_choose_svg_gray);
        }else {
            mIvSelectTick.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the row from a task member. The avatar is loaded even when empty and no id checks are
     * made, so visibilities left by an earlier bind stay as they were.
     */
    public void bind(final TaskWorkingMember contact) {
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnContactItemClickListener != null
                        && false == contact.isShield) {
                    mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), contact);
                }
            }
        });
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.ic_default, mIvAvatar);
        mTvName.setText(contact.fullName);
        mTvCompany.setText(contact.companyName);
        mTvProfession.setText(contact.profession);
        mTvCompany.requestLayout();

    }


    /**
     * Only stored here; the click subscriptions read it at tap time.
     */
    public void setOnContactItemClickListener(OnContactItemClickListener l) {
        mOnContactItemClickListener = l;
    }
}
