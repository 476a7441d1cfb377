/*
 * Backs the edit-app screen. Each public method starts one request on the APKViewData it was built
 * with, passes it through an RxUtil transformer tied to the view and through bindToDestroyEvent,
 * and reports the outcome to the view held in mView. Successful edits also change the model
 * objects the caller passed in, such as AppDetailData and AppSection, so the screen and its caller
 * share those instances. Some results are posted on MDEventBus so that other screens holding app
 * or worksheet data can reload. mView must be attached before any method runs, because every path
 * reads it.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;
import android.util.Log;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;

public class EditAppDetailPresenter<T extends IEditAppDetailView> extends BasePresenter<T> implements IEditAppDetailPresenter {

    /**
     * Source of every observable used here; set once by the constructor and never replaced.
     */
    private final APKViewData mApkViewData;

    public EditAppDetailPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void getIconList(String projectId) {
        // Chooses between two icon payloads. When this OemTypeEnumBiz check against "4.1.0" is
        // true, one request fills a ProjectAppIcon that is rendered with renderIconList. Otherwise
        // three requests are combined below and rendered with renderNewIconList. In both branches
        // a failure is only logged, so the view gets no callback.
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.1.0")) {
            mApkViewData.getNewAppIconInfo(projectId)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<ProjectAppIcon>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            L.d(Log.getStackTraceString(e));
                        }

                        @Override
                        public void onNext(ProjectAppIcon projectAppIcon) {
                            mView.renderIconList(projectAppIcon);
                        }
                    });
        } else {
            // zip emits once each of the three sources has produced an item, and pairs those items
            // in order. If any source errors, the combined stream errors and nothing is rendered.
            // The two getNewAppDefaultIcon calls differ only in the boolean; the one passed true
            // fills newLineSystemIcon.
            Observable.zip(mApkViewData.getNewAppDefaultIcon(projectId, false), mApkViewData.getNewAppCustomIcon(projectId, false), mApkViewData.getNewAppDefaultIcon(projectId, true), new Func3<HashMap<String, List<ProjectAppIcon.IconData>>, List<ProjectAppIcon.IconData>, HashMap<String, List<ProjectAppIcon.IconData>>, ProjectAppIcon>() {
                @Override
                public ProjectAppIcon call(HashMap<String, List<ProjectAppIcon.IconData>> defaultIcon, List<ProjectAppIcon.IconData> customIcon, HashMap<String, List<ProjectAppIcon.IconData>> lineIcon) {
                    ProjectAppIcon projectAppIcon = new ProjectAppIcon();
                    projectAppIcon.newSystemIcon = defaultIcon;
                    projectAppIcon.newLineSystemIcon = lineIcon;
                    // The cast requires the custom-icon source to emit an ArrayList. Any other
                    // List type throws ClassCastException here, which reaches onError and is
                    // logged.
                    projectAppIcon.customIcon = (ArrayList<ProjectAppIcon.IconData>)customIcon;
                    return projectAppIcon;
                }
            })
            .compose(RxUtil.commonWithDialogDelay(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<ProjectAppIcon>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    L.d(Log.getStackTraceString(e));
                }

                @Override
                public void onNext(ProjectAppIcon projectAppIcon) {
                    mView.renderNewIconList(projectAppIcon);
                }
            });
        }
    }

    /**
     * Sends the edited fields to the server. Only on a true result are they copied into the passed
     * AppDetailData, followed by telling the view and closing it. A false result and an error both
     * end in editInfoFailed.
     */
    @Override
    public void updateAppInfo(AppDetailData appDetailData, final String name, final String icon, final String color, final String desc, final String navColor, final String newNavColor) {
        // The server receives the value FileUtil.getUrlFileName derives from icon. The model keeps
        // both forms: the derived one in icon and the untouched input in iconUrl.
        final String newIcon = FileUtil.getUrlFileName(icon);
        mApkViewData.editApp(appDetailData.projectId, appDetailData.appId, name, desc, newIcon, color,navColor, newNavColor, appDetailData.mViewHideNavi)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editInfoFailed();
                    }

                    @Override
                    public void onNext(Boolean editSuccess) {
                        if (editSuccess) {
                            appDetailData.name = name;
                            appDetailData.iconUrl = icon;
                            appDetailData.icon = newIcon;
                            // An empty or null color or navColor leaves the model's current value
                            // in place instead of clearing it, while name and description are
                            // overwritten even when empty.
                            if(!TextUtils.isEmpty(color)){
                                appDetailData.setIconColor(color);
                            }
                            appDetailData.description = desc;
                            if(!TextUtils.isEmpty(navColor)){
                                appDetailData.setNavColor(navColor);
                            }
                            // editSuccess receives the updated model before finishView closes the
                            // screen.
                            mView.editSuccess(appDetailData);
                            mView.finishView();
                        } else {
                            mView.editInfoFailed();
                        }

                    }
                });
    }

    /**
     * Renames a section on the server. On success the passed AppSection is renamed in place, and
     * order is the position handed to notifyItemChanged, so it must match that section's item.
     */
    @Override
    public void updateSectionName(String appId, AppSection appSection, String newSectionName, int order) {
        mApkViewData.updateAppSectionName(appId, appSection.appSectionId, newSectionName)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            appSection.name = newSectionName;
                            mView.notifyItemChanged(order);
                            // Screens listening for EventRefreshAppDetailWorkSheet with this appId
                            // reload their worksheet data after the rename.
                            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(appId));
                        }
                    }
                });
    }

    /**
     * Adds a section and hands the server-assigned id to the view along with the name. An empty or
     * null id is treated as no result, so the view is not told.
     */
    @Override
    public void addSection(String appId, final String sectionName) {
        mApkViewData.addAppSection(appId, sectionName)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String appSectionId) {
                        if(!TextUtils.isEmpty(appSectionId)){
                            mView.addSectionSuccess(appSectionId, sectionName);
                            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(appId));
                        }
                    }
                });
    }

    /**
     * On a true result, posts EventAppDeleted for this app and EventRefreshAppsList so app lists
     * reload, then closes the screen.
     */
    @Override
    public void deleteApp(final String appId, String projectId) {
        mApkViewData.deleteApp(appId, projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            MDEventBus.getBus().post(new EventAppDeleted(appId));
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * replaceSectionId is sent to the server with the deletion and then passed unchanged to
     * deleteSectionSuccess, so the view receives the same id the server was given.
     */
    @Override
    public void deleteSection(String appId, final AppSection appSection, final String replaceSectionId) {
        mApkViewData.deleteAppSection(appId, appSection.appSectionId, replaceSectionId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            mView.deleteSectionSuccess(appSection, replaceSectionId);
                        }
                    }
                });
    }

    @Override
    public void moveWorkSheetForApp(String appId, String workSheetId) {
        // Unlike the other requests, this one goes through RxUtil.common instead of one of the
        // dialog variants.
        mApkViewData.moveWorkSheetForApp(appId, workSheetId)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }
}
