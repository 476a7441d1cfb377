/*
 * Builds the header row of an address book list: up to five tappable entries plus a dot on the
 * new-contact entry. The constructor binds the views through ButterKnife and picks which entries
 * are visible. The `type` argument chooses the base layout, and `selectType` then hides two more
 * entries. It also subscribes one click stream per entry, and each forwards to whichever
 * OnHeaderClickListener is set when the tap happens. The listener can therefore be set after
 * construction, and taps before then are ignored. bind later shows or hides only the red dot, and
 * leaves entry visibility as the constructor set it.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class AddressBookHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * These package-private fields are filled by the generated view binder and are null before
     * ButterKnife.bind and after unbinding.
     */
    LinearLayout mLlNewContact;
    LinearLayout mLlMyContact;
    LinearLayout mLlMyGroup;
    LinearLayout mLlApp;
    ImageView mIvNewContactRedPoint;
    DrawableBoundsTextView mTvMyContact;
    LinearLayout mLlOtherCollaborators;

    /**
     * Read at each tap, not captured at subscription; null means taps do nothing.
     */
    private OnHeaderClickListener mOnHeaderClickListener;
    private Context mContext;

    public AddressBookHeaderViewHolder(View itemView, int type, int selectType) {
        super(itemView);
        // Has to run before any field access below, since the fields stay null until it does.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        // Types 1 and 2 show only the my-contact and other-collaborators entries, and the
        // my-contact label is formatted with the current app name.
        if (type == 1 || type == 2) {
            mLlNewContact.setVisibility(View.GONE);
            mLlMyContact.setVisibility(View.VISIBLE);
            mLlMyGroup.setVisibility(View.GONE);
            mLlApp.setVisibility(View.GONE);
            mLlOtherCollaborators.setVisibility(View.VISIBLE);
            mTvMyContact.setText(mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName));
        } else if (type == 3) {
            mLlNewContact.setVisibility(View.GONE);
            mLlMyContact.setVisibility(View.GONE);
            mLlMyGroup.setVisibility(View.VISIBLE);
            mLlApp.setVisibility(View.GONE);
            mLlOtherCollaborators.setVisibility(View.GONE);
        } else {
            mLlNewContact.setVisibility(View.VISIBLE);
            mLlMyContact.setVisibility(View.VISIBLE);
            mLlMyGroup.setVisibility(View.VISIBLE);
            mLlApp.setVisibility(View.VISIBLE);
            mLlOtherCollaborators.setVisibility(View.VISIBLE);
            mTvMyContact.setText(mContext.getString(R.string.contact));
        }

        // Runs after the type branch, so it overrides it. For example, type 1 with selectType 4
        // hides new-contact, group and app first, then my-contact and collaborators, leaving no
        // entry visible.
        if (selectType == 4) {
            mLlMyContact.setVisibility(View.GONE);
            mLlOtherCollaborators.setVisibility(View.GONE);
        } else if (selectType == 40) {
            mLlMyContact.setVisibility(View.GONE);
            mLlOtherCollaborators.setVisibility(View.GONE);
        }

        // Subscribed once per holder here, not per bind, so rebinding this holder does not add
        // click handlers.
        RxViewUtil.clicks(mLlNewContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onNewContactClick();
                }
            }
        });
        RxViewUtil.clicks(mLlMyContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onMyContactClick();
                }
            }
        });
        RxViewUtil.clicks(mLlMyGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onMyGroupClick();
                }
            }
        });
        RxViewUtil.clicks(mLlApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onAppClick();
                }
            }
        });
        RxViewUtil.clicks(mLlOtherCollaborators).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onOtherCollaboratorsClick();
                }
            }
        });
    }

    /**
     * Only the dot's visibility changes; GONE rather than INVISIBLE frees its space when hidden.
     */
    public void bind(boolean showRedPoint) {
        mIvNewContactRedPoint.setVisibility(showRedPoint ? View.VISIBLE : View.GONE);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }
}
