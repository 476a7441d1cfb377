/*
 * Edits the filter settings of a worksheet report before they are confirmed: the time-grouping
 * size, the date range and a list of per-field filter conditions. The report arrives as a Bundler
 * argument, and the worksheet template is read from WeakDataHolder, where it must already be
 * stored under "report_fragment" plus the worksheet id. Conditions live in mItems, which is shared
 * with WorkSheetReportFilterAdapter. Click callbacks open condition dialogs, contact pickers or
 * row pickers, and their results come back as event-bus events that edit mItems and refresh the
 * adapter. The confirm menu item writes mItems into the report, posts it in
 * EventConfirmReportFilter and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterType;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetReportFilterActivity extends BaseActivityV2 {


    @Arg
    String mWorkSheetId;
    @Arg
    String mAppId;
    @Arg
    String mProjectId;
    @Arg
    WorkSheetReport mWorkSheetReport;

    /**
     * Filter conditions being edited. The same list instance is handed to the adapter, so
     * additions and removals here appear after notifyDataSetChanged without setting the data
     * again. Every element's spliceType is kept equal to mSpliceType.
     */
    public ArrayList<WorkSheetFilterItem> mItems = new ArrayList<>();

    @BindView(R.id.rb_month)
    DrawableBoundsRadioButton mRbMonth;
    @BindView(R.id.rb_week)
    DrawableBoundsRadioButton mRbWeek;
    @BindView(R.id.rb_day)
    DrawableBoundsRadioButton mRbDay;
    @BindView(R.id.rg_partsize)
    RadioGroup mRgPartsize;
    @BindView(R.id.ll_partsize)
    LinearLayout mLlPartsize;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add_filter_condition)
    LinearLayout mLlAddFilterCondition;
    @BindView(R.id.tv_date_range_value)
    TextView mTvDateRangeValue;
    @BindView(R.id.ll_date_range)
    LinearLayout mLlDateRange;


    private WorkSheetReportFilterAdapter mAdapter;
    /**
     * Template read from WeakDataHolder in setView. Its mSourceId is passed to every condition
     * dialog, and its controls seed mAllControls.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Template controls plus four system fields added in setView. getControlByID searches this
     * list, and getCanSelectControls filters it into mCanSelectControls.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Subset of mAllControls that pass canNewFilter. It is refilled only in showSelectFiledDialog
     * and shared with the condition dialogs through WeakDataHolder under
     * "can_select_controls_key". Until the first add it is empty.
     */
    private ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();

    /**
     * Condition whose values a contact or row picker is editing. It is set in onAddValueClick and
     * read when the picker's result event arrives.
     */
    private WorkSheetFilterItem mUpdateValueItem;


    /**
     * Combination mode applied to every condition. It starts at 1 and is taken from the first
     * existing item in setView.
     */
    private int mSpliceType = 1;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_report_filter;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.filter);

        // The cast assumes a WorksheetTemplateEntity was stored under this key before this
        // activity started.
        mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);

        // Keeps the shared mode consistent with conditions that already exist.
        if (mItems != null && mItems.size() > 0) {
            mSpliceType = mItems.get(0).spliceType;
        }

        // System fields that are not in the template's control list are added by hand so they can
        // be filtered on. Owner and creator use type 26, the type that onAddValueClick routes to
        // the contact picker, and the two timestamps use type 16.
        WorksheetTemplateControl ownerId = new WorksheetTemplateControl();
        ownerId.mControlId = "ownerid";
        ownerId.mType = 26;
        ownerId.mControlName = getString(R.string.owner);

        WorksheetTemplateControl ownerCa = new WorksheetTemplateControl();
        ownerCa.mControlId = "caid";
        ownerCa.mType = 26;
        ownerCa.mControlName = getString(R.string.founder);

        WorksheetTemplateControl ctime = new WorksheetTemplateControl();
        ctime.mControlId = "ctime";
        ctime.mType = 16;
        ctime.mControlName = getString(R.string.create_time);

        WorksheetTemplateControl utime = new WorksheetTemplateControl();
        utime.mControlId = "utime";
        utime.mType = 16;
        utime.mControlName = getString(R.string.last_update_time);
        // A null control list is replaced so the addAll below does not fail. In that case
        // mAllControls holds only the four system fields.
        if (mWorksheetTemplateEntity.mControls == null) {
            mWorksheetTemplateEntity.mControls = new ArrayList<>();
        }


        mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        mAllControls.add(ownerId);
        mAllControls.add(ownerCa);
        mAllControls.add(ctime);
        mAllControls.add(utime);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the live lists, not copies, so later edits to mItems need only a
        // refresh.
        mAdapter = new WorkSheetReportFilterAdapter(mAllControls, mItems);
        mRecyclerView.setAdapter(mAdapter);
        // initListener runs after the adapter is created because it attaches callbacks to that
        // adapter.
        initView();
        initListener();
    }

    private void initListener() {
        RxViewUtil.clicks(mLlAddFilterCondition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });

        RxViewUtil.clicks(mLlDateRange).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The date range screen answers with EventUpdateReportFilterType, which
                // onEventUpdateReportFilterTypeOrValue handles.
                Bundler.selectWorkSheetReportDateRangeActivity(mWorkSheetReport).start(WorkSheetReportFilterActivity.this);
            }
        });

        // Maps the checked button to particleSizeType: month 3, week 2, day 1. These are the same
        // codes initView reads back. Any other id leaves the value unchanged.
        mRgPartsize.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_month:
                    mRbMonth.setChecked(true);
                    mWorkSheetReport.particleSizeType = 3;
                    break;
                case R.id.rb_week:
                    mRbWeek.setChecked(true);
                    mWorkSheetReport.particleSizeType = 2;

                    break;
                case R.id.rb_day:
                    mWorkSheetReport.particleSizeType = 1;

                    mRbDay.setChecked(true);
                    break;
            }
        });

        // Changing the mode rewrites every existing condition and the adapter's display, so all
        // items always share one mode.
        mAdapter.setOnAndOrClickListener(new WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener() {
            @Override
            public void onAndOrClick(int type) {
                mSpliceType = type;
                for (WorkSheetFilterItem item : mItems) {
                    item.spliceType = type;
                }
                mAdapter.setSpliceType(type);
            }
        });

        mAdapter.setOnFilterActionClickListener(new WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener() {
            @Override
            public void onTitleChanged(String title) {

            }

            // The three condition clicks open the same dialog with mAddFilterType 1, 2 or 3, for
            // the rule, the value and the date-before value. The result comes back to
            // onFilterItemDismiss. The controls list stored here is whichever one
            // getCanSelectControls last computed.
            @Override
            public void onFilterRulelClick(WorkSheetFilterItem item) {
                //弹出筛选类型框
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                        .mAddFilterType(1)
                        .mWorkSheetFilterItem(item)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(item.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFilterItemDelete(WorkSheetFilterItem item) {
                // ArrayList.remove(Object) matches by equals, the same match that indexOf uses in
                // the other handlers.
                mItems.remove(item);
                refreAdapterAndMenu();
            }

            @Override
            public void onValueLayoutClick(WorkSheetFilterItem item) {
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                        .mAddFilterType(2)
                        .mWorkSheetFilterItem(item)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(item.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onDateBeforeValueLayoutClick(WorkSheetFilterItem item) {
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                        .mAddFilterType(3)
                        .mWorkSheetFilterItem(item)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(item.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }
        });

        mAdapter.setOnFilterValuesActionListener(new WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener() {
            @Override
            public void onDeleteClick(WorkSheetFilterItem workSheetFilterItem, int position) {
                // Finds the item in mItems rather than editing the passed object, then removes the
                // value at the tapped chip position.
                int index = mItems.indexOf(workSheetFilterItem);
                WorkSheetFilterItem item = mItems.get(index);
                item.values.remove(position);
                refreAdapterAndMenu();
            }

            @Override
            public void onAddValueClick(WorkSheetFilterItem item) {
                // Remembered so that the later picker result knows which condition to update.
                mUpdateValueItem = item;
                WorksheetTemplateControl mControl = getControlByID(item.controlId);
                // Existing values are JSON strings of WorkSheetFilterMember. They are turned back
                // into Contact objects so the picker opens with them preselected, and
                // onMemberSelected later replaces the whole values list with the returned
                // selection.
                if (item.dataType == 26) {
                    ArrayList<Contact> selectedList = new ArrayList<>();
                    if (item != null && item.values != null) {
                        Gson gson = new Gson();
                        for (String filterValue : item.values) {
                            WorkSheetFilterMember member = gson.fromJson(filterValue, WorkSheetFilterMember.class);
                            Contact contact = new Contact();
                            contact.contactId = member.contactId;
                            contact.fullName = member.name;
                            contact.avatar = member.avatar;
                            selectedList.add(contact);
                        }
                    }
                    // The picker mode number depends on whether the control is a system field, an
                    // external-user select, or neither. This class and the empty tag are what
                    // onMemberSelected checks before it accepts the result.
                    if (mControl.checkIsSystemFiled()) {
                        Bundler.addressBookSelectActivity(28, WorkSheetReportFilterActivity.class, "")
                                .mSelectedContactList(selectedList)
                                .mAppId(mAppId)
                                .start(WorkSheetReportFilterActivity.this);
                    } else if (mControl.isExternalUserSelect()) {
                        Bundler.addressBookSelectActivity(27, WorkSheetReportFilterActivity.class, "")
                                .mSelectedContactList(selectedList)
                                .mAppId(mAppId)
                                .start(WorkSheetReportFilterActivity.this);
                    } else {
                        Bundler.addressBookSelectActivity(24, WorkSheetReportFilterActivity.class, "")
                                .mSelectedContactList(selectedList)
                                .mAppId(mAppId)
                                .start(WorkSheetReportFilterActivity.this);
                    }


                } else if (item.dataType == 29) {
                    // The row picker reads the control and its current value from WeakDataHolder
                    // under these keys. Its result arrives as EventSelectRelevanceRow.
                    WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
                    WeakDataHolder.getInstance().saveData("SelectedRowJson", mControl.value);
                    Bundler.selectRelevanceRowActivity(mControl.mDataSource, null,
                            mControl.mEnumDefault == 1, mControl.sourceEntityName, mControl.mControlId, WorkSheetReportFilterActivity.class,
                            mProjectId, mWorkSheetId, mControl.mSourceContrilId, null, mControl.viewId, null, mControl.appId, null)
                            .mOnlySelectRow(true)
                            .start(WorkSheetReportFilterActivity.this);
                } else {
                    // All other data types edit their value in the condition dialog, the same way
                    // onValueLayoutClick does.
                    WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                    Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                            .mAddFilterType(2)
                            .mWorkSheetFilterItem(item)
                            .mProjectId(mProjectId)
                            .mCurrentControl(getControlByID(item.controlId))
                            .create()
                            .show(getSupportFragmentManager(), "");
                }
            }
        });

    }

    /**
     * Shows the report's grouping size and date range. It is called from setView and again
     * whenever the date range screen reports a change. A particleSizeType of 0 hides the grouping
     * row entirely.
     */
    private void initView() {
        if (mWorkSheetReport != null) {
            if (mWorkSheetReport.particleSizeType == 0) {
                mLlPartsize.setVisibility(View.GONE);
            } else {
                mLlPartsize.setVisibility(View.VISIBLE);
                switch (mWorkSheetReport.particleSizeType) {
                    case 1:
                        mRbDay.setChecked(true);
                        break;
                    case 2:
                        mRbWeek.setChecked(true);
                        break;
                    case 3:
                        mRbMonth.setChecked(true);
                        break;
                }
            }


            // Range types 18 and 19 append a day count parsed from rangeValue. For example,
            // rangeValue "7" shows the type label followed by the d_day text formatted with 7.
            // Type 20 shows rangeValue as it is, and all other types show only the label.
            int type = mWorkSheetReport.rangeType;
            try {


                switch (type) {
                    case 18:
                    case 19: {
                        String specialValue = WorkSheetReportUtils.getRangeTypeFilterStr(type);
                        String dayInfo = getString(R.string.d_day, Integer.parseInt(mWorkSheetReport.rangeValue));
                        mTvDateRangeValue.setText(specialValue + dayInfo);
                    }
                    break;
                    case 20:
                        mTvDateRangeValue.setText(mWorkSheetReport.rangeValue);
                        break;
                    default:
                        String specialValue = WorkSheetReportUtils.getRangeTypeFilterStr(type);
                        mTvDateRangeValue.setText(specialValue);
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }


    /**
     * Recomputes the selectable controls before storing them, then opens the dialog with no add
     * type and no item. The dialog's result is handled in onFilterItemDismiss.
     */
    private void showSelectFiledDialog() {
        getCanSelectControls();
        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
        Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId).mProjectId(mProjectId).create().show(getSupportFragmentManager(), "");
    }

    /**
     * Clears and refills the field's list in place, so the list stored in WeakDataHolder and the
     * field remain the same object.
     */
    private ArrayList<WorksheetTemplateControl> getCanSelectControls() {
        mCanSelectControls.clear();
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.canNewFilter()) {
                mCanSelectControls.add(control);
            }
        }
        return mCanSelectControls;
    }


    /**
     * Searches the template and system controls linearly by control id. It returns null when no
     * control matches.
     */
    public WorksheetTemplateControl getControlByID(String id) {
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.mControlId.equals(id)) {
                return control;
            }
        }
        return null;
    }


    /**
     * Applies a condition dialog result. selectType 0 appends the item; 1 copies only filterType
     * onto the matching existing item; 2 and 3 copy only value, storing an empty value as "".
     * Matching uses indexOf, so the event's item must equal the one in mItems. Every case ends by
     * forcing the current mode onto all items, so a newly added condition joins the existing
     * combination setting.
     */
    @Subscribe
    public void onFilterItemDismiss(EventWorkSheetFilterItem event) {
        int filterIndex = mItems.indexOf(event.mWorkSheetFilterItem);
        switch (event.selectType) {
            case 0:
                mItems.add(event.mWorkSheetFilterItem);
                refreAdapterAndMenu();
                break;
            case 1:
                if (filterIndex != -1) {
                    mItems.get(filterIndex).filterType = event.mWorkSheetFilterItem.filterType;
                }
                refreAdapterAndMenu();
                break;

            case 2:
            case 3:
                WorkSheetFilterItem item = mItems.get(filterIndex);
                if (TextUtils.isEmpty(event.mWorkSheetFilterItem.value)) {
                    item.value = "";
                } else {
                    item.value = event.mWorkSheetFilterItem.value;
                }
                refreAdapterAndMenu();
                break;
        }
        refreshItemSpliceType();
    }


    /**
     * Example: with mSpliceType 2 and a new item carrying 1, the loop sets that item to 2.
     */
    private void refreshItemSpliceType() {
        int spliceType = mSpliceType;
        for (WorkSheetFilterItem item : mItems) {
            item.spliceType = spliceType;
        }
    }

    /**
     * Only redraws the list; the options menu is left unchanged.
     */
    private void refreAdapterAndMenu() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Confirming assigns the same mItems list to the report, posts the report to subscribers
        // and closes the screen. Leaving without confirming posts nothing.
        if (item.getItemId() == R.id.action_confirm) {
            if (mItems != null) {
                mWorkSheetReport.filterControls = mItems;
            }
            MDEventBus.getBus().post(new EventConfirmReportFilter(mWorkSheetReport));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WorkSheetReportFilterActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    /**
     * Accepts only results aimed at this class with the empty tag that was used when the picker
     * was launched. Each contact becomes a WorkSheetFilterMember serialized with Gson. The new
     * list replaces mUpdateValueItem.values entirely, since the picker was started with the
     * current members preselected.
     */
    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        if (event.check(getClass(), "")) {
            ArrayList<WorkSheetFilterMember> items = new ArrayList<>();
            ArrayList<String> selectJsonList = new ArrayList<>();
            for (Contact contact : event.mSelectedContactList) {
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.name = contact.fullName;
                member.contactId = contact.contactId;
                member.avatar = contact.avatar;
                items.add(member);
                selectJsonList.add(new Gson().toJson(member));
            }
            mUpdateValueItem.values = selectJsonList;
            refreAdapterAndMenu();
        }

    }

    /**
     * Rows are stored as Gson JSON of RelevanceRowFilterBean, with blank titles replaced by the
     * unnamed label. Unlike member selection, rows are appended to the existing values, and the
     * list is created first if it is null.
     */
    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        if (WorkSheetReportFilterActivity.class.equals(event.mClass)) {
            ArrayList<String> selectJsonList = new ArrayList<>();
            for (WorksheetRecordListEntity row : event.selectedList) {
                RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
                bean.mRowName = TextUtils.isEmpty(row.mTitle) ? getString(R.string.unnamed) : row.mTitle;
                bean.mRowId = row.getRowId();
                selectJsonList.add(new Gson().toJson(bean));

            }
            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            mUpdateValueItem.values.addAll(selectJsonList);
            refreAdapterAndMenu();
        }
    }


    /**
     * Copies only the range type and value from the date range screen, then reruns initView to
     * refresh the label.
     */
    @Subscribe
    public void onEventUpdateReportFilterTypeOrValue(EventUpdateReportFilterType event) {
        if (event.mWorkSheetReport != null) {
            mWorkSheetReport.rangeType = event.mWorkSheetReport.rangeType;
            mWorkSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            initView();
        }
    }
}
