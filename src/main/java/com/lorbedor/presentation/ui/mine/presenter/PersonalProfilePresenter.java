/*
 * Edits the user's profile. uploadAvatar sends a local image through util()'s upload manager and
 * deletes the local file once the upload completes. saveProfile sends the profile fields with only
 * the avatar's file name, writes them into the cached CurUser and saves it. It then posts
 * UserProfileUpdateEvent so other screens can refresh. Both calls show a loading view and are
 * bound to the view's destroy event.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.view.IPersonalProfileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.File;

import rx.functions.Action1;

public class PersonalProfilePresenter<T extends IPersonalProfileView> extends BasePresenter<T> implements IPersonalProfilePresenter {
    PassportViewData mPassportViewData;

    public PersonalProfilePresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void initData() {
        mView.renderView();
    }

    @Override
    public void uploadAvatar(final QiNiuUploadInfo qiNiuUploadInfo) {
        util().qiNiuUploadManage()
                .upload(qiNiuUploadInfo, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>loadingView(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // Success is signalled on completion, not onNext. The view gets the
                        // original upload info rather than the upload result, and the local file
                        // is deleted only after the view is told.
                        mView.uploadAvatarFinished(qiNiuUploadInfo);
                        try {
                            // A delete that fails is only logged; a null filePath makes new File
                            // throw, which this catch also covers.
                            new File(qiNiuUploadInfo.filePath).delete();
                        } catch (Exception e) {
                            L.d("file delete error" , e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the local file is kept, so the same upload info can be tried
                        // again.
                        mView.uploadAvatarFailed();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                    }
                });
    }

    @Override
    public void saveProfile(final String avatarUrl, final String name, final String company, final String profession, final String birthday, final int gender) {
        // A null or empty avatarUrl sends null; otherwise only the name FileUtil.getFileName takes
        // from the URL is sent.
        mPassportViewData.updatePersonalProfile(TextUtils.isEmpty(avatarUrl) ? null : FileUtil.getFileName(avatarUrl),name, company, profession, birthday, gender)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Runs before the subscriber's onNext, so the cache is saved before the
                        // event is posted and listeners read new values. The avatar is replaced
                        // only when one is given; the other fields are always overwritten, even
                        // with empty strings.
                        CurUser curUser = getCurUser();
                        curUser.fullName = name;
                        if(!TextUtils.isEmpty(avatarUrl)) {
                            curUser.avatar = avatarUrl;
                        }
                        curUser.company = company;
                        curUser.profession = profession;
                        curUser.birth = birthday;
                        curUser.gender = gender;
                        curUser.save();
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure doOnNext never runs, so the cached user and the event stay
                        // untouched.
                        mView.onSaveProfileFailed();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                        mView.onSaveProfileSuccess();
                    }
                });
    }
}
