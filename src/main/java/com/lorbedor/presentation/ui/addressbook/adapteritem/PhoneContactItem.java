/*
 * Fills one address-book row from a PhoneContact and groups rows by their prefix. The initial
 * header shows only on the first row of each prefix run, and the divider shows only after the last
 * row of a run. The adapter passes the whole list and the row position to bind, because both
 * decisions look at neighbouring entries. The constructor's flag decides whether the check button
 * follows each contact's checked state.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

import butterknife.BindView;

public class PhoneContactItem extends BaseAdapterItem<PhoneContact> {

    @BindView(R.id.tv_initial)
    TextView mTvInitial;
    @BindView(R.id.avatar)
    RoundedImageView mAvatar;
    @BindView(R.id.img_btn)
    ImageButton mImgBtn;
    @BindView(R.id.tv_not_optional)
    TextView mTvNotOptional;
    @BindView(R.id.layout_option)
    FrameLayout mLayoutOption;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.admin_tv)
    TextView mAdminTv;
    @BindView(R.id.name_layout)
    LinearLayout mNameLayout;
    @BindView(R.id.tv_name_center)
    TextView mTvNameCenter;
    @BindView(R.id.job_et)
    TextView mJobEt;
    @BindView(R.id.divider)
    View divider;
    private boolean mIsShowMultipleChoice;

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws a
     * NullPointerException here.
     */
    public PhoneContactItem(Boolean isShowMultipleChoice) {
        super();
        this.mIsShowMultipleChoice = isShowMultipleChoice;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_contact;
    }

    @Override
    public void bind(List<PhoneContact> list, PhoneContact data, int position, boolean isSelected) {
        if (data != null) {
            // A positive photoId means the contact has a photo, which is loaded through the
            // contact URI built from contactId. Otherwise a fixed drawable is shown, which also
            // replaces any image left over from a recycled row.
            if (data.photoId > 0) {
                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, data.contactId);
                ImageLoader.displayAvatar(mView.getContext(), uri, mAvatar);
            } else {
                mAvatar.setImageResource(R.drawable.contact_blue);
            }

            mNameTv.setText(data.getTitle());
            mJobEt.setText(data.getSubTitle());
            mTvInitial.setText(data.getPrefix());
            // Example with prefixes A, A, B: row 0 shows its header, row 1 hides it because row 0
            // is also A, and row 2 shows B.
            if (position != 0 && list.get(position - 1).getPrefix().equals(data.getPrefix())) {
                mTvInitial.setVisibility(View.GONE);
            } else {
                mTvInitial.setVisibility(View.VISIBLE);
            }

            // Once the first test passes, the second reduces to the prefix comparison, so the
            // divider is hidden exactly when a next row exists with the same prefix. For A, A, B
            // this hides it on row 0 and shows it on rows 1 and 2, and the last row always gets
            // one.
            if (position < list.size() - 1 && (position >= list.size() - 1 || data.getPrefix().equals(list.get(position + 1).getPrefix()))) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // When multiple choice is off, the button's visibility is left as the layout or an
            // earlier bind set it.
            if (mIsShowMultipleChoice) {
                if (data.isChecked) {
                    mImgBtn.setVisibility(View.VISIBLE);
                } else {
                    mImgBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setViews() {

    }

}
