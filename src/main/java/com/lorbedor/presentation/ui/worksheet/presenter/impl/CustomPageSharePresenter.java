/*
 * Holds the share state of one page or report (entity, URL and title) and turns a chosen share
 * type into an action. initData must be called first, because editShareStatus, share and
 * getShareBuilder read mShareEntity without a null check. Toggling sharing and the "open then
 * share" path both replace mShareUrl and mShareEntity with what the server returns and notify the
 * view, so later shares use the new link.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.EditCustomPageShareEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageShareView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;

import rx.Subscriber;

public class CustomPageSharePresenter<T extends ICustomPageShareView> extends BasePresenter<T> implements ICustomPageSharePresenter {
    private String mShareUrl;
    private final WorksheetViewData mWorkSheetViewData;
    private String mShareTitle;
    private CustomPageShareEntity mShareEntity;

    public CustomPageSharePresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }


    @Override
    public void initData(CustomPageShareEntity shareEntity, String mShareTitle) {
        this.mShareEntity = shareEntity;
        // A null entity leaves the URL as "" rather than null.
        this.mShareUrl = (shareEntity != null ?  shareEntity.url : "");
        this.mShareTitle = mShareTitle;
    }

    @Override
    public void editShareStatus(final boolean isCheck) {
        // isCheck maps to status 1 or 0. No bindToDestroyEvent is composed, so the subscriber may
        // still call mView after the screen is gone.
        mWorkSheetViewData.editPageShareEntityToken(mShareEntity.sourceId, mShareEntity.sourceType, isCheck ? 1 : 0)
                .compose(RxUtil.<EditCustomPageShareEntity>common(mView))
                .subscribe(new Subscriber<EditCustomPageShareEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, or when the reply has no flag, the view is reset to !isCheck,
                        // the state before the user's toggle.
                        mView.restoreShareStatus(!isCheck);
                    }

                    @Override
                    public void onNext(EditCustomPageShareEntity editCustomPageShareEntity) {
                        if (editCustomPageShareEntity != null && editCustomPageShareEntity.flag) {
                            mShareUrl = editCustomPageShareEntity.mCustomPageShareEntity.url;
                            mShareEntity = editCustomPageShareEntity.mCustomPageShareEntity;
                            mView.sendShareEntityChangedEvent(editCustomPageShareEntity.mCustomPageShareEntity);
                            mView.restoreShareStatus(isCheck);
                        } else {
                            //状态失败的话返回之前的数据
                            mView.restoreShareStatus(!isCheck);
                        }
                    }
                });
    }

    @Override
    public void share(final int shareType, boolean isOpen) {
        // When sharing is off, it is switched on first and the share runs only if the server
        // replies with status 1; otherwise nothing happens and no error is shown.
        if (!isOpen) {
            //没有打开分享时先打开分享，成功后再进行分享
            mWorkSheetViewData.editPageShareEntityToken(mShareEntity.sourceId, mShareEntity.sourceType, 1)
                    .compose(RxUtil.<EditCustomPageShareEntity>common(mView))
                    .subscribe(new Subscriber<EditCustomPageShareEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(EditCustomPageShareEntity editCustomPageShareEntity) {
                            if (editCustomPageShareEntity != null && editCustomPageShareEntity.flag && editCustomPageShareEntity.mCustomPageShareEntity != null && editCustomPageShareEntity.mCustomPageShareEntity.status == 1) {
                                mShareUrl = editCustomPageShareEntity.mCustomPageShareEntity.url;
                                mShareEntity = editCustomPageShareEntity.mCustomPageShareEntity;
                                mView.sendShareEntityChangedEvent(editCustomPageShareEntity.mCustomPageShareEntity);
                                mView.restoreShareStatus(true);
                                util().toastor().showToast(getString(R.string.worksheet_row_share_hint));
                                share(shareType);
                            }
                        }
                    });
        } else {
            share(shareType);
        }
    }

    private void share(final int shareType) {
        // Types 0 and 8 pass only the URL to the view. Types 3, 4 and 5 go through ShareUtil with
        // the values 1, 2 and 8. Types 6 and 7 finish the view afterwards. Any other type does
        // nothing.
        switch (shareType) {
            case 0:
                //其他模块用来发送消息到chat
                mView.jumpToChatSelect(mShareUrl);
                break;
            case 3:
                //把视图对应的url链接分享给微信或者对应的应用
                getShareBuilder().build().share(1);
                break;
            case 4:
                getShareBuilder().build().share(2);
                break;
            case 5:
                getShareBuilder().build().share(8);
                break;
            case 6:
                //拷贝对应的链接地址
                AppUtil.copy(getCopyText());
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                mView.finishView();
                break;
            case 7:
                //以文本形式分享链接
                AppOpenUtil.shareText(mView.context(), null, mShareUrl);
                mView.finishView();
                break;
            case 8:
                //显示分享对应的二维码
                mView.intoQrViewActivity(mShareUrl);
                break;
            default:
                break;
        }
    }


    private ShareUtil.Builder getShareBuilder() {
        // The context is cast to Activity, so the view's context must be an Activity or this
        // throws ClassCastException.
        ShareUtil.Builder builder = new ShareUtil.Builder((Activity)mView.context()).mUrl(mShareUrl);
        // Source types 21 and 31 get their own image; any other type is shared without setting
        // one.
        if (mShareEntity.sourceType == 21) {
            builder.mImageId(R.drawable.ic_custom_page_share);
        } else if (mShareEntity.sourceType == 31) {
            builder.mImageId(R.drawable.ic_custom_page_report_share);
        }
        builder.mTitle(mShareTitle);
        return builder;
    }

    private String getCopyText() {
        // String concatenation turns a null mShareUrl into the text "null" rather than throwing.
        return ""  + mShareUrl;
    }
}
