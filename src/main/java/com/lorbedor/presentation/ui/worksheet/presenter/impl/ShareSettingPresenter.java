/*
 * Drives the share-settings screen: it turns worksheet or row sharing on and off, loads the share
 * link and sends that link to chat, copy, system text share, a ShareUtil share or a mini-program
 * poster. Setters fill the worksheet name, worksheet id and row id, and getShareUrl or setShareUrl
 * fills mShareUrl. The share methods then read these fields rather than taking them as arguments,
 * so the setters and the URL load must come first. When sharing is still off, share and
 * shareWorkSheetViewWxProgram first send status 2 through editRowShareRange or
 * editWorksheetShareRange. They continue only once that request emits. Those two helpers also post
 * MDEventBus events so other screens can follow the status change.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeRowShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeViewShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;

import rx.Observable;
import rx.functions.Action1;

public class ShareSettingPresenter<T extends IShareSettingView> extends BasePresenter<T> implements IShareSettingPresenter {
    private WorksheetViewData mViewData;
    /**
     * Used as the share title; setWorksheetRowName overwrites it with the row's name.
     */
    private String mWorksheetName;
    private String mShareRowImageUrl;
    /**
     * Every share path reads this field, so it stays null until getShareUrl's request has emitted
     * or setShareUrl has been called.
     */
    private String mShareUrl;
    private String mWorksheetId;
    /**
     * Null or empty means the worksheet itself is being shared; it picks the image in
     * getShareBuilder and gates the view-level event in editWorksheetShareRange.
     */
    private String mRowId;

    public ShareSettingPresenter(WorksheetViewData viewData) {
        mViewData = viewData;
    }

    /**
     * 修改分享状态
     *
     * @param worksheetId
     * @param isShared
     * @param viewId
     */
    @Override
    public void editShareRange(final String worksheetId, final boolean isShared, final String viewId) {
        // A true toggle is sent as status 2 and a false toggle as 1. On error the toggle is set
        // back to the opposite of the requested value, undoing the user's change on screen.
        editWorksheetShareRange(worksheetId, isShared ? 2 : 1, viewId).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.showEditShareRangeSuccess(isShared);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.restoreShareStatus(!isShared);
            }
        });
    }

    /**
     * 修改行分享状态
     *
     * @param worksheetId
     * @param rowId
     * @param isShared
     */
    @Override
    public void editWorksheetRowShareRange(String worksheetId, final String rowId, final boolean isShared) {
        // onNext has nothing to do here because editRowShareRange's doOnNext already reports
        // success to the view and posts the row event.
        editRowShareRange(worksheetId, rowId, isShared ? 2 : 1).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.restoreShareStatus(!isShared);
            }
        });
    }

    /**
     * 修改行分享范围
     *
     * @param worksheetId
     * @param rowId
     * @param status
     * @return
     */
    private Observable<Boolean> editRowShareRange(final String worksheetId, final String rowId, int status) {
        final int shareStatus = status;
        // doOnNext runs before the subscriber's onNext, so every caller gets the success UI and
        // event first. For example, status 2 gives showEditShareRangeSuccess(true) and an event
        // carrying 2.
        return mViewData.editWorksheetRowShareRange(worksheetId, rowId, status).compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mView.showEditShareRangeSuccess(shareStatus == 2);
                        MDEventBus.getBus().post(new EventChangeRowShareRangeStatus(worksheetId, rowId, shareStatus));
                    }
                });
    }

    /**
     * 修改工作表分享范围
     *
     * @param worksheetId
     * @param status
     * @param viewId
     * @return
     */
    private Observable<Boolean> editWorksheetShareRange(final String worksheetId, final int status, final String viewId) {
        return mViewData.editWorksheetShareRange(worksheetId, status, viewId).compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The worksheet event is always posted. The view event is posted only
                        // without a row and with a view id: mRowId "r1" posts just the first
                        // event, and an empty viewId does the same.
                        MDEventBus.getBus().post(new EventChangeShareRangeStatus(worksheetId, status));
                        if (TextUtils.isEmpty(mRowId) && !TextUtils.isEmpty(viewId)) {
                            MDEventBus.getBus().post(new EventChangeViewShareRangeStatus(viewId, status));
                        }
                    }
                });
    }

    /**
     * 获取分享链接
     *
     * @param worksheetId
     * @param rowId
     */
    @Override
    public void getShareUrl(String worksheetId, String rowId, String viewId, String appId) {
        // The link type is 1 for a worksheet (empty rowId) and 2 for a row. Success only stores
        // the URL, so the view learns of it only through later share calls or getShareUrl().
        mViewData.getWorksheetShareUrl(worksheetId, rowId, TextUtils.isEmpty(rowId) ? 1 : 2, viewId, appId).compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>loadingDialog(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        // The emitted string is stored as the link that later share calls send.
                        StringBuilder builder = new StringBuilder(url);
                        mShareUrl = builder.toString();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.showGetShareUrlError(throwable);
                    }
                });
    }


    /**
     * 分享
     *
     * @param shareType
     * @param isShared
     */
    @Override
    public void share(final int shareType, final boolean isShared) {
        // Passing isRow as false always takes the worksheet branch, even when a row id has been
        // set.
        share(shareType, isShared, false);
    }


    /**
     * 分享
     */
    @Override
    public void share(final int shareType, final boolean isShared, final boolean isRow) {
        // Not yet shared: sharing is switched on first with status 2, and the actual share runs
        // only from onNext, so a failed request shares nothing. This branch reads mWorksheetId and
        // mRowId, so setWorksheetRowName must have run.
        if (!isShared) {
            if (isRow) {
                editRowShareRange(mWorksheetId, mRowId, 2).subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The toggle is switched on only when the server returned true, but the
                        // hint toast and the share run for either value.
                        if (aBoolean) {
                            mView.restoreShareStatus(true);
                        }
                        util().toastor().showToast(getString(isRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                        share(shareType);
                    }
                });
            } else {
                // The worksheet branch sends the view id taken from the view, so
                // editWorksheetShareRange may also post the view-level event.
                editWorksheetShareRange(mWorksheetId, 2, mView.getViewId()).subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.restoreShareStatus(true);
                        }
                        util().toastor().showToast(getString(isRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                        share(shareType);
                    }
                });
            }
        } else {
            share(shareType);
        }
    }

    /**
     * 工作表生成海报分享小程序
     *
     * @param shareType
     * @param isShared
     * @param rowId
     * @param appId
     * @param selectionId
     * @param worksheetId
     * @param viewId
     * @param imageUrl
     * @param drawableResource
     */
    @Override
    public void shareWorkSheetViewWxProgram(final int shareType, final boolean isShared, final String rowId,
                                            final String appId, final String selectionId,
                                            final String worksheetId,
                                            final String viewId, final String imageUrl, final int drawableResource) {
        // Row mode is decided from the rowId argument, yet the status request uses the stored
        // mWorksheetId and mRowId and the view's own view id. The arguments only go into the
        // poster.
        final boolean isRow = !TextUtils.isEmpty(rowId);
        if (!isShared) {
            if (isRow) {
                editRowShareRange(mWorksheetId, mRowId, 2).subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.restoreShareStatus(true);
                        }
                        util().toastor().showToast(getString(isRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                        shareWorkSheetProgram(rowId, appId, selectionId, worksheetId, viewId, mShareUrl, imageUrl, drawableResource);
                    }
                });
            } else {
                editWorksheetShareRange(mWorksheetId, 2, mView.getViewId()).subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.restoreShareStatus(true);
                        }
                        util().toastor().showToast(getString(isRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                        shareWorkSheetProgram(rowId, appId, selectionId, worksheetId, viewId, mShareUrl, imageUrl, drawableResource);
                    }
                });
            }
        } else {
            shareWorkSheetProgram(rowId, appId, selectionId, worksheetId, viewId, mShareUrl, imageUrl, drawableResource);
        }
    }

    /**
     * 生成海报分享小程序
     *
     * @param rowId
     * @param appId
     * @param selectionId
     * @param worksheetId
     * @param viewId
     * @param url
     * @param imageUrl
     * @param drawableResource
     */
    private void shareWorkSheetProgram(String rowId, String appId, String selectionId, String worksheetId, String viewId, String url, String imageUrl, int drawableResource) {
        // The link passed in is the stored mShareUrl, not a freshly loaded one.
        getShareBuilder().build().shareWxProgram(rowId, appId, selectionId, worksheetId, viewId, url, imageUrl, drawableResource);
    }


    private void share(int shareType) {
        // Types 0, 3, 4, 5, 6 and 7 are handled; any other value does nothing. Types 3 to 5 pass
        // 1, 2 and 8 to ShareUtil, and only 6 and 7 close the screen.
        switch (shareType) {
            case 0:
                mView.jumpToChatSelect(mShareUrl);
                break;
            case 3:
                getShareBuilder().build().share(1);
                break;
            case 4:
                getShareBuilder().build().share(2);
                break;
            case 5:
                getShareBuilder().build().share(8);
                break;
            case 6:
                // The copied text is built from mShareUrl alone; a confirmation toast follows and
                // the screen is closed.
                AppUtil.copy(getCopyText());
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                mView.finishView();
                break;
            case 7:
                AppOpenUtil.shareText(mView.context(), mWorksheetName, mShareUrl);
                mView.finishView();
                break;
            default:
                break;
        }
    }

    private ShareUtil.Builder getShareBuilder() {
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException here.
        ShareUtil.Builder builder = new ShareUtil.Builder((Activity) mView.context())
                .mTitle(mWorksheetName)
                .mUrl(mShareUrl);
        // The row image is used only when both a row id and a row image URL are set; otherwise the
        // worksheet drawable is shown.
        if (TextUtils.isEmpty(mRowId) || TextUtils.isEmpty(mShareRowImageUrl)) {
            builder.mImageId(R.drawable.ic_worksheet);
        } else {
            builder.mImageUrl(mShareRowImageUrl);
        }
        return builder;
    }

    private String getCopyText() {
        StringBuilder builder = new StringBuilder();
        builder.append("" + mShareUrl);
        return builder.toString();
    }

    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    @Override
    public void setShareRowImageUrl(String shareRowImageUrl) {
        this.mShareRowImageUrl = shareRowImageUrl;
    }

    @Override
    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

    @Override
    public void setWorksheetName(String worksheetName, String worksheetId) {
        mWorksheetName = worksheetName;
        mWorksheetId = worksheetId;
    }

    @Override
    public void setWorksheetRowName(String worksheetId, String rowId, String worksheetRowName) {
        // The row's name replaces the worksheet name as the share title, and setting mRowId
        // switches the screen into row mode.
        mWorksheetName = worksheetRowName;
        mWorksheetId = worksheetId;
        mRowId = rowId;
    }
}
