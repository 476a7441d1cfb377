/*
 * Edits working copies of a worksheet view's filter items, hidden control ids and sort rows.
 * setView copies the incoming WorkSheetView into the mNew* fields, merges template controls with
 * default controls, prunes the sort rows and wires click handlers. Those handlers launch child
 * screens through Bundler and pass larger lists through WeakDataHolder. The child screens answer
 * over the event bus, and the @Subscribe handlers replace the working lists and refresh the
 * summary texts. Every back press posts all working values in one EventWorkSheetDataSet tagged
 * with mClass and mId.
 */
package com.lorbedor.presentation.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewMoreSortAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectSortControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.ui.worksheet.event.EventSetWorksheetViewControlHide;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetViewDataSetActivity extends BaseActivityV2 {

    @Arg
    Class mClass;

    TextView mTvFilterValue;
    LinearLayout mLlSelectFilter;
    TextView mTvShowHideValue;
    LinearLayout mLlSelectShowhide;
    RecyclerView mRecyclerViewSort;
    LinearLayout mLlAddSort;

    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mId;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    /**
     * Read from WeakDataHolder in setView. It stays null when nothing is stored, and then both
     * selectable-control lists for the sort picker come out empty.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mProjectId;

    /**
     * Holds template controls plus those from addDefaultControl; getControlById searches it to
     * validate sort rows, and the sort adapter shares it.
     */
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    public ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<>();
    public ArrayList<String> mNewHideControlIds = new ArrayList<>();
    /**
     * 2 goes with an ascending row and 1 with a non-ascending one, matching refreshSortValue and
     * the sortType == 2 test in setView; "ctime" and 1 stay when no view is passed.
     */
    public String mNewSelectSortId = "ctime";
    public int mNewSelectSortType = 1;
    public ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();

    private WorkSheetViewMoreSortAdapter mSortAdapter;

    /**
     * Index of the sort row last opened for editing; the edited item returned in
     * onEventSelectWorkSheetViewSortItem is put back at this index.
     */
    private int mClickPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet_view_data_set;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields; setView reads mWorkSheetView, mAppId and mWorkSheetId, so they
        // must be set before it runs.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector; without it the bus keeps a reference to
        // the destroyed activity and still delivers events to it.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the six view fields through the generated binder; setView and the refresh methods
        // dereference them, so they are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // The key is TEMPLATE_ID plus app id plus worksheet id; the cast sits inside the try,
            // so an object of another type is logged and the template stays null.
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (data != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.data_set);
        // Template controls are added only when a template was found in WeakDataHolder, because
        // mWorksheetTemplateEntity stays null when the lookup fails or returns nothing.
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
            mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        }
        // Defaults are appended after the template controls, so getControlById also finds default
        // ids when checking sort rows.
        WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);
        // The adapter gets these very list objects, so later changes to them only need
        // notifyDataSetChanged.
        mSortAdapter = new WorkSheetViewMoreSortAdapter(mNewSortItems, mAllControls);
        mRecyclerViewSort.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSort.setAdapter(mSortAdapter);

        if (mWorkSheetView != null) {
            mNewFilterItems.clear();
            // Elements are copied into the working lists, so clearing or refilling them leaves the
            // view's own lists intact, although the items themselves are shared.
            mNewFilterItems.addAll(mWorkSheetView.mFilterItems);
            mNewHideControlIds.clear();
            if (mWorkSheetView.mHideControlIds != null)
                mNewHideControlIds.addAll(mWorkSheetView.mHideControlIds);
            mNewSelectSortId = mWorkSheetView.sortCid;
            mNewSelectSortType = mWorkSheetView.sortType;
            // Shortens the passed view's name in place, e.g. a 30-character name keeps its first
            // 25 characters.
            if (mWorkSheetView.name != null && mWorkSheetView.name.length() > 25) {
                mWorkSheetView.name = mWorkSheetView.name.substring(0, 25);
            }

            // Fallback row built from the primary sort, used only when moreSortItems is null or
            // empty: an empty sortCid gives "ctime" with isAsc false, and sortCid "x" with
            // sortType 2 gives "x" with isAsc true.
            WorkSheetFilterItem item = new WorkSheetFilterItem();
            item.controlId = TextUtils.isEmpty(mWorkSheetView.sortCid) ? "ctime" : mWorkSheetView.sortCid;
            item.isAsc = !TextUtils.isEmpty(mWorkSheetView.sortCid) && mWorkSheetView.sortType == 2;
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                mNewSortItems.addAll(mWorkSheetView.moreSortItems);
            } else {
                mNewSortItems.add(0, item);
            }
            // Pruning runs only with two or more rows, so a lone row survives even if its id is
            // empty or unknown. Rows with an empty id, or an id missing from mAllControls, are
            // removed, e.g. three rows with one stale id leave two.
            if (mNewSortItems.size() > 1) {
                Iterator<WorkSheetFilterItem> iterator = mNewSortItems.iterator();
                while (iterator.hasNext()) {
                    WorkSheetFilterItem sortItem = iterator.next();
                    if (TextUtils.isEmpty(sortItem.controlId)) {
                        iterator.remove();
                        continue;
                    }
                    WorksheetTemplateControl control = getControlById(sortItem.controlId);
                    if (control == null) {
                        iterator.remove();
                    }
                }
            }
            // If pruning removed every row, a non-ascending "ctime" row is added so the list is
            // never empty.
            if (mNewSortItems.size() == 0) {
                addDefaultSortItem();
            }
            // A lone row with an empty id is kept by the size check above, so it is rewritten here
            // to "ctime", non-ascending.
            if (mNewSortItems.size() == 1 && TextUtils.isEmpty(mNewSortItems.get(0).controlId)) {
                mNewSortItems.get(0).controlId = "ctime";
                mNewSortItems.get(0).isAsc = false;
            }
            mSortAdapter.notifyDataSetChanged();
        }
        // These run even without a view, so the empty-state texts appear for the initially empty
        // lists.
        refreshFilterView();
        refreshHideControlView();
        initClick();
    }

    private void addDefaultSortItem() {
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = "ctime";
        item.isAsc = false;
        mNewSortItems.add(item);
    }

    private void initClick() {
        RxViewUtil.clicks(mLlSelectFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Uses the view's worksheet id when a view exists; the template is saved under
                // "report_fragment" plus that id before the filter screen starts, and only ids and
                // filter items go as arguments.
                String worksheetId = mWorkSheetView != null ? mWorkSheetView.worksheetId : mWorkSheetId;
                WeakDataHolder.getInstance().saveData("report_fragment" + worksheetId, mWorksheetTemplateEntity);
                Bundler.workSheetCustomFilterActivity(null, 3, true, worksheetId)
                        .mProjectId(mProjectId)
                        .mItems(mNewFilterItems)
                        .start(WorkSheetViewDataSetActivity.this);
            }
        });
        RxViewUtil.clicks(mLlSelectShowhide).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.setWorkSheetViewControlHideActivity(mWorksheetTemplateEntity, mNewHideControlIds).start(WorkSheetViewDataSetActivity.this);
            }
        });
        if (mSortAdapter != null) {
            mSortAdapter.setOnItemActionListener(new WorkSheetViewMoreSortAdapter.OnItemActionListener() {
                @Override
                public void onItemClick(int position) {
                    // Copies the row's current id into oriControlId before the picker opens, so
                    // the item keeps the id it had before this edit.
                    mNewSortItems.get(position).oriControlId = mNewSortItems.get(position).controlId;
                    mClickPosition = position;
                    // The controls allowed for this row are passed through WeakDataHolder under
                    // "CanSelectControls" plus mId, while the row item, mId and mClass go as
                    // arguments.
                    WeakDataHolder.getInstance().saveData("CanSelectControls" + mId, getCanEditSelectControls(mNewSortItems.get(position)));
                    Bundler.selectWorkSheetViewSortControlActivity(mNewSortItems.get(position), mId, mClass)
                            .start(WorkSheetViewDataSetActivity.this);
                }

                @Override
                public void onDeleteClick(int position) {
                    try {
                        // A stale position makes remove throw, and the catch only logs it;
                        // refreshSortValue then re-reads the primary sort from the new first row.
                        mNewSortItems.remove(position);
                        mSortAdapter.notifyDataSetChanged();
                        refreshSortValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        RxViewUtil.clicks(mLlAddSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A new row gets the stricter list from getCanAddSelectControls, and the picker
                // receives a null item because there is no existing row to edit.
                WeakDataHolder.getInstance().saveData("CanSelectControls" + mId, getCanAddSelectControls());
                Bundler.selectWorkSheetViewSortControlActivity(null, mId, mClass)
                        .start(WorkSheetViewDataSetActivity.this);
            }
        });
    }

    /**
     * Builds the controls that row selectItem may switch to: cloned sortable template controls
     * plus defaults, minus ids used by other rows, minus type groups used by rows of a different
     * type. Returns an empty list when the template or its controls are missing.
     */
    private ArrayList<WorksheetTemplateControl> getCanEditSelectControls(WorkSheetFilterItem selectItem) {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && !mWorksheetTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.canSort()) {
                    // Cloning gives the picker separate objects from the template's own controls.
                    controls.add(control.clone());
                }
            }
            WorkSheetCustomFilterUtil.addDefaultControl(controls);
            if (mNewSortItems != null && mNewSortItems.size() > 0) {
                for (WorkSheetFilterItem item : mNewSortItems) {
                    Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        // Ids used by other rows are removed, but the edited row's own id stays
                        // selectable.
                        if (item.controlId.equals(control.mControlId) && !item.controlId.equals(selectItem.controlId)) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Group 1 drops types 9, 10 and 11, group 2 type 26, group 3 type 27, so a grouped
            // type can appear in only one row; e.g. another row of type 26 removes every type-26
            // control unless selectItem is also type 26.
            ArrayList<Integer> types = getNeedFilterType(selectItem);
            if (types != null && types.size() > 0) {
                for (int type : types) {
                    Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (type == 1) {
                            if (control.mType == 9 || control.mType == 11 || control.mType == 10) {
                                iterator.remove();
                            }
                        } else if (type == 2) {
                            if (control.mType == 26) {
                                iterator.remove();
                            }
                        } else if (type == 3) {
                            if (control.mType == 27) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
        return controls;
    }

    /**
     * Same pool as the edit case, but for a new row: every group in use and every id in use are
     * removed. Returns an empty list without template controls.
     */
    private ArrayList<WorksheetTemplateControl> getCanAddSelectControls() {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && !mWorksheetTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.canSort()) {
                    controls.add(control.clone());
                }
            }
            WorkSheetCustomFilterUtil.addDefaultControl(controls);
            ArrayList<Integer> types = getNeedFilterType();
            if (types != null && types.size() > 0) {
                for (int type : types) {
                    Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (type == 1) {
                            if (control.mType == 9 || control.mType == 11 || control.mType == 10) {
                                iterator.remove();
                            }
                        } else if (type == 2) {
                            if (control.mType == 26) {
                                iterator.remove();
                            }
                        } else if (type == 3) {
                            if (control.mType == 27) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            // Here the id removal comes after the type filter; both steps only remove, so their
            // order does not change the result.
            if (mNewSortItems != null && mNewSortItems.size() > 0) {
                for (WorkSheetFilterItem item : mNewSortItems) {
                    Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (item.controlId.equals(control.mControlId)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return controls;
    }


    // 返回需排除的控件类别：1 对应类型 9、10、11，2 对应类型 26，3 对应类型 27
    private ArrayList<Integer> getNeedFilterType() {
        return getNeedFilterType(null);
    }

    /**
     * Maps each row to a type through getItemType and collects groups 1, 2 and 3 without
     * duplicates. Rows whose type equals selectItem's are skipped, so rows of types 9 and 11 while
     * editing the type-9 row still give [1]; rows of types 10, 26 and 5 with no selectItem give
     * [1, 2].
     */
    private ArrayList<Integer> getNeedFilterType(WorkSheetFilterItem selectItem) {
        ArrayList<Integer> types = new ArrayList<>();
        if (mNewSortItems != null && mNewSortItems.size() > 0) {
            for (WorkSheetFilterItem item : mNewSortItems) {
                int itemType = getItemType(item);
                if (selectItem != null && itemType == getItemType(selectItem)) {
                    continue;
                }
                if (itemType == 9 || itemType == 10 || itemType == 11) {
                    if (!types.contains(1)) types.add(1);
                } else if (itemType == 26) {
                    if (!types.contains(2)) types.add(2);
                } else if (itemType == 27) {
                    if (!types.contains(3)) types.add(3);
                }
            }
        }
        return types;
    }

    /**
     * Searches only the template's controls, not mAllControls, so default controls are not found;
     * it falls back to the item's own dataType when the template is missing or lacks the id.
     */
    private int getItemType(WorkSheetFilterItem item) {
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.mControlId.equals(item.controlId)) {
                    return control.mType;
                }
            }
        }
        return item.dataType;
    }

    /**
     * The first row is the primary sort: its id and direction become mNewSelectSortId and
     * mNewSelectSortType, where isAsc true gives 2 and false gives 1. On an empty list get(0)
     * throws, and the previous values stay.
     */
    private void refreshSortValue() {
        if (mNewSortItems != null) {
            try {
                WorkSheetFilterItem item = mNewSortItems.get(0);
                mNewSelectSortId = item.controlId;
                mNewSelectSortType = item.isAsc ? 2 : 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshFilterView() {
        if (mNewFilterItems.isEmpty()) {
            mTvFilterValue.setText(R.string.worksheet_view_filter_empty_tips);
        } else {
            // num_of_filter is formatted with the item count, e.g. 3 filter items give that string
            // formatted with 3.
            mTvFilterValue.setText(getString(R.string.num_of_filter, mNewFilterItems.size()));
        }
    }

    private void refreshHideControlView() {
        if (mNewHideControlIds.isEmpty()) {
            mTvShowHideValue.setText(R.string.worksheet_view_show_hide_empty_tips);
        } else {
            mTvShowHideValue.setText(getString(R.string.num_of_hide, mNewHideControlIds.size()));
        }
    }

    /**
     * Linear scan by exact id that returns the first match, or null when nothing matches; a null
     * controlId matches nothing.
     */
    public WorksheetTemplateControl getControlById(String controlId) {
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted on every back press, whether or not anything changed, after super.onBackPressed
        // has run.
        MDEventBus.getBus().post(new EventWorkSheetDataSet(mNewFilterItems, mNewSortItems, mNewHideControlIds, mNewSelectSortId, mNewSelectSortType, mClass, mId));
    }

    @Subscribe
    public void onEventAddWorksheetViewFilterItems(EventAddWorksheetViewFilterItems eventAddWorksheetViewFilterItems) {
        // Replaces the whole filter list with the child screen's result and updates the count
        // text.
        mNewFilterItems.clear();
        mNewFilterItems.addAll(eventAddWorksheetViewFilterItems.mItems);
        refreshFilterView();
    }

    @Subscribe
    public void onEventSetWorksheetViewControlHide(EventSetWorksheetViewControlHide eventSetWorksheetViewControlHide) {
        mNewHideControlIds.clear();
        mNewHideControlIds.addAll(eventSetWorksheetViewControlHide.mIds);
        refreshHideControlView();
    }

    @Subscribe
    public void onEventSelectSortControl(EventSelectSortControl eventSelectSortControl) {
        // Only a different id resets the direction to that control's default; picking the same id
        // keeps the current mNewSelectSortType.
        if (!mNewSelectSortId.equals(eventSelectSortControl.mControlId)) {
            mNewSelectSortId = eventSelectSortControl.mControlId;
            WorksheetTemplateControl control = getControlById(mNewSelectSortId);
            mNewSelectSortType = control.getDefaultSortType();
        }
    }

    @Subscribe
    public void onEventSelectWorkSheetViewSortItem(EventSelectWorkSheetViewSortItem eventSelectWorkSheetViewSortItem) {
        // Events failing check(mId, mClass) are ignored. A new row is appended at the end; an
        // edited row replaces the one at mClickPosition and keeps its place in the order.
        if (eventSelectWorkSheetViewSortItem.check(mId, mClass)) {
            if (eventSelectWorkSheetViewSortItem.mSortItem != null) {
                if (eventSelectWorkSheetViewSortItem.mSortItem.isNewAddSort) {
                    mNewSortItems.add(eventSelectWorkSheetViewSortItem.mSortItem);
                    mSortAdapter.notifyDataSetChanged();
                } else {
                    try {
                        // Removing and then adding at the same index replaces the row in place; an
                        // out-of-range index throws and is only logged.
                        mNewSortItems.remove(mClickPosition);
                        mNewSortItems.add(mClickPosition, eventSelectWorkSheetViewSortItem.mSortItem);
                        mSortAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
