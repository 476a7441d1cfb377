/*
 * Transparent activity with no toolbar that passes the launching intent's data URI to the router
 * presenter and carries out what the presenter asks for. That can mean opening login, home, a file
 * preview or a library detail page, or running an app-install flow. It registers on the event bus
 * during injection and unregisters in onDestroy. An install event addressed to this class makes
 * the presenter fetch companies, and the answer arrives in showInstallAppDialog. That dialog
 * preselects a company, lets the user change it and asks the presenter to install.
 * installAppResult then closes the dialog, opens the app detail page on success and finishes the
 * activity either way.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.view.IRouterView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class RouterActivity extends BaseActivityV2 implements IRouterView {

    @Inject
    IRouterPresenter mRouterPresenter;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_transparent_container;
    }

    @Override
    protected void initInjector() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only between those points.
        MDEventBus.getBus().register(this);
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // The intent's data URI is the only input passed to the router presenter.
        mRouterPresenter.load(getIntent().getData());
    }

    @Override
    protected IPresenter bindPresenter() {
        return mRouterPresenter;
    }


    @Override
    public void startActivity(final Intent intent) {
        super.startActivity(intent);
        // Turns off the transition animation on every startActivity(Intent) call made on this
        // activity, so moving through this transparent screen shows no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void gotoLoginPage(String account, String encryptPassword) {
        Bundler.loginActivity()
                .account(account)
                .encryptPassword(encryptPassword)
                .start(this);
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity().start(this);
    }

    @Override
    public void gotoPreviewPage(Node node) {
        // A null node or one that is not a file opens nothing.
        if (node != null && node.isFile()) {
            if (node.isPicture()) {
                PreviewUtil.previewNormalImage(this, node);
            }
            else {
                PreviewUtil.previewFile(this, node);
            }
        }
    }

    @Override
    public void showLibraryDialog(AppLibrary item) {
        // Opens the library detail page for item.libraryId and then closes this router.
        Bundler.apkLibraryDetailActivity(item.libraryId).start(this);
        finishView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventInsitallAppLibrary(EventInsitallAppLibrary event) {
        // The class must match exactly, so events addressed to other classes, or to subclasses of
        // this one, are ignored.
        if (event.mAppLibrary != null && getClass().equals(event.mClass)) {
            mRouterPresenter.getCompanies(event.mAppLibrary);
        }
    }

    /**
     * Kept in a field so that installAppResult can dismiss it; each call to showInstallAppDialog
     * replaces it.
     */
    private MaterialDialog mInstallDialog;
    @Override
    public void showInstallAppDialog(List<Company> companies, AppLibrary appLibrary) {
        //未加入组织或组织不可安装
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
            return;
        }
        // One-element arrays let the anonymous listeners below change the selection, since the
        // locals they capture must be effectively final.
        Company[] mSelectedCompany = new Company[1];

        // Reads the id of a previously chosen company from preferences; an empty value means none
        // was stored, and nothing in this method writes it.
        String selectCompanyId = util().preferenceManager().uGet("install_app_project_id", "");
        //用户没有选择过默认
        if (TextUtils.isEmpty(selectCompanyId)) {
            if (!CollectionUtil.isEmpty(companies)) {
                companies.get(0).isSelected = true;
                mSelectedCompany[0] = companies.get(0);
                selectCompanyId = companies.get(0).companyId;
            }
        }
        else {//用户上次选择过
            if (!CollectionUtil.isEmpty(companies)) {
                Company matchedCompany = null;
                for (Company item : companies) {
                    if (item.companyId.equals(selectCompanyId)) {
                        matchedCompany = item;
                        break;
                    }
                }
                if (matchedCompany != null) {
                    matchedCompany.isSelected = true;
                    mSelectedCompany[0] = matchedCompany;
                } else {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    selectCompanyId = companies.get(0).companyId;
                }
            }
        }
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
        RelativeLayout rlBg = (RelativeLayout) customView.findViewById(R.id.rl_bg);
        ImageView ivIcon = (ImageView) customView.findViewById(R.id.iv_icon);
        TextView tvLibraryName = (TextView) customView.findViewById(R.id.tv_library_name);
        RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.recycler_view);

        // getIconColor() must return a string that Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws IllegalArgumentException.
        ImageUtil.changeDrawableColor(rlBg.getBackground(), Color.parseColor(appLibrary.getIconColor()));
        ImageLoader.displayImage(this, appLibrary.iconUrl, ivIcon);
        tvLibraryName.setText(appLibrary.name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
        recyclerView.setAdapter(adapter);

        // Install-in-progress flag and chosen company id, held in arrays so the dialog and list
        // callbacks can update them.
        boolean[] isInstallIng = {false};
        String[] mSelectCompanyId = {selectCompanyId};

        // With autoDismiss(false), a button tap does not close the dialog on its own, so the
        // positive button can keep it open while the install runs.
        mInstallDialog = new DialogBuilder(this)
                .customView(customView, false)
                .autoDismiss(false)
                .positiveText(R.string.install)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // Cancel dismisses the dialog and finishes this router activity.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, final DialogAction which) {
                        // Ignores taps while an install is already running, so only one installApp
                        // request goes out.
                        if (isInstallIng[0]) {
                            return;
                        }
                        final MDButton positiveMDButton = dialog.getActionButton(DialogAction.POSITIVE);
                        final MDButton negativeMDButton = dialog.getActionButton(DialogAction.NEGATIVE);
                        if (!isInstallIng[0]) {
                            // A company that is not normal or free gets a price dialog instead of
                            // an install, and the install dialog is closed.
                            if (!mSelectedCompany[0].isNormalOrFree()) {
                                PriceDialog priceDialog = new PriceDialog(RouterActivity.this, 5);
                                priceDialog.showNegativeButton(false)
                                        .showPositiveButton(false)
                                        .show();
                                dialog.dismiss();
                                return;
                            }
                            // When only managers may add apps and the user is not an admin, a
                            // toast is shown and the dialog stays open so another company can be
                            // chosen.
                            if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin){
                                Toastor.showToast(RouterActivity.this,R.string.only_admin_can_add_app);
                                return;
                            }
                            // Locks the dialog while the presenter installs: the button shows the
                            // installing text, the list is marked as installing, the dialog cannot
                            // be cancelled and cancel is disabled, until installAppResult
                            // dismisses it.
                            positiveMDButton.setText(R.string.installing);
                            adapter.setInstalling(true);
                            isInstallIng[0] = true;
                            dialog.setCancelable(false);
                            negativeMDButton.setEnabled(false);
                            // Sends the id kept in mSelectCompanyId, which is updated together
                            // with mSelectedCompany both by the default choice and by item taps.
                            mRouterPresenter.installApp(appLibrary.libraryId, mSelectCompanyId[0]);
                        }
                    }
                })
                .build();
        // Fetched after build() so that an item tap can enable the install button.
        View positiveButton = mInstallDialog.getActionButton(DialogAction.POSITIVE);

        adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selects the company at the tapped position and clears all the others, so in [A,
                // B, C] tapping position 1 selects only B. indexOf returns the first equal entry,
                // so with duplicate entries the later copy is never marked.
                for (Company item : companies) {
                    if (companies.indexOf(item) == position) {
                        item.isSelected = true;
                        mSelectCompanyId[0] = item.companyId;
                        mSelectedCompany[0] = item;
                    } else {
                        item.isSelected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                positiveButton.setEnabled(true);
            }
        });
        mInstallDialog.show();

    }

    @Override
    public void installAppResult(boolean success, HomeApp homeApp) {
        // Dismisses only a dialog that is still showing, since the result can arrive after the
        // dialog has already closed.
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }
        // A failed install shows nothing here; the activity finishes in both cases.
        if (success) {
            Bundler.appDetailActivity(homeApp).start(this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
        }
        finishView();
    }

    @Subscribe
    public void onEventCalcenInstallAppLibrary(EventCalcenInstallAppLibrary event) {
        // A cancel-install event closes this router as well.
        finishView();
    }
}
