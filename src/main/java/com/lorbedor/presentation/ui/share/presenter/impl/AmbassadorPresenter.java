/*
 * Presenter for the ambassador share screen. getAmbassadorSpreadUrl loads a spread URL from
 * AmbassadorData and passes it to the view. shareAmbassador sends a URL out by one of four routes
 * chosen by an int type: ShareUtil, the clipboard or a system text share.
 */
package com.lorbedor.presentation.ui.share.presenter.impl;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;

import javax.inject.Inject;

import rx.Subscriber;

public class AmbassadorPresenter extends BasePresenter<IAmbassadorView> implements IAmbassadorPresenter {

    private AmbassadorData mAmbassadorData;

    @Inject
    public AmbassadorPresenter(AmbassadorData ambassadorData) {
        mAmbassadorData = ambassadorData;
    }

    @Override
    public void getAmbassadorSpreadUrl() {
        // The URL stream is composed with bindToDestroyEvent, then the async schedulers, then the
        // view's loading dialog, before any result reaches the view.
        mAmbassadorData.getAmbassadorSpreadUrl()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showError(e, null);
                    }

                    @Override
                    public void onNext(String url) {
                        mView.loadData(url);
                    }
                });
    }

    @Override
    public void shareAmbassador(String url, int type) {
        // Types 0 and 1 both build a ShareUtil share and differ only in the code passed to share.
        // Type 2 copies text and shows a confirmation, and type 3 opens a system text share. Any
        // other value does nothing.
        switch (type) {
            case 0: {
                getShareBuilder(url, getCurUser().fullName).build().share(1);
                break;
            }
            case 1: {
                getShareBuilder(url, getCurUser().fullName).build().share(8);
                break;
            }
            case 2: {
                AppUtil.copy(getCopyText(url, getCurUser().fullName));
                mView.showMsg(getString(R.string.copy_result));
                break;
            }
            case 3: {
                // The title is formatted with the current user's full name, and the body is the
                // share message with the URL appended directly after it.
                AppOpenUtil.shareText(mView.context(), String.format(getString(R.string.ambassador_share_title), getCurUser().fullName),
                        getString(R.string.ambassador_share_message) + url);
                break;
            }
        }

    }


    private ShareUtil.Builder getShareBuilder(String url, String name) {
        // The view's context is cast to Activity, so this path needs a view whose context is an
        // Activity or the cast throws.
        return new ShareUtil.Builder((Activity) mView.context())
                .mTitle(getString(R.string.ambassador_share_title2))
                .mText(getString(R.string.ambassador_share_message))
                .mImageId(R.drawable.md_app_icon)
                .mUrl(url);
    }

    /**
     * The copied text is the second share title followed immediately by the URL, with no
     * separator: a title "T" and URL "u" give "Tu".
     */
    private String getCopyText(String url, String name) {
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append(getString(R.string.ambassador_share_title2));
        sbBuilder.append(url);
        return sbBuilder.toString();
    }
}
