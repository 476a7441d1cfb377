/*
 * Shows the sections and worksheets of one app, with a header and options menu coloured from the
 * app's navigation, icon and theme colours. setView loads per-app preferences and builds both
 * adapters. initData asks mPresenter for the app detail, and the presenter answers through the
 * IAppWorksheetListView callbacks such as renderAppDetail or showErrorView. renderAppDetail stores
 * mAppDetailData, decides expansion state and which adapter to use in refreshEmptyShow, then
 * filters hidden entries in handleShowHideWorksheetDatas before handing the list to the adapters.
 * The ids of expanded sections live in unfildList and unfildSecondList, are written back to
 * preferences in onPause, and are read again on the next setView. EventBus events for the same
 * appId trigger reloads or closing.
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
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.adapter.AddAppWorksheetSelectSectionAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppGradSectionsAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorksheetListView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Nearly every handler reads mAppDetailData, so most paths assume renderAppDetail has already run
 * once; before that only the mHomeApp fields are available.
 */
public class AppWorkSheetListFragment extends BaseFragmentNoShdow implements IAppWorksheetListView {
    @Inject
    IAppWorksheetListPresenter mPresenter;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;
    @BindView(R.id.tv_apply_join)
    TextView mTvApplyJoin;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.tv_fixed_account_tips)
    TextView mTvFixedAccountTips;
    @BindView(R.id.ll_fixed_tips)
    LinearLayout mLlFixedTips;
    @BindView(R.id.ll_show_hide_config)
    LinearLayout mLlShowHideConfig;
    @BindView(R.id.sw_show_hide_item)
    SwitchButton mSwShowWorksheetHided;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views are
     * usable only between those two calls.
     */
    Unbinder unbinder;

    /**
     * Gives the appId, name and colours used before the detail arrives, and the app permission
     * flags that onPrepareOptionsMenu reads first.
     */
    HomeApp mHomeApp;

    private boolean mIsDebuging = false;
    private AppDetailData mAppDetailData;
    /**
     * The list last passed to setDataList, filtered or not. The positions reported by the adapter
     * click listeners index into this list, not into mAppDetailData.appSections.
     */
    private ArrayList<AppSection> mCurrentDataList;//展示的数据
    private AppGradSectionsAdapter mGradAdapter;
    private AppSectionsAdapter mListAdapter;
    private boolean mHideMember;

    /**
     * Set when changeMode throws, so that onResume can retry the switch with
     * mAppDetailData.mShowMode.
     */
    private boolean needChangeMode;
    /**
     * True while an error view is shown. onPrepareOptionsMenu then hides the star and most
     * actions, and renderAppDetail clears it once a detail can be shown.
     */
    private boolean mHasError;
    private MenuItem manipulateApps;
    /**
     * Set only for error code 300007; in the error state it keeps the member, edit and exit items
     * from being hidden.
     */
    private boolean mNoPermission;
    /**
     * Ids of top-level sections (unfildList) and second-level groups (unfildSecondList) that are
     * expanded. Neither list takes duplicates, and both are saved as JSON under the per-app keys.
     */
    private List<String> unfildList, unfildSecondList;
    /**
     * Preference keys built in setView by appending mHomeApp.appId, so each app keeps its own
     * expansion lists and saved navigation mode.
     */
    private String SAVELISTKEY, SAVELISTSECONDKEY, MODEKEY;
    /**
     * Saved layout signature. In list mode it is the navigation display type alone, such as "1".
     * In grid mode it is the grid display mode digit followed by the display type, such as "12".
     */
    private String navMode;
    /**
     * True when the saved navMode matches the current layout. Expansion is then restored from the
     * saved lists instead of being reset.
     */
    private boolean isOldMode;//是否上次是旧navidisplay
    /**
     * Index of the one expanded section when mAppNaviDisplayType is 2, so that onExpendClick can
     * collapse it before expanding another.
     */
    private int oldSelectPosition = 0;

    /**
     * Filtered copies of the sections, rebuilt on each handleShowHideWorksheetDatas call when
     * hidden entries must be left out.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;
    /**
     * Whether hidden worksheets are shown. It comes from a local preference on private deployments
     * below 5.6.0 and from mAppDetailData.mViewHideNavi otherwise, and it also picks the title of
     * the show/hide menu item.
     */
    private boolean isShowHided = false;

    @Override
    protected void initInjector() {
        // Bundler.inject runs before the Dagger component, then the fragment subscribes to the
        // bus; onDestroyView unregisters it again.
        Bundler.inject(this);
        DaggerAPKComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        // Header colours come from mHomeApp here so the header is tinted before the detail request
        // returns. refreshTopShow repaints it later from mAppDetailData.
        if(!TextUtils.isEmpty(mHomeApp.getNavColor())){
            try {
                mLlBg.setBackgroundColor(Color.parseColor(mHomeApp.getNavColor()));
            } catch (Exception e){
                e.printStackTrace();
            }
            // The icon is drawn white when the navigation colour equals the icon colour, and in
            // the theme colour otherwise. Custom icons keep their own pixels because the tint is
            // skipped for them.
            int textColor = mHomeApp.getNavColor().equalsIgnoreCase(mHomeApp.getIconColor()) ? res().getColor(R.color.white) :
                    Color.parseColor(mHomeApp.getThemeColor());
            ImageLoader.displayImageWithGlide(getActivity(), mHomeApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap t) {
                    try {
                        mIvIcon.setImageBitmap(t);
                        if (!HomeAppUtils.isCustomIcon(mHomeApp.iconUrl)) {
                            ImageUtil.changeImageColor(mIvIcon, textColor);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed() {

                }
            });
            String bgColor = mHomeApp.getNavColor();
            int resId = R.color.white;
            boolean isWhiteOrGrey = HomeAppUtils.isWhiteOrGrey(bgColor);
            // The name becomes text_main for a coloured theme (not black, not the #1b2025 literal,
            // not white or grey, icon colour different from navigation colour) or for a white or
            // grey bar; every other case keeps white. This is the same rule refreshTopShow uses.
            if ((!HomeAppUtils.isThemeBlackColor(bgColor) && !bgColor.equalsIgnoreCase("#1b2025")
                    && !isWhiteOrGrey && !mHomeApp.getIconColor().equalsIgnoreCase(bgColor)) || isWhiteOrGrey) {
                resId = R.color.text_main;
            }
            mTvName.setTextColor(res().getColor(resId));
        }else {
            mTvName.setTextColor(res().getColor(R.color.white));
        }

        if(!TextUtils.isEmpty(mHomeApp.name)) mTvName.setText(mHomeApp.name);
        MODEKEY = "UNFILD_MODE" + mHomeApp.appId;
        SAVELISTKEY = "WORKSHEETNAV_UNFILD_LIST" + mHomeApp.appId;
        SAVELISTSECONDKEY = "WORKSHEETNAV_SECOND_UNFILD_LIST" + mHomeApp.appId;
        // With no saved mode the default is "1". A first load in list mode with display type 1
        // therefore counts as an unchanged layout in judgeAndSaveNewNavMode.
        navMode = util().preferenceManager().uGet(MODEKEY, "1");
        String listJson = util().preferenceManager().uGet(SAVELISTKEY, "");
        // An empty or absent preference parses to null, and the null checks below then fall back
        // to empty lists, so later contains/add/remove calls always have a list.
        unfildList = new Gson().fromJson(listJson, new TypeToken<List<String>>() {
        }.getType());
        String listSecondJson = util().preferenceManager().uGet(SAVELISTSECONDKEY, "");
        unfildSecondList = new Gson().fromJson(listSecondJson, new TypeToken<List<String>>() {
        }.getType());
        if (unfildList == null) {
            unfildList = new ArrayList<>();
        }
        if (unfildSecondList == null) {
            unfildSecondList = new ArrayList<>();
        }
        // Both adapters are created empty and share the click listener. refreshEmptyShow later
        // chooses which one is attached, based on mShowMode.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new AppSectionsAdapter(new ArrayList<>());
        mListAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);
        mListAdapter.setOnWorkSheetSecondGroupClickListener(mSecondGroupClickListener);
        mGradAdapter = new AppGradSectionsAdapter(context(), new ArrayList<>(), null);
        mGradAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the list cannot scroll further up, so a
                // downward drag inside the list scrolls it instead of refreshing.
                mRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
            }
        });
        initClick();
    }

    private void initClick() {
        // On private deployments below 5.6.0 the choice is stored locally and the detail is
        // reloaded. Otherwise the presenter saves it, and changeHideState then reloads.
        mSwShowWorksheetHided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.6.0")) {
                    util().preferenceManager().uPut("Show_worksheet_hided" + mHomeApp.appId, isChecked);
                    initData();
                } else {
                    mPresenter.updateHideState(mAppDetailData, isChecked);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The posted event goes to every subscriber for this app, this fragment's
                // onEventRefreshAppDetailWorkSheet included, once mAppDetailData holds the same
                // appId.
                initData();
                MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mHomeApp.appId));
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDescDialog();
            }
        });
        RxViewUtil.clicks(mTvApplyJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.addAppApply(mHomeApp.appId);
            }
        });
    }

    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide eventAppWorksheetShowHide) {
        // Events that this class tagged as its own are ignored; events for the same app from
        // elsewhere rebuild the filtered list from the current mAppDetailData without a request.
        if (eventAppWorksheetShowHide.mClass.equals(AppWorkSheetListFragment.class)) return;
        if (eventAppWorksheetShowHide.mAppId.equals(mHomeApp.appId)) {
            handleShowHideWorksheetDatas();
        }
    }


    private void refreshShowHided() {
        // Only notifies the active adapter; the preference value read here changes neither the
        // field isShowHided nor the data list.
        boolean isShowHided = util().preferenceManager().uGet("Show_worksheet_hided" + mHomeApp.appId, true);
        refreshAdapter();
    }

    /**
     * permissionType 100 or 200 enables hide/show, the description edit flag, and the admin
     * empty-state text. It throws if mAppDetailData is still null.
     */
    private boolean isAdminOrOwner() {
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;// 管理员或者所有人
    }

    /**
     * Adds permissionType 1 to isAdminOrOwner. Only this wider group gets the hidden-entry toggle
     * in handleShowHideWorksheetDatas.
     */
    private boolean isAdminOrOwnerOrDeveloper() {
        return (isAdminOrOwner() || mAppDetailData.permissionType == 1);
    }

    @Override
    protected void initData() {
        try {
            // All screen content arrives asynchronously through renderAppDetail or showErrorView;
            // exceptions from starting the request are only logged.
            if (mHomeApp != null) {
                mPresenter.getAppDetail(mHomeApp.appId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDescDialog() {
        // The dialog opens only after the detail is loaded and only if there is a description;
        // isAdminOrOwner is passed on to it.
        if (mAppDetailData == null) return;
        if (TextUtils.isEmpty(mAppDetailData.description)) return;
        Bundler.appDescrptionDialogFragment(mAppDetailData, isAdminOrOwner()).create().show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base onCreateView, which supplies the inflated view for
        // getLayoutId.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus is unregistered here and not in onDestroy, so events arriving after the view is
        // gone never reach the unbound view fields.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventEditAppDesc(EventEditAppDesc event) {
        // Only the description is copied from the event; the description icon shows when the text
        // is non-empty.
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.description = event.mAppDetailData.description;
            mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void updateAppWorksheetStatusSuccess(final AppWorkSheet item) {
        // Status 1 or 3 gets the shown message and 2 or 4 the hidden message. Any other value
        // shows no message, but the adapter and menu item are still refreshed.
        if (item.status == 1 || item.status == 3) {
            showMsg(R.string.show_worksheet_success);
        } else if (item.status == 2 || item.status == 4) {
            showMsg(R.string.hide_worksheet_success);
        }
        refreshAdapter();
        refreshShowHideSwShow();
    }

    public void refreshAdapter() {
        if (mAppDetailData != null) {
            // mShowMode 0 is the list adapter and 1 the grid adapter. Any other value, or a null
            // detail, leaves both untouched.
            if (mAppDetailData.mShowMode == 0) {
                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                }
            } else if (mAppDetailData.mShowMode == 1) {
                if (mGradAdapter != null) {
                    mGradAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void hideRefresh() {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                // postRefreshing is called only when a refresh is active, so calling this after
                // every response costs nothing when the user did not pull.
                mRefreshLayout.postRefreshing(false);
            }
        }
    }

    @Override
    public void showErrorView(Throwable t) {
        // t must be an APIException, because errorCode is read through a cast. Callers inside this
        // class build one in checkIsAppDisplayHide and checkIsAppFixed.
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).showErrorView(t);
        }
        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mRefreshLayout.setEnabled(true);
        mLlError.setVisibility(View.VISIBLE);
        mHasError = true;
        // Each known code sets its own image and text, and some also reset the header colour or
        // show the apply button. Unknown codes keep the generic error view with whatever image and
        // text it last had.
        switch (((APIException) t).errorCode) {
            case 800000:
                mIvError.setImageResource(R.drawable.ic_app_display_hide);
                mTvErrorMsg.setText(R.string.app_display_hide);
                break;
            case 300006:
                if (TextUtils.isEmpty(mHomeApp.getNavColor()))
                    mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_not_member_no_permission);
                mTvApplyJoin.setVisibility(View.VISIBLE);
                break;
            case 300004:
            case 300005:
                mLlName.setVisibility(View.GONE);
                mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                mIvError.setImageResource(R.drawable.ic_app_close_delete);
                mTvErrorMsg.setText(R.string.app_delete_or_close);
                break;
            case 300007:
                if (TextUtils.isEmpty(mHomeApp.getNavColor()))
                    mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                mNoPermission = true;
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_no_any_permission);
                break;
            case 40088:
                // Reached through checkIsAppFixed, so mAppDetailData is set and fixRemark supplies
                // the message, shown left-aligned with extra top padding.
                if (mAppDetailData == null || TextUtils.isEmpty(mAppDetailData.getNavColor())) {
                    mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                }
                mLlError.setPadding(0, DisplayUtil.dip2px(getActivity(), 24), 0, 0);
                mIvError.setImageResource(R.drawable.ic_app_fixed_status);
                mTvErrorMsg.setText(mAppDetailData.fixRemark);
                mTvErrorMsg.setGravity(Gravity.LEFT);
                mLlFixedTips.setVisibility(View.VISIBLE);
                if (mAppDetailData.fixAccount != null) {
                    String text = mAppDetailData.fixAccount.fullName;
                    String tips = res().getString(R.string.app_fixed_account_tips, text);
                    SpannableStringBuilder builder = new SpannableStringBuilder(tips);
                    // Both spans cover the account's full name within the formatted tip. For a tip
                    // of length 20 where the name starts at 7 and has length 4, characters 7 to 11
                    // become clickable and coloured, and LinkMovementMethod routes the taps to the
                    // span.
                    int indexO = tips.indexOf(text);
                    builder.setSpan(new IntentSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundler.contactDetailActivity(mAppDetailData.fixAccount.contactId).start(getActivity());
                        }
                    }), indexO, indexO + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(0xff1f8ee7), indexO, indexO + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFixedAccountTips.setText(builder);
                    mTvFixedAccountTips.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
        }
        // The menu is rebuilt so that onPrepareOptionsMenu sees the new mHasError and
        // mNoPermission values.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void renderAppDetail(AppDetailData data) {
        // Toolbar tint failures, such as an unparsable colour, are logged so that the rest of the
        // render still runs.
        mAppDetailData = data;
        int bgColor = Color.TRANSPARENT;
        try {
            bgColor = Color.parseColor(data.getNavColor());
            if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).setToolBarColor(bgColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshTopShow();
        // A hidden or fixed app shows the error view and stops here, so the list, menu and
        // description are left as they were.
        if (checkIsAppDisplayHide()) return;
        if (checkIsAppFixed()) return;
        mHasError = false;
        mIvDesc.setVisibility(TextUtils.isEmpty(data.description) ? View.GONE : View.VISIBLE);
        // The description dialog opens automatically only on the first render per app. The flag
        // under the session_avatar_main_color key plus appId starts true and is written false
        // right after.
        boolean isFirstTime = util().preferenceManager().uGet("session_avatar_main_color" + data.appId, true);
        if (isFirstTime) {
            showDescDialog();
        }
        util().preferenceManager().uPut("session_avatar_main_color" + data.appId, false);
        // refreshEmptyShow must come before handleShowHideWorksheetDatas: it sets isOldMode and
        // the section isListShrink flags that the filtering pass relies on.
        refreshEmptyShow();
        getActivity().invalidateOptionsMenu();
        mTvName.postInvalidate();
        mTvName.requestLayout();
        mLlName.postInvalidate();
        mLlName.requestLayout();
        handleShowHideWorksheetDatas();
    }

    private void refreshTopShow() {
        try {
            // Any failure here, such as a colour that does not parse, is logged and leaves the
            // previous header colours in place.
            String navColor = mAppDetailData.getNavColor();
            int bgColor = Color.parseColor(navColor);
            mLlBg.setBackgroundColor(bgColor);
            mTvName.setText(mAppDetailData.name);
            StatusBarUtils.setColor(getActivity(), bgColor);
            boolean isCustomColor = HomeAppUtils.isCustomThemeColor(navColor);
            boolean isBlack = HomeAppUtils.isThemeBlackColor(navColor) || navColor.equalsIgnoreCase("#1b2025");
            boolean isWhiteOrGrey = HomeAppUtils.isWhiteOrGrey(navColor);
            // 非黑色、非白灰色且图标色与导航色不同
            boolean isColorTheme = !isBlack && !isWhiteOrGrey
                    && !mAppDetailData.getIconColor().equalsIgnoreCase(navColor);
            // White text and the white detail icon apply only when the bar is neither a coloured
            // theme nor white or grey, for example a black theme or an icon colour equal to the
            // navigation colour; otherwise the dark variants are used.
            int textColor = !isColorTheme && !isWhiteOrGrey ? res().getColor(R.color.white) : res().getColor(R.color.text_main);
            Drawable drawable = !isColorTheme && !isWhiteOrGrey ? res().getDrawable(R.drawable.ic_details_white_80) :
                    res().getDrawable(R.drawable.ic_details_black_50);
            // When the navigation and icon colours differ the icon is tinted with the theme
            // colour, otherwise white. The same rule appears in setView's textColor.
            int iconColor = !mAppDetailData.getNavColor().equalsIgnoreCase(mAppDetailData.getIconColor()) ? Color.parseColor(mAppDetailData.getThemeColor()) :
                    res().getColor(R.color.white);
            int moreIconColor = isColorTheme ? Color.parseColor(mAppDetailData.getThemeColor()) :
                    isWhiteOrGrey ? res().getColor(R.color.text_gray_75) : res().getColor(R.color.toolbar_default);
            mTvName.setTextColor(textColor);
            mIvDesc.setImageDrawable(drawable);
            ImageLoader.displayImageWithGlide(getActivity(), mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap t) {
                    mIvIcon.setImageBitmap(t);
                    if (!HomeAppUtils.isCustomIcon(mAppDetailData.iconUrl)) {
                        ImageUtil.changeImageColor(mIvIcon, iconColor);
                    }
                }

                @Override
                public void onFailed() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A display-hidden app is shown through the same path as a server error, with a made-up
     * APIException carrying code 800000.
     */
    private boolean checkIsAppDisplayHide() {
        if (mAppDetailData.appDisplayHide) {
            mHasError = true;
            APIException t = new APIException();
            t.errorCode = 800000;
            showErrorView(t);
            return true;
        }
        return false;
    }

    private boolean checkIsAppFixed() {
        // Fixed apps still open normally for isAdminOrOwner. Everyone else gets the error view
        // with code 40088 and the fix remark.
        if (isAdminOrOwner() || !mAppDetailData.fixed) {
            return false;
        } else {
            mHasError = true;
            APIException t = new APIException();
            t.errorCode = 40088;
            showErrorView(t);
            return true;
        }
    }


    // 根据权限和隐藏设置筛选要展示的分组与工作表
    private void handleShowHideWorksheetDatas() {
        // Permission and lock decide whether hidden entries may be shown at all. Only an unlocked
        // app with isAdminOrOwnerOrDeveloper reads isShowHided, and everyone else always gets a
        // filtered copy. Exceptions are logged and leave the previous list showing.
        try {
            if (isAdminOrOwnerOrDeveloper() && !mAppDetailData.isLock) {
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getContext(), "5.6.0")) {
                    isShowHided = util().preferenceManager().uGet("Show_worksheet_hided" + mHomeApp.appId, true);
                } else {
                    isShowHided = mAppDetailData.mViewHideNavi;
                }
                // The unfiltered sections are passed on as they are. Every second-level group is
                // first collapsed, then reopened from unfildSecondList when the layout is
                // unchanged.
                if (isShowHided) {
                    for (AppSection appSection : mAppDetailData.appSections) {
                        for (AppSection appSection1 : appSection.childAppSections) {
                            appSection1.isListShrink=true;
                            if(isOldMode) handleSecondGroupShrinkState(appSection1);
                        }
                    }
                    setDataList(mAppDetailData.appSections);
                } else {
                    // Entries with mPageType 2 are groups with their own child section. All other
                    // entries are plain worksheets, kept only with status 1 or 3.
                    mHidedWorksheetSections = new ArrayList<>();
                    if (mAppDetailData.appSections != null) {
                        for (AppSection appSection : mAppDetailData.appSections) {
                            AppSection hidedAppSection = AppSection.getNewAppSection(appSection);
                            for (AppWorkSheet appWorksheet : appSection.mAppWorkSheets) {
                                if (appWorksheet.mPageType == 2) {
                                    handleGroupAndChild(hidedAppSection, appSection, appWorksheet);
                                } else {
                                    handleWorkSheetAndChild(hidedAppSection, appWorksheet);
                                }
                            }
                            mHidedWorksheetSections.add(hidedAppSection);
                        }

                    }
                    setDataList(mHidedWorksheetSections);
                }
            } else {
                // Entries flagged mNavigateHide are dropped before the page-type split, so neither
                // they nor their child group reach the list.
                mHidedWorksheetSections = new ArrayList<>();
                if (mAppDetailData.appSections != null) {
                    for (AppSection appSection : mAppDetailData.appSections) {
                        AppSection hidedAppSection = AppSection.getNewAppSection(appSection);
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (appWorkSheet.mNavigateHide) {
                                continue;
                            }
                            if (appWorkSheet.mPageType == 2) {
                                handleGroupAndChild(hidedAppSection, appSection, appWorkSheet);
                            } else {
                                handleWorkSheetAndChild(hidedAppSection, appWorkSheet);
                            }
                        }
                        mHidedWorksheetSections.add(hidedAppSection);
                    }

                }
                setDataList(mHidedWorksheetSections);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A group entry is kept only with status 1 or 3. Its child section is matched by comparing the
     * child's appSectionId with the entry's workSheetId, then copied with the same visibility test
     * applied to each member.
     */
    private void handleGroupAndChild(AppSection hidedAppSection, AppSection appSection, AppWorkSheet appWorkSheet) {
        if (appWorkSheet.status == 1 || appWorkSheet.status == 3) {
            hidedAppSection.mAppWorkSheets.add(appWorkSheet);
            for (AppSection childSection : appSection.childAppSections) {
                if (childSection.appSectionId.equals(appWorkSheet.workSheetId)) {
                    AppSection workSheetGroup = AppSection.getNewAppSection(childSection);
                    for (AppWorkSheet workSheetChild : childSection.mAppWorkSheets) {
                        if ((isAdminOrOwnerOrDeveloper() && (workSheetChild.status == 1 || workSheetChild.status == 3))) {
                            workSheetGroup.mAppWorkSheets.add(workSheetChild);
                        } else {
                            handleWorkSheetAndChild(workSheetGroup, workSheetChild);
                        }
                    }
                    // New group copies start collapsed, and in an unchanged layout the saved
                    // second-level ids reopen them.
                    workSheetGroup.isListShrink=true;
                    if(isOldMode) handleSecondGroupShrinkState(workSheetGroup);
                    hidedAppSection.childAppSections.add(workSheetGroup);
                }
            }
        }
    }

    /**
     * Both branches keep only status 1 or 3. Callers outside isAdminOrOwnerOrDeveloper must also
     * have mNavigateHide false.
     */
    private void handleWorkSheetAndChild(AppSection hidedAppSection, AppWorkSheet childSection) {
        if (isAdminOrOwnerOrDeveloper()) {
            if (childSection.status == 1 || childSection.status == 3) {
                hidedAppSection.mAppWorkSheets.add(childSection);
            }
        } else {
            if ((childSection.status == 1 || childSection.status == 3) && !childSection.mNavigateHide) {
                hidedAppSection.mAppWorkSheets.add(childSection);
            }
        }
    }

    private void handleSecondGroupShrinkState(AppSection workSheetGroup) {
        // Only the matching id opens the group, and every other group keeps the state it had. For
        // example, with saved ids ["a","b"] a group with id "b" ends up expanded.
        for (String childSectionId : unfildSecondList) {
            if (childSectionId.equals(workSheetGroup.appSectionId)) {
                workSheetGroup.isListShrink = false;
                break;
            }
        }
    }

    private void setDataList(ArrayList<AppSection> appSections) {
        // mCurrentDataList keeps the argument even when it is null, while both adapters receive an
        // empty list in that case.
        mCurrentDataList = appSections;
        if (appSections == null) {
            appSections = new ArrayList<>();
        }
        if (mListAdapter != null) {
            mListAdapter.setDataList(appSections);
        }
        if (mGradAdapter != null) {
            mGradAdapter.setDataList(appSections);
        }
        refreshAdapter();
    }


    //滑动到指定position
    private void recyclerviewMoveToPosition(int n) {
        // Targets above the visible window, or beyond it, are jumped to directly. A target already
        // on screen is scrolled smoothly by its child's top offset. For example, with items 3 to 8
        // visible, n = 5 uses child index 2 and scrolls until that row reaches the top.
        int firstItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }

    }

    /**
     * Sets the empty state, the section expansion and the attached adapter, all before the data
     * list is filtered.
     */
    private void refreshEmptyShow() {
        mLlError.setVisibility(View.GONE);
        if (mAppDetailData.appSections != null) {
            if (isWorkSheetEmpty()) {
                showEmpty(true);
            } else {
                showEmpty(false);
                // The guide-style event is posted only when there is something to show, carrying
                // the show mode and the full detail.
                MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppDetailData.appId, mAppDetailData.mShowMode, mAppDetailData));

                // judgeAndSaveNewNavMode also stores the new layout signature when it changed, so
                // a changed layout resets expansion only once.
                isOldMode = judgeAndSaveNewNavMode();
                // A single unnamed section is shown without headers, so its expansion flags are
                // left alone.
                if (mAppDetailData.appSections.size() == 1 && TextUtils.isEmpty(mAppDetailData.appSections.get(0).name)) {
                    //不处理
                } else if (isOldMode) {
                    handelUnfildList();
                } else {
                    // In a changed layout the saved ids are wiped and rebuilt. Type 2 expands only
                    // the first section, so oldSelectPosition 0 points at it, type 1 collapses
                    // all, and type 0 expands all.
                    oldSelectPosition = 0;
                    clearUnfildData();
                    for (AppSection section : mAppDetailData.appSections) {
                        if (mAppDetailData.mAppNaviDisplayType == 2) {
                            section.isListShrink = !section.appSectionId.equals(mAppDetailData.appSections.get(0).appSectionId);
                            saveOrRemoveUnfildData(mAppDetailData.appSections.get(0).appSectionId, true);
                        } else if (mAppDetailData.mAppNaviDisplayType == 1) {  //全收起
                            section.isListShrink = true;
                            saveOrRemoveUnfildData(section.appSectionId, false);
                        } else if (mAppDetailData.mAppNaviDisplayType == 0) {//全展开
                            section.isListShrink = false;
                            saveOrRemoveUnfildData(section.appSectionId, true);
                        }
                    }

                }
                if (mAppDetailData.mShowMode == 0) {
                    mRecyclerView.setAdapter(mListAdapter);
                    mRootView.setBackgroundColor(res().getColor(R.color.bg_chat));
                } else if (mAppDetailData.mShowMode == 1) {//宫格
                    if (mAppDetailData.mGridDisplayMode == 1) {
                        if (DisplayUtil.getScreenWidthPixel() > DisplayUtil.dip2px(context(), 600)) {
                            // Wide screens fit as many 110dp columns as the width minus 40dp
                            // allows, with at least 4. Where 1dp is 2px, a 1600px screen is over
                            // 1200px and gives (1600 - 80) / 220 = 6 columns. Narrower screens use
                            // 4, and any other mGridDisplayMode uses 3.
                            int num = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dip2px(context(), 40)) / DisplayUtil.dip2px(context(), 110);
                            num = Math.max(num, 4);
                            mGradAdapter.setChildColumn(num);
                        } else {
                            mGradAdapter.setChildColumn(4);
                        }
                    } else {
                        mGradAdapter.setChildColumn(3);
                    }
                    mGradAdapter.setIconColor(mAppDetailData.getIconColor());
                    mRecyclerView.setAdapter(mGradAdapter);
                    mRootView.setBackgroundColor(res().getColor(R.color.bg_chat));
                }
            }
        } else {
            showEmpty(true);
        }
    }

    private void handelUnfildList() {
        // Every section starts collapsed and is reopened only when its id is saved. In display
        // type 2 the index of the last reopened section becomes oldSelectPosition.
        for (int i = 0; i < mAppDetailData.appSections.size(); i++) {
            AppSection section = mAppDetailData.appSections.get(i);
            section.isListShrink = true;
            for (String s : unfildList) {
                if (s.equals(section.appSectionId)) {
                    section.isListShrink = false;
                    if (mAppDetailData.mAppNaviDisplayType == 2) oldSelectPosition = i;
                    break;
                }
            }

        }
    }

    private boolean isWorkSheetEmpty() {
        // isEmpty becomes false at the first worksheet without mNavigateHide in any non-null
        // section, and the loops then stop.
        boolean isEmpty = true;
        for (int i = 0; i < mAppDetailData.appSections.size(); i++) {
            AppSection data = mAppDetailData.appSections.get(i);
            if (data != null) {
                for (int i1 = 0; i1 < data.mAppWorkSheets.size(); i1++) {
                    if (!data.mAppWorkSheets.get(i1).mNavigateHide) {
                        if (isEmpty) isEmpty = false;
                        break;
                    }
                }
            }
            if (!isEmpty) break;
        }
        // Also empty when there are no sections, or a single unnamed section with no worksheets.
        // For example, two sections whose worksheets all have mNavigateHide set count as empty.
        if (mAppDetailData.appSections.size() == 0 || (mAppDetailData.appSections.size() == 1 && TextUtils.isEmpty(mAppDetailData.appSections.get(0).name) && CollectionUtil.isEmpty(mAppDetailData.appSections.get(0).mAppWorkSheets)) || isEmpty) {
            return true;
        }
        return false;
    }

    private void showEmpty(boolean showEmptyView) {
        // The menu item is updated first, because its visibility depends on the same emptiness
        // test.
        refreshShowHideSwShow();
        mRecyclerView.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
        mLlEmpty.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        // Refresh is forced on for the empty view, which does not scroll. With the list showing,
        // the scroll listener controls it.
        mRefreshLayout.setEnabled(showEmptyView);
        if (isAdminOrOwner()) {
            mIvEmpty.setImageResource(R.drawable.ic_app_worksheet_null);
            mTvEmpty.setText(R.string.app_empty_create_worksheet);
        } else {
            mIvEmpty.setImageResource(R.drawable.ic_app_permissions_null);
            mTvEmpty.setText(R.string.app_empty_not_admin);
        }
    }


    private void refreshShowHideSwShow() {
        try {
            if (manipulateApps != null) {  //隐藏项提示
                // The item shows only when the app has visible content, the user passes
                // isAdminOrOwner, and at least one status 2 worksheet exists. Errors, for example
                // a null detail, are logged and leave the item unchanged.
                manipulateApps.setVisible(!isWorkSheetEmpty() && isAdminOrOwner()
                        && hasHideWorkSheet());
            }
        } catch (Exception e) {
            L.d("manipulateApps :     " + e.getMessage());
        }
    }

    private boolean hasHideWorkSheet() {
        // Looks at top-level worksheets and at the members of every child section; the first
        // status 2 ends the search. It returns false before the detail is loaded.
        if (mAppDetailData != null && mAppDetailData.appSections != null && mAppDetailData.appSections.size() > 0) {
            for (AppSection appSection : mAppDetailData.appSections) {
                if (appSection.mAppWorkSheets != null) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.status == 2) {
                            return true;
                        }
                    }
                }
                if (appSection.childAppSections != null) {
                    for (AppSection childSection : appSection.childAppSections) {
                        for (AppWorkSheet appWorkSheet : childSection.mAppWorkSheets) {
                            if (appWorkSheet.status == 2) {
                                return true;
                            }
                        }
                    }
                }

            }
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Item visibility is built in layers: first from mHomeApp, then overridden from
        // mAppDetailData once it is loaded, then cut back for the error state, and finally a few
        // items are forced hidden.
        getActivity().getMenuInflater().inflate(R.menu.menu_app_detail, menu);
        MenuItem add = menu.findItem(R.id.menu_add_worksheet);
        MenuItem member = menu.findItem(R.id.menu_member);
        MenuItem editApp = menu.findItem(R.id.menu_edit_app);
        MenuItem star = menu.findItem(R.id.menu_star);
        MenuItem copyApp = menu.findItem(R.id.menu_copy_app);
        MenuItem exitApp = menu.findItem(R.id.menu_exit_app);
        MenuItem deleteApp = menu.findItem(R.id.menu_delete_app);
        MenuItem launcher = menu.findItem(R.id.menu_add_short_launcher);
        MenuItem customGuide = menu.findItem(R.id.menu_custom_guide);
        MenuItem overFlow = menu.findItem(R.id.overflow_menus);
        manipulateApps = menu.findItem(R.id.menu_manipulate_hide_apps);

        // The title announces the opposite action. With hidden worksheets shown it offers hiding
        // them, and onOptionsItemSelected reads this title back to choose what to do.
        if (this.mAppDetailData != null && isAdminOrOwner() && !mAppDetailData.isLock) {
            manipulateApps.setVisible(true);
            if (isShowHided) {
                manipulateApps.setTitle(res().getString(R.string.hide_apps));
            } else {
                manipulateApps.setTitle(res().getString(R.string.show_apps));
            }
        } else {
            manipulateApps.setVisible(false);
        }

        exitApp.setTitle(Html.fromHtml("<font color='#ff0000'>" + this.res().getString(R.string.exit_app) + "</font>"));
        deleteApp.setTitle(Html.fromHtml("<font color='#ff0000'>" + this.res().getString(R.string.delete_app) + "</font>"));
        if (mHomeApp != null) {
            // The default case covers every permissionType other than 100, 200 and 300, so unknown
            // values get the most restricted menu.
            switch (mHomeApp.permissionType) {
                default:
                    editApp.setVisible(false);
                    exitApp.setVisible(true);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(false);
                    customGuide.setVisible(false);
                    break;
                case 100:
                    editApp.setVisible(true);
                    exitApp.setVisible(true);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
                case 200:
                case 300:
                    editApp.setVisible(true);
                    exitApp.setVisible(false);
                    deleteApp.setVisible(true);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
            }
            if (mHomeApp.isMarked) {
                star.setTitle(getString(R.string.cancel_row_favorite));
            } else {
                star.setTitle(getString(R.string.row_favorite));
            }
            if (mHomeApp.isLock()) {
                deleteApp.setVisible(false);
                add.setVisible(false);
                copyApp.setVisible(false);
            }
            if (mHasError) star.setVisible(false);
            if (mHomeApp.isExpire()) {
                if (mHomeApp.permissionType == 200 || mHomeApp.permissionType == 300) {
                    deleteApp.setVisible(true);
                }
                add.setVisible(false);
                copyApp.setVisible(false);
            }
        }

        if (mAppDetailData != null) {
            // Runs after the mHomeApp block, so once the detail is loaded its permissionType, lock
            // and expiry settle the visibility of these items. A type outside the listed cases
            // keeps the values set above.
            switch (mAppDetailData.permissionType) {
                case 0:
                    editApp.setVisible(false);
                    exitApp.setVisible(true);
                    add.setVisible(false);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(false);
                    customGuide.setVisible(false);
                    break;
                case 1:
                case 2:
                    editApp.setVisible(false);
                    exitApp.setVisible(true);
                    add.setVisible(true);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(false);
                    customGuide.setVisible(false);
                    break;
                case 50:
                    editApp.setVisible(false);
                    exitApp.setVisible(true);
                    add.setVisible(false);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(false);
                    customGuide.setVisible(false);
                    break;
                case 100:
                    editApp.setVisible(true);
                    exitApp.setVisible(true);
                    add.setVisible(true);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
                case 200:
                case 300:
                    editApp.setVisible(true);
                    exitApp.setVisible(false);
                    add.setVisible(true);
                    deleteApp.setVisible(true);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
            }

            if (mAppDetailData.isMarked) {
                star.setTitle(getString(R.string.cancel_row_favorite));
            } else {
                star.setTitle(getString(R.string.row_favorite));
            }
            if (mAppDetailData.isLock()) {
                deleteApp.setVisible(false);
                add.setVisible(false);
                copyApp.setVisible(false);
                customGuide.setVisible(false);
            }
            if (mAppDetailData.isExpire()) {
                if (mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300) {
                    deleteApp.setVisible(true);
                }
                add.setVisible(false);
                copyApp.setVisible(false);
            }
            member.setVisible(mAppDetailData.isMemberAlwaysShow() || (!mHideMember && !OemTypeEnumBiz.isHafu()));
        }

        if (mHasError) {
            add.setVisible(false);
            // With error code 300007 (mNoPermission) the member, edit and exit items keep the
            // visibility set above, so the user can still reach them.
            if (!mNoPermission) member.setVisible(false);
            if (!mNoPermission) editApp.setVisible(false);
            if (!mNoPermission) exitApp.setVisible(false);
            launcher.setVisible(false);
            deleteApp.setVisible(false);
            copyApp.setVisible(false);
            customGuide.setVisible(false);
        }

        // These three are hidden unconditionally at this point, after all the permission logic
        // above.
        deleteApp.setVisible(false);
        exitApp.setVisible(false);
        customGuide.setVisible(false);

        if (mAppDetailData != null) {
            int appBackgroundColorInt = Color.TRANSPARENT;
            String appBackgroundColor = mAppDetailData.getNavColor();
            boolean isWhiteOrGrey = HomeAppUtils.isWhiteOrGrey(appBackgroundColor);
            // Same colour rule as the header in refreshTopShow. A coloured theme tints icons with
            // the theme colour, a white or grey bar with text_gray_75, and any other bar with
            // toolbar_default. mutate keeps the tint from spreading to other users of the same
            // drawable.
            boolean isCustomMode = HomeAppUtils.isThemeBlackColor(appBackgroundColor) || appBackgroundColor.equalsIgnoreCase("#1b2025")
                    || isWhiteOrGrey || mAppDetailData.getIconColor().equalsIgnoreCase(appBackgroundColor);
            appBackgroundColorInt = !isCustomMode ? Color.parseColor(mAppDetailData.getThemeColor()) : isWhiteOrGrey ? res().getColor(R.color.text_gray_75) :
                    res().getColor(R.color.toolbar_default);
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable == null) continue;
                drawable.mutate();
                drawable.setColorFilter(appBackgroundColorInt, PorterDuff.Mode.SRC_ATOP);
            }
        }
        //添加工作表不显示
        add.setVisible(false);
        SubMenu subMenu = overFlow.getSubMenu();
        boolean isShowOverflow = false;
        // The overflow entry is hidden when none of its sub-items remain visible, so no empty
        // submenu is offered.
        for (int i = 0; i < subMenu.size(); i++) {
            if (subMenu.getItem(i).isVisible()) {
                isShowOverflow = true;
                break;
            }
        }
        if (!isShowOverflow) {
            overFlow.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to the super call, so the base class still sees the selected
        // item.
        switch (item.getItemId()) {
            case R.id.menu_add_short_launcher:
                if (mAppDetailData == null) return true;
                Bundle bundle = new Bundle();
                bundle.putString("appId", mAppDetailData.appId);
                final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                launcherIntent.setClass(getActivity(), NewHomeActivity.class);
                launcherIntent.putExtras(bundle);
                launcherIntent.putExtra("appId", mAppDetailData.appId);
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ImageLoader.displayImageWithGlide(getActivity(), mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap drawable) {
                        // The bitmap goes through BitmapUtil.replaceBitmapColor twice, first with
                        // (TRANSPARENT, icon colour) and then with (BLACK, WHITE) on that result,
                        // before being used as the launcher shortcut icon that reopens
                        // NewHomeActivity with the appId.
                        Bitmap modifyDrawable = BitmapUtil.replaceBitmapColor(drawable, Color.TRANSPARENT, Color.parseColor(mAppDetailData.getIconColor()));
                        modifyDrawable = BitmapUtil.replaceBitmapColor(modifyDrawable, Color.BLACK, Color.WHITE);
                        LauncherUtil.addShortCut(getActivity(), mAppDetailData.name, mAppDetailData.appId, launcherIntent, R.drawable.ic_package, modifyDrawable);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
                break;
            case R.id.menu_custom_guide:
                if (getActivity() instanceof AppDetailActivity) {
                    ((AppDetailActivity) getActivity()).intoGuideActivity();
                }
                break;
            case R.id.menu_manipulate_hide_apps:
                String toastString = res().getString(R.string.show_apps);
                // isShow is true when the item currently reads show_apps. It is then stored
                // locally or sent through the presenter, with the same version split as the switch
                // listener.
                boolean isShow = toastString.contentEquals(manipulateApps.getTitle());
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.6.0")) {
                    util().preferenceManager().uPut("Show_worksheet_hided" + mHomeApp.appId, isShow);
                    initData();
                } else {
                    mPresenter.updateHideState(mAppDetailData, isShow);
                }
                break;
            case R.id.menu_add_worksheet:
                showAddWorkSheetDialog();
                break;
            case R.id.menu_member:
                // Only the detail-based flags hide this item, so this branch relies on
                // mAppDetailData having been loaded.
                Bundler.appRolesActivity(mAppDetailData, mHomeApp.appId, mHomeApp.projectId).mIsDebugIng(mIsDebuging).start(getActivity());
                break;
            case R.id.menu_edit_app:
                if (mAppDetailData == null) return true;
                Bundler.editAppDetailActivity(mAppDetailData).start(getActivity());
                break;
            case R.id.menu_copy_app:
                if (mAppDetailData != null) {
                    showCopyAppDialog();
                }
                break;
            case R.id.menu_delete_app:
                if (mAppDetailData != null)
                    showDeleteAppDialog();
                break;
            case R.id.menu_exit_app:
                if (mAppDetailData != null)
                    showExitAppDialog();
                break;
            case R.id.menu_star:
                if (mAppDetailData != null) {
                    mPresenter.markApp(mAppDetailData);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showCopyAppDialog() {
        // Copying starts only after the user confirms; the result comes back through copyAppResult
        // or showCopyFailed.
        new DialogBuilder(getActivity())
                .title(getString(R.string.copy_app_dialog_title, mAppDetailData.name))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(R.string.copy_app_dialog_content)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.copyApp(mAppDetailData);
                    }
                })
                .show();
    }

    @Override
    public void copyAppResult(String appId) {
        // An empty appId counts as failure. On success the app lists are told to refresh and this
        // screen closes.
        if (!TextUtils.isEmpty(appId)) {
            util().toastor().showToast(R.string.copy_success);
            MDEventBus.getBus().post(new EventRefreshAppsList());
            finishView();
        } else {
            showMsg(R.string.copy_app_failed);
        }
    }

    @Override
    public void showCopyFailed(APIException apiException) {
        StringBuilder builder = new StringBuilder();
        try {
            // Code 300014 lists entries parsed from the JSON string array in data, one per line.
            // Code 300009 shows a fixed limit dialog. Anything else shows only errorMsg with empty
            // content.
            if (apiException.errorCode == 300014) {
                if (apiException.data instanceof String && !TextUtils.isEmpty((String) apiException.data)) {
                    ArrayList<String> errorFormUrls = new Gson().fromJson((String) apiException.data, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (errorFormUrls != null && errorFormUrls.size() > 0) {
                        for (String errorUrl : errorFormUrls) {
                            builder.append(errorUrl);
                            builder.append("\n");
                        }
                    }
                }
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(apiException.errorMsg)
                        .content(builder.toString())
                        .show();
            } else if (apiException.errorCode == 300009) {
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else {
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(apiException.errorMsg)
                        .content(builder.toString())
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeHideState(boolean isShow) {
        // Only reloads; the new hide state arrives with the next detail and is read in
        // handleShowHideWorksheetDatas.
        initData();
    }

    private void showExitAppDialog() {
        MaterialDialog exitAppDialog = new DialogBuilder(getActivity())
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
        // The title colour is set on the built dialog before show, matching the red confirm
        // button.
        exitAppDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        exitAppDialog.show();
    }

    private void showDeleteAppDialog() {
        MaterialDialog deleteAppDialog = new DialogBuilder(getActivity())
                .title(R.string.delete_app_dialog_title)
                .content(R.string.delete_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteApp(mAppDetailData.appId, mAppDetailData.projectId);
                    }
                })
                .alwaysCallInputCallback()
                .input(res().getString(R.string.delete_app_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        MDButton positiveAb = dialog.getActionButton(DialogAction.POSITIVE);
                        // Deletion unlocks only when the trimmed input equals the app name
                        // exactly. For an app named "Sales", " Sales " enables the button and
                        // "sales" does not.
                        boolean isEqual = input.toString().trim().equals(mAppDetailData.name);
                        if (!TextUtils.isEmpty(input) && isEqual) {
                            positiveAb.setEnabled(true);
                        } else {
                            positiveAb.setEnabled(false);
                        }
                    }
                }).build();
        // Disabled before show, so deletion cannot be confirmed before anything is typed.
        deleteAppDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        deleteAppDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        deleteAppDialog.show();
    }

    private void showAddWorkSheetDialog() {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customView = inflater.inflate(R.layout.dialog_add_app_worksheet, null, false);
        EditText mEtName = customView.findViewById(R.id.et_name);
        TextView tvSelectSection = customView.findViewById(R.id.tv_select_section);
        NestedRecyclerView recyclerView = customView.findViewById(R.id.recycler_view);
        // A one-element array lets the dialog callbacks update the chosen section id after this
        // method has returned.
        final String[] sectionId = {""};
        if (mAppDetailData.hasSections()) {
            boolean hasSelected = false;
            for (AppSection section : mAppDetailData.appSections) {
                if (section.isSelected) {
                    sectionId[0] = section.appSectionId;
                    hasSelected = true;
                    break;
                }
            }
            // 没有已选分组时默认选中第一个
            if (!hasSelected) {
                mAppDetailData.appSections.get(0).isSelected = true;
                sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
            }

            tvSelectSection.setVisibility(View.VISIBLE);

            recyclerView.setLayoutManager(new FlowLayoutManager());
            AddAppWorksheetSelectSectionAdapter adapter = new AddAppWorksheetSelectSectionAdapter(mAppDetailData.appSections);

            recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
            recyclerView.setAdapter(adapter);
            adapter.setOnSelectChangeListener(new AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener() {
                @Override
                public void onSelectChange(int selectPosition) {
                    for (AppSection section : mAppDetailData.appSections) {
                        if (mAppDetailData.appSections.indexOf(section) == selectPosition) {
                            section.isSelected = true;
                            sectionId[0] = section.appSectionId;
                        } else {
                            section.isSelected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            tvSelectSection.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            // Without sections to choose from, the first section's id is still read, so
            // appSections must hold at least one entry here.
            sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
        }

        MaterialDialog addWorkSheetDialog = new DialogBuilder(getActivity())
                .title(R.string.create_work_sheet)
                .customView(customView, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.addWorkSheet(mAppDetailData.appId, sectionId[0], mEtName.getText().toString());
                    }
                }).build();
        if (addWorkSheetDialog.getWindow() != null)
            addWorkSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addWorkSheetDialog.show();
        // The action button is fetched after show, and stays disabled until the watcher sees a
        // name that is not blank after trimming.
        final View positiveAb = addWorkSheetDialog
                .getActionButton(DialogAction.POSITIVE);
        positiveAb.setEnabled(false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    positiveAb.setEnabled(true);
                } else {
                    positiveAb.setEnabled(false);
                }
            }
        });

    }


    /**
     * Shared by both adapters. Every position it receives indexes mCurrentDataList.
     */
    public AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener = new AppSectionsAdapter.OnWorkSheetClickListener() {

        @Override
        public void onExpendClick(int position) {
            // In single-expand mode the previously open section is collapsed and unsaved first.
            // For example, with section 0 open, tapping section 3 closes 0, sets oldSelectPosition
            // to 3, and then opens 3 below.
            if (oldSelectPosition != position && mAppDetailData.mAppNaviDisplayType == 2) {  //单展开先闭合原有
                mCurrentDataList.get(oldSelectPosition).isListShrink = true;
                saveOrRemoveUnfildData(mCurrentDataList.get(oldSelectPosition).appSectionId, false);
                oldSelectPosition = position;
            }
            if (mAppDetailData != null) {
                // Toggles the section and records the new state in unfildList, which onPause
                // saves.
                mCurrentDataList.get(position).isListShrink = !mCurrentDataList.get(position).isListShrink;
                saveOrRemoveUnfildData(mCurrentDataList.get(position).appSectionId, !mCurrentDataList.get(position).isListShrink);
                refreshAdapter();

            }

            if (!mCurrentDataList.get(position).isListShrink) {
                // The scroll is posted so it runs after the adapter has laid out the expanded
                // rows.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerviewMoveToPosition(position);
                    }
                });
            }
        }

        @Override
        public void onWorkSheetClick(int position, int workSheetPosition, AppWorkSheet appWorkSheet) {
            // mPageType 0 opens the worksheet view and 1 opens a custom page. Only createType 1
            // pages get a URL built from urlTemplate, and other page types do nothing on tap.
            if (appWorkSheet.mPageType == 0) {
                Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, mCurrentDataList.get(position).appSectionId).start(getActivity());
            } else if (appWorkSheet.mPageType == 1) {
                String homeAppUrl = null;
                if (appWorkSheet.createType == 1) {
                    homeAppUrl = WorkSheetControlUtils.getHomeAppUrlTemplate(appWorkSheet.urlTemplate, mAppDetailData.projectId, mAppDetailData.appId, WorkSheetControlUtils.getGroupId(mAppDetailData, appWorkSheet.workSheetId), appWorkSheet.workSheetId);
                }
                Bundler.customPageActivity(appWorkSheet).mAppId(mAppDetailData.appId).mGroupId(mCurrentDataList.get(position).appSectionId)
                        .mCreateType(appWorkSheet.createType).mUrlTemplate(homeAppUrl).start(getActivity());
            }
        }

        @Override
        public void onWorkSheetLongClick(int position, int workSheetPosition, final AppWorkSheet appWorkSheet, AppSection mHidedAppSection) {
            // Only isAdminOrOwner users of an unlocked app get the sheet. Its single item is
            // labelled hide or show depending on whether the status is 1 or 3.
            if (isAdminOrOwner() && !mAppDetailData.isLock) {
                int showHideRes = appWorkSheet.status == 1 || appWorkSheet.status == 3 ? R.string.hide_worksheet : R.string.show_worksheet;
                int showHideEyeRes = appWorkSheet.status == 1 || appWorkSheet.status == 3 ? R.drawable.ic_eye_closed_gray : R.drawable.ic_eye_open_gray;
                int sheetTitleRes = appWorkSheet.status == 1 || appWorkSheet.status == 3 ? R.string.hide_worksheet : R.string.show_worksheet;

                new BottomSheet.Builder(getActivity()).title(appWorkSheet.workSheetName)
                        .sheet(showHideRes, showHideEyeRes, sheetTitleRes).listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The item id is the string resource id passed to sheet, so both labels
                        // lead to the same presenter call, which toggles the status.
                        switch (item.getItemId()) {
                            case R.string.hide_worksheet:
                            case R.string.show_worksheet:
                                mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet, mHidedAppSection);
                                break;
                        }
                        return false;
                    }
                }).show();
            }
        }
    };

    public AppSectionsAdapter.OnWorkSheetSecondGroupClickListener mSecondGroupClickListener = new AppSectionsAdapter.OnWorkSheetSecondGroupClickListener() {
        @Override
        public void onExpandClick(String appSectionId, boolean isShrink, int expandPosition) {
            // The adapter passes the state before the toggle, so a collapsed group that is being
            // opened is saved, and vice versa.
            saveOrRemoveUnfildSecondData(appSectionId, !isShrink);
        }
    };

    @Override
    public void showNumErrorDialog() {
        // Without a projectId the price dialog is shown directly; otherwise the presenter loads
        // the company first.
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            new PriceDialog(getActivity(), 6).show();
        } else {
            mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
        }
    }

    @Override
    public void showCompanyExpiredDialog() {
        new PriceDialog(getActivity(), 5).show();
    }

    @Override
    public void renderNewCreateWorkSheet(String appSectionId, NewCreateWorkSheet newCreateWorkSheet, String name) {
        // The new worksheet gets status 1, so it passes every visibility filter above. It is added
        // to each section whose id matches.
        AppWorkSheet appWorkSheet = new AppWorkSheet();
        for (AppSection section : mAppDetailData.appSections) {
            if (section.appSectionId.equals(appSectionId)) {
                if (section.mAppWorkSheets == null) section.mAppWorkSheets = new ArrayList<>();
                appWorkSheet.iconUrl = newCreateWorkSheet.iconUrl;
                appWorkSheet.workSheetId = newCreateWorkSheet.workSheetId;
                appWorkSheet.setIconColor(mAppDetailData.getIconColor());
                appWorkSheet.workSheetName = name;
                appWorkSheet.status = 1;
                section.mAppWorkSheets.add(appWorkSheet);
            }
        }
        // Rechecks emptiness, since this may be the first worksheet in the app, before opening the
        // new worksheet.
        refreshEmptyShow();
        refreshAdapter();
        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, appSectionId).start(getActivity());
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    public void setIsDebuging(boolean isDebuging) {
        this.mIsDebuging = isDebuging;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The expansion lists are saved whenever the screen leaves the foreground, so toggles made
        // since the last reset survive the next setView.
        util().preferenceManager().uPut(SAVELISTKEY, new Gson().toJson(unfildList));
        util().preferenceManager().uPut(SAVELISTSECONDKEY, new Gson().toJson(unfildSecondList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_worksheet_list;
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, getActivity());
    }

    @Override
    public void setHideMember(boolean hide) {
        mHideMember = hide;
    }

    @Override
    public void markAppSuccess() {
        // Only flips the local flag; the menu is rebuilt with the new star title and other lists
        // are told to refresh.
        mAppDetailData.isMarked = !mAppDetailData.isMarked;
        getActivity().invalidateOptionsMenu();
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Override
    public void showDepartQuitError() {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .title(R.string.new_exit_app_department_error_title)
                .content(R.string.new_exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    @Subscribe
    public void onEventEditAppDetailInfo(EventEditAppDetailInfo event) {
        // Like the handlers below, this reacts only to events carrying the same appId and reloads
        // the whole detail through initData.
        if (event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventRefreshAppDetailWorkSheet(EventRefreshAppDetailWorkSheet event) {
        if (mAppDetailData.appId.equals(event.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventAppDeleted(EventAppDeleted event) {
        if (mAppDetailData.appId.equals(event.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventSectionSort(EventSectionSort event) {
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            // The reordered sections replace the detail's list and go straight to the adapter for
            // the current mode, without the hidden-entry filtering.
            mAppDetailData.appSections = event.mAppDetailData.appSections;
            if (mAppDetailData.mShowMode == 0) {
                if (mListAdapter != null) {
                    mListAdapter.setDataList(mAppDetailData.appSections);
                }
                refreshAdapter();
            } else if (mAppDetailData.mShowMode == 1) {
                if (mGradAdapter != null) {
                    mGradAdapter.setDataList(mAppDetailData.appSections);
                }
                refreshAdapter();
            }

        }
    }

    //角色页面退出应用
    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event) {
        if (event.appDetailData.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventEditWorksheetInfo(EventEditWorksheetInfo event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventCopyWorksheetSuccess(EventCopyWorksheetSuccess event) {
        if (event.mAppId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Override
    public void changeMode(int mode) {
        try {
            // Mode 0 empties the list adapter and reloads the detail, so renderAppDetail fills it
            // again. Mode 1 only reattaches the grid adapter with its current data.
            if (mAppDetailData != null) mAppDetailData.mShowMode = mode;

            if (mode == 0) {
                if (mRecyclerView != null) {
                    mListAdapter.setDataList(new ArrayList<>());
                    mRecyclerView.setAdapter(mListAdapter);
                    mPresenter.getAppDetail(mHomeApp.appId);

                }
                if (mRootView != null) {
                    mRootView.setBackgroundColor(res().getColor(R.color.bg_chat));
                }
            } else if (mode == 1) {
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(mGradAdapter);
                }
                if (mRootView != null) {
                    mRootView.setBackgroundColor(res().getColor(R.color.bg_chat));
                }
            }
            needChangeMode = false;

        } catch (Exception e) {
            // Any exception, such as views not yet bound, marks the switch as pending; onResume
            // then retries it once the fragment is in the foreground.
            needChangeMode = true;
            e.printStackTrace();
        }
    }

    @Override
    public void setApplyDisabled() {
        mTvApplyJoin.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needChangeMode) {
            if (mAppDetailData != null)
                changeMode(mAppDetailData.mShowMode);
        }
    }

    public void refreshData() {
        initData();
    }

    private void saveOrRemoveUnfildData(String appId, boolean isSave) {
        if (isSave) {
            // Section ids are passed through the appId parameter at every call site. Adding skips
            // ids already present and removing skips absent ones, so repeated toggles cannot
            // create duplicates.
            if (!unfildList.contains(appId)) unfildList.add(appId);
        } else {
            if (unfildList.contains(appId)) unfildList.remove(appId);
        }
    }

    private void saveOrRemoveUnfildSecondData(String appId, boolean isSave) {
        if (isSave) {
            if (!unfildSecondList.contains(appId)) unfildSecondList.add(appId);
        } else {
            if (unfildSecondList.contains(appId)) unfildSecondList.remove(appId);
        }
    }

    private void clearUnfildData() {
        // Unlike saveOrRemoveUnfildData this writes the now-empty lists to preferences at once, so
        // a reset layout stays reset even if onPause never runs.
        unfildList.clear();
        unfildSecondList.clear();
        util().preferenceManager().uPut(SAVELISTKEY, new Gson().toJson(unfildList));
        util().preferenceManager().uPut(SAVELISTSECONDKEY, new Gson().toJson(unfildSecondList));
    }

    //根据列表模式判断更换的导航模式是新的还是旧的
    private boolean judgeAndSaveNewNavMode() {
        // Returns true only when the saved signature matches the current layout; otherwise it
        // saves the new signature and returns false. For example, a saved "12" read in grid mode
        // with grid display mode 1 and display type 0 stores "10" and returns false. A signature
        // whose length does not fit the current mode is always replaced.
        if (navMode.length() < 2 && mAppDetailData.mShowMode == 0) {
            if (Integer.parseInt(navMode) == mAppDetailData.mAppNaviDisplayType)
                return true;
            else {
                util().preferenceManager().uPut(MODEKEY, String.valueOf(mAppDetailData.mAppNaviDisplayType));
                navMode = String.valueOf(mAppDetailData.mAppNaviDisplayType);
                return false;
            }
        } else if (navMode.length() >= 2 && mAppDetailData.mShowMode == 1) {
            // The first character is the grid display mode and the rest is the navigation display
            // type, matching how the signature is written below.
            int saveGridMode = Integer.parseInt(navMode.substring(0, 1));
            int saveNaviMode = Integer.parseInt(navMode.substring(1));
            if (saveGridMode == mAppDetailData.mGridDisplayMode) {
                if (saveNaviMode == mAppDetailData.mAppNaviDisplayType) return true;
                else {
                    util().preferenceManager().uPut(MODEKEY, "" + mAppDetailData.mGridDisplayMode + (mAppDetailData.mAppNaviDisplayType));
                    navMode = "" + mAppDetailData.mGridDisplayMode + (mAppDetailData.mAppNaviDisplayType);
                    return false;
                }
            } else {
                util().preferenceManager().uPut(MODEKEY, "" + mAppDetailData.mGridDisplayMode + (mAppDetailData.mAppNaviDisplayType));
                navMode = "" + mAppDetailData.mGridDisplayMode + (mAppDetailData.mAppNaviDisplayType);
                return false;
            }
        } else {
            if (mAppDetailData.mShowMode == 0) {
                util().preferenceManager().uPut(MODEKEY, String.valueOf(mAppDetailData.mAppNaviDisplayType));
                navMode = String.valueOf(mAppDetailData.mAppNaviDisplayType);
            } else {
                util().preferenceManager().uPut(MODEKEY, "" + mAppDetailData.mGridDisplayMode + (mAppDetailData.mAppNaviDisplayType));
                navMode = "" + mAppDetailData.mGridDisplayMode + (mAppDetailData.mAppNaviDisplayType);
            }
            return false;
        }
    }

}
