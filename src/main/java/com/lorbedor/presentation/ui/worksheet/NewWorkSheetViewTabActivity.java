/*
 * Hosts a worksheet view as a fragment inside a frame, with a right-hand drawer that holds a
 * quick-filter fragment for the current view. Launch arguments arrive through Bundler-injected
 * fields, or in onCreate from intent extras, given either as a JSON extraMap or as individual
 * extras. setView passes them to the new NewWorkSheetViewTabFragment. Check mode, button state and
 * add-record are forwarded to that fragment, so mFragment must exist before they are called.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorksheetViewTabActivityView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class NewWorkSheetViewTabActivity extends BaseActivityNoShadowV2 implements INewWorksheetViewTabActivityView {

    /**
     * Prefix for WeakDataHolder keys, joined to a worksheet id; for example, id w1 gives
     * quick_worksheet_filters_controlsw1.
     */
    public static final Object QUICK_WORKSHEET_FILTERS_CONTROLS = "quick_worksheet_filters_controls";

    @Inject
    INewWorksheetViewTabActivityPresenter mPresenter;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    String mAppId;
    @Arg
    String mAppSectionId;
    @Arg
    String mCurrentViewId;
    @Arg
    boolean mIntoComment;
    @Arg
    public String mShareUrl;//外部分享的链接
    @Arg
    public String mChartId;


    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Points the base class's mToolbar at this layout's toolbar before the base setup runs,
        // since changeToCheckMode later sets the navigation icon through mToolbar.
        mToolbar = toolbar;
        super.initToolbar();
    }

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private NewWorkSheetViewTabFragment mFragment;
    /**
     * Maps a view id to a weak reference to the quick-filter fragment created for it, so the map
     * itself does not keep those fragments alive.
     */
    private Map<String, WeakReference<QuickSearchContainerFragment>> mFragmentsMap = new HashMap<>();
    private QuickSearchContainerFragment quickSearchContainerFragment;

    private boolean mCheckMode;

    /**
     * Defaults to 1. onCreate sets it to 3 when a bare entityid extra is present, or to the parsed
     * getType from extraMap.
     */
    @Arg
    public int mGetType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_new_worksheet_tab_activity;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Forwards the launch arguments to the hosted fragment, which is kept in mFragment because
        // most public methods delegate to it.
        mFragment = Bundler.newWorkSheetViewTabFragment(mAppId, mAppWorkSheet, mAppSectionId)
                .mCurrentViewId(mCurrentViewId)
                .mIntoComment(mIntoComment)
                .mShareUrl(mShareUrl)
                .mChartId(mChartId)
                .mGetType(mGetType)
                .create();
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().add(
                R.id.frame_container, mFragment).commitAllowingStateLoss();

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, null,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing the drawer is the point where the main fragment refreshes its fast
                // filter data.
                if (mFragment != null) {
                    mFragment.refreshFastFilterData();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The quick-filter fragment is reset before the drawer finishes opening; it stays
                // null until setQuickFilterWorkSheetView has run.
                if (quickSearchContainerFragment != null) {
                    quickSearchContainerFragment.resetSet();
                }
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    private void refreshTitle() {
        // Keeps the current title when there is no worksheet, or when its name is null or empty.
        if (mAppWorkSheet != null && !TextUtils.isEmpty(mAppWorkSheet.workSheetName)) {
            setTitle(mAppWorkSheet.workSheetName);
        }
    }

    @Override
    public void toolbarTextClick() {
        super.toolbarTextClick();
        if (mFragment != null) {
            mFragment.toolbarTextClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            String summary = getIntent().getStringExtra("summary");
            String extraMap = getIntent().getStringExtra("extraMap");
            // Gson needs a TypeToken to keep the Map<String, String> type. fromJson returns null
            // when extraMap is missing, which selects the else branch.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = new Gson().fromJson(extraMap, type);
            if (map != null) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    // Only the six listed keys are used and any others are ignored. For example,
                    // extraMap {"appId":"a1","getType":"2"} sets mAppId to a1 and mGetType to 2.
                    if (key.equals("entityid")) {
                        String str = map.get(key);
                        mAppWorkSheet = new AppWorkSheet(str);
                    } else if (key.equals("appId")) {
                        String str = map.get(key);
                        mAppId = str;
                    } else if (key.equals("groupId")) {
                        String str = map.get(key);
                        mAppSectionId = str;
                    } else if (key.equals("viewId")) {
                        String str = map.get(key);
                        mCurrentViewId = str;
                    } else if (key.equals("getType")) {
                        String str = map.get(key);
                        // A getType value that is not a whole number makes parseInt throw
                        // NumberFormatException, and onCreate fails.
                        mGetType = Integer.parseInt(str);
                    } else if (key.equals("intoSettingActivity")) {
                        String str = map.get(key);
                        // parseBoolean gives true only for the text true, in any case; any other
                        // value, including null, gives false.
                        mIntoComment = Boolean.parseBoolean(str);
                    }
                }
            } else {
                // Without extraMap, each extra applies only when it is non-empty, so an empty
                // extra leaves the @Arg value as it is. An entityid also forces mGetType to 3 and
                // mIntoComment to true.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                    mAppWorkSheet = new AppWorkSheet(getIntent().getStringExtra("entityid"));
                    mGetType = 3;
                    mIntoComment = true;
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("appId"))) {
                    mAppId = getIntent().getStringExtra("appId");
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("viewId"))) {
                    mCurrentViewId = getIntent().getStringExtra("viewId");
                }

                if (!TextUtils.isEmpty(getIntent().getStringExtra("groupId"))) {
                    mAppSectionId = getIntent().getStringExtra("groupId");
                }
            }
        }
        // The extras are copied into the fields before super.onCreate runs, and the views are
        // bound only after it returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onBackPressed() {
        // In check mode, Back only leaves check mode and keeps the activity open.
        if (mCheckMode) {
            changeToCheckMode(false);
            mFragment.changeToCheckMode(false);
        } else {
            super.onBackPressed();
        }
    }

    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(10);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    ;

    //注册一个触摸事件监听器
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // ArrayList allows duplicates, so registering the same listener twice stores it twice.
        onTouchListeners.add(myOnTouchListener);
    }


    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    public void changeToCheckMode(boolean checkMode) {
        mCheckMode = checkMode;
        invalidateOptionsMenu();
        // mFragment must already exist, so this is valid only after setView.
        mFragment.changeToCheckMode(mCheckMode);
        mToolbar.setNavigationIcon(mCheckMode ? R.drawable.ic_exit_record : R.drawable.btn_back_gray);
        if (!checkMode) {
            refreshTitle();
        }
    }

    public boolean isBtnEmpty() {
        return mFragment.isBtnEmpty();
    }

    public void updateSelectNum(int selectNum, boolean checkAll) {
        if (mCheckMode) {
            // With checkAll and 5 selected, the title uses selected_all_count with 5. With
            // checkAll and 0 selected, it falls back to selected_count with 0.
            if (checkAll && selectNum != 0)
                setTitle(getString(R.string.selected_all_count, selectNum));
            else
                setTitle(getString(R.string.selected_count, selectNum));
        } else {
            refreshTitle();
        }
    }

    public boolean canPiliangEdit() {
        return mFragment.canPiliangEdit();
    }

    public boolean canPiliangDelete() {
        return mFragment.canPiliangDelete();
    }


    public void updateBtnStatus(int flag) {
        if (mFragment != null)
            mFragment.updateBtnStatus(flag);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    public void loadCompanyWateMark(String projectId) {
        // Hands the project id to the presenter; showing the watermark is done in
        // renderCompanyWaterMartShow.
        mPresenter.checkProjectEanbledWaterMark(projectId);
    }

    public void onAddRecordClick() {
        if (mFragment != null) {
            mFragment.onTvAddClick();
        }
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        // Nothing is shown for a null company or for one with enabled_watermark false. Otherwise
        // the presenter's user watermark text is drawn over this activity at size 16.
        if (null != company && company.enabled_watermark) {
            Watermark.getInstance()
                    .setText(mPresenter.getUserWaterMark())
                    .setTextColor(Watermark.mDefaultColor)
                    .setTextSize(16)
                    .show(this);
        }
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Reuses the current quick-filter fragment when the view id matches; otherwise it removes the
     * old one from the container and adds a new one.
     */
    public void setQuickFilterWorkSheetView(WorkSheetView workSheetView, ArrayList<WorksheetTemplateControl> controls, AppDetailData appDetailData) {
        //将用户表筛选字段塞到弱引用
        WeakDataHolder.getInstance().saveData(QUICK_WORKSHEET_FILTERS_CONTROLS + mAppWorkSheet.workSheetId, controls);
        // The controls were stored under the worksheet id even when the fragment is reused, so the
        // saved list follows the last call. mAppWorkSheet must be non-null.
        if (this.quickSearchContainerFragment == null || !this.quickSearchContainerFragment.getViewid().equals(workSheetView.viewId)) {
            if (this.quickSearchContainerFragment != null) {
                // Uses commit rather than commitAllowingStateLoss, so this throws if called after
                // state has been saved.
                getSupportFragmentManager().beginTransaction().remove(this.quickSearchContainerFragment).commit();
            }
            // The project id and role type come from the main fragment's detail info, which must
            // be available at this point.
            this.quickSearchContainerFragment = Bundler.quickSearchContainerFragment(workSheetView, mAppWorkSheet.workSheetId
                    , mAppId,
                    mFragment.getWorkSheetDetailInfo().mProjectId,
                    mFragment.getWorkSheetDetailInfo().mRoleType,
                    false).create();
            quickSearchContainerFragment.setContainerView(this);
            quickSearchContainerFragment.setAppDetail(appDetailData);
            // Entries are only ever added, so the map holds one weak reference per view id seen,
            // with a newer fragment replacing the older one for the same id.
            mFragmentsMap.put(workSheetView.viewId, new WeakReference(quickSearchContainerFragment));//存的是快速筛选的fragment
            getSupportFragmentManager().beginTransaction().add(R.id.fl_drawer_container, this.quickSearchContainerFragment).commit();
        }
    }
}
