/*
 * Shows one level of linked worksheet records for picking, with a keyword search over the same
 * data source. The argument fields and the presenter are injected first. setView then takes the
 * control and worksheet detail from a shared weak holder and wires the list and search adapters,
 * and initData asks the presenter for the first rows. loadData fills or replaces mDataList, and
 * loadSearchData swaps the list view over to the search adapter. Row and search clicks are passed
 * to the dialog given through setContainerView, and they do nothing until it is set.
 */
package com.lorbedor.presentation.ui.worksheet.view;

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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.MultipleLevelSearchDataAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.MultipleLevelSelectRowAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class MultipleLevelSelectDatasFragment extends BaseFragmentV2 implements IMultipleLevelSelectDatasView {
    @Inject
    IMultipleLevelSelectDatasPresenter mPresenter;

    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mControlId;
    @Arg
    WorksheetRecordListEntity moreEntity;
    @Arg
    String mSelectRowId;
    @Arg
    String mTopFilterJson;
    @Arg
    String mDataSourceFilterJson;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    /**
     * Both are read from WeakDataHolder in setView and used by every fetch and search; they keep
     * their current value when the holder has no entry.
     */
    private WorksheetTemplateControl mControl;
    private WorkSheetDetail mWorkSheetDetail;

    Unbinder unbinder;
    int mCurrentLevel = 1;
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private MultipleLevelSelectRowAdapter mAdapter;
    /**
     * Set by loadData; initData checks it to reuse the held rows instead of fetching again when
     * the view is rebuilt.
     */
    private boolean mIsLoaded;
    private MultipleLevelControlSelectDialogFragment mParentFragment;
    private boolean mHasMore;
    /**
     * The layer passed to every fetch and search; nothing here changes it from 1.
     */
    private int mLayer = 1;
    private MultipleLevelSearchDataAdapter mSearchAdapter;
    /**
     * The last submitted search text, also handed to the search adapter along with the results.
     */
    private String mKeywords;
    /**
     * The latest search results; search click positions index into this list.
     */
    private ArrayList<WorksheetRecordListEntity> mSearchList = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment arguments, then the Dagger component sets
        // mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_multi_level_datas;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setView() {
        try {
            // The key is built from mControlId. A missing entry leaves mControl unchanged, and an
            // entry of the wrong type is caught and logged.
            Object controlObj = WeakDataHolder.getInstance().getData("WorkSheetControl" + mControlId);
            if (controlObj != null) {
                mControl = (WorksheetTemplateControl) controlObj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The detail is keyed by the control's data source, so this lookup depends on the one
            // above; any exception here is caught, and mWorkSheetDetail keeps its value.
            Object controlObj = WeakDataHolder.getInstance().getData("WorkSheetDetail" + mControl.mDataSource);
            if (controlObj != null) {
                mWorkSheetDetail = (WorkSheetDetail) controlObj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapters are created only once, so when the view is rebuilt they keep the existing
        // mDataList instead of starting empty; each new list view is given the adapter.
        if (mAdapter == null) {
            mAdapter = new MultipleLevelSelectRowAdapter(mDataList, mControl, getActivity());
            // Paging starts off; loadData switches it on only when hasMore is true.
            mAdapter.setLoadMoreEnable(false);
            mAdapter.setCanLoading(false);
        }
        mRecyclerView.setAdapter(mAdapter);

        // Created here but attached to the list view only when loadSearchData receives results.
        if (mSearchAdapter == null) {
            mSearchAdapter = new MultipleLevelSearchDataAdapter();
        }

        initClick();
    }

    private void initClick() {
        // A click anywhere except ll_cover_right makes that row the only checked one. Every click,
        // including on ll_cover_right, is forwarded with the clicked view's id.
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mParentFragment == null) {
                    return;
                }

                if (v.getId() != R.id.ll_cover_right) {
                    // For example, with three rows and position 1, rows 0 and 2 are unchecked and
                    // row 1 is checked.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == position) {
                            mDataList.get(position).isChecked = true;
                        } else {
                            mDataList.get(i).isChecked = false;
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();

                mParentFragment.onRowClick(mDataList.get(position), v.getId());
            }
        });

        mSearchAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mParentFragment == null) {
                    return;
                }

                // The keyboard is hidden before the chosen result is passed up; a position outside
                // mSearchList is caught and logged.
                KeyBoardUtils.hideKeyboard(mEtSearch);

                try {
                    mParentFragment.onSearchRowClick(mSearchList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-empty text starts a search; returning false
                // leaves the event unconsumed, so the editor still runs its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = mEtSearch.getText().toString();
                    if (keyWords.length() < 1) {
                        return false;
                    }
                    mKeywords = keyWords.toString();
                    doSearch();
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
                // The clear icon shows only while there is text; once the box is empty, the full
                // list adapter replaces the search results.
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s.toString())) {
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        });

        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting empty text fires the watcher above, which puts the full list back.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                KeyBoardUtils.hideKeyboard(mEtSearch);
            }
        });
    }

    private void doSearch() {
        try {
            // Sends mKeywords with the same data source, filter JSON, layer and parent entity that
            // the list fetch uses; a failure while building the call is caught and logged.
            mPresenter.searchWorkSheetRecordHistory(
                    mControl.mDataSource
                    , mKeywords
                    , 1
                    , 1
                    , null
                    , TextUtils.isEmpty(mDataSourceFilterJson) ? null : mDataSourceFilterJson
                    , false
                    , false
                    , 10
                    , mAppId
                    , mControl.viewId
                    , null
                    , null
                    , mWorkSheetDetail.template
                    , mControl.mSourceContrilId
                    , mLayer
                    , moreEntity
                    , null
                    , mControlId
                    , mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // On a rebuilt view with rows already loaded, the held list goes back to the adapter and
        // the click listeners are attached again instead of refetching. Otherwise the first fetch
        // is requested.
        try {
            if (mIsLoaded) {
                mAdapter.setData(mDataList);
                initClick();
            } else {
                mPresenter.getWorkSheetRecordHistory(
                        mControl.mDataSource
                        , ""
                        , 1
                        , 1
                        , null
                        , TextUtils.isEmpty(mDataSourceFilterJson) ? null : mDataSourceFilterJson
                        , false
                        , false
                        , 10
                        , mAppId
                        , mControl.viewId
                        , null
                        , null
                        , mWorkSheetDetail.template
                        , mControl.mSourceContrilId
                        , mLayer
                        , moreEntity
                        , null
                        , mControlId
                        , mWorkSheetId
                        , mControl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This request matches the first load in initData except for the eighth argument, which is
     * true here; this call has no try/catch around it.
     */
    public void getMoreData() {
        mPresenter.getWorkSheetRecordHistory(
                mControl.mDataSource
                , ""
                , 1
                , 1
                , null
                , TextUtils.isEmpty(mDataSourceFilterJson) ? null : mDataSourceFilterJson
                , false
                , true
                , 10
                , mAppId
                , mControl.viewId
                , null
                , null
                , mWorkSheetDetail.template
                , mControl.mSourceContrilId
                , mLayer
                , moreEntity
                , null
                , mControlId
                , mWorkSheetId
                , mControl);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can null the three view fields again.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view fields are released; the adapters and mDataList stay on the fragment for
        // the next view.
        unbinder.unbind();
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entities, int responseCount, boolean hasMore, boolean isRefresh) {
        // Paging follows hasMore, and when hasMore is false the adapter also shows its no-data
        // state.
        mIsLoaded = true;

        mHasMore = hasMore;

        if (!hasMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        } else {
            mAdapter.setCanLoading(true);
        }

        if (entities != null) {
            // When a preselected id was given, each incoming row is checked exactly when its id
            // matches. For example, with id "r2" among rows r1, r2 and r3, only r2 ends up
            // checked.
            if (!TextUtils.isEmpty(mSelectRowId)) {
                for (WorksheetRecordListEntity entity : entities) {
                    entity.setChecked(entity.mRowId.equals(mSelectRowId));
                }
            }

            // A refresh replaces the held rows, and otherwise the new rows are appended; a null
            // list leaves the rows and the adapter data unchanged.
            if (isRefresh) {
                mDataList.clear();
                mDataList.addAll(entities);
                mAdapter.setData(mDataList);
                mAdapter.notifyDataSetChanged();
            } else {
                mDataList.addAll(entities);
                mAdapter.setData(mDataList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadSearchData(ArrayList<WorksheetRecordListEntity> searchDatas) {
        // A null result becomes an empty list, so the adapter and the click lookup always have a
        // list. The list view keeps the search adapter until the text is cleared.
        if (searchDatas == null) {
            searchDatas = new ArrayList<>();
        }
        mSearchList = searchDatas;
        mRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setDataList(searchDatas, mKeywords);
    }

    @Override
    public void setContainerView(MultipleLevelControlSelectDialogFragment containerView) {
        // Until this is set, row clicks and search clicks return early.
        mParentFragment = containerView;
    }

    @Override
    public String getTopFilters() {
        // Empty top filter JSON is reported as null.
        return TextUtils.isEmpty(mTopFilterJson) ? null : mTopFilterJson;
    }
}
