/*
 * Loads the data for an app's role page: roles with their users, approval roles, and a member
 * status integer. Each goes through one APKViewData call composed with an RxUtil transformer and
 * bindToDestroyEvent, and the result is handed to mView. getRoleWithUsers rewrites some role names
 * and descriptions in place with localized string resources before rendering. The two list loads
 * hide the refresh indicator whether they finish or fail, while getMemberStatus leaves refresh
 * state alone.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRolesView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscriber;

public class AppRolesPresenter<T extends IAppRolesView> extends BasePresenter<T> implements IAppRolesPresenter {

    /**
     * The only data source; it is set once by the constructor.
     */
    private final APKViewData mApkViewData;

    public AppRolesPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void getRoleWithUsers(String appId) {
        mApkViewData.getRolesWithUsers(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Map<String, ArrayList<AppRole>>>() {
                    @Override
                    public void onCompleted() {
                        // The refresh indicator is hidden on completion and after an error.
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(e.getMessage());
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(Map<String, ArrayList<AppRole>> roles) {
                        // System roles are read from "originalList" when
                        // OemTypeEnumBiz.isPrivateAndVersionLowVersion returns true for "4.1.0",
                        // and otherwise from "systemList". Either key may be missing, which the
                        // null check below covers.
                        ArrayList<AppRole> systemRoles;
                        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.1.0")) {
                            systemRoles = roles.get("originalList");
                        } else {
                            systemRoles = roles.get("systemList");
                        }
                        if (systemRoles != null) {
                            // Only roleTypes 100, 1 and 2 get both name and description replaced
                            // from resources; other system roles keep the server text. The AppRole
                            // objects are changed inside the map itself, so renderRoles sees the
                            // new text.
                            for (AppRole x : systemRoles) {
                                if (x.roleType == 100) {
                                    x.description = ResUtil.getStringRes(R.string.app_role_admin_tips);
                                    x.name = ResUtil.getStringRes(R.string.app_role_admin);
                                } else if (x.roleType == 1) {
                                    x.description = ResUtil.getStringRes(R.string.app_role_developer_tips);
                                    x.name = ResUtil.getStringRes(R.string.app_role_dev);
                                } else if (x.roleType == 2) {
                                    x.description = ResUtil.getStringRes(R.string.app_role_operate_tips);
                                    x.name = ResUtil.getStringRes(R.string.app_role_oper);
                                }
                            }
                        }
                        // Common roles of roleType 0 are renamed only when the server name exactly
                        // equals one of the two literals below. Their descriptions and all other
                        // types are left as sent.
                        ArrayList<AppRole> commons = roles.get("commonList");
                        if (commons != null) {
                            for (AppRole x : commons) {
                                if (x.roleType == 0) {
                                    if ("成员".equals(x.name)) {
                                        x.name = ResUtil.getStringRes(R.string.app_role_member);
                                    } else if ("只读".equals(x.name)) {
                                        x.name = ResUtil.getStringRes(R.string.app_role_read);
                                    }
                                }
                            }
                        }
                        // The whole map is rendered, including any keys not rewritten above.
                        mView.renderRoles(roles);
                    }
                });

    }

    @Override
    public void getApprovalUsers(String appId) {
        mApkViewData.getAppApplyInfo(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppApprovalRole>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    // Errors here hide the refresh indicator.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(ArrayList<AppApprovalRole> appApprovalRole) {
                        // The approval role list is passed through unchanged.
                        mView.renderApplyRoles(appApprovalRole);
                    }
                });
    }

    @Override
    public void getMemberStatus(String appId) {
        // Uses the plain RxUtil.common transformer rather than the delayed-dialog one used by the
        // two list loads.
        mApkViewData.getMemberStatus(appId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Completion and errors do nothing here, so a failure leaves the previously
                    // rendered status in place.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer o) {
                        mView.renderMemberStatus(o);
                    }
                });
    }
}
