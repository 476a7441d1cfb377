/*
 * Shows the owner of one worksheet row, with avatar, name, company and profession, plus a control
 * to pick a replacement owner. initInjector fills the fields from the launch extras through
 * Bundler.inject and registers with the event bus, and onDestroy unregisters. setView renders the
 * owner and wires two click handlers; refreshAccountView reads mOwnAccount and mWorkSheetDetail
 * without null checks, so the launch extras must supply them. When a matching EventUpdateRowOwner
 * arrives, the new owner replaces mOwnAccount and the same rendering runs again.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetRowOwnerActivity extends BaseActivityV2 {

    /**
     * Current row owner; replaced in onEventUpdateRowOwner and re-rendered each time.
     */
    Contact mOwnAccount;
    WorkSheetDetail mWorkSheetDetail;
    String mRowId;
    Contact mActionUser;
    String mAppId;
    String mViewId;
    /**
     * When true, the replace control stays hidden whatever the permission type.
     */
    boolean mFromBin;
    RoundedImageView mIvAvatar;
    TextView mTvName;
    TextView mTvCompanyName;
    TextView mTvProfession;
    TextView mTvReplace;
    LinearLayout mLlRoot;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into the fields above; a field changes only when its key is
        // present in the extras.
        Bundler.inject(this);
        // Without this registration onEventUpdateRowOwner would never be called.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initInjector so the bus stops delivering events to this
        // finished activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_row_owner;
    }

    @Override
    protected void setView() {
        setTitle(R.string.owner);
        refreshAccountView();

        RxViewUtil.clicks(mTvReplace).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the owner picker with the current owner, worksheet id and row id. It
                // passes this class, which is the same class onEventUpdateRowOwner checks incoming
                // events against.
                Bundler.selectWorkSheetRowOwnerActivity(mOwnAccount, mWorkSheetDetail.mWorksheetId, mRowId, false, WorkSheetRowOwnerActivity.class, mAppId, mViewId).start(WorkSheetRowOwnerActivity.this);
            }
        });

        RxViewUtil.clicks(mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps on an owner whose contactId equals the user_undefined_id string are
                // ignored; any other owner opens that contact's detail screen.
                if (mOwnAccount.contactId.equals(res().getString(R.string.user_undefined_id))) {
                    return;
                }
                Bundler.contactDetailActivity(mOwnAccount.contactId).start(WorkSheetRowOwnerActivity.this);
            }
        });

    }

    /**
     * An empty name clears the text, while an empty company or profession hides its view so no
     * blank line is left.
     */
    private void refreshAccountView() {
        ImageLoader.displayAvatar(this, mOwnAccount.avatar, mIvAvatar);
        if (!TextUtils.isEmpty(mOwnAccount.fullName)) {
            mTvName.setText(mOwnAccount.fullName);
        } else {
            // Clearing explicitly matters on refresh after an owner change, or the previous
            // owner's name would remain.
            mTvName.setText("");
        }
        if (!TextUtils.isEmpty(mOwnAccount.companyName)) {
            mTvCompanyName.setText(mOwnAccount.companyName);
            mTvCompanyName.setVisibility(View.VISIBLE);
        } else {
            mTvCompanyName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mOwnAccount.profession)) {
            mTvProfession.setText(mOwnAccount.profession);
            mTvProfession.setVisibility(View.VISIBLE);
        } else {
            mTvProfession.setVisibility(View.GONE);
        }

        // Whether the owner may be replaced depends on the sheet's permission type
        if (mFromBin) {
            mTvReplace.setVisibility(View.GONE);
        } else if (mWorkSheetDetail.mPermissionType == 2 || mWorkSheetDetail.mPermissionType == 1) {
            mTvReplace.setVisibility(View.VISIBLE);
        } else if (mWorkSheetDetail.mPermissionType == 3 || mWorkSheetDetail.mPermissionType == 5) {
            if (mActionUser.contactId.equals(mOwnAccount.contactId)) {
                mTvReplace.setVisibility(View.VISIBLE);
            } else {
                mTvReplace.setVisibility(View.GONE);
            }
        } else if (mWorkSheetDetail.mPermissionType == 100) {
            // Hiding first and then showing for the owner yields the same result as types 3 and 5.
            // Here, though, the owner's contactId is the receiver of equals.
            mTvReplace.setVisibility(View.GONE);
            if (mOwnAccount.contactId.equals(mActionUser.contactId)) {
                mTvReplace.setVisibility(View.VISIBLE);
            }
        }

    }

    @Subscribe
    public void onEventUpdateRowOwner(EventUpdateRowOwner event) {
        // check receives this class and the worksheet id; when it returns false the event belongs
        // to another screen or sheet and is dropped.
        if (!event.check(WorkSheetRowOwnerActivity.class, mWorkSheetDetail.mWorksheetId)) {
            return;
        }
        // Only the owner changes while mActionUser and the permission type stay, so the replace
        // visibility is recomputed against the new owner.
        mOwnAccount = event.mNewOwner;
        refreshAccountView();
    }


}
