/*
 * Lets a signed-in user pick a user kind and then moves on to the matching page. selectUserKind
 * records the choice and enables the next-step control. gotoNextPage sends the chosen kind as the
 * passport scale, clears the current user's selectScale flag, persists the user locally, and then
 * routes the view. The two calls depend on shared state: gotoNextPage does nothing until
 * selectUserKind has stored a positive kind.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToSelectUserKindView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observable;
import rx.functions.Func1;

public class GuideToSelectUserKindPresenter extends BasePresenter<IGuideToSelectUserKindView> implements IGuideToSelectUserKindPresenter {

    private PassportViewData mPassportViewData;
    private CurUserViewData mCurUserViewData;
    /**
     * Starts at 0, meaning nothing is chosen yet; gotoNextPage treats 0 and negative values as no
     * selection.
     */
    private int mUserKind;

    public GuideToSelectUserKindPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        mPassportViewData = passportViewData;
        mCurUserViewData = curUserViewData;
    }

    @Override public void gotoNextPage() {
        // This guard is silent: with no current user or no chosen kind, the call returns without
        // feedback to the view.
        if (!getCurUser().isNull() && mUserKind > 0) {
            mPassportViewData.selectPassportScale(mUserKind)
                    .flatMap(new Func1<Void, Observable<Boolean>>() {
                        @Override public Observable<Boolean> call(Void aVoid) {
                            // The flag is cleared only after the server accepts the scale, and the
                            // changed user is then saved through updateLocalUser. A failed request
                            // leaves the local user untouched.
                            getCurUser().selectScale = false;
                            return mCurUserViewData.updateLocalUser(getCurUser());
                        }
                    })
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .compose(RxUtil.<Boolean>applyAsySchedulers())
                    .compose(RxUtil.<Boolean>loadingView(mView))
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override public void onNext(Boolean result) {
                            // Kind 1 goes to the home page, and kinds 2 and 3 go to company
                            // creation. Any other positive kind navigates nowhere but still
                            // finishes the view.
                            switch (mUserKind) {
                                case 1:
                                    mView.gotoHomePage();
                                    break;
                                case 2:
                                case 3:
                                    mView.gotoCreateCompany();
                                    break;
                                default:
                                    break;
                            }
                            // This runs for every successful result whatever the kind, so the
                            // guide screen closes once the update succeeds.
                            mView.finishView();
                        }
                    });
        }
    }

    @Override public void selectUserKind(int userKind) {
        // Re-selecting the same kind is ignored, which avoids redundant view updates.
        if (mUserKind != userKind) {
            mUserKind = userKind;
            mView.setNextStepEnabled(true);
            mView.setUserKindSelected(mUserKind);
        }
    }
}
