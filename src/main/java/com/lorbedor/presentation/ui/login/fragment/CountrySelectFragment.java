/*
 * List screen for picking a country code, with pinned section headers, a fast scroller and
 * optional pull-to-refresh. initInjector fills the arguments and presenter, setView builds the
 * adapter around the two shared lists, and initData asks the presenter for countries; results come
 * back through showData, showLoading and hideLoading. showData narrows the result to the control's
 * allowed countries and picks the common countries from that narrowed list. A tapped country is
 * posted on the event bus as a SelectCountryEvent and then passed to the optional
 * CountrySelectListener.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.NumberCountryCode;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.login.adapter.CountryListAdapter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CountrySelectFragment extends BaseFragmentV2 implements ICountrySelectView {

    @Inject
    ICountrySelectPresenter mCountrySelectPresenter;
    /**
     * Layout returned by getLayoutId; set only from the fragment arguments under key m_layout_id,
     * so it is 0 if none was given.
     */
    int mLayoutId;
    /**
     * Optional control whose advance setting may restrict the selectable countries and name the
     * common ones; null means the full list and no common section.
     */
    WorksheetTemplateControl mControl;

    RecyclerView mRvCommonRecycler;
    RecyclerViewFastScroller mFastScroller;

    /**
     * Search keywords from the adapter's keyword listener; passed to loadCountries but not to
     * refreshCountries.
     */
    private String mKeywords;

    /**
     * Looked up in the host activity rather than in this fragment's view, so it is null when the
     * activity has no such layout.
     */
    RefreshLayout mRflCommonLayout;

    private CountryListAdapter mAdapter;
    /**
     * mListItems and mCommonItems are the same objects handed to the adapter, so showData refills
     * them in place rather than assigning new lists.
     */
    private List<IListItem> mListItems = new ArrayList<>();
    private List<IListItem> mCommonItems = new ArrayList<>();
    private CountrySelectListener mCountrySelectListener;
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        mRflCommonLayout = (RefreshLayout) getActivity().findViewById(R.id.rfl_common_layout);
        mRvCommonRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCommonRecycler.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial,0).create());
        // Each keyword change reloads the list through initData with the new text.
        OnKeyWordsChangeListener keywordsListener = new OnKeyWordsChangeListener() {
            @Override
            public void onKeywordsChanged(String keyWords) {
                mKeywords = keyWords;
                initData();
            }
        };
        mAdapter = new CountryListAdapter(getContext(), mListItems, mCommonItems, keywordsListener);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // Position 0 never maps to a country.
                if (position == 0) {
                    return;
                }
                IListItem iListItem = null;
                // Maps an adapter position to a data item. With three common items, position 1
                // gives index -1 and no item, positions 2 to 4 give common items 0 to 2, and
                // position 5 gives mListItems index 5 minus (3 + 2) = 0; with no common items,
                // position 3 gives mListItems index 2.
                if (mCommonItems == null || mCommonItems.size() <= 0 || position > mCommonItems.size() + 1) {
                    iListItem = mListItems.get(position - ((mCommonItems != null && mCommonItems.size()>0) ? (mCommonItems.size()+2) : 1));
                } else {
                    position = position-2;
                    if (position >= 0) {
                        iListItem = mCommonItems.get(position);
                    }
                }

                // Positions that map to no item, or to an item that is not a CountryCodeVM, are
                // ignored.
                if (iListItem instanceof CountryCodeVM) {
                    SelectCountryEvent selectCountryEvent = new SelectCountryEvent();
                    CountryCodeVM vm = (CountryCodeVM) iListItem;
                    selectCountryEvent.setCountryCodeVM(vm);
                    // Bus subscribers get the choice first; the listener, if one was set, is
                    // called afterwards with the same item.
                    MDEventBus.getBus().post(selectCountryEvent);
                    if(mCountrySelectListener!=null){
                        mCountrySelectListener.countrySelect(vm);
                    }

                }
            }
        });
        mRvCommonRecycler.setAdapter(mAdapter);

        mFastScroller.setRecyclerView(mRvCommonRecycler);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean scrolling) {
                // Pull-to-refresh is disabled while the fast scroller reports scrolling and
                // enabled again when it stops.
                if (mRflCommonLayout != null) {
                    mRflCommonLayout.setEnabled(!scrolling);
                }
            }
        });

        if (mRflCommonLayout != null) {
            mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshView();
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Passes whether the system language is English plus the current keywords, which stay null
        // until the first keyword change.
        mCountrySelectPresenter.loadCountries(LanguageUtil.isSystemEnglish(), mKeywords);
    }

    public interface OnKeyWordsChangeListener {
        void onKeywordsChanged(String newKeyWords);
    }

    @Override
    public void showData(List<CountryCodeVM> countryCodeList) {
        // A null list, or an adapter that setView has not created yet, leaves the current items
        // unchanged.
        if (countryCodeList != null && mAdapter != null) {
            if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.mAllowSelectCountries)) {
                // Allowed-country filtering runs first, so the common section can only contain
                // countries that survived it.
                countryCodeList = handleAllowItemsByControl(countryCodeList);
            }

            // Common items are cleared even when no common setting exists, so a later result
            // without one removes the old section.
            mCommonItems.clear();
            if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.mCommSelectCountries)) {
                mCommonItems.addAll(handleCommonItemsByControl(countryCodeList));
            }

            mListItems.clear();
            mListItems.addAll(countryCodeList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses mAllowSelectCountries as a JSON list of NumberCountryCode and keeps, in the JSON's
     * order, each country that WorkSheetControlUtils.getCountryCodeById finds in list; codes not
     * found are skipped.
     */
    private List<CountryCodeVM> handleAllowItemsByControl(List<CountryCodeVM> list) {
        List<CountryCodeVM> list1 = new ArrayList<>();
        Gson gson = new Gson();
        ArrayList<NumberCountryCode> muslimRowCountry = new ArrayList<>();
        try {
            muslimRowCountry = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.mAllowSelectCountries, new TypeToken<List<NumberCountryCode>>() {
            }.getType());
        } catch (Exception e) {
            // A parse failure leaves the empty default list, so the method falls back to returning
            // all of list.
            e.printStackTrace();
        }
        if (muslimRowCountry != null && muslimRowCountry.size() != 0) {
            for (NumberCountryCode numberCountryCode : muslimRowCountry) {
                CountryCodeVM useCountry = WorkSheetControlUtils.getCountryCodeById(list, numberCountryCode.mCountryCode);
                if (useCountry != null) {
                    list1.add(useCountry);
                }
            }
        } else {
            list1.addAll(list);
        }
        return list1;
    }

    /**
     * Same steps as handleAllowItemsByControl applied to mCommSelectCountries; when that JSON is
     * empty, null or unparsable, the whole list is returned, so every country then appears in the
     * common section as well.
     */
    private List<CountryCodeVM> handleCommonItemsByControl(List<CountryCodeVM> list) {
        List<CountryCodeVM> list1 = new ArrayList<>();
        Gson gson = new Gson();
        ArrayList<NumberCountryCode> muslimRowCountry = new ArrayList<>();
        try {
            muslimRowCountry = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.mCommSelectCountries, new TypeToken<List<NumberCountryCode>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (muslimRowCountry != null && muslimRowCountry.size() != 0) {
            for (NumberCountryCode numberCountryCode : muslimRowCountry) {
                CountryCodeVM useCountry = WorkSheetControlUtils.getCountryCodeById(list, numberCountryCode.mCountryCode);
                if (useCountry != null) {
                    list1.add(useCountry);
                }
            }
        } else {
            list1.addAll(list);
        }
        return list1;
    }

    @Override
    public void refreshView() {
        // Refreshes without the current keywords, unlike initData.
        mCountrySelectPresenter.refreshCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showLoading() {
        // Uses the activity's refresh spinner when present, otherwise a loading dialog;
        // hideLoading makes the same choice.
        if (mRflCommonLayout != null) {
            mRflCommonLayout.postRefreshing(true);
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mRflCommonLayout != null) {
            mRflCommonLayout.postRefreshing(false);
        } else {
            hideLoadingDialog();
        }

    }

    @Override
    protected IPresenter bindPresenter() {
        return mCountrySelectPresenter;
    }

    @Override
    protected int getLayoutId() {
        return mLayoutId;
    }
    public interface CountrySelectListener{
        void countrySelect(CountryCodeVM countryVM);
    }
    /**
     * Optional; when unset, a selection is reported only through the event bus.
     */
    public void setCountrySelectListener(CountrySelectListener countrySelectListener){
        mCountrySelectListener = countrySelectListener;
    }
}
