/*
 * Presenter for a worksheet's public-share screen. It switches the worksheet's public state
 * through WorksheetViewData and sends a share link to a target chosen by an integer type code.
 * initId must run before updateStatus or share, because both read the worksheet id, name and title
 * it stores. share either shares straight away, or first turns public state on and shares only if
 * that update reports true. Results go back to the view through updateShareStatus, finishView and
 * jumpToChatSelect.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetPublicShareView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;

public class WorkSheetPublicPresenter<T extends IWorkSheetPublicShareView> extends BasePresenter<T>
        implements IWorkSheetPublicPresenter {

    /**
     * Injected data source for every public-state update in this presenter.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private String mAppId;
    private String mWorkSheetId;
    private String mViewId;
    private String mWorkSheetName;
    /**
     * Used as the card title by getShareBuilder.
     */
    private String mShareMessageTitle;

    public WorkSheetPublicPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void updateStatus(final boolean isChecked) {
        // A checked switch sends state 2 and an unchecked one sends 1; share also sends 2 when it
        // turns public state on.
        mWorkSheetViewData.updatePublicWorksheetState(mWorkSheetId, isChecked ? 2 : 1)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The view's share status changes only when the update emits true, so a
                        // false result leaves the view as it was.
                        if (aBoolean){
                            mView.updateShareStatus(isChecked);
                        }
                    }
                });
    }

    @Override
    public void share(int type, final boolean isCanShare, boolean currentStatus, String publicShareUrl, String desc) {
        // When sharing is not allowed, privateShare takes over and desc is ignored.
        if (isCanShare){
            if (currentStatus){
                publicShare(type, publicShareUrl, desc);
            } else {
                // Public state is off here, so it is switched on first, and the link is shared
                // only after the update emits true.
                mWorkSheetViewData.updatePublicWorksheetState(mWorkSheetId, 2)
                        .compose(RxUtil.commonWithDialog(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new SimpleSubscriber<Boolean>() {

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean){
                                    mView.updateShareStatus(true);
                                    publicShare(type, publicShareUrl, desc);
                                }
                            }
                        });
            }
        } else {
            privateShare(type,publicShareUrl);
        }
    }

    private void publicShare(int type, String publicShareUrl, String desc) {
        // Type codes not listed here do nothing; types 6 and 7 close the view, while type 0 leaves
        // it open and hands the link to chat selection.
        switch (type) {
            case 6:
                // copy link
                AppUtil.copy(publicShareUrl);
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                mView.finishView();
                break;
            case 3:
                // Types 3, 4 and 5 build the same card and differ only in the code passed to
                // share: 3 sends 1, 4 sends 2 and 5 sends 8.
                ShareUtil.Builder builder1 = getShareBuilder(publicShareUrl, desc);
                builder1.build().share(1);
                break;
            case 4:
                ShareUtil.Builder builder2 = getShareBuilder(publicShareUrl, desc);
                builder2.build().share(2);
                break;
            case 5:
                ShareUtil.Builder builder3 = getShareBuilder(publicShareUrl, desc);
                builder3.build().share(8);
                break;
            case 0:
                // send to an in-app chat
                mView.jumpToChatSelect(publicShareUrl);
                break;
            case 7:
                // share via the system share sheet
                AppOpenUtil.shareText(mView.context(), mWorkSheetName, publicShareUrl);
                mView.finishView();
                break;
        }
    }

    private ShareUtil.Builder getShareBuilder(String publicShareUrl, String desc) {
        // mView.context() must be an Activity, or this cast throws ClassCastException.
        ShareUtil.Builder builder = new ShareUtil.Builder((Activity) mView.context())
                .mTitle(mShareMessageTitle)
                .mText(desc)
                .mUrl(publicShareUrl);
        builder.mImageId(R.drawable.ic_worksheet);
        return builder;
    }

    /**
     * Supports only types 6, 0 and 7, which act as in publicShare, so types 3, 4 and 5 do nothing
     * here.
     */
    private void privateShare(int type, String worksheetUrl) {
        switch (type) {
            case 6:
                AppUtil.copy(worksheetUrl);
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                mView.finishView();
                break;
            case 0:
                mView.jumpToChatSelect(worksheetUrl);
                break;
            case 7:
                AppOpenUtil.shareText(mView.context(), mWorkSheetName, worksheetUrl);
                mView.finishView();
                break;
        }
    }

    @Override
    public void initId(String appId,String worksheetId,String viewId,String workSheetName,String shareMessageTitle){
        mAppId = appId;
        mWorkSheetId = worksheetId;
        mViewId = viewId;
        mWorkSheetName = workSheetName;
        mShareMessageTitle = shareMessageTitle;
    }
}
