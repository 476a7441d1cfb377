/*
 * Shows one list screen in one of three modes, chosen by mSelectType: 0 lists apps, 1 lists the
 * worksheets of mAppId and 2 lists the components of page mWorkSheetId, filtered by mWidgetType.
 * initInjector fills the presenter and the @Arg fields. setView installs the adapter for the mode
 * and wires the clicks, and initData asks the presenter for that mode's data. The render methods
 * rebuild the full list that the mode's adapter shows. Local search fills a parallel filtered list
 * and hands it to the adapter; clearing search hands back the full list. Item picks, back and
 * cancel are forwarded to whichever container activity has been set.
 */
package com.lorbedor.widget.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.widget.activity.NumberChartWidgetConfigActivity;
import com.lorbedor.widget.activity.NumberCustomBtnConfigActivity;
import com.lorbedor.widget.adapter.WidgetSelectAppAdapter;
import com.lorbedor.widget.adapter.WidgetSelectComponentAdapter;
import com.lorbedor.widget.adapter.WidgetSelectWorkSheetAdapter;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;
import com.lorbedor.widget.view.IWidgetSelectAppView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class WidgetSelectAppFragment extends BaseFragmentV2 implements IWidgetSelectAppView {

    @Inject
    IWidgetSelectAppPresenter mPresenter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    /**
     * Only the adapter for the current mode is created in setView; the other two stay null, so
     * each use of an adapter must sit in that mode's branch.
     */
    private WidgetSelectAppAdapter mSelectAppAdapter;
    private WidgetSelectWorkSheetAdapter mSelectWorkSheetAdapter;
    private WidgetSelectComponentAdapter mSelectComponentAdapter;

    /**
     * Each pair holds a full list, which the adapter is built on and the render methods refill,
     * and a search list, which searchLocal refills; setDataList switches the adapter between them.
     */
    private ArrayList<HomeApp> mAppList = new ArrayList<>();
    private ArrayList<HomeApp> mSearchAppList = new ArrayList<>();
    private ArrayList<AppWorkSheet> mWorkSheetList = new ArrayList<>();
    private ArrayList<AppWorkSheet> mSearchWorkSheetList = new ArrayList<>();
    private ArrayList<CustomPageData.CustomPageComponent> mComponentList = new ArrayList<>();
    private ArrayList<CustomPageData.CustomPageComponent> mSearchComponentList = new ArrayList<>();

    Unbinder unbinder;

    /**
     * These are filled from the fragment arguments. A key that is absent leaves the field at its
     * Java default, so a missing select type means mode 0, the app list.
     */
    @Arg
    int mWidgetType;
    @Arg
    int mSelectType;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;

    /**
     * Either, both or neither may be set; every callback checks each one for null and forwards to
     * every container that is set.
     */
    private NumberChartWidgetConfigActivity mContainerView;
    private NumberCustomBtnConfigActivity mContainerView2;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Must run before setView and initData, which branch on mSelectType and read mAppId or
        // mWorkSheetId.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Back is made visible only in modes 1 and 2; mode 0 leaves it as the layout defines it.
        switch (mSelectType) {
            case 0:
                mTvTitle.setText(R.string.application);
                mSelectAppAdapter = new WidgetSelectAppAdapter(mAppList);
                mRecyclerView.setAdapter(mSelectAppAdapter);
                break;
            case 1:
                mTvTitle.setText(R.string.work_sheet);
                mIvBack.setVisibility(View.VISIBLE);
                mSelectWorkSheetAdapter = new WidgetSelectWorkSheetAdapter(mWorkSheetList);
                mRecyclerView.setAdapter(mSelectWorkSheetAdapter);
                break;
            case 2:
                mTvTitle.setText(R.string.chart);
                mIvBack.setVisibility(View.VISIBLE);
                mSelectComponentAdapter = new WidgetSelectComponentAdapter(mComponentList, mWidgetType);
                mRecyclerView.setAdapter(mSelectComponentAdapter);
                break;
        }
        // Called after the switch because initClick attaches item listeners to the adapter created
        // just above.
        initClick();
    }

    private void initClick() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: an empty box restores the full list and any
                // text filters it; returning false leaves the event unconsumed.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (mEtSearch.getText().toString().length() < 1) {
                            exitSearch();
                        } else {
                            searchLocal(mEtSearch.getText().toString());
                        }
                        return false;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon, and filtering waits for the search action;
                // emptying the box, by deleting or through the clear icon, restores the full list
                // at once.
                if (!TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mIvClearSearch.setVisibility(View.GONE);
                    exitSearch();
                }
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting empty text also fires afterTextChanged, which hides the clear icon;
                // focus and keyboard are then dropped so the search ends fully.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                KeyBoardUtils.hideKeyboard(mEtSearch);
                exitSearch();
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Back and cancel are only delegated; with no container set, these taps do
                // nothing.
                if (mContainerView != null) {
                    mContainerView.goBack();
                }
                if (mContainerView2 != null) {
                    mContainerView2.goBack();
                }
            }
        });
        RxViewUtil.clicks(mTvCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.cancelConfigure();
                }
                if (mContainerView2 != null) {
                    mContainerView2.cancelConfigure();
                }
            }
        });
        // Each mode forwards the tapped adapter item to its matching container callback:
        // onAppClick, onWorkSheetClick or onComponentClick.
        switch (mSelectType) {
            case 0:
                mSelectAppAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null) {
                            mContainerView.onAppClick(mSelectAppAdapter.getItem(position));
                        }
                        if (mContainerView2 != null) {
                            mContainerView2.onAppClick(mSelectAppAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 1:
                mTvTitle.setText(R.string.work_sheet);
                mSelectWorkSheetAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null) {
                            mContainerView.onWorkSheetClick(mSelectWorkSheetAdapter.getItem(position));
                        }
                        if (mContainerView2 != null) {
                            mContainerView2.onWorkSheetClick(mSelectWorkSheetAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 2:
                mTvTitle.setText(R.string.chart);
                mSelectComponentAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null) {
                            mContainerView.onComponentClick(mSelectComponentAdapter.getItem(position));
                        }
                        if (mContainerView2 != null) {
                            mContainerView2.onComponentClick(mSelectComponentAdapter.getItem(position));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds the search list from scratch on each call. It keeps items whose name passes
     * AppUtil.compareTextVague against the keyword and skips items with an empty name. If the full
     * list is empty, nothing changes and the adapter keeps what it showed. Example: with apps
     * named A and B and a keyword matching only A, the adapter gets a one-item list; with no match
     * it gets an empty one.
     */
    private void searchLocal(String keyword) {
        if (isSelectApp()) {
            if (mAppList == null || mAppList.size() <= 0) {
                return;
            }
            mSearchAppList.clear();
            for (HomeApp item : mAppList) {
                if (!TextUtils.isEmpty(item.name)) {
                    if (AppUtil.compareTextVague(item.name, keyword)) {
                        mSearchAppList.add(item);
                    }
                }
            }
            mSelectAppAdapter.setDataList(mSearchAppList);
        } else if (isSelectWorkSheet()) {
            if (mWorkSheetList == null || mWorkSheetList.size() <= 0) {
                return;
            }
            mSearchWorkSheetList.clear();
            for (AppWorkSheet item : mWorkSheetList) {
                if (!TextUtils.isEmpty(item.workSheetName)) {
                    if (AppUtil.compareTextVague(item.workSheetName, keyword)) {
                        mSearchWorkSheetList.add(item);
                    }
                }
            }
            mSelectWorkSheetAdapter.setDataList(mSearchWorkSheetList);
        } else if (isSelectComponent()) {
            if (mComponentList == null || mComponentList.size() <= 0) {
                return;
            }
            mSearchComponentList.clear();
            for (CustomPageData.CustomPageComponent item : mComponentList) {
                if (!TextUtils.isEmpty(item.name)) {
                    if (AppUtil.compareTextVague(item.name, keyword)) {
                        mSearchComponentList.add(item);
                    }
                }
            }
            mSelectComponentAdapter.setDataList(mSearchComponentList);
        }
    }

    /**
     * Clears the mode's search list and gives the adapter its full list again; a mode outside 0 to
     * 2 does nothing.
     */
    private void exitSearch() {
        switch (mSelectType) {
            case 0:
                mSearchAppList.clear();
                mSelectAppAdapter.setDataList(mAppList);
                break;
            case 1:
                mSearchWorkSheetList.clear();
                mSelectWorkSheetAdapter.setDataList(mWorkSheetList);
                break;
            case 2:
                mSearchComponentList.clear();
                mSelectComponentAdapter.setDataList(mComponentList);
                break;
        }
    }

    @Override
    protected void initData() {
        // Each mode loads a different source: all apps, the worksheets of the chosen app, or the
        // page list of the chosen worksheet, which the render methods below then take in.
        switch (mSelectType) {
            case 0:
                mPresenter.getApps();
                break;
            case 1:
                mPresenter.getWorkSheets(mAppId);
                break;
            case 2:
                mPresenter.getPageList(mWorkSheetId);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view, and binding follows so the @BindView fields point into
        // it; the unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void renderData(HomeAppsData appsData) {
        // Flattens the groups in a fixed order and tags each app by its group: marked apps 1,
        // valid project apps 2, lone apps 3, external apps 4 and expired project apps 5. Project
        // apps also get their project's name. Example: 2 marked apps plus one valid project with 3
        // apps give 5 entries tagged 1,1,2,2,2. The list is cleared even when appsData is null,
        // but the adapter is told only when appsData is not null.
        mAppList.clear();
        if (appsData != null) {
            if (appsData.markedApps != null) {
                for (HomeApp item : appsData.markedApps) {
                    item.mHomeAppType = 1;
                }
                mAppList.addAll(appsData.markedApps);
            }
            if (appsData.validProject != null && appsData.validProject.size() > 0) {
                for (HomeProjectApps item : appsData.validProject) {
                    if (item.projectApps != null) {
                        for (HomeApp app : item.projectApps) {
                            app.projectName = item.projectName;
                            app.mHomeAppType = 2;
                        }
                        mAppList.addAll(item.projectApps);
                    }
                }
            }
            if (appsData.aloneApps != null) {
                for (HomeApp item : appsData.aloneApps) {
                    item.mHomeAppType = 3;
                }
                mAppList.addAll(appsData.aloneApps);
            }
            // 外部应用
            if (appsData.externalApps != null) {
                for (HomeApp item : appsData.externalApps) {
                    item.mHomeAppType = 4;
                }
                mAppList.addAll(appsData.externalApps);
            }
            if (appsData.expireProject != null && appsData.expireProject.size() > 0) {
                for (HomeProjectApps item : appsData.expireProject) {
                    if (item.projectApps != null) {
                        for (HomeApp app : item.projectApps) {
                            app.projectName = item.projectName;
                            app.mHomeAppType = 5;
                        }
                        mAppList.addAll(item.projectApps);
                    }
                }
            }
            mSelectAppAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        if (appDetailData != null) {
            // Collects worksheets from every section, keeping only those whose mPageType is 1;
            // sections with a null or empty worksheet list add nothing. Unlike renderData, a null
            // detail leaves the previous list untouched.
            mWorkSheetList.clear();
            if (appDetailData.appSections != null && appDetailData.appSections.size() > 0) {
                for (AppSection item : appDetailData.appSections) {
                    if (item.mAppWorkSheets != null && item.mAppWorkSheets.size() > 0) {
                        for (AppWorkSheet worksheet : item.mAppWorkSheets) {
                            if (worksheet.mPageType == 1) {
                                mWorkSheetList.add(worksheet);
                            }
                        }
                    }
                }
            }
            mSelectWorkSheetAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderPageData(CustomPageData pageData) {
        // Like the other render methods, mComponentList is rebuilt on every delivery.
        if (pageData != null) {
            mComponentList.clear();
            // Which components are kept depends on mWidgetType: 1 keeps type 1 with reportType 4,
            // 2 keeps type 4, and any other widget type leaves the list empty.
            if (mWidgetType == 1) {
                if (pageData.components != null && pageData.components.size() > 0) {
                    for (CustomPageData.CustomPageComponent item : pageData.components) {
                        if (item.type == 1 && item.reportType == 4) {
                            mComponentList.add(item);
                        }
                    }
                }
            } else if (mWidgetType == 2) {
                if (pageData.components != null && pageData.components.size() > 0) {
                    for (CustomPageData.CustomPageComponent item : pageData.components) {
                        if (item.type == 4) {
                            mComponentList.add(item);
                        }
                    }
                }
            }
            mSelectComponentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the unbinder set in onCreateView; calling it a
        // second time throws.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_number_widget_select_item;
    }

    /**
     * Used by searchLocal and follows the same mapping as the switch statements: 0 apps, 1
     * worksheets, 2 components.
     */
    public boolean isSelectApp() {
        return mSelectType == 0;
    }

    public boolean isSelectComponent() {
        return mSelectType == 2;
    }

    public boolean isSelectWorkSheet() {
        return mSelectType == 1;
    }

    /**
     * Until this is called the field is null, and every forwarding callback skips it.
     */
    public void setContainerView(NumberChartWidgetConfigActivity containerView) {
        this.mContainerView = containerView;
    }

    public void setContainerView2(NumberCustomBtnConfigActivity containerView2) {
        this.mContainerView2 = containerView2;
    }

}
