/*
 * Lists extension apps grouped by company and switches between the supported list and a hidden
 * list of unsupported apps. initInjector performs Dagger injection and Bundler injection and
 * registers with the event bus. setView adjusts texts and buttons by OEM type, and initData asks
 * the presenter to load, with results arriving in renderApps. A click on an app is routed by
 * availability and install state. Installed apps go to requestToken, uninstalled ones get a dialog
 * offering download or the web version, and unavailable ones go straight to requestCallbackUrl.
 * Closing a matching web view reloads the list through onExitWevView.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.ExtendAppsAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.view.IExtendAppsView;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ExtendAppsActivity extends BaseActivityV2 implements IExtendAppsView {

    /**
     * Assigned by ExtendAppsActivity$$ViewBinder when onCreate calls ButterKnife.bind; these view
     * fields are null before that and after unbinding.
     */
    RecyclerView mRecyclerView;
    Button mBtnAppMarket;

    LinearLayout mLlEmpty;
    TextView mTvDesc;
    TextView mTvInstallExt;
    @Inject
    IExtendAppsPresenter mPresenter;

    private ExtendAppsAdapter mAdapter;
    /**
     * True while the unsupported list is shown; onBackPressed reads it to return to the supported
     * list instead of leaving.
     */
    private boolean isHidden = false;

    private List<CompanyApps> mSupportApps;
    private List<CompanyApps> mUnSupportApps;
    /**
     * Total app count across all unsupported companies, handed to the adapter together with the
     * supported list; e.g. two companies with 3 and 2 apps give 5.
     */
    private int mUnSupportAppCount;

    @Override
    protected void initInjector() {
        DaggerCooperationComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registration here is paired with the unregister in onDestroy; onExitWevView receives
        // events only while registered.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // Private OEM builds hide the install hint and market button and tell users to install on
        // the web; other builds show both and put the current app name into the description.
        if (OemTypeEnumBiz.isPrivate()) {
            mTvDesc.setText(R.string.no_ext_app_go_to_web_install);
            mTvInstallExt.setVisibility(View.GONE);
            mBtnAppMarket.setVisibility(View.GONE);
        } else {
            mTvInstallExt.setVisibility(View.VISIBLE);
            mBtnAppMarket.setVisibility(View.VISIBLE);
            mTvDesc.setText(getString(R.string.extend_apps_install_tips, OemTypeEnumBiz.mCurrentAppName));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The market button and the adapter's add action both lead to openAppStore.
        RxViewUtil.clicks(mBtnAppMarket).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openAppStore();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderApps(List<CompanyApps> companyAppses, List<CompanyApps> unsupportApps) {
        mSupportApps = companyAppses;
        mUnSupportApps = unsupportApps;

        // 统计未支持数量
        mUnSupportAppCount = 0;
        // Requires unsupportApps and every entry's apps list to be non-null.
        for (CompanyApps unsupportApp : unsupportApps) {
            mUnSupportAppCount += unsupportApp.apps.size();
        }

        // 为空页面
        if (CollectionUtil.getSize(mSupportApps) == 0 && CollectionUtil.getSize(mUnSupportApps) == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            setTitle(R.string.extended_apps);
            return;
        }

        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The adapter and its listener are created once and reused, so later renderApps calls only
        // swap data.
        if (mAdapter == null) {
            mAdapter = new ExtendAppsAdapter();
            mAdapter.setOnActionListener(new ExtendAppsAdapter.OnActionListener() {
                @Override
                public void onAddApp() {
                    openAppStore();
                }

                @Override
                public void onHiddenTipClick() {
                    changeDataSet(true);
                }

                @Override
                public void onAppClick(String companyId, ExtendedApp extendedApp) {
                    // Personal apps are requested with a null company id.
                    if (CompanyApps.isPersonalApps(companyId)) {
                        companyId = null;
                    }
                    if (extendedApp.applicationAvailable()) {
                        // 检查本地安装状态
                        if (util().app().checkAppInstalled(extendedApp.androidPackage)) {
                            requestToken(companyId, extendedApp);
                        } else {
                            showAppActionDialog(companyId, extendedApp);
                        }

                    } else {
                        requestCallbackUrl(companyId, extendedApp);
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }

        // 没有支持应用，保持现在页面不变
        if (CollectionUtil.getSize(companyAppses) == 0) {
            return;
        }

        setTitle(R.string.extended_apps);
        // A reload with supported apps always returns to the supported view, even if the hidden
        // list was showing.
        isHidden = false;
        mAdapter.setApps(mSupportApps, true, mUnSupportAppCount);
    }

    /**
     * Fades the list out and back in while swapping between the unsupported list (true) and the
     * supported list (false), updating title and isHidden to match.
     */
    public void changeDataSet(boolean showUnSupport) {
        ObjectAnimator.ofFloat(mRecyclerView, "alpha", 1.0f, 0f, 1.0f)
                .setDuration(500)
                .start();
        // The fade lasts 500 ms from opaque through transparent to opaque, so a 250 ms delay makes
        // the swap land at the transparent midpoint. bindToDestroyEvent drops a pending swap if
        // the activity is destroyed within the delay. RxJava's delay emits off the main thread,
        // hence observeOn before touching views.
        Observable.just(showUnSupport).delay(250, TimeUnit.MILLISECONDS)
                .compose(this.<Boolean>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isHidden) {
                        if (isHidden) {
                            mAdapter.setApps(mUnSupportApps, false);
                            setTitle(R.string.hidden_apps);
                            ExtendAppsActivity.this.isHidden = true;
                        } else {
                            setTitle(R.string.extended_apps);
                            ExtendAppsActivity.this.isHidden = false;
                            mAdapter.setApps(mSupportApps, true, mUnSupportAppCount);
                        }
                        // Resets the scroll so the new list does not open at the old list's
                        // offset.
                        mRecyclerView.scrollToPosition(0);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // From the hidden list, back returns to the supported list rather than closing the
        // activity.
        if (isHidden) {
            changeDataSet(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openAppStore() {
        String token = getApplicationComponent().globalEntity().getToken();
        // The global token is appended as the access_token query parameter of the store page.
        String url = "https://store.example?access_token=" + token;
        // listenExit(true), with this class and a null extra, matches the check in onExitWevView,
        // so closing the store page reloads the list, e.g. after installing an app.
        Bundler.webViewActivity(url, ExtendAppsActivity.class, null)
                .listenExit(true)
                .mShowShareItem(false)
                .start(this);
    }

    @Override
    public void showAppActionDialog(final String companyId, final ExtendedApp app) {
        new DialogBuilder(this)
                .title(R.string.apply_operate)
                .items(R.array.app_option)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                        // Positions follow the order of R.array.app_option: 0 opens the download
                        // URL in a web view, 1 requests the app's callback URL; any other position
                        // does nothing.
                        if (position == 0) {
                            Bundler.webViewActivity(app.androidDownloadUrl, ExtendAppsActivity.this.getClass(), null).start(ExtendAppsActivity.this);
                        } else if (position == 1) {
                            requestCallbackUrl(companyId, app);
                        }
                    }
                })
                .show();
    }

    @Override
    public void requestCallbackUrl(String companyId, ExtendedApp app) {
        // 有跳转链接，直接跳转
        if (!TextUtils.isEmpty(app.callbackUrl)) {
            mPresenter.getAppCallbackUrl(companyId, app.appKey);
        }
    }

    @Override
    public void requestToken(String companyId, ExtendedApp app) {
        mPresenter.getAppToken(companyId, app.appKey, app.androidPackage, app.androidActivity);
    }

    @Override
    public void openInstalledApp(String token, String packageName, String className) {
        try {
            // Launches the named component directly with the token in the "token" extra; any
            // exception, such as an unknown package or class, shows open_failed instead of
            // crashing.
            ComponentName componentName = new ComponentName(packageName, className);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            intent.putExtra("token", token);
            startActivity(intent);
        } catch (Exception e) {
            showMsg(R.string.open_failed);
        }
    }

    @Override
    public void openWebApp(String url) {
        Bundler.webViewActivity(url, ExtendAppsActivity.class, null).start(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach the destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onExitWevView(WebViewExitEvent event) {
        // Only exits of web views opened with this class and a null extra cause a reload.
        if (event.check(ExtendAppsActivity.class, null)) {
            mPresenter.initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extend_apps;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
