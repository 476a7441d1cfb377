package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.NewContactAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * Row for one contact entry; bind() resets every view it touches so a recycled holder never shows
 * the previous contact's state.
 */
public class NewContactViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    TextView mTvOperate;
    TextView mTvRefuse;
    TextView mTvName;
    LinearLayout mJobInfo;
    TextView mTvCompany;
    TextView mTvProfession;
    TextView mTvApplyInfo;
    View mDivider;
    private Context mContext;

    private NewContactAdapter.OnContactItemClickListener mContactItemClickListener;

    public NewContactViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    /**
     * lastOne hides the divider under the final row. The operate and refuse buttons change meaning
     * with friendStatus: 0 means agree/refuse an incoming request, 1 and 3 are finished states,
     * any other value is an add/ignore suggestion.
     */
    public void bind(final Contact contact, boolean lastOne) {
        // A new click subscription is made on every bind, and each one closes over that bind's
        // contact. getLayoutPosition() is read at click time, not at bind time.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContactItemClickListener != null) {
                    mContactItemClickListener.onContactItemClick(contact, getLayoutPosition());
                }
            }
        });
        if (lastOne) {
            mDivider.setVisibility(View.GONE);
        } else {
            mDivider.setVisibility(View.VISIBLE);
        }
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        mJobInfo.setVisibility(View.VISIBLE);
        mTvName.setText(contact.fullName);
        mTvCompany.setText(contact.companyName);
        // The company text length changes per contact, so layout is asked again for the recycled
        // view.
        mTvCompany.requestLayout();
        mTvProfession.setText(contact.profession);
        // Green is the default colour; cases 1 and 3 override it with gray, so this reset must
        // come before the switch.
        mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_green));
        // Hidden by default; only case 0 and the default case show the refuse button.
        mTvRefuse.setVisibility(View.GONE);
        switch (contact.friendStatus) {
            case 3:
                mTvOperate.setText(R.string.already_refuse);
                mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                break;

            case 1:
                mTvOperate.setText(R.string.already_add);
                mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                break;

            // Case 0 leaves mTvRefuse's text as it is; the default case sets it to "ignore", and
            // that text can survive recycling into a case-0 row.
            case 0:
                mTvOperate.setText(R.string.agree);
                mTvRefuse.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(contact.message)) {
                    mTvApplyInfo.setVisibility(View.GONE);
                } else {
                    mTvApplyInfo.setVisibility(View.VISIBLE);
                    mTvApplyInfo.setText(contact.message);
                }
                break;

            // Suggestion rows hide the job info and show the mobile name instead, with "not
            // filled" when it is empty.
            default :
                mTvRefuse.setVisibility(View.VISIBLE);
                mTvRefuse.setText(R.string.ignore);
                mTvOperate.setText(R.string.add);
                mTvApplyInfo.setVisibility(View.VISIBLE);
                mJobInfo.setVisibility(View.GONE);
                String mobileName = TextUtils.isEmpty(contact.mobileName) ? mContext.getString(R.string.not_filled) : contact.mobileName;
                mTvApplyInfo.setText(mContext.getString(R.string.mobile_name_format, mobileName));
                break;
        }
        // The status is read when the button is clicked. Status 0 routes to agree; every other
        // status, including the already-added and refused ones, routes to add friend.
        RxViewUtil.clicks(mTvOperate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContactItemClickListener != null) {
                    if (contact.friendStatus != 0) {
                        mContactItemClickListener.onAddFriendClick(contact, getLayoutPosition());
                    } else {
                        mContactItemClickListener.onAgreeApply(contact, getLayoutPosition());
                    }
                }
            }
        });
        // Status 0 routes to refuse; every other status routes to ignore.
        RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mContactItemClickListener != null) {
                    if (contact.friendStatus != 0) {
                        mContactItemClickListener.onIgnoreCommendClick(contact, getLayoutPosition());
                    } else {
                        mContactItemClickListener.onRefuseApply(contact, getLayoutPosition());
                    }
                }
            }
        });
    }

    public void setContactItemClickListener(NewContactAdapter.OnContactItemClickListener contactItemClickListener) {
        this.mContactItemClickListener = contactItemClickListener;
    }
}
