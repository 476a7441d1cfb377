/*
 * Runs an app's detail screen, where the app's worksheets and custom pages are tabs of a
 * non-swiping ViewPager chosen from a bottom bar with four worksheet slots and one "More" slot.
 * The flow starts in initData, which asks the presenter for the app detail. The result reaches
 * either renderAppDetail or showErrorView. renderAppDetail applies the colors, may divert to an
 * error pane, and otherwise builds the adapter. It then filters sections by role and hidden status
 * in handleShowHideWorksheetDatas and hands them to setDataList. setDataList builds two
 * index-aligned lists: mFragments for the pages and mShowAppWorkSheetList for the worksheets. A
 * trailing more-settings page sits at index mShowAppWorkSheetList.size(). Event-bus subscribers
 * compare old and new tab id lists and offer to reopen the screen; the options menu is derived
 * from permission, lock, expiry and error state.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.adapter.AddAppWorksheetSelectSectionAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventNeedCheckShowTabChangeDialog;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventUpdateWorkSheetShowhideStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AppBottomGuideStyleFragment extends BaseFragmentNoShdow implements IAppBottomGuideView {

    /**
     * setView switches paging off, so the page only changes through the bottom-bar clicks,
     * setDataList, or isAppWorksheetShow calling setCurrentItem.
     */
    ControllableScrollViewPager mViewPager;

    /**
     * Four worksheet slots plus the More slot. Their icons and labels are gathered in setView into
     * two lists so that list index n matches page n; the More slot's views are at index 4.
     */
    LinearLayout mLlBottomGuide1;
    LinearLayout mLlBottomGuide2;
    LinearLayout mLlBottomGuide3;
    LinearLayout mLlBottomGuide4;
    LinearLayout mLlBottomGuideMore;
    ImageView mIvBottomGuide1;
    ImageView mIvBottomGuide2;
    ImageView mIvBottomGuide3;
    ImageView mIvBottomGuide4;
    ImageView mIvBottomGuideMore;
    TextView mTvWorksheetName1;
    TextView mTvWorksheetName2;
    TextView mTvWorksheetName3;
    TextView mTvWorksheetName4;
    TextView mTvWorksheetNameMore;
    LinearLayout mLlBottomTab;

    /**
     * Three alternative panes: showEmpty switches between the container and the empty pane, and
     * showErrorView hides both in favour of the error pane.
     */
    LinearLayout mLlContainer;
    LinearLayout mLlEmpty;
    LinearLayout mLlError;

    /**
     * Scroll wrapper that showEmpty and showErrorView both make visible, so the empty and error
     * panes share it.
     */
    ScrollView mSvErrorView;
    ImageView mIvError;
    TextView mTvErrorMsg;
    TextView mTvApplyJoin;
    TextView mTvFixedAccountTips;
    LinearLayout mLlFixedTips;

    View mViewBar;

    ImageView mIvEmpty;
    TextView mTvEmpty;
    Unbinder unbinder;

    /**
     * Filled by Bundler.inject in initInjector. It gives the appId for the detail request and the
     * preference keys, and its nav color is used before any detail has arrived.
     */
    HomeApp mHomeApp;

    private HomePagerAdapter mAdapter;

    /**
     * Pages handed to the adapter. Entry i for i < mShowAppWorkSheetList.size() shows
     * mShowAppWorkSheetList.get(i). When present, one extra final entry is the more-settings
     * fragment.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();

    private AppDetailData mAppDetailData;

    /**
     * Index into mFragments of the selected page. A value equal to mShowAppWorkSheetList.size()
     * means the More page. Example: three worksheet tabs plus More give pages 0 to 3, and 3 is
     * More.
     */
    private int mCurrentPosition;

    private boolean mHideMember;

    /**
     * Set by showErrorView and cleared in renderAppDetail only after the hide and fixed checks
     * pass. While it is true, onPrepareOptionsMenu hides most items.
     */
    private boolean mHasError;

    /**
     * Set only for error code 300007. It keeps the member, edit and quit items at whatever the
     * earlier menu rules chose, even in error state.
     */
    private boolean mNoPermission;

    private AppBottomGuideStyleMoreSettingFragment mMoreSettingFragment;

    /**
     * While true, onPrepareOptionsMenu returns before inflating, so the toolbar shows no items
     * from this fragment.
     */
    private boolean mCheckMode;

    /**
     * For admins and owners, the section copies keeping only worksheets with status 1 or 3. For
     * other users, the filtered sections that are actually shown.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;

    /**
     * The section list last given to setDataList. The event handlers use it as the "old" side when
     * they check whether the tabs would change.
     */
    private ArrayList<AppSection> mCurrentDataList;

    private MenuItem manipulateItem;

    private MenuItem addWorksheetMenu;

    /**
     * Whether worksheets with status 2 or 4 may become tabs for admins in initFragments. It also
     * picks the title of the show/hide menu item.
     */
    boolean isShowHided = false;

    private boolean mIsDebuging;

    /**
     * Worksheets that received a tab, in tab order. initFragments clears and refills it together
     * with mFragments so the indices stay aligned.
     */
    private ArrayList<AppWorkSheet> mShowAppWorkSheetList = new ArrayList<>();

    /**
     * Count of every worksheet in the sections given to initFragments, taken before the cap of
     * four tabs. For non-admins it decides whether a More page and More slot exist.
     */
    private int mWorkSheetSize;

    private ArrayList<ImageView> mWorkSheetNameImageViewList;

    private ArrayList<TextView> mWorkSheetNameTextViewList;

    @Inject
    IAppGuidePresenter mPresenter;

    /**
     * When the More page is selected, or the list is empty, get throws; the catch then falls
     * through to the empty-string result.
     */
    public String getCurrentSelectWorkSheetId() {
        try {
            return mShowAppWorkSheetList.get(mCurrentPosition).workSheetId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Can return the more-settings fragment when mCurrentPosition points past the worksheet tabs.
     */
    public Fragment getCurrentFragment() {
        return mFragments.get(mCurrentPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_bottom_guide_style;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject must fill mHomeApp first, because setView, initData and the preference
        // keys read it. Dagger then provides mPresenter.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // With paging disabled, a swipe can never change mCurrentPosition without the bottom bar
        // being repainted.
        mViewPager.setScrollEnabled(false);
        setHasOptionsMenu(true);
        try {
            // Color.parseColor throws on a null or malformed string; the catch then leaves the
            // bar's layout background in place.
            mViewBar.setBackgroundColor(Color.parseColor(mHomeApp.getNavColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Insertion order is the tab order: element n must be slot n+1's view, with More last,
        // because refreshBottomSelected indexes these lists by mCurrentPosition.
        mWorkSheetNameImageViewList = new ArrayList<>();
        mWorkSheetNameImageViewList.add(mIvBottomGuide1);
        mWorkSheetNameImageViewList.add(mIvBottomGuide2);
        mWorkSheetNameImageViewList.add(mIvBottomGuide3);
        mWorkSheetNameImageViewList.add(mIvBottomGuide4);
        mWorkSheetNameImageViewList.add(mIvBottomGuideMore);
        mWorkSheetNameTextViewList = new ArrayList<>();
        mWorkSheetNameTextViewList.add(mTvWorksheetName1);
        mWorkSheetNameTextViewList.add(mTvWorksheetName2);
        mWorkSheetNameTextViewList.add(mTvWorksheetName3);
        mWorkSheetNameTextViewList.add(mTvWorksheetName4);
        mWorkSheetNameTextViewList.add(mTvWorksheetNameMore);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change goes through here, whether it comes from a click or from
                // setCurrentItem, so mCurrentPosition and the bar stay in step with the pager.
                mCurrentPosition = position;
                refreshBottomSelected();
                // The selected worksheet id is stored under the key prefix plus appId so that
                // setDataList can reopen the same tab later. The More page has no worksheet entry
                // at that index, so it is never stored.
                if (mCurrentPosition != mShowAppWorkSheetList.size()) {
                    util().preferenceManager().uPut(AppBottomGuideStyleFragment.this.Extra_App_Guide_Current_Worksheet_Id + mAppDetailData.appId, mShowAppWorkSheetList.get(mCurrentPosition).workSheetId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initClick();
    }

    /**
     * Repaints the bar in two passes. refreshBottomAction first draws every non-selected worksheet
     * slot gray. Then the selected slot is drawn in the app icon color: for More, the existing
     * image is tinted; for a worksheet, the icon is loaded again with Glide and tinted once it
     * arrives. The callback reads mCurrentPosition when the bitmap arrives, not when the request
     * was made. Any exception, including a bad color string, is swallowed.
     */
    private void refreshBottomSelected() {
        refreshBottomAction();
        try {
            if (mAppDetailData != null) {
                if (mCurrentPosition == mShowAppWorkSheetList.size()) {
                    ImageUtil.changeImageColor(mIvBottomGuideMore, Color.parseColor(mAppDetailData.getIconColor()));
                    mTvWorksheetNameMore.setTextColor(Color.parseColor(mAppDetailData.getIconColor()));
                } else {
                    // The label is set here because refreshBottomAction skips the selected index
                    // and never writes its text.
                    mWorkSheetNameTextViewList.get(mCurrentPosition).setText(mShowAppWorkSheetList.get(mCurrentPosition).workSheetName);
                    ImageLoader.displayImageWithGlide(getActivity(), mShowAppWorkSheetList.get(mCurrentPosition).iconUrl, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap resource) {
                            try {
                                AppBottomGuideStyleFragment.this.mWorkSheetNameImageViewList.get(AppBottomGuideStyleFragment.this.mCurrentPosition).setImageBitmap(resource);
                                AppBottomGuideStyleFragment.this.mWorkSheetNameTextViewList.get(AppBottomGuideStyleFragment.this.mCurrentPosition).setTextColor(Color.parseColor(mAppDetailData.getIconColor()));
                                ImageUtil.changeImageColor(AppBottomGuideStyleFragment.this.mWorkSheetNameImageViewList.get(AppBottomGuideStyleFragment.this.mCurrentPosition), Color.parseColor(mAppDetailData.getIconColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Repaints after returning to the screen, since the selection colors may depend on
            // data that changed while the fragment was paused.
            refreshBottomSelected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preference key prefix. The appId is appended, so each app remembers its own last selected
     * worksheet.
     */
    private final String Extra_App_Guide_Current_Worksheet_Id = "app_guide_current_app_worksheet_id";

    @Override
    protected void initData() {
        // The only load trigger. The presenter answers through renderAppDetail on success or
        // showErrorView on failure.
        mPresenter.getAppDetail(mHomeApp.appId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId. ButterKnife binds the view fields
        // to it, and the Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }



    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        // Only shows a message. Status 1 or 3 gets the "shown" text and 2 or 4 the "hidden" text;
        // any other status shows nothing and the tabs are not rebuilt here.
        if (appWorkSheet.status == 1 || appWorkSheet.status == 3) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2 || appWorkSheet.status == 4) {
            showMsg(R.string.hide_worksheet_success);
        }
    }

    private void createAdapter() {
        // The adapter is given the same mFragments list object; setDataList later refills that
        // list and passes it again through setFragments.
        mAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void showErrorView(Throwable throwable) {
        // The hosting activity gets the same throwable first, so it can adjust its own views as
        // well.
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).showErrorView(throwable);
        }
        mLlEmpty.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        mSvErrorView.setVisibility(View.VISIBLE);
        // Set before the switch, so the menu that is invalidated at the end of this method always
        // sees the error state, whatever the code.
        mHasError = true;
        // Codes 40088 and 800000 are not only server codes: checkIsAppFixed and
        // checkIsAppDisplayHide build an APIException with them locally.
        APIException exception = (APIException) throwable;
        switch (exception.errorCode) {
            case 40088:
                // The fallback bar color from HomeAppUtils.colors is used only when the detail is
                // missing or has no nav color. The steps below read fixRemark and fixAccount from
                // mAppDetailData, which renderAppDetail sets before calling checkIsAppFixed.
                if (mAppDetailData == null || TextUtils.isEmpty(mAppDetailData.getNavColor())) {
                    mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                }
                mIvError.setImageResource(R.drawable.ic_app_fixed_status);
                if (mAppDetailData == null) {
                    break;
                }
                mTvErrorMsg.setText(mAppDetailData.fixRemark);
                mTvErrorMsg.setGravity(Gravity.LEFT);
                mLlFixedTips.setVisibility(View.VISIBLE);
                if (mAppDetailData.fixAccount != null) {
                    String name = mAppDetailData.fixAccount.fullName;
                    String errorMsg = res().getString(R.string.app_fixed_account_tips, name);
                    // Makes the fixer's name tappable. The span starts at the first occurrence of
                    // the name in the formatted message and covers its length. Example: a
                    // three-letter name found at index 9 is given the span range 9 to 12, and
                    // tapping it opens that contact's detail.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(errorMsg);
                    int start = errorMsg.indexOf(name);
                    IntentSpan intentSpan = new IntentSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View widget) {
                            Bundler.contactDetailActivity(mAppDetailData.fixAccount.contactId).start(getActivity());
                        }
                    });
                    ssb.setSpan(intentSpan, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(0xFF1F8EE7), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFixedAccountTips.setText(ssb);
                    // The movement method lets the TextView route taps to the span; without it,
                    // the name would only be colored.
                    mTvFixedAccountTips.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            case 800000:
                mIvError.setImageResource(R.drawable.ic_app_display_hide);
                mTvErrorMsg.setText(R.string.app_display_hide);
                break;
            case 300004:
            case 300005:
                // Unlike codes 40088, 300006 and 300007, this case always replaces the bar color
                // with the fallback, even when the app has its own nav color.
                mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                mIvError.setImageResource(R.drawable.ic_app_close_delete);
                mTvErrorMsg.setText(R.string.app_delete_or_close);
                break;
            case 300006:
                if (TextUtils.isEmpty(mHomeApp.getNavColor())) {
                    mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                }
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_not_member_no_permission);
                // The apply button is wired in initClick to presenter.addAppApply, and
                // setApplyDisabled greys it out afterwards.
                mTvApplyJoin.setVisibility(View.VISIBLE);
                break;
            case 300007:
                if (TextUtils.isEmpty(mHomeApp.getNavColor())) {
                    mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                }
                // Only this code sets mNoPermission, which onPrepareOptionsMenu reads to keep some
                // items available in error state.
                mNoPermission = true;
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_no_any_permission);
                break;
        }
        // Rebuilds the menu so that the error-state rules in onPrepareOptionsMenu take effect at
        // once.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void renderAppDetail(AppDetailData result) {
        // Stored first because both checks below, and showErrorView inside them, read
        // mAppDetailData.
        mAppDetailData = result;
        // Both checks run before either result is tested. If an app is both fixed and
        // display-hidden, showErrorView runs twice, and the display-hide texts, written last, are
        // what remain on the shared views.
        boolean isAppFixed = checkIsAppFixed();
        boolean isAppDisplayHide = checkIsAppDisplayHide();
        int color = Color.parseColor(TextUtils.isEmpty(result.getNavColor()) ? HomeAppUtils.colors[12] : result.getNavColor());
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).setToolBarColor(color);
        }
        StatusBarUtils.setColor(getActivity(), color);
        try {
            mViewBar.setBackgroundColor(Color.parseColor(result.getNavColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For deployments where isPrivateAndVersionLowVersion reports lower than "5.6.0", the flag
        // comes from a local preference that defaults to true. Otherwise it comes from the
        // server's mViewHideNavi.
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getContext(), "5.6.0")) {
            isShowHided = util().preferenceManager().get(
                    "Show_worksheet_hided" + mHomeApp.appId, true
            );
        } else {
            isShowHided = mAppDetailData.mViewHideNavi;
        }

        // Returning here leaves mHasError true and skips building any tabs, so only the error pane
        // stays visible.
        if (isAppDisplayHide) {
            return;
        }
        if (isAppFixed) {
            return;
        }
        mHasError = false;
        // Shows the description dialog only the first time per appId: the key defaults to true and
        // is set to false right after. A second render of the same app skips the dialog.
        if (util().preferenceManager().uGet("session_avatar_main_color" + result.appId, true)) {
            showDescDialog();

        }
        util().preferenceManager().uPut("session_avatar_main_color" + result.appId, false);
        // The order matters. refreshEmptyShow hides the error pane, createAdapter must exist
        // before setDataList calls mAdapter.setFragments, and handleShowHideWorksheetDatas then
        // fills the pages.
        refreshEmptyShow();
        getActivity().invalidateOptionsMenu();
        createAdapter();
        handleShowHideWorksheetDatas();
    }

    private boolean checkIsAppDisplayHide() {
        // Sets mHasError itself and also goes through showErrorView, which sets it again;
        // renderAppDetail relies on the true return to stop before building tabs.
        if (mAppDetailData.appDisplayHide) {
            mHasError = true;
            APIException exception = new APIException();
            exception.errorCode = 800000;
            showErrorView(exception);
            return true;
        }
        return false;
    }

    private boolean checkIsAppFixed() {
        // Admins and owners pass through a fixed app and still get its tabs; only other users see
        // the fixed-app pane.
        if (!isAdminOrOwner() && mAppDetailData.fixed) {
            APIException exception = new APIException();
            exception.errorCode = 40088;
            showErrorView(exception);
            return true;
        }
        return false;
    }


    /**
     * Scans sections until it finds a worksheet whose mNavigateHide is false. The app counts as
     * empty when there are no sections, or a single unnamed section without worksheets, or no
     * visible worksheet anywhere. A null section contributes nothing. Example: sections [A:
     * (hidden), B: (hidden, visible)] set the flag to false at B's second worksheet and stop.
     */
    private boolean isWorkSheetEmpty() {
        boolean isWorkSheetEmpty = true;
        for (int i = 0; i < mAppDetailData.appSections.size(); i++) {
            AppSection appSection = mAppDetailData.appSections.get(i);
            if (appSection != null) {
                for (int p = 0; p < appSection.mAppWorkSheets.size(); p++) {
                    if (!appSection.mAppWorkSheets.get(p).mNavigateHide) {
                        isWorkSheetEmpty = false;
                        break;
                    }
                }
            }
            if (!isWorkSheetEmpty) {
                break;
            }
        }
        return mAppDetailData.appSections.size() == 0
                || (mAppDetailData.appSections.size() == 1
                && TextUtils.isEmpty(mAppDetailData.appSections.get(0).name)
                && CollectionUtil.isEmpty(mAppDetailData.appSections.get(0).mAppWorkSheets))
                || isWorkSheetEmpty;
    }

    private void refreshEmptyShow() {
        // The error pane is always hidden first, so a successful render replaces an earlier error
        // view.
        mLlError.setVisibility(View.GONE);
        if (this.mAppDetailData.appSections != null) {
            if (isWorkSheetEmpty()) {
                showEmpty(true);
            } else {
                showEmpty(false);
            }
        } else {
            // A null section list is treated the same as an empty one.
            showEmpty(true);
        }
    }

    private void showEmpty(boolean showEmpty) {
        // The container and the empty pane are exact opposites. The scroll wrapper follows the
        // empty pane because it is shared with the error pane.
        mLlContainer.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        mLlEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        mSvErrorView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        // Admins and owners get the "create a worksheet" prompt; everyone else gets the
        // no-permission wording and icon.
        if (isAdminOrOwner()) {
            mIvEmpty.setImageResource(R.drawable.ic_app_worksheet_null);
            mTvEmpty.setText(R.string.app_empty_create_worksheet);
        } else {
            mIvEmpty.setImageResource(R.drawable.ic_app_permissions_null);
            mTvEmpty.setText(R.string.app_empty_not_admin);
        }
    }

    private void initClick() {
        // Slot n opens page n-1. Clicks change no fields themselves: onPageSelected updates
        // mCurrentPosition, the stored id and the bar colors.
        RxViewUtil.clicks(mLlBottomGuide1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 0) {
                    mViewPager.setCurrentItem(0);
                }
            }
        });
        RxViewUtil.clicks(mLlBottomGuide2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 1) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        RxViewUtil.clicks(mLlBottomGuide3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 2) {
                    mViewPager.setCurrentItem(2);
                }
            }
        });
        RxViewUtil.clicks(mLlBottomGuide4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 3) {
                    mViewPager.setCurrentItem(3);
                }
            }
        });
        RxViewUtil.clicks(mLlBottomGuideMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Targets index mShowAppWorkSheetList.size(), the more-settings page when one was
                // added. For a non-admin with exactly five worksheets there is no such page;
                // ViewPager clamps the index to its last page, which is the fifth worksheet shown
                // in this slot.
                if (mCurrentPosition != mShowAppWorkSheetList.size()) {
                    mViewPager.setCurrentItem(mShowAppWorkSheetList.size());
                }
            }
        });
        RxViewUtil.clicks(mTvApplyJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only reachable after error code 300006 made the button visible.
                mPresenter.addAppApply(mHomeApp.appId);
            }
        });
    }

    private void showDescDialog() {
        if (mAppDetailData != null) {
            // An app without a description shows no dialog. The caller has already stored the
            // first-show flag as false, so that app will not show the dialog on a later render
            // either.
            if (TextUtils.isEmpty(mAppDetailData.description)) {
                return;
            }
            Bundler
                    .appDescrptionDialogFragment(mAppDetailData, isAdminOrOwner())
                    .create()
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    private boolean isAdminOrOwner() {
        // Permission type 100 or 200 counts here. Before any detail is stored this returns false,
        // so early menu and bar rules treat the user as a non-admin.
        return mAppDetailData != null
                && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }

    /**
     * Admin path: for each section, two copies are made with AppSection.getNewAppSection. noHided
     * receives every worksheet; hided receives only status 1 or 3. A worksheet whose mPageType is
     * 2 is replaced by the worksheets of the child section whose appSectionId equals its
     * workSheetId, flattening one level. Example: [W1 status 1, G type 2 with child (W2 status 2,
     * W3 status 1)] gives noHided W1, W2, W3 and hided W1, W3. The preference, default true, picks
     * which list becomes the tabs.
     */
    private void handleShowHideWorksheetDatas() {
        if (isAdminOrOwner()) {
            boolean isshow = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
            mHidedWorksheetSections = new ArrayList<>();
            ArrayList<AppSection> appSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    AppSection hided = AppSection.getNewAppSection(appSection);
                    AppSection noHided = AppSection.getNewAppSection(appSection);
                    for (AppWorkSheet tabAppWorkSheet : appSection.mAppWorkSheets) {
                        if (tabAppWorkSheet.mPageType == 2) {
                            for (AppSection ap : appSection.childAppSections) {
                                if (ap.appSectionId.equals(tabAppWorkSheet.workSheetId)) {
                                    noHided.mAppWorkSheets.addAll(ap.mAppWorkSheets);
                                    // In the flattened group only status 1 reaches the filtered
                                    // copy; status 3 children are left out, unlike top-level
                                    // worksheets.
                                    for (AppWorkSheet workSheet : ap.mAppWorkSheets) {
                                        if (workSheet.status == 1) {
                                            hided.mAppWorkSheets.add(workSheet);
                                        }
                                    }
                                }
                            }
                        } else if (tabAppWorkSheet.status == 1 || tabAppWorkSheet.status == 3) {
                            hided.mAppWorkSheets.add(tabAppWorkSheet);
                            noHided.mAppWorkSheets.add(tabAppWorkSheet);
                        } else {
                            noHided.mAppWorkSheets.add(tabAppWorkSheet);
                        }

                    }
                    mHidedWorksheetSections.add(hided);
                    appSections.add(noHided);
                }
            }
            if (isshow) {
                setDataList(appSections);
            } else {
                setDataList(mHidedWorksheetSections);
            }
        } else {
            // Non-admin path: every worksheet flagged mNavigateHide is dropped, both at top level
            // and inside type-2 groups, and the result is both stored and displayed.
            mHidedWorksheetSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    AppSection noHided = AppSection.getNewAppSection(appSection);
                    for (AppWorkSheet tabAppWorkSheet : appSection.mAppWorkSheets) {
                        if (!tabAppWorkSheet.mNavigateHide) {
                            if (tabAppWorkSheet.mPageType == 2) {
                                for (AppSection ap : appSection.childAppSections) {
                                    if (ap.appSectionId.equals(tabAppWorkSheet.workSheetId)) {
                                        for (AppWorkSheet workSheet : ap.mAppWorkSheets) {
                                            if (!workSheet.mNavigateHide) {
                                                noHided.mAppWorkSheets.add(workSheet);
                                            }
                                        }
                                    }
                                }
                            } else {
                                noHided.mAppWorkSheets.add(tabAppWorkSheet);
                            }
                        }
                    }
                    mHidedWorksheetSections.add(noHided);
                }
            }
            setDataList(mHidedWorksheetSections);
        }
    }

    /**
     * Rebuilds all pages from the given sections and reselects the last worksheet. An empty stored
     * id selects page 0. A stored id not found among the tabs leaves mCurrentPosition at its
     * previous value. Exceptions are printed and the rest of the method is skipped.
     */
    private void setDataList(ArrayList<AppSection> appSections) {
        try {
            mCurrentDataList = appSections;
            initFragments(appSections == null ? new ArrayList<>() : appSections);
            mAdapter.setFragments(mFragments);
            // The limit equals the page count, so every tab stays created and keeps its state when
            // the user switches slots.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            String lastShowId=util().preferenceManager().uGet(Extra_App_Guide_Current_Worksheet_Id + mAppDetailData.appId, "");
            if(TextUtils.isEmpty(lastShowId)) {
                mCurrentPosition=0;
            } else {
                if (mShowAppWorkSheetList != null && !mShowAppWorkSheetList.isEmpty()) {
                    for (AppWorkSheet worksheet : mShowAppWorkSheetList) {
                        if (worksheet.workSheetId.equals(lastShowId)) {
                            mCurrentPosition = mShowAppWorkSheetList.indexOf(worksheet);
                            break;
                        }
                    }
                }
            }
            // setCurrentItem to an index other than the current one fires onPageSelected. The
            // explicit refreshBottomSelected covers the case where the index does not change.
            mViewPager.setCurrentItem(mCurrentPosition);
            refreshBottomSelected();
            // With a single page, either one worksheet or only the admin more-settings page, the
            // bottom bar is hidden entirely.
            if (mFragments.size() == 1) {
                mLlBottomTab.setVisibility(View.GONE);
            } else {
                mLlBottomTab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws the unselected state. Slots are only switched to VISIBLE here for list sizes 1 to 5;
     * an empty list hides slots 1 to 4. Then each worksheet other than the selected one gets its
     * name and a gray-tinted icon. Index 4 writes into the More slot's views, so a fifth worksheet
     * occupies that slot. indexOf returns the first equal element, so the slot is found by
     * equality, not by loop position.
     */
    private void refreshBottomAction() {
        if (mShowAppWorkSheetList != null && mShowAppWorkSheetList.size() > 0) {
            mLlBottomGuide1.setVisibility(View.GONE);
            mLlBottomGuide2.setVisibility(View.GONE);
            mLlBottomGuide3.setVisibility(View.GONE);
            mLlBottomGuide4.setVisibility(View.GONE);
            switch (mShowAppWorkSheetList.size()) {
                case 0:
                    break;
                case 1:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    mLlBottomGuide4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    mLlBottomGuide4.setVisibility(View.VISIBLE);
                    mLlBottomGuideMore.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            for (AppWorkSheet appWorkSheet : mShowAppWorkSheetList) {
                int index = mShowAppWorkSheetList.indexOf(appWorkSheet);
                if (index == mCurrentPosition) {
                    continue;
                }
                switch (index) {
                    case 0:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap resource) {
                                try {
                                    // The null check guards callbacks that arrive after the views
                                    // have been unbound.
                                    if (mIvBottomGuide1 != null) {
                                        mIvBottomGuide1.setImageBitmap(resource);
                                        ImageUtil.changeImageColor(mIvBottomGuide1, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetName1.setText(appWorkSheet.workSheetName);
                        mTvWorksheetName1.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                    case 1:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap resource) {
                                try {
                                    if (mIvBottomGuide2 != null) {
                                        mIvBottomGuide2.setImageBitmap(resource);
                                        ImageUtil.changeImageColor(mIvBottomGuide2, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetName2.setText(appWorkSheet.workSheetName);
                        mTvWorksheetName2.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                    case 2:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {


                            @Override
                            public void onSuccess(Bitmap resource) {
                                try {
                                    if (mIvBottomGuide3 != null) {
                                        mIvBottomGuide3.setImageBitmap(resource);
                                        ImageUtil.changeImageColor(mIvBottomGuide3, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetName3.setText(appWorkSheet.workSheetName);
                        mTvWorksheetName3.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                    case 3:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap resource) {
                                try {
                                    if (mIvBottomGuide4 != null) {
                                        mIvBottomGuide4.setImageBitmap(resource);
                                        ImageUtil.changeImageColor(mIvBottomGuide4, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetName4.setText(appWorkSheet.workSheetName);
                        mTvWorksheetName4.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                    case 4:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {

                            @Override
                            public void onSuccess(Bitmap resource) {
                                try {
                                    if (mIvBottomGuideMore != null) {
                                        mIvBottomGuideMore.setImageBitmap(resource);
                                        ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetNameMore.setText(appWorkSheet.workSheetName);
                        mTvWorksheetNameMore.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                }
            }
        } else {
            mLlBottomGuide1.setVisibility(View.GONE);
            mLlBottomGuide2.setVisibility(View.GONE);
            mLlBottomGuide3.setVisibility(View.GONE);
            mLlBottomGuide4.setVisibility(View.GONE);
        }

        // Decides the More slot last, so it overrides anything drawn above. Admins always see the
        // gray menu icon. Non-admins with more than five worksheets get the same icon. With
        // exactly five, the slot stays as the fifth worksheet drew it, and with fewer it is
        // hidden.
        if (isAdminOrOwner()) {//管理员
            mLlBottomGuideMore.setVisibility(View.VISIBLE);
            mIvBottomGuideMore.setImageResource(R.drawable.btn_menu_gray);
            mTvWorksheetNameMore.setTextColor(util().res().getColor(R.color.text_gray_75));
            ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
        } else {

            if (mWorkSheetSize > 5) {
                mLlBottomGuideMore.setVisibility(View.VISIBLE);
                mIvBottomGuideMore.setImageResource(R.drawable.btn_menu_gray);
                mTvWorksheetNameMore.setTextColor(util().res().getColor(R.color.text_gray_75));
                ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
            } else if (mWorkSheetSize == 5) {
                mLlBottomGuideMore.setVisibility(View.VISIBLE);
            } else {
                mLlBottomGuideMore.setVisibility(View.GONE);
            }
        }

        mFragments.size();
    }


    /**
     * Both lists are cleared together so their indices stay aligned; every tab is added through
     * createWorksheetFragment. Admins get at most four tabs, skipping status 2 or 4 when
     * isShowHided is false, followed by a more-settings page. Non-admins with more than five
     * worksheets get four tabs plus More; with five or fewer, all of them. Example: a non-admin
     * with seven worksheets gets five pages, and with five worksheets also five pages but no More
     * page.
     */
    private void initFragments(ArrayList<AppSection> appSections) {
        mFragments.clear();
        mShowAppWorkSheetList.clear();
        try {
            ArrayList<AppWorkSheet> allAppWorkSheetList = new ArrayList<>();
            for (AppSection appSection : appSections) {
                if (appSection.mAppWorkSheets != null && appSection.mAppWorkSheets.size() > 0) {
                    allAppWorkSheetList.addAll(appSection.mAppWorkSheets);
                }
            }
            // Counted over every section before any cap or status skip, so the More decisions
            // here and in refreshBottomAction both see the full total.
            mWorkSheetSize = allAppWorkSheetList.size();
            if (mWorkSheetSize == 0 && !isAdminOrOwner()) {//无默认工作表
                showEmpty(true);
                return;
            }

            if (isAdminOrOwner()) {
                for (AppSection appSection : appSections) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        // The break only leaves the inner loop, but once four tabs exist every
                        // later section also breaks on its first worksheet, so the cap holds
                        // across sections.
                        if (mShowAppWorkSheetList.size() == 4) {
                            break;
                        }
                        if (!isShowHided && (appWorkSheet.status == 2 || appWorkSheet.status == 4)) {
                            continue;
                        }
                        createWorksheetFragment(appSection, appWorkSheet);
                    }
                }
                // Added even when no worksheet became a tab; the admin then has a single page and
                // setDataList hides the bar.
                createMoreSettingFragment();
            } else {
                if (mWorkSheetSize > 5) {
                    for (AppSection appSection : appSections) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (mShowAppWorkSheetList.size() == 4) {
                                break;
                            }
                            createWorksheetFragment(appSection, appWorkSheet);
                        }
                    }
                    createMoreSettingFragment();
                } else if (mWorkSheetSize <= 5) {
                    for (AppSection appSection : appSections) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            createWorksheetFragment(appSection, appWorkSheet);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createMoreSettingFragment() {
        // The reference is kept so that refreshData can forward refreshes to this page.
        mMoreSettingFragment = Bundler.appBottomGuideStyleMoreSettingFragment(mAppDetailData).create();
        mFragments.add(mMoreSettingFragment);
    }

    private void createWorksheetFragment(AppSection appSection, AppWorkSheet appWorkSheet) {
        // Added to the worksheet list before the page is chosen, so for page types 0 and 1 the
        // fragment lands at the same index.
        mShowAppWorkSheetList.add(appWorkSheet);
        // page type 0 is a worksheet, 1 a custom page
        switch (appWorkSheet.mPageType) {
            case 0:
                mFragments.add(Bundler.newWorkSheetViewTabFragment(mAppDetailData.appId, appWorkSheet, appSection.appSectionId)
                        .mIsAppAdminOrOwner(isAdminOrOwner())
                        .mAppColor(mAppDetailData.getNavColor())
                        .create());
                break;
            case 1:
                // Custom pages use a native or an H5 fragment depending on the same version check
                // used elsewhere, here against "3.4.0".
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "3.4.0")) {
                    mFragments.add(Bundler.customPageFragment(appWorkSheet).create());
                } else {
                    mFragments.add(Bundler.customPageH5Fragment(appWorkSheet).create());
                }
                break;
        }
    }

    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide eventAppWorksheetShowHide) {
        // Events posted from AppWorkSheetListFragment are ignored. The one this fragment posts
        // from its own menu is tagged with the more-settings class, so it still arrives here.
        if (eventAppWorksheetShowHide.mClass.equals(AppWorkSheetListFragment.class)) {
            return;
        }
        if (eventAppWorksheetShowHide.mAppId.equals(mHomeApp.appId)) {
            boolean isshow = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
            try {
                // Compares the ids of the tabs shown with the ids the detail sections would produce
                // under the current preference. toString comparison also counts order, so the same
                // ids in another order still differ.
                ArrayList<String> allOldList = getShowWorkShetIdList(mCurrentDataList);
                ArrayList<String> allNewList = getShowWorkShetIdList(handleShowHideWorksheetDatas(mPresenter.handleAppSections(mAppDetailData.appSections, isAdminOrOwner(), isshow)));
                if (!allOldList.toString().equals(allNewList.toString())) {
                    // Posted through the view so the dialog opens on the main thread even if the
                    // event was delivered on another thread.
                    mLlContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            showTabChangeAskDialog();
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorkSheetShowhideStatus(EventUpdateWorkSheetShowhideStatus eventUpdateWorkSheetShowhideStatus) {
        try {
            if (eventUpdateWorkSheetShowhideStatus.appId.equals(mAppDetailData.appId)) {
                boolean isshow = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
                // The old side is the list actually shown; the new side is the event's sections
                // after the same hide filtering, so the dialog appears only when the tabs would
                // differ.
                ArrayList<String> allOldList = getShowWorkShetIdList(mCurrentDataList);
                ArrayList<String> allNewList = getShowWorkShetIdList(handleShowHideWorksheetDatas(eventUpdateWorkSheetShowhideStatus.mNewDataList));
                if (!allOldList.toString().equals(allNewList.toString())) {
                    mLlContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            showTabChangeAskDialog();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For admins, returns the given list when the show-hidden preference is true. Otherwise it
     * returns copies built from the given list that keep only worksheets with status 1
     * or 3. Non-admins always get the input back unchanged.
     */
    private ArrayList<AppSection> handleShowHideWorksheetDatas(ArrayList<AppSection> appSections) {
        if (isAdminOrOwner()) {
            boolean isshow = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
            ArrayList<AppSection> noHided = new ArrayList<>();
            if (appSections != null) {
                for (AppSection appSection : appSections) {
                    // A fresh AppSection with the section's flags, id and name copied field by
                    // field and an empty worksheet list, so adding to it never changes the
                    // original section.
                    AppSection noHidedTemp = new AppSection();
                    noHidedTemp.isListShrink = appSection.isListShrink;
                    noHidedTemp.mAppWorkSheets = new ArrayList<>();
                    noHidedTemp.isExpend = appSection.isExpend;
                    noHidedTemp.appSectionId = appSection.appSectionId;
                    noHidedTemp.isSelected = appSection.isSelected;
                    noHidedTemp.name = appSection.name;
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.status == 1 || appWorkSheet.status == 3) {
                            noHidedTemp.mAppWorkSheets.add(appWorkSheet);
                        }
                    }
                    noHided.add(noHidedTemp);
                }
            }
            if (isshow) {
                return appSections;
            } else {
                return noHided;
            }
        } else {
            return appSections;
        }

    }

    private void showTabChangeAskDialog() {
        // A tap outside does not dismiss the dialog. The positive button opens a new detail
        // activity for mHomeApp and finishes this one, which rebuilds the tabs from scratch; the
        // negative button only closes the dialog.
        new DialogBuilder(getActivity())
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.guide_tab_change_title)
                .positiveText(R.string.restart_app_guide)
                .negativeText(R.string.not_restart_app_guide)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.appDetailActivity(mHomeApp)
                                .start(getActivity());
                        finishView();
                    }
                }).show();
    }

    /**
     * Predicts the tab ids the given sections would produce, using the same four-tab cap and
     * worksheet-count rules as initFragments. "moreSetting" stands for the trailing page. Null or
     * empty input gives an empty list with no such entry. Example: an admin list with six
     * worksheets gives the first four ids followed by "moreSetting".
     */
    public ArrayList<String> getShowWorkShetIdList(ArrayList<AppSection> appSections) {
        ArrayList<String> allWorkShetList = new ArrayList<>();
        if (appSections != null && !appSections.isEmpty()) {
            if (isAdminOrOwner()) {
                for (AppSection appSection : appSections) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (allWorkShetList.size() == 4) {
                            break;
                        }
                        allWorkShetList.add(appWorkSheet.workSheetId);
                    }
                }
                allWorkShetList.add("moreSetting");
            } else {
                int workSheetSize = 0;
                for (AppSection appSection : appSections) {
                    workSheetSize += appSection.mAppWorkSheets.size();
                }
                if (workSheetSize > 5) {
                    for (AppSection appSection : appSections) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (allWorkShetList.size() == 4) {
                                break;
                            }
                            allWorkShetList.add(appWorkSheet.workSheetId);
                        }
                    }
                    allWorkShetList.add("moreSetting");
                } else if (workSheetSize <= 5) {
                    for (AppSection appSection : appSections) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            allWorkShetList.add(appWorkSheet.workSheetId);
                        }
                    }
                }
            }
        }
        return allWorkShetList;
    }

    @Override
    public void showNumErrorDialog() {
        // Without a projectId a PriceDialog is shown directly. Otherwise the company is fetched
        // first and the presenter calls showWorkSheetNumDialog with it.
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            new PriceDialog(getActivity(), 6).show();
        } else {
            mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, getActivity());
    }

    @Override
    public void renderNewCreateWorkSheet(String appSectionId, NewCreateWorkSheet result, String name) {
        // The new worksheet is appended to every section whose id matches, with status 1 so the
        // hide filters treat it as shown.
        AppWorkSheet appWorkSheet = new AppWorkSheet();
        for (AppSection appSection : mAppDetailData.appSections) {
            if (appSection.appSectionId.equals(appSectionId)) {
                if (appSection.mAppWorkSheets == null) {
                    appSection.mAppWorkSheets = new ArrayList<>();
                }
                appWorkSheet.iconUrl = result.iconUrl;
                appWorkSheet.workSheetId = result.workSheetId;
                appWorkSheet.workSheetName = name;
                appWorkSheet.setIconColor(mAppDetailData.getIconColor());
                appWorkSheet.status = 1;
                appSection.mAppWorkSheets.add(appWorkSheet);
            }
        }
        // The empty view is re-evaluated before the tabs are rebuilt, so a first worksheet
        // replaces the empty pane; then the new worksheet is opened in its own activity.
        refreshEmptyShow();
        handleShowHideWorksheetDatas();
        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, appSectionId).start(getActivity());
    }


    @Override
    public void markAppSuccess() {
        // Only the local flag is toggled, and the menu title reads it. The posted event lets other
        // screens reload their app lists.
        mAppDetailData.isMarked = !mAppDetailData.isMarked;
        getActivity().invalidateOptionsMenu();
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // In check mode nothing is inflated, so the toolbar shows no items from this fragment.
        if (mCheckMode) {
            return;
        }
        // Visibility is decided in layers: the mHomeApp permission rules first, then the
        // mAppDetailData rules which override them, then the error state, then the overrides near
        // the end. Because delete, custom guide, quit and add-worksheet always end hidden, the
        // earlier layers only change edit, copy, member, star, shortcut and the show/hide item.
        getActivity().getMenuInflater().inflate(R.menu.menu_app_detail, menu);
        addWorksheetMenu = menu.findItem(R.id.menu_add_worksheet);
        MenuItem menuItemMember = menu.findItem(R.id.menu_member);
        MenuItem menuItemEdit = menu.findItem(R.id.menu_edit_app);
        MenuItem menuItemStar = menu.findItem(R.id.menu_star);
        MenuItem itemCopy = menu.findItem(R.id.menu_copy_app);
        MenuItem itemQuit = menu.findItem(R.id.menu_exit_app);
        MenuItem itemDel = menu.findItem(R.id.menu_delete_app);
        MenuItem addshortcut = menu.findItem(R.id.menu_add_short_launcher);
        MenuItem customGuideMenu = menu.findItem(R.id.menu_custom_guide);
        manipulateItem = menu.findItem(R.id.menu_manipulate_hide_apps);
        // The HTML font tag turns the quit and delete titles red.
        itemQuit.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.exit_app) + "</font>"));
        itemDel.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.delete_app) + "</font>"));
        // Shown only to admins or owners of an unlocked app. The title offers the opposite of the
        // current state: while hidden worksheets are shown, it offers to hide them.
        if (mAppDetailData != null && isAdminOrOwner() && !mAppDetailData.isLock) {
            manipulateItem.setVisible(true);
            if (isShowHided) {
                manipulateItem.setTitle(res().getString(R.string.hide_apps));
            } else {
                manipulateItem.setTitle(res().getString(R.string.show_apps));
            }
        } else {
            manipulateItem.setVisible(false);
        }
        if (mHomeApp != null) {
            // Types 200 and 300 get delete but not quit, 100 gets quit but not delete, and any
            // other type loses edit, copy and custom guide.
            switch (mHomeApp.permissionType) {
                case 200:
                case 300:
                    menuItemEdit.setVisible(true);
                    itemQuit.setVisible(false);
                    itemDel.setVisible(true);
                    itemCopy.setVisible(true);
                    customGuideMenu.setVisible(true);
                    break;
                case 100:
                    menuItemEdit.setVisible(true);
                    itemQuit.setVisible(true);
                    itemDel.setVisible(false);
                    itemCopy.setVisible(true);
                    customGuideMenu.setVisible(true);
                    break;
                default:
                    menuItemEdit.setVisible(false);
                    itemQuit.setVisible(true);
                    itemDel.setVisible(false);
                    itemCopy.setVisible(false);
                    customGuideMenu.setVisible(false);
                    break;
            }
            if (mHomeApp.isMarked) {
                menuItemStar.setTitle(getString(R.string.cancel_row_favorite));
            } else {
                menuItemStar.setTitle(getString(R.string.row_favorite));
            }

            if (mHomeApp.isLock()) {
                itemDel.setVisible(false);
                addWorksheetMenu.setVisible(false);
                itemCopy.setVisible(false);
            }
            // An expired app loses add-worksheet and copy, and delete is turned back on for types
            // 200 and 300.
            if (mHomeApp.isExpire()) {
                if (mHomeApp.permissionType == 200 || mHomeApp.permissionType == 300) {
                    itemDel.setVisible(true);
                }
                addWorksheetMenu.setVisible(false);
                itemCopy.setVisible(false);
            }
        }

        if (mAppDetailData != null) {
            switch (mAppDetailData.permissionType) {
                case 0:
                    menuItemEdit.setVisible(false);
                    itemQuit.setVisible(true);
                    addWorksheetMenu.setVisible(false);
                    itemDel.setVisible(false);
                    itemCopy.setVisible(false);
                    customGuideMenu.setVisible(false);
                    break;
                case 1:
                case 2:
                    menuItemEdit.setVisible(false);
                    itemQuit.setVisible(true);
                    itemDel.setVisible(false);
                    itemCopy.setVisible(false);
                    customGuideMenu.setVisible(false);
                    break;
                case 50:
                    menuItemEdit.setVisible(false);
                    itemQuit.setVisible(true);
                    addWorksheetMenu.setVisible(false);
                    itemDel.setVisible(false);
                    itemCopy.setVisible(false);
                    customGuideMenu.setVisible(false);
                    break;
                case 100:
                    menuItemEdit.setVisible(true);
                    itemQuit.setVisible(true);
                    addWorksheetMenu.setVisible(true);
                    itemDel.setVisible(false);
                    itemCopy.setVisible(true);
                    customGuideMenu.setVisible(true);
                    break;
                case 200:
                case 300:
                    menuItemEdit.setVisible(true);
                    itemQuit.setVisible(false);
                    addWorksheetMenu.setVisible(true);
                    itemDel.setVisible(true);
                    itemCopy.setVisible(true);
                    customGuideMenu.setVisible(true);
                    break;
            }
            if (mAppDetailData.isMarked) {
                menuItemStar.setTitle(getString(R.string.cancel_row_favorite));
            } else {
                menuItemStar.setTitle(getString(R.string.row_favorite));
            }
            if (mAppDetailData.isLock()) {
                itemDel.setVisible(false);
                addWorksheetMenu.setVisible(false);
                itemCopy.setVisible(false);
                customGuideMenu.setVisible(false);
            }
            if (mAppDetailData.isExpire()) {
                if (mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300) {
                    itemDel.setVisible(true);
                }
                addWorksheetMenu.setVisible(false);
                itemCopy.setVisible(false);
            }
            if (mAppDetailData.isMemberAlwaysShow()) {
                menuItemMember.setVisible(true);
            } else {
                // Unless the detail says the member item must always show, it is hidden when
                // setHideMember stored true or when isHafu reports true.
                menuItemMember.setVisible(mHideMember || OemTypeEnumBiz.isHafu() ? false : true);
            }
        }

        if (mHasError) {
            addWorksheetMenu.setVisible(false);
            // With no permission (code 300007), member, edit and quit keep their earlier
            // visibility; every other error hides them.
            if (!mNoPermission) {
                menuItemMember.setVisible(false);
            }
            if (!mNoPermission) {
                menuItemEdit.setVisible(false);
            }
            if (!mNoPermission) {
                itemQuit.setVisible(false);
            }
            addshortcut.setVisible(false);
            itemDel.setVisible(false);
            itemCopy.setVisible(false);
            customGuideMenu.setVisible(false);
        }
        itemDel.setVisible(false);
        customGuideMenu.setVisible(false);

        if (addWorksheetMenu != null && mAppDetailData != null) {
            // On the More page this makes the item visible only for an admin or owner of an
            // unlocked, unexpired app with no error.
            if (mCurrentPosition == mShowAppWorkSheetList.size() && isAdminOrOwner() && !mAppDetailData.isLock() && !mAppDetailData.isExpire() && !mHasError) {
                addWorksheetMenu.setVisible(true);
            } else {
                addWorksheetMenu.setVisible(false);
            }
        }
        itemQuit.setVisible(false);
        if (mAppDetailData != null) {
            String appColor = mAppDetailData.getNavColor();
            boolean isWhiteOrGrey = HomeAppUtils.isWhiteOrGrey(appColor);
            // Dark nav colors, the color "#1b2025", white or grey, and an icon color equal to the
            // nav color all fall back to a fixed resource color: text_gray_75 when white or grey,
            // otherwise toolbar_default. Any other case uses the app's theme color.
            int color = (HomeAppUtils.isThemeBlackColor(appColor)
                    || appColor.equalsIgnoreCase("#1b2025") || isWhiteOrGrey || mAppDetailData.getIconColor().equalsIgnoreCase(appColor))
                    ? res().getColor(isWhiteOrGrey ? R.color.text_gray_75 : R.color.toolbar_default)
                    : Color.parseColor(mAppDetailData.getThemeColor());
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives the item its own drawable state, so the color filter does not
                    // spread to other users of the same icon resource.
                    drawable.mutate();
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        addWorksheetMenu.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_custom_guide:
                if (getActivity() instanceof AppDetailActivity) {
                    ((AppDetailActivity) getActivity()).intoGuideActivity();
                }
                break;
            case R.id.menu_edit_app:
                if (mAppDetailData == null) {
                    return true;
                }
                Bundler.editAppDetailActivity(mAppDetailData).start(getActivity());
                break;
            case R.id.menu_star:
                if (mAppDetailData != null) {
                    mPresenter.markApp(mAppDetailData);
                }
                break;
            case R.id.menu_member:
                Bundler.appRolesActivity(mAppDetailData, mHomeApp.appId, mHomeApp.projectId)
                        .mIsDebugIng(mIsDebuging)
                        .start(getActivity());
                break;
            case R.id.menu_copy_app:
                if (mAppDetailData != null) {
                    showCopyAppDialog();
                }
                break;
            case R.id.menu_exit_app:
                if (mAppDetailData != null) {
                    showExitAppDialog();
                }
                break;
            case R.id.menu_delete_app:
                if (mAppDetailData != null) {
                    showDeleteAppDialog();
                }
                break;
            case R.id.menu_add_worksheet:
                showAddWorkSheetDialog();
                break;
            case R.id.menu_manipulate_hide_apps:
                // The wish is read from the current title: a title equal to show_apps means hidden
                // worksheets should now be shown.
                boolean isNeedShow = getString(R.string.show_apps).contentEquals(manipulateItem.getTitle());
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.6.0")) {
                    // For lower "5.6.0" deployments the choice stays local: it is stored in the
                    // preference, the tabs are rebuilt, and other screens are told through the
                    // event. Otherwise the presenter updates the server and answers through
                    // changeHideState.
                    util().preferenceManager().put("Show_worksheet_hided" + mAppDetailData.appId, isNeedShow);
                    isShowHided = isNeedShow;
                    handleShowHideWorksheetDatas();
                    getActivity().invalidateOptionsMenu();
                    MDEventBus.getBus().post(new EventAppWorksheetShowHide(AppBottomGuideStyleMoreSettingFragment.class, mAppDetailData.appId));
                } else {
                    mPresenter.updateHideState(mAppDetailData, isNeedShow);
                }
                break;
            case R.id.menu_add_short_launcher:
                if (mAppDetailData == null) {
                    return true;
                }
                Bundle bundle = new Bundle();
                bundle.putString("appId", mAppDetailData.appId);
                // The appId goes in both as a bundle entry and as a direct extra, and the launcher
                // category with CLEAR_TOP and SINGLE_TOP flags reuses an existing NewHomeActivity
                // when the shortcut is tapped.
                final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                launcherIntent.setClass(getActivity(), NewHomeActivity.class);
                launcherIntent.putExtras(bundle);
                launcherIntent.putExtra("appId", mAppDetailData.appId);
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ImageLoader.displayImageWithGlide(getActivity(), mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        // Transparent pixels are filled with the app icon color, then black pixels
                        // become white. The result is the shortcut bitmap, and ic_package is
                        // passed alongside as the resource icon.
                        Bitmap bitmap = BitmapUtil.replaceBitmapColor(resource, Color.TRANSPARENT, Color.parseColor(mAppDetailData.getIconColor()));
                        Bitmap bitmap2 = BitmapUtil.replaceBitmapColor(bitmap, Color.BLACK, Color.WHITE);
                        LauncherUtil.addShortCut(getActivity(), mAppDetailData.name, mAppDetailData.appId, launcherIntent, R.drawable.ic_package, bitmap2);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void showCopyAppDialog() {
        new DialogBuilder(getActivity())
                .title(getString(R.string.copy_app_dialog_title, mAppDetailData.name))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(R.string.copy_app_dialog_content)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Copying only starts from the positive button; the outcome arrives in
                        // copyAppResult or showCopyFailed.
                        mPresenter.copyApp(mAppDetailData);
                    }
                }).show();
    }

    @Override
    public void showCopyFailed(APIException exception) {
        String errorMsg = exception.errorMsg;
        StringBuilder builder = new StringBuilder();
        try {
            // For 300014 the data is a JSON array of strings and each element becomes a line.
            // Example: data ["a","b"] gives the content "a\nb\n". If parsing throws, the catch
            // skips the dialog entirely.
            if (exception.errorCode == 300014) {
                if (exception.data instanceof String && !TextUtils.isEmpty(((String) exception.data))) {
                    Gson gson = new Gson();
                    ArrayList<String> errorList = gson.fromJson((String) exception.data, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (errorList != null && errorList.size() > 0) {
                        for (String str : errorList) {
                            builder.append(str).append("\n");
                        }
                    }
                }
                new DialogBuilder(getActivity())
                        .showNegativeButton(false).showPositiveButton(true).title(errorMsg)
                        .content(builder.toString()).show();
            } else if (exception.errorCode == 300009) {
                // 300009 ignores the server message and shows the fixed maximum-count texts, with
                // 1 formatted into the content.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1)).show();
            } else {
                new DialogBuilder(getActivity())
                        .showNegativeButton(false).showPositiveButton(true).title(errorMsg)
                        .content(builder.toString()).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeHideState(boolean isShow) {
        // Updates the flag and the menu title, then only asks the more-settings page to refresh;
        // the worksheet tabs are not rebuilt here.
        isShowHided = isShow;
        getActivity().invalidateOptionsMenu();
        refreshData();
    }

    @Override
    public void copyAppResult(String appId) {
        // A non-empty new appId counts as success: a toast is shown, the app lists are refreshed,
        // and this screen closes.
        if (!TextUtils.isEmpty(appId)) {
            util().toastor().showToast(R.string.copy_success);
            MDEventBus.getBus().post(new EventRefreshAppsList());
            finishView();
        } else {
            showMsg(R.string.copy_app_failed);
        }
    }

    private void showExitAppDialog() {
        MaterialDialog materialDialog = new DialogBuilder(getActivity())
                .title(R.string.quit_app_dialog_title)
                .content(R.string.quit_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.quitApp(mAppDetailData);
                    }
                })
                .build();
        // The title color is set after build and before show, because the builder only colors the
        // positive button.
        materialDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        materialDialog.show();
    }

    private void showDeleteAppDialog() {
        // Deletion needs the app's name typed exactly. alwaysCallInputCallback runs the callback
        // on every change, and the comparison is trimmed but case-sensitive. Example: for the name
        // "Sales", " Sales " enables the button but "sales" does not.
        MaterialDialog materialDialog = new DialogBuilder(getActivity())
                .title(R.string.delete_app_dialog_title)
                .content(R.string.delete_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteApp(mAppDetailData.appId, mAppDetailData.projectId);
                    }
                }).alwaysCallInputCallback()
                .input(res().getString(R.string.delete_app_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        MDButton actionButton = dialog.getActionButton(DialogAction.POSITIVE);
                        boolean enable = input.toString().trim().equals(mAppDetailData.name);
                        if (TextUtils.isEmpty(input) || !enable) {
                            actionButton.setEnabled(false);
                        } else {
                            actionButton.setEnabled(true);
                        }
                    }
                })
                .build();
        // Starts disabled because the input callback has not run yet for the empty field.
        materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        materialDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        materialDialog.show();
    }

    private void showAddWorkSheetDialog() {
        final View editView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_app_worksheet, null, false);
        final EditText etName = (EditText) editView.findViewById(R.id.et_name);
        TextView tvSelectSection = (TextView) editView.findViewById(R.id.tv_select_section);
        NestedRecyclerView noScrollRecyclerView = (NestedRecyclerView) editView.findViewById(R.id.recycler_view);
        // A one-element array so the anonymous listeners below can change the chosen section id
        // while the variable itself stays final.
        final String[] sectionId = {""};
        if (mAppDetailData.hasSections()) {
            boolean hasSelected = false;
            for (AppSection appSection : mAppDetailData.appSections) {
                if (appSection.isSelected) {
                    sectionId[0] = appSection.appSectionId;
                    hasSelected = true;
                    break;
                }
            }
            // When no section is marked selected, the first section is marked in the model itself,
            // so the adapter shows it as chosen and later dialogs start from it.
            if (!hasSelected) {
                mAppDetailData.appSections.get(0).isSelected = true;
                sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
            }
            tvSelectSection.setVisibility(View.VISIBLE);
            noScrollRecyclerView.setLayoutManager(new FlowLayoutManager());
            final AddAppWorksheetSelectSectionAdapter addAppWorksheetSelectSectionAdapter = new AddAppWorksheetSelectSectionAdapter(mAppDetailData.appSections);
            noScrollRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
            noScrollRecyclerView.setAdapter(addAppWorksheetSelectSectionAdapter);
            addAppWorksheetSelectSectionAdapter.setOnSelectChangeListener(new AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener() {
                @Override
                public void onSelectChange(int position) {
                    // Exactly one section ends up selected: the one at the clicked position. Every
                    // other section is cleared before the adapter redraws.
                    for (AppSection appSection : mAppDetailData.appSections) {
                        if (mAppDetailData.appSections.indexOf(appSection) == position) {
                            appSection.isSelected = true;
                            sectionId[0] = appSection.appSectionId;
                        } else {
                            appSection.isSelected = false;
                        }
                    }
                    addAppWorksheetSelectSectionAdapter.notifyDataSetChanged();
                }
            });
        } else {
            tvSelectSection.setVisibility(View.GONE);
            noScrollRecyclerView.setVisibility(View.GONE);
            sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
        }
        final MaterialDialog mDialog = new DialogBuilder(getActivity())
                .title(R.string.create_work_sheet)
                .customView(editView, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.addWorkSheet(mAppDetailData.appId, sectionId[0], etName.getText().toString());
                    }
                })
                .build();
        if (mDialog.getWindow() != null) {
            // Resize mode keeps the name field above the soft keyboard.
            mDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        mDialog.show();
        // The button is fetched after show and starts disabled, so a blank name is never sent. The
        // watcher enables it once the trimmed text is non-empty.
        final View positiveActionMdbutton = mDialog.getActionButton(DialogAction.POSITIVE);
        positiveActionMdbutton.setEnabled(false);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                positiveActionMdbutton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * Besides answering whether the worksheet has a tab, a match also switches the pager to that
     * tab.
     */
    public boolean isAppWorksheetShow(AppWorkSheet appWorkSheet) {
        if (mShowAppWorkSheetList != null && mShowAppWorkSheetList.size() > 0) {
            for (AppWorkSheet appWorkSheetTemp : mShowAppWorkSheetList) {
                if (appWorkSheetTemp.workSheetId.equals(appWorkSheet.workSheetId)) {
                    try {
                        mViewPager.setCurrentItem(mShowAppWorkSheetList.indexOf(appWorkSheetTemp));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe
    public void onEventNeedCheckShowTabChangeDialog(EventNeedCheckShowTabChangeDialog eventNeedCheckShowTabChangeDialog) {
        if (eventNeedCheckShowTabChangeDialog.mAppDetailData != null && eventNeedCheckShowTabChangeDialog.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            ArrayList<String> allOldList = getShowWorkShetIdList(mCurrentDataList);
            ArrayList<AppSection> newAppSections = new ArrayList<>();
            boolean isshow = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
            // The event's own detail object gets its sections replaced by the presenter's
            // processed list before the comparison, so other receivers of this event see the
            // processed sections too.
            eventNeedCheckShowTabChangeDialog.mAppDetailData.appSections = mPresenter.handleAppSections(eventNeedCheckShowTabChangeDialog.mAppDetailData.appSections, isAdminOrOwner(), isshow);
            if (isAdminOrOwner()) {
                // Same shown-only filtering as the handleShowHideWorksheetDatas overload, applied
                // here to the event's sections rather than the stored detail.
                ArrayList<AppSection> noHided = new ArrayList<>();
                if (eventNeedCheckShowTabChangeDialog.mAppDetailData.appSections != null) {
                    for (AppSection appSection : eventNeedCheckShowTabChangeDialog.mAppDetailData.appSections) {
                        AppSection noHidedTemp = new AppSection();
                        noHidedTemp.isListShrink = appSection.isListShrink;
                        noHidedTemp.mAppWorkSheets = new ArrayList<>();
                        noHidedTemp.isExpend = appSection.isExpend;
                        noHidedTemp.appSectionId = appSection.appSectionId;
                        noHidedTemp.isSelected = appSection.isSelected;
                        noHidedTemp.name = appSection.name;
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (appWorkSheet.status == 1 || appWorkSheet.status == 3) {
                                noHidedTemp.mAppWorkSheets.add(appWorkSheet);
                            }
                        }
                        noHided.add(noHidedTemp);
                    }
                }
                if (isshow) {
                    newAppSections = eventNeedCheckShowTabChangeDialog.mAppDetailData.appSections;
                } else {
                    newAppSections = noHided;
                }
            } else {
                newAppSections = eventNeedCheckShowTabChangeDialog.mAppDetailData.appSections;
            }
            ArrayList<String> allNewList = getShowWorkShetIdList(newAppSections);

            // A different id list, or the same ids in another order, offers to reopen the screen
            // on the next main-thread pass.
            if (!allOldList.toString().equals(allNewList.toString())) {
                mLlContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        showTabChangeAskDialog();
                    }
                });

            }
        }
    }

    public void changeCheckMode(boolean isCheckMode) {
        refreshViewByMode(isCheckMode);
    }

    private void refreshViewByMode(boolean isCheckMode) {
        // The flag is stored before the menu is invalidated so onPrepareOptionsMenu already sees
        // it. The current page changes mode only when it is a worksheet tab, and the bottom bar is
        // hidden while check mode lasts.
        mCheckMode = isCheckMode;
        getActivity().invalidateOptionsMenu();
        if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
            ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).changeToCheckMode(isCheckMode);
        }
        mLlBottomTab.setVisibility(isCheckMode ? View.GONE : View.VISIBLE);
        if (getActivity() != null) getActivity().invalidateOptionsMenu();
    }

    public boolean isBtmEmpty() {
        try {
            // Any other page type, or an out-of-range position, gives false.
            if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
                return ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).isBtnEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void updateBtnStatus(int status) {
        try {
            // Forwarded only to worksheet tabs; on other pages, or when the position is out of
            // range, the status is dropped.
            if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
                ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).updateBtnStatus(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshData() {
        // Only the more-settings page is refreshed; it exists once initFragments has added it.
        if (mMoreSettingFragment != null) {
            mMoreSettingFragment.refreshData();
        }
    }

    @Subscribe
    public void onEventEditAppDetailInfo(EventEditAppDetailInfo eventEditAppDetailInfo) {
        // Only an event for the app currently shown is applied. The new detail replaces the stored
        // one and its colors are applied again, but the tabs are not rebuilt.
        if (eventEditAppDetailInfo.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            mAppDetailData = eventEditAppDetailInfo.mAppDetailData;
            int color = Color.parseColor(TextUtils.isEmpty(mAppDetailData.getNavColor()) ? HomeAppUtils.colors[12] : mAppDetailData.getNavColor());
            if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).setToolBarColor(color);
            }
            StatusBarUtils.setColor(getActivity(), color);
            try {
                mViewBar.setBackgroundColor(Color.parseColor(mAppDetailData.getNavColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshBottomSelected();
        }
    }

    @Override
    public void setHideMember(boolean hideMember) {
        mHideMember = hideMember;
    }

    public void setIsDebuging(boolean debuging) {
        mIsDebuging = debuging;
    }

    @Override
    public void setApplyDisabled() {
        mTvApplyJoin.setEnabled(false);
    }

    public void onAddRecordClick(String appId, String workSheetId, String viewId, String addSourceId) {
        Fragment fragment = getCurrentFragment();
        // A worksheet tab adds the record itself. An H5 custom page first stores an empty entry in
        // WeakDataHolder under a key built from the worksheet id, then opens the record-creation
        // screen, with a WorkSheetView only when viewId is non-empty. Other page types do nothing.
        if (fragment != null && fragment instanceof NewWorkSheetViewTabFragment) {
            ((NewWorkSheetViewTabFragment) fragment).onTvAddClick();
        } else if (fragment instanceof CustomPageH5Fragment) {
            (WeakDataHolder.getInstance()).saveData("WorkSheetRecordDetailFragmentActivity" + workSheetId, "");
            Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 1)
                    .mAppId(appId)
                    .mClass(WorkSheetRecordDetailFragment.class)
                    .mSourceId(addSourceId)
                    .mWorkSheetView(!TextUtils.isEmpty(viewId) ? new WorkSheetView(viewId) : null)
                    .mNeedHandleCreateSetting(true)
                    .start(getActivity());
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void changeMode(int mode) {
    }

    public int getCurrentSelectPosition() {
        return mCurrentPosition;
    }

    @Override
    public void hideRefresh() {
    }

    public void setAppDetailData(AppDetailData appDetailData) {
        // Stores the detail without rendering it; tabs, colors and menu stay as they are until
        // something else refreshes them.
        mAppDetailData = appDetailData;
    }

    @Override
    public void showCompanyExpiredDialog() {
    }

    @Override
    public void showDepartQuitError() {
    }
}
