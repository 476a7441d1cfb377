/*
 * Searches among the records already linked through a multi-record relevance control, and lets the
 * user unlink them. setView picks up cached worksheet detail and builds the adapter over
 * mDataList. Typing text and pressing the keyboard's search action sends mKeyWords to the
 * presenter through searchData. The presenter answers through renderRowEntity, showLoadMoreError
 * and deleteNewRowSuccess. Deleting asks for confirmation, sends the one chosen row to
 * upodateRowRelationRows, and on success posts EventSearchRlevanceDelete and
 * EventDeleteRelevanceRow on MDEventBus. The activity also subscribes to EventRelevanceRowChanged,
 * so it can patch the title and sub values of rows it is showing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventSearchRlevanceDelete;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRelevanceRowSearchView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

// 工作表关联，多条，已有数据搜索
public class WorkSheetRelevanceRowSearchActivity extends BaseActivityV2 implements IWorkSheetRelevanceRowSearchView, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and cleared again by the
     * ViewBinder's unbinder.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;

    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Filled by the Dagger injection in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IWorkSheetRelevanceSearchPresenter mPresenter;

    /**
     * The current search text. When it is empty, a pull to refresh only stops the spinner and no
     * search is sent.
     */
    private String mKeyWords;
    private WorkSheetMultipleRelevanceRowAdapter mAdapter;
    /**
     * The rows on screen. renderRowEntity replaces it with the result list, or appends to it. It
     * may start with a blank entity that stands for the control's description entry.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList=new ArrayList<>();

    /**from putExtra**/
    @Arg
    String mId;
    /**
     * Id of the source record whose relevance control is being searched. It is sent with every
     * search and update, and it filters incoming change events.
     */
    @Arg
    String mRowId;
    /**
     * The relevance control itself. setView and nearly every handler dereference it, so the caller
     * has to pass it.
     */
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    String mInstanceId;
    @Arg
    String mWorkId;
    @Arg
    String mViewId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mAppId;
    @Arg
    String mProjectId;
    @Arg
    int mSheetRecordType;
    /**
     * Gates deletion: without it, onDeleteRowListener returns before the confirmation dialog is
     * shown.
     */
    @Arg
    boolean mHasPermission;
    /**
     * Passed on in EventSearchRlevanceDelete so that receivers can tell which screen the deletion
     * is meant for.
     */
    @Arg
    Class mClass;


    /**
     * Set only by renderRowEntity and passed on to the delete request, so it is null until the
     * first search result arrives.
     */
    private WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    private boolean mIsFromDraft;

    /**
     * Comes from WeakDataHolder in setView, then is replaced by the detail carried in each search
     * result. Its template goes out with every search, or null when there is none.
     */
    private WorkSheetDetail mWorkSheetDetail;

    /**
     * No base toolbar: the layout brings its own back button and search field.
     */
    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_worksheet_relevance_row;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first, then Bundler.inject fills the @Arg fields from the
        // launching extras. Registering on the bus is what lets onEventRelevanceRowChanged receive
        // events.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        /**
         * 获取工作表：使用预览数据
         */
        try {
            // The cache key joins a fixed prefix with mControl.mDataSource. Any exception,
            // including a failed cast, is only printed, which leaves mWorkSheetDetail null;
            // searchData then sends a null template.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource);
            if (data != null) {
                mWorkSheetDetail = (WorkSheetDetail) data;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // 记录类型 7 为草稿
        mIsFromDraft = (mSheetRecordType == 7);

        // The QR scan entry is not offered on this screen.
        mIvQrcode.setVisibility(View.GONE);
        mEtSearch.setHint(getString(R.string.search_relevance_title, mControl.mControlName));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        WorkSheetView workSheetView = new WorkSheetView();
        workSheetView.worksheetId = mWorkSheetId;
        workSheetView.viewId = mViewId;
        // The activity is passed twice, and its onItemClickListener and onDeleteRowListener handle
        // the adapter's row actions. Whether rows can be clicked depends on the control's
        // canRelevanceClick, given the result of the OEM version check.
        mAdapter = new WorkSheetMultipleRelevanceRowAdapter(this,this,mControl.coverCid,workSheetView,mAppId,
                mControl.mType,mControl.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext)),mControl);

        // Paging stays off until renderRowEntity reports a page that loaded successfully.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mAdapter.setDataList(mDataList, mHasPermission,mControl.allowCancelRelevance());
        // Adds 4 dp spacing between items in a single column.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4.0f),1));
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearch.setText("");
            }
        });
        // A pull to refresh with search text re-runs the first page (isLoadMore false); with no
        // text it just ends the refresh animation.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(mKeyWords)) {
                    searchData(false);
                } else {
                    hideLoading();
                }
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
                // The clear icon is visible only while the field holds text. Clearing it sets the
                // text to "", which lands here and resets the list.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
                mKeyWords = s.toString();
                if (TextUtils.isEmpty(mKeyWords)) { //无搜索内容，重新设置一次状态
                    resetSearchInitStatus();
                }
            }
        });
        // Only the keyboard's search action starts a search, and empty text is ignored. Returning
        // false leaves the editor's default handling of the action in place.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = mEtSearch.getText().toString();
                    if (searchContent.length() < 1) {
                        return false;
                    }
                    mKeyWords = searchContent.toString();
                    searchData(false);
                }
                return false;
            }
        });
        // Both the load-more trigger and a tap on the footer, such as the reload text set by
        // showLoadMoreError, fetch the next page with the same keywords.
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {
                searchData(true);
            }

            @Override
            public void footViewClick() {
                searchData(true);
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    /**
     * Every search carries the control, the current template (null when no detail is known), the
     * keywords and the draft flag. isLoadMore tells the presenter to fetch the next page instead
     * of the first one.
     */
    private void searchData(boolean isLoadMore) {
        mPresenter.getRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, mControl, isLoadMore, mWorkSheetDetail!=null? mWorkSheetDetail.template :null,mKeyWords,mIsFromDraft);
    }

    /**
     * Empties the adapter's list and turns paging off, so that clearing the search text removes
     * stale results. The empty-state view is not touched here.
     */
    private void resetSearchInitStatus() {
        mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onQrCodeClickListener(int position, WorksheetTemplateControl control) {

    }

    @Override
    public void onAddRelevanceRowClick(int controlPosition, boolean hasToday) {

    }

    @Override
    public void onItemClickListener(int position, String rowId, String worksheetId, int sheetRecordType) {
        // Opens the detail page of the tapped row, with this activity's mRowId as source id, the
        // control's app id and view id, and this class as the caller.
        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                .mRowId(rowId)
                .mSourceId(mRowId)
                .mAppId(mControl.appId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mClass(WorkSheetRelevanceRowSearchActivity.class)
                .start(this);

    }

    /**
     * Ignores events that fail the check against WorkSheetRecordDetailFragment and this screen's
     * mRowId. Otherwise it takes the first listed row whose mRowId equals the changed row id; no
     * match means nothing changes.
     */
    @Subscribe
    public void onEventRelevanceRowChanged(EventRelevanceRowChanged event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mRowId)) return;
        WorksheetRecordListEntity item = null;
        for (WorksheetRecordListEntity entity : mDataList) {
            if (entity.mRowId != null && entity.mRowId.equals(event.mChageRowId)) {
                item = entity;
                break;
            }
        }
        if (item != null) {
            // With no changed controls there is nothing to apply, and the adapter is not
            // refreshed.
            if (event.changedControls == null || event.changedControls.isEmpty()) return;
            try {
                for (WorksheetTemplateControl control : event.changedControls){
                    // A changed control that matches the row's title control copies its value into
                    // the title control, and that value is the default title.
                    if(item.getTitleControl()!=null && item.getTitleControl().mControlId.equals(control.mControlId)){
                        item.getTitleControl().value = control.value;
                        String title = control.value;
                        // 29：关联记录控件，值为 JSON 列表，取第一条的名称作为标题
                        if (control.mType == 29) {
                            try {
                                Gson gson = new Gson();
                                List<WorkSheetRelevanceRowData> dataList = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                // For type 29 the value is parsed as a JSON list, and the first
                                // entry's name replaces the value on both the event control and
                                // the title control. If parsing fails, the raw JSON string stays
                                // as the title.
                                if (dataList!=null && dataList.size()>0){
                                    control.value = dataList.get(0).name;
                                    item.getTitleControl().value = dataList.get(0).name;
                                    title = dataList.get(0).name;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                        // An empty value shows the unnamed placeholder instead of a blank title.
                        if(TextUtils.isEmpty(title)){
                            title = getString(R.string.unnamed);
                        }
                        item.setTitle(title);
                    }

                    // A match on the sub control stores the raw value, then lets the presenter
                    // rewrite it for special control types.
                    if(item.getSubControl()!=null && item.getSubControl().mControlId.equals(control.mControlId)){
                        item.setSubValue(control.value);
                        mPresenter.setSpecialSubValue(item,control);
                    }
                    // The third display control is handled the same way, through
                    // setThirdSpecialValue.
                    if (item.getThirdControl()!=null && item.getThirdControl().mControlId.equals(control.mControlId)){
                        item.setThirdValue(control.value);
                        mPresenter.setThirdSpecialValue(item,control);
                    }
                    if(item.getSubControl()!=null && item.getSubControl().mControlId.equals(control.mControlId)){
                        item.setSubValue(control.value);
                        mPresenter.setFourSpecialValue(item,control);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the loop above threw partway through, so any controls applied before
            // the failure still show.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemLongClickListener(int position, String rowId, String worksheetId, int sheetRecordType, String appId, WorksheetRecordListEntity entity) {

    }

    @Override
    public void onDeleteRowListener(int controlPosition, int position, String rowId) {
        // Without permission the delete request is dropped silently.
        if(!mHasPermission){
            return;
        }
        showDeleteRelationRowDialog( controlPosition,  position,  rowId);
    }


    /**
     * The confirm step runs only when the positive button is pressed; cancel just closes the
     * dialog.
     */
    private void showDeleteRelationRowDialog(int controlPosition, int position, String rowId){
        DialogBuilder dialogBuilder = new DialogBuilder(this)
                .title(getString(R.string.confirm_delete_rel_row_content))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(this, R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The row is taken from mDataList by the adapter's position and sent as a
                        // one-element list, along with an empty second list and the current
                        // history entity. The list itself changes only in deleteNewRowSuccess.
                        ArrayList<WorksheetRecordListEntity> selectList = new ArrayList<>();
                        selectList.add(mDataList.get(position));
                        mPresenter.upodateRowRelationRows(mWorkSheetId,mRowId,mControl.mControlId,false, selectList,mViewId,mAppId, new ArrayList<>(),mWorkSheetRecordHistoryEntity,mControl,mInstanceId,mWorkId,mIsFromDraft);
                    }
                });
        dialogBuilder.show();

    }

    /**
     * Stops the refresh spinner. A load-more error shows tappable reload text, which leads back to
     * searchData(true) through footViewClick; otherwise the no-data footer is shown.
     */
    @Override
    public void showLoadMoreError(boolean loadMoreError) {
        mSwipeRefresh.setRefreshing(false);
        if (loadMoreError) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean fromPullToRefresh, boolean loadMoreSuccess) {
        // The worksheet detail is taken from the result and its template is replaced by the
        // result's templates, so later searches send this fresh template.
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        // 复用记录中带回的工作表详情
        mWorkSheetDetail = workSheetRecordHistoryEntity.mWorkSheetDetail;
        mWorkSheetDetail.template = mWorkSheetRecordHistoryEntity.mTemplates;
        mSwipeRefresh.setRefreshing(false);
        if (mWorkSheetRecordHistoryEntity != null && mWorkSheetRecordHistoryEntity.mRecordListEntities != null) {
            // When fromPullToRefresh is false, the result list replaces mDataList; when it is
            // true, the result is appended to the rows already shown.
            if (!fromPullToRefresh) {
                mDataList = mWorkSheetRecordHistoryEntity.mRecordListEntities;
                // The empty check runs before the description entity is inserted, so it counts
                // only real rows.
                refreshEmpty();
                // As in WorkSheetRelevanceRowListFragment, the adapter draws position 0 as the
                // description when the control has one, so a blank entity is put there for it.
                if (mDataList.size() > 0 && !TextUtils.isEmpty(mControl.mDesc)) {
                    //添加描述入口
                    mDataList.add(0, new WorksheetRecordListEntity());
                }
                mAdapter.updateDataList(mDataList);
            } else {
                // Appended rows go after any description entity already at position 0.
                mDataList.addAll(mWorkSheetRecordHistoryEntity.mRecordListEntities);
                mAdapter.updateDataList(mDataList);
            }
        }

        // When the page did not load successfully, paging is turned off and the no-data footer is
        // shown; otherwise paging is enabled for the next page.
        if (!loadMoreSuccess) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setLoadMoreEnable(true);
        }

    }


    /**
     * Shows either the list or the empty layout, depending on whether mDataList holds anything.
     */
    private void refreshEmpty() {
        if (mDataList == null || mDataList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> result) {
        // The search-delete event is posted with the whole result before the local list is
        // touched. An empty result changes nothing apart from the empty check at the end.
        if (result.size() > 0) {
            MDEventBus.getBus().post(new EventSearchRlevanceDelete(result,mClass,mControl.mControlId));

            // Only the first returned row is looked up, found through the entity's equals. When it
            // is not found, the search event above is the only effect.
            int index = mDataList.indexOf(result.get(0));
            if (index != -1) {

                String rowId = mDataList.get(index).getRowId();
                // A blank entity at index 0 is the description entry, not a row: the index sent
                // leaves it out, and it goes too once the last row is gone.
                boolean hasDescEntry = TextUtils.isEmpty(mDataList.get(0).getRowId());

                mDataList.remove(index);
                // Example: with [description, rowA], deleting rowA at index 1 leaves only the
                // description, so the list is cleared, and the index sent is 1 - 1 = 0.
                if (hasDescEntry && mDataList.size() == 1) {
                    mDataList.clear();
                }

                // Carries the index the row held among the rows before removal, plus the source
                // row id and the deleted row id.
                MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, hasDescEntry ? index - 1 : index, mRowId, rowId, false));

                // The adapter is refreshed only when a row was actually removed.
                mAdapter.updateDataList(mDataList);
            }
        }


        // The empty state is re-checked only once the list has emptied, whether or not a row was
        // found.
        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
    }
}
