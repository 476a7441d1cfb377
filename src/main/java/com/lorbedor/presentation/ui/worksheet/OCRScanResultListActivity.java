/*
 * Shows the controls filled from an OCR scan as a selectable list and returns the chosen ones to
 * the caller over the event bus. setView reads the scanned controls and the related worksheet
 * detail from WeakDataHolder, preselects every control whose type is not 29, and wires the
 * adapter's clicks. For each type 29 control, initData asks the presenter to search related rows.
 * renderControlRelevanceEntities stores the results and selects the control itself when exactly
 * one row matches; a picker screen answers through onEventSelectOcrRelevanceRow. mSelectedControls
 * is the shared result, posted as EventOCRResultSelect under mEventBusId when confirm is tapped.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.OCRScanMatchResultListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IOCRScanResultListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class OCRScanResultListActivity extends BaseActivityV2 implements IOCRScanResultListView {
    /**
     * Prefix of the WeakDataHolder key for the worksheet detail; setView appends
     * mRelevanceWorkSheetId to it.
     */
    public static String WorkSheetDetailKey = "WorkSheetDetailKey";
    /**
     * WeakDataHolder key under which setView reads the scanned control list.
     */
    public static final String WorkSheetOcrControlScanKey = "WorkSheetOcrControlScanKey";
    /**
     * Filled from the launch intent extras by Bundler.inject in initInjector, and carried in the
     * EventOCRResultSelect posted on confirm.
     */
    @Arg
    String mEventBusId;

    /**
     * mAppId, mRowId and mRelevanceWorkSheetId are all passed to the presenter's row search in
     * initData.
     */
    @Arg
    String mAppId;

    @Arg
    String mRowId;

    @Arg
    String mRelevanceWorkSheetId;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    IOCRScanResultListPresenter mPresenter;

    private OCRScanMatchResultListAdapter mAdapter;
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Replaced in setView by the list from WeakDataHolder. The adapter, the click handlers and the
     * presenter callbacks all index or scan this same list object.
     */
    public ArrayList<WorkSheetOcrControl> mDataList = new ArrayList<>();
    private Gson mGson;
    /**
     * Random id for each activity instance. It is sent to the relevance row picker and checked in
     * onEventSelectOcrRelevanceRow, so that only replies meant for this screen are applied.
     */
    String mChageRelevanceEventBusId = UUID.randomUUID().toString();
    /**
     * Shares element references with mDataList, so removing an item works by object identity. Each
     * control is held at most once.
     */
    private ArrayList<WorkSheetOcrControl> mSelectedControls = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, then Bundler copies the intent extras into the @Arg fields. The
        // bus registration lets this activity receive EventSelectOcrRelevanceRow.
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        //事件总线
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //事件总线
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.auto_match);
        // 数据
        try {
            // A failed read is only logged and leaves mWorkSheetDetail null; initData checks for
            // null before any search runs.
            mWorkSheetDetail = (WorkSheetDetail) WeakDataHolder.getInstance().getData(WorkSheetDetailKey + mRelevanceWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // finishView is requested when the list is null or empty.
            mDataList = (ArrayList<WorkSheetOcrControl>) WeakDataHolder.getInstance().getData(WorkSheetOcrControlScanKey);
            if (mDataList == null || mDataList.isEmpty()) {
                finishView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDataList != null && mDataList.size() > 0) {
            for (WorkSheetOcrControl control : mDataList) {
                // Type 29 controls are left unselected and out of the result until
                // renderControlRelevanceEntities knows how many rows matched.
                if (control.mType != 29) {
                    control.mIsSelected = true;
                    mSelectedControls.add(control);
                }
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object, so changes made here to controls appear after
        // notifyDataSetChanged.
        mAdapter = new OCRScanMatchResultListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // A type 29 control with no matched rows cannot be toggled. For the others,
                    // mIsSelected is read as the item's new state: true adds it to
                    // mSelectedControls, and false removes it by identity. invalidateOptionsMenu
                    // then reruns onPrepareOptionsMenu.
                    if (mDataList.get(position).mType == 29 && (mDataList.get(position).mSearchRelevlaceRowsList == null || mDataList.get(position).mSearchRelevlaceRowsList.isEmpty())) {
                        return;
                    }
                    if (mDataList.get(position).mIsSelected) {
                        mSelectedControls.add(mDataList.get(position));
                    } else {
                        mSelectedControls.remove(mDataList.get(position));
                    }
                    invalidateOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.setOnSelectRelevanceRowClickListener(new OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener() {
            @Override
            public void onSelectRelevanceClick(WorkSheetOcrControl control) {
                // Only controls with matched rows open the picker. The rows are kept in
                // WeakDataHolder under SelectOCRRelevanceKey plus the control id. The picker is
                // started with this class and mChageRelevanceEventBusId so its reply can be
                // matched; the boolean passed is true when the template control's mEnumDefault is
                // 2.
                if (control.mSearchRelevlaceRowsList != null && control.mSearchRelevlaceRowsList.size() > 0) {
                    WeakDataHolder.getInstance().saveData("SelectOCRRelevanceKey" + control.mControlId, control.mSearchRelevlaceRowsList);
                    Bundler.selectOcrRelevanceRowActivity(control.mControlId, mChageRelevanceEventBusId, OCRScanResultListActivity.class, (control.mWorksheetTemplateControl != null && control.mWorksheetTemplateControl.mEnumDefault == 2), mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : null).start(OCRScanResultListActivity.this);
                }
            }
        });
    }

    @Subscribe
    public void onEventSelectOcrRelevanceRow(EventSelectOcrRelevanceRow event) {
        // Events for other screens or instances are ignored. selectPosition holds indexes into the
        // control's mSearchRelevlaceRowsList. For example, positions [0, 2] out of three matched
        // rows set mSelectedRecords to the first and third rows, and formateRelevanceControlValue
        // then rewrites mValue.
        if (event.check(OCRScanResultListActivity.class, mChageRelevanceEventBusId)) {
            for (WorkSheetOcrControl control : mDataList) {
                if (control.mControlId.equals(event.ocrControlId)) {
                    try {
                        if (event.selectPosition != null && !event.selectPosition.isEmpty()) {
                            control.mSelectedRecords = new ArrayList<>();
                            for (Integer position : event.selectPosition) {
                                control.mSelectedRecords.add(control.mSearchRelevlaceRowsList.get(position));
                            }
                        } else {
                            // A null or empty pick clears the chosen rows, so
                            // formateRelevanceControlValue sets mValue to an empty string.
                            control.mSelectedRecords.clear();
                        }
                        formateRelevanceControlValue(control);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The control is marked selected, and joins mSelectedControls once, even when
                    // the pick was empty or failed part way.
                    control.mIsSelected = true;
                    if (!mSelectedControls.contains(control)) {
                        mSelectedControls.add(control);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Changes only type 29 controls. Each chosen record becomes a row entry, with its title as
     * name and its row id as sid. sourcevalue is the mDatas entry at the record's index in
     * mSearchRelevlaceRowsList, so a record at index 1 takes mDatas[1]. The entries are stored in
     * mValue as a JSON array, or as an empty string when nothing is chosen.
     */
    private void formateRelevanceControlValue(WorkSheetOcrControl control) {
        if (control.mType == 29) {//关联了
            if (control.mSelectedRecords != null && control.mSelectedRecords.size() > 0) {
                List<WorkSheetRelevanceRowData> dataList = new ArrayList<>();
                for (WorksheetRecordListEntity entity : control.mSelectedRecords) {
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = entity.mTitle;
                    rowData.sid = entity.getRowId();
                    try {
                        // indexOf matches with equals. A record that is not in the search list
                        // gives -1, and the array access throws; the catch logs it and leaves
                        // sourcevalue unset.
                        rowData.sourcevalue = control.mDatas[control.mSearchRelevlaceRowsList.indexOf(entity)];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dataList.add(rowData);
                }
                control.mValue = new Gson().toJson(dataList);
            } else {
                control.mValue = "";
            }
        }
    }

    @Override
    protected void initData() {
        mPresenter.setWorkSheetDetail(mWorkSheetDetail);
        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null && mDataList != null && mDataList.size() > 0) {
            for (WorkSheetOcrControl control : mDataList) {
                if (control.mType == 29) { // 关联记录控件
                    WorksheetTemplateControl controlById = getControlById(control.mControlId);
                    if (controlById != null) {
                        // Passes the scanned mValue, the control's data source, and sort and
                        // filter JSON built from its view. Results arrive through
                        // renderControlRelevanceEntities for the same template control.
                        mPresenter.getWorkSheetRowEntities(controlById.mDataSource, control.mValue, 1, getSortJsonString(controlById), getFilterControlItemsJson(controlById, mWorkSheetDetail.template), null, 1, 1, Integer.MAX_VALUE, false, 7, null, false, mRelevanceWorkSheetId, mRowId, control.mControlId, mAppId, controlById.viewId, controlById);
                    }
                }
            }
        }
    }


    /**
     * Builds the sort JSON for a control's linked view, found by viewId in
     * mWorkSheetDetail.mWorkSheetViews. The view's moreSortItems become a list of controlId/isAsc
     * pairs; failing that, sortCid gives a single pair whose flag is false only when sortType is
     * 1, so sortType 2 yields true. With no view, or no sort on it, WorksheetRecordFilter's
     * default sort value is returned. Expects mWorkSheetDetail to be non-null.
     */
    public String getSortJsonString(WorksheetTemplateControl mWorksheetTemplateControl) {
        if (mGson == null) {
            mGson = new Gson();
        }
        WorkSheetView view = null;
        if (!TextUtils.isEmpty(mWorksheetTemplateControl.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView tempView : mWorkSheetDetail.mWorkSheetViews) {
                if (tempView.viewId.equals(mWorksheetTemplateControl.viewId)) {
                    view = tempView;
                    break;
                }
            }
        }
        if (view != null) {
            if (view.moreSortItems != null && view.moreSortItems.size() > 0) {
                List<WorkSheetSortBean> sortBeanList = new ArrayList<>();
                WorkSheetSortBean sortBean;
                for (WorkSheetFilterItem workSheetFilterItem : view.moreSortItems) {
                    sortBean = new WorkSheetSortBean(workSheetFilterItem.controlId, workSheetFilterItem.isAsc);
                    sortBeanList.add(sortBean);
                }
                if (sortBeanList.size() > 0) {
                    return new Gson().toJson(sortBeanList);
                } else {
                    WorksheetRecordFilter mWorksheetRecordFilter = new WorksheetRecordFilter();
                    return mWorksheetRecordFilter.getSortValue();
                }
            } else if (!TextUtils.isEmpty(view.sortCid)) {
                List<WorkSheetSortBean> sortBeanList = new ArrayList<>();
                WorkSheetSortBean sortBean = new WorkSheetSortBean(view.sortCid, view.sortType != 1);
                sortBeanList.add(sortBean);
                return new Gson().toJson(sortBeanList);
            } else {
                WorksheetRecordFilter mWorksheetRecordFilter = new WorksheetRecordFilter();
                return mWorksheetRecordFilter.getSortValue();
            }
        } else {
            WorksheetRecordFilter mWorksheetRecordFilter = new WorksheetRecordFilter();
            return mWorksheetRecordFilter.getSortValue();
        }
    }

    /**
     * 获取筛选条件list
     */
    public String getFilterControlItemsJson(WorksheetTemplateControl mWorksheetTemplateControl, WorksheetTemplateEntity templateEntity) {
        // Finds the control's view the same way getSortJsonString does. Filter items on the view
        // are processed by WorkSheetCustomFilterUtil against a copy of the template controls and
        // serialised with Gson. A view without filters yields an empty string, while no matching
        // view falls back to WorksheetRecordFilter's default filter string.
        if (mGson == null) {
            mGson = new Gson();
        }
        WorkSheetView view = null;
        if (!TextUtils.isEmpty(mWorksheetTemplateControl.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView tempView : mWorkSheetDetail.mWorkSheetViews) {
                if (tempView.viewId.equals(mWorksheetTemplateControl.viewId)) {
                    view = tempView;
                    break;
                }
            }
        }
        if (view != null) {
            if (view.mFilterItems != null && !view.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> data = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(view.mFilterItems, mGson, getTemplateControls(templateEntity));
                return mGson.toJson(data);
            } else {
                return "";
            }
        } else {
            WorksheetRecordFilter mWorksheetRecordFilter = new WorksheetRecordFilter();
            return mWorksheetRecordFilter.getFilterString();
        }
    }

    /**
     * Returns a shallow copy of the template's control list, or null when the template or its list
     * is missing.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorksheetTemplateEntity worksheetTemplateEntity) {
        final ArrayList<WorksheetTemplateControl> controls;
        if (worksheetTemplateEntity != null && worksheetTemplateEntity.mControls != null) {
            controls = (ArrayList<WorksheetTemplateControl>) worksheetTemplateEntity.mControls.clone();
        } else {
            controls = null;
        }
        return controls;
    }

    /**
     * Linear search of the template controls by id; returns null when there is no detail, no
     * template or no match.
     */
    private WorksheetTemplateControl getControlById(final String id) {
        WorksheetTemplateControl control = null;
        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
            for (WorksheetTemplateControl innerControl : mWorkSheetDetail.template.mControls) {
                if (innerControl.mControlId.equals(id)) {
                    control = innerControl;
                    break;
                }
            }
        }
        return control;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ocrscan_result_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.menu_confirm) == null) {
            getMenuInflater().inflate(R.menu.menu_confirm_no_icon, menu);
        }
        MenuItem item = menu.findItem(R.id.menu_confirm);
        // The menu is inflated only when it lacks the item, and confirm is always enabled, even
        // when nothing is selected.
        item.setEnabled(true);
        item.setTitle(Html.fromHtml("<font color='#2196f3'>" + res().getString(R.string.confirm) + "</font>"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Confirm posts mSelectedControls keyed by mEventBusId and then closes the screen; every
        // item is also passed on to the superclass.
        if (item.getItemId() == R.id.menu_confirm) {
            //事件总线
            MDEventBus.getBus().post(new EventOCRResultSelect(mEventBusId, mSelectedControls));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds mRecyclerView through OCRScanResultListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Required by the view interface; the detail passed here is not used.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {

    }

    @Override
    public void renderControlRelevanceEntities(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> relevanceEntities, String[] datas) {
        for (WorkSheetOcrControl ocrControl : mDataList) {
            if (ocrControl.mControlId.equals(control.mControlId)) {
                ocrControl.mRelevanceRowLoadingStatus = 1;
                ocrControl.mSearchRelevlaceRowsList = relevanceEntities;
                ocrControl.mDatas = datas;
                ocrControl.mSelectedRecords = new ArrayList<>();
                if (ocrControl.mSearchRelevlaceRowsList != null && ocrControl.mSearchRelevlaceRowsList.size() > 0) {
                    if (ocrControl.mSearchRelevlaceRowsList.size() == 1) {
                        ocrControl.mIsSelected = true;
                        if (!mSelectedControls.contains(ocrControl)) {
                            mSelectedControls.add(ocrControl);
                        }
                        ocrControl.mSelectedRecords.addAll(ocrControl.mSearchRelevlaceRowsList);
                        formateRelevanceControlValue(ocrControl);
                    } else {
                        ocrControl.mIsSelected = false; //多条
                    }
                } else {
                    ocrControl.mValue = "";
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
