/*
 * Routes an incoming deep-link Uri to the right screen, and backs the app-install dialogs shown
 * from it. load inspects the path and host. A path containing "login" signs in with credentials
 * taken from the query, and host "kcshare" opens a shared knowledge node. Host "backmd" only
 * closes the view, and anything else falls back to the login or home page depending on whether a
 * user is signed in. Each remote call goes through a view-data object as an Rx stream bound to the
 * view's destroy event, and its callbacks drive the view, often ending by finishing it.
 */
package com.lorbedor.presentation.ui.login;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.view.IRouterView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import java.util.List;
import java.util.Set;

import rx.Subscriber;

public class RouterPresenterImpl extends BasePresenter<IRouterView> implements IRouterPresenter {
    /**
     * Source for node lookups in getKnowledgeNode; the APK and company sources serve the install
     * flow.
     */
    private KnowledgeViewData mKnowledgeViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public RouterPresenterImpl(KnowledgeViewData knowledgeViewData,
                               APKViewData apkViewData,
                               CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }


    @Override
    public void load(Uri uri) {
        // A null uri does nothing at all, so the view is neither redirected nor finished.
        if (uri != null) {
            // 不记录查询参数，避免密码写入日志
            L.d(uri.buildUpon().clearQuery().build().toString());
            // Matches "login" anywhere in the path, e.g. /user/login. The view is finished right
            // after executeUserLogin, even when that method started no page because the
            // credentials were missing.
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().contains("login")) {
                // 执行登录
                executeUserLogin(uri);
                mView.finishView();
            } else if (uri.getHost() != null &&
                    TextUtils.equals(uri.getHost().toLowerCase(), "kcshare") &&
                    CollectionUtil.getSize(uri.getPathSegments()) > 0) {
                // The host is compared in lower case, so "KCShare" also matches, and with a path
                // like /123 the node id is "123". Without a signed-in user the node is not
                // requested, and the login page is shown instead.
                if (getCurUser().isNull()) {
                    mView.gotoLoginPage();
                    mView.finishView();
                } else {
                    // The view is not finished here; getKnowledgeNode finishes it from its own
                    // callbacks once the node loads or fails.
                    getKnowledgeNode(uri.getPathSegments().get(0));
                }
            } else if (uri.getHost() != null &&
                    TextUtils.equals(uri.getHost().toLowerCase(), "backmd")) {
                // Host backmd has no action beyond closing the view.
                mView.finishView();
            } else {
                // Unrecognised links go to the login or home page based on the signed-in state,
                // and then the view closes.
                executeWhenError();
                mView.finishView();
            }
        }
    }

    private void getApkDetailInstall(String libraryId) {
        mApkViewData.getAppLibraryDetail(libraryId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.gotoHomePage();
                        mView.finishView();
                    }

                    @Override
                    public void onNext(AppLibrary appLibrary) {
                        mView.showLibraryDialog(appLibrary);
                    }
                });
    }

    private void executeWhenError() {
        if (getCurUser().isNull()) {
            mView.gotoLoginPage();
        } else {
            mView.gotoHomePage();
        }
    }

    /**
     * 获取知识节点详情
     */
    @Override
    public void getKnowledgeNode(String nodeId) {
        // The loading dialog is shown before the request starts. On success the preview page
        // opens; on failure the error message is toasted and the home page opens. In both cases
        // the view finishes.
        mView.showLoadingDialog();
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mView.context(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        mView.gotoHomePage();
                        mView.finishView();
                    }

                    @Override
                    public void onNext(Node node) {
                        mView.gotoPreviewPage(node);
                        mView.finishView();
                    }
                });
    }

    @Override
    public void getCompanies(final AppLibrary appLibrary) {
        // Loads the companies the app can be installed into, then passes the list and the library
        // to the install dialog together. A failure closes the view without any message.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showInstallAppDialog(companies, appLibrary);
                    }
                });
    }

    @Override
    public void installApp(String showId, String groupId) {
        // groupId must be non-null because equals is called on it. The "project_mine" group is
        // sent as an empty group id, so ("abc", "project_mine") installs with ("abc", "").
        if (groupId.equals("project_mine")) {
            groupId = "";
        }
        mApkViewData.installApp(showId, groupId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.installAppResult(false, null);
                    }

                    @Override
                    public void onNext(HomeApp homeApp) {
                        // A null result counts as a failed install, so the view gets the same
                        // false/null pair as in onError.
                        if (homeApp != null) {
                            mView.installAppResult(true, homeApp);
                        } else {
                            mView.installAppResult(false, null);
                        }
                    }
                });
    }

    private void executeUserLogin(Uri uri) {
        // Nothing happens without a query string. Names come from a set, so each name is read once
        // with getQueryParameter. Empty names or values are skipped, and names other than username
        // and password are ignored.
        if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
            Set<String> paraKeySet = uri.getQueryParameterNames();
            if (paraKeySet != null) {
                String account = null;
                String password = null;
                for (String paraKey : paraKeySet) {
                    if (TextUtils.isEmpty(paraKey)) continue;
                    String paraValue = uri.getQueryParameter(paraKey);
                    if (TextUtils.isEmpty(paraValue)) continue;
                    switch (paraKey) {
                        case "username":
                            account = paraValue;
                            break;
                        case "password":
                            password = paraValue;
                            break;
                    }
                }
                // Spaces in either value are turned into '+', e.g. "a b" becomes "a+b".
                if (!TextUtils.isEmpty(account)) {
                    account = account.replace(" ", "+");
                }
                if (!TextUtils.isEmpty(password)) {
                    password = password.replace(" ", "+");
                }
                // Both values are required; with only one of them the method returns without
                // routing anywhere.
                if (!TextUtils.isEmpty(account)
                        && !TextUtils.isEmpty(password)) {
                    CurUser curUser = getCurUser();
                    if (!curUser.isNull()) {
                        // The signed-in user counts as the same account when the stored phone
                        // number and the account contain each other either way, e.g. stored
                        // "8612345" and account "12345". An exact email match also counts, and in
                        // both cases no new login is needed.
                        if ((!TextUtils.isEmpty(curUser.mobilePhone) && (curUser.mobilePhone.contains(account) || account.contains(curUser.mobilePhone)))
                                || (!TextUtils.isEmpty(curUser.email) && curUser.email.equals(account))) {
                            mView.gotoHomePage();
                        } else {
                            // 当前账户与要登录的账户不一致，先登出
                            util().globalManager().logout(null);
                            // The login page receives the parsed account and password.
                            mView.gotoLoginPage(account, password);
                        }
                    } else {
                        // With no signed-in user there is nothing to log out, so the login page
                        // opens directly with the parsed credentials.
                        mView.gotoLoginPage(account, password);
                    }
                }
            }
        }
    }
}
