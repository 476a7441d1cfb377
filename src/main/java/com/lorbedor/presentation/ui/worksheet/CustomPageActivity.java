/*
 * Hosts one custom page fragment and passes toolbar and back-key actions to it. initFragment picks
 * either CustomPageFragment or CustomPageH5Fragment, based on OemTypeEnumBiz's check against
 * "3.4.0", and gives the H5 variant the app id, group id, create type and URL template. initData
 * reports the worksheet id to the presenter's addLog. Of the presenter callbacks, only
 * renderSimpleInfo and intoWebView act; the rest do nothing here.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageH5View;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

public class CustomPageActivity extends BaseActivityNoShadowV2 implements ICustomPageH5View {
    /**
     * Read only when initFragment builds the H5 fragment, so values set by renderSimpleInfo
     * afterwards do not reach a fragment that already exists.
     */
    public String mAppId, mGroupId, mUrlTemplate;
    public int mCreateType;
    @Inject
    ICustomPageH5Presenter mPresenter;
    @BindView(R.id.rl_add_record)
    RelativeLayout mRlAddRecord;
    private Fragment mFragment;

    @Arg(required = false)
    AppWorkSheet mAppWorkSheet;

    @Override
    protected void initInjector() {
        // The arguments are filled before the presenter is injected.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().
                applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected void setView() {
        initFragment();
    }

    @Override
    public void initFragment() {
        // Both branches add the chosen fragment to frame_container, and mFragment keeps it for the
        // toolbar and back-key forwarding.
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "3.4.0")) {
            mFragment = Bundler.customPageFragment(mAppWorkSheet).create();
            // commitAllowingStateLoss still commits if the state has already been saved, at the
            // cost of the transaction possibly being lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, mFragment).commitAllowingStateLoss();
        } else {
            mFragment = Bundler.customPageH5Fragment(mAppWorkSheet)
                    .mAppId(mAppId)
                    .mGroupId(mGroupId)
                    .mCreateType(mCreateType)
                    .mUrlTemplate(mUrlTemplate)
                    .create();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, mFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
        if (mAppWorkSheet != null) {
            mPresenter.addLog(mAppWorkSheet.workSheetId);
        }
    }

    /**
     * Empty: calls from the presenter to this callback and the ones below it, apart from
     * renderSimpleInfo and intoWebView, have no effect on this screen.
     */
    @Override
    public void refreshLoadUrl() {

    }

    @Override
    public void checkNeedAddWaterMark() {

    }

    @Override
    public void renderSimpleInfo(AppSimpleInfo data) {
        // Stores values for a later initFragment call; the fragment already shown is not rebuilt.
        mCreateType = data.createType;
        mUrlTemplate = WorkSheetControlUtils.getHomeAppUrlTemplate(data);
    }

    @Override
    public void intoWebView(AppSimpleInfo data) {
        // Opens the app's URL template in a web view and closes this screen.
        Bundler.webViewActivity(WorkSheetControlUtils.getHomeAppUrlTemplate(data), CustomPageActivity.class, "").start(this);
        finishView();
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void jumpToWorkSheetListActivity(String worksheetId, String viewId, String appId) {

    }

    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds data) {

    }

    @Override
    public void renderCompanyWaterMartShow(Company data) {

    }

    @Override
    public void createRowByAppSimpleInfo(String appId, String worksheetId, String viewId, WorkSheetRowBtn btn) {

    }

    @Override
    public void renderAppDetail(AppDetailData data) {

    }

    @Override
    public void renderPageData(CustomPageData data) {

    }

    @Override
    public void renderShareEntity(CustomPageShareEntity data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail data, WorkSheetRowBtn btn, String projectId) {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void toolbarTextClick() {
        // After the base handling, the click goes to whichever fragment type is showing; other
        // fragment types ignore it.
        super.toolbarTextClick();
        if (mFragment != null) {
            if (mFragment instanceof CustomPageH5Fragment) {
                ((CustomPageH5Fragment) mFragment).toolbarTextClick();
            } else if (mFragment instanceof CustomPageFragment) {
                ((CustomPageFragment) mFragment).toolbarTextClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mRlAddRecord through CustomPageActivity$$ViewBinder after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: the H5 fragment gets onBackDown, any other fragment closes the
        // screen, and with no fragment nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment != null) {
                if (mFragment instanceof CustomPageH5Fragment) {
                    ((CustomPageH5Fragment) mFragment).onBackDown();
                } else {
                    finishView();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null) {
            if (mFragment instanceof CustomPageH5Fragment) {
                // The H5 fragment handles back only while canBack is true; otherwise the screen
                // closes the normal way.
                if (((CustomPageH5Fragment) mFragment).canBack()) {
                    ((CustomPageH5Fragment) mFragment).onBackDown();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
