/*
 * Lets the user build, edit or review a list of worksheet filter conditions, with mType choosing
 * which of the three modes applies. setView configures the screen for the mode and hands mItems to
 * the adapter. Adapter callbacks open pickers, which are fragments and activities, and their
 * results come back through the @Subscribe handlers, which write into mItems or into the item
 * saved in mUpdateValueItem and then refresh the list and the menu. The finish action, back press
 * and dialogs either post result events or call the presenter, and the presenter answers through
 * the view callbacks createFilterSuccess, saveFilterSuccess and deleteFilterSuccess. Data passes
 * to the fragments through WeakDataHolder keys, and the bus registration made in initInjector is
 * released in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCustomFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCustomFilterActivity extends BaseActivityV2 implements IWorkSheetCustomFilterView {
    /**
     * The source-only int constants for mType; they decide the title, which rows are visible,
     * whether items are editable and what finishing does.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CUSTOM_WORKSHEET_FILTER = 1;//新建筛选器
        int EDIT_WORKSHEET_FILTER = 2;//编辑筛选器
        int ADD_VIEW_FILTER = 3;//编辑视图筛选器
    }

    /**
     * Set by the generated ViewBinder when ButterKnife.bind runs in onCreate; setView and
     * initClick dereference them.
     */
    LinearLayout mRlEmptyLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLlAddFilterCondition;
    RelativeLayout mLlSaveFilter;
    LinearLayout mLlContainer;
    TextView mTvSaveOrChangePublic;
    SwitchButton mSbChangePublic;
    TextView mBtnDelete;
    LinearLayout mLlDelete;


    /**
     * Drives every mode check in this class, such as setView's switch, canEdit,
     * onPrepareOptionsMenu, onBackPressed and onOptionsItemSelected.
     */
    @Type
    @Arg
    int mType;
    /**
     * The working list of conditions. It is given to the adapter when the adapter is built, edited
     * in place by the handlers, and posted as-is in the result events.
     */
    @Arg
    public ArrayList<WorkSheetFilterItem> mItems = new ArrayList<>();

    /**
     * The existing filter. canEdit and isCreater dereference it whenever mType is
     * EDIT_WORKSHEET_FILTER, so that mode needs it non-null. Its type value 2 is what checks the
     * public switch.
     */
    @Arg
    WorkSheetFilterList mWorkSheetFilterList;

    /**
     * Gates the save row in edit mode, the public toggle in the create dialog, and edit rights on
     * a filter whose type is 2.
     */
    @Arg
    boolean mCanSavePublic;

    @Arg
    String mWorkSheetId;

    @Arg
    String mProjectId;

    /**
     * setView replaces this with the entity held in WeakDataHolder under "report_fragment" plus
     * the worksheet id, and its mControls and mSourceId are then used throughout.
     */
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @Arg
    String mAppId;
    @Arg
    String mTimeZone;

    private WorkSheetCustomFilterItemsAdapter mAdapter;
    /**
     * Starts as the edited filter's name in edit mode and follows onTitleChanged; checkFinishOk
     * rejects a blank value in edit mode, and saveExistFilterData sends it as the name.
     */
    private String mNewTitle = "";

    /**
     * The controls that getControlByID, removeDeleteControlsItems and getCanSelectControls search,
     * copied from the template in setView, so they are empty before setView runs.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Rebuilt only by getCanSelectControls, and stored under "can_select_controls_key" before each
     * condition fragment is shown.
     */
    private ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();//可以过滤的字段

    /**
     * The and/or join value that every item shares. It defaults to 1, is seeded from the first
     * item in setView, is changed by onAndOrClick, and is written back onto every item after each
     * filter-item event.
     */
    private int mSpliceType = 1;

    @Inject
    IWorkSheetCustomFilterPresenter mPresenter;
    /**
     * A random id for each instance, passed to the pickers whose result events check it, so this
     * screen ignores results meant for another instance of the same activity.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * The role, department, member, relevance-row and multi-level handlers write their results
     * into this item, so those pickers are opened only after onAddValueClick has set it.
     */
    private WorkSheetFilterItem mUpdateValueItem;//当前点击的选择值得filterItem

    @Override
    protected void initInjector() {
        // Bundler.inject comes first so the @Arg fields hold their values before Dagger injects
        // mPresenter and before any event can be delivered.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registering here makes every @Subscribe method live; the matching unregister is in
        // onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep delivering events to a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles event) {
        // Accepts only events addressed to this class and carrying this instance's mEventBusId.
        if (!event.check(WorkSheetCustomFilterActivity.class, mEventBusId)) return;
        List<ProjectRole> data = event.mDataList;
        ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
        ArrayList<String> memberStr = new ArrayList<>();
        for (ProjectRole org : data) {
            WorkSheetFilterMember member = new WorkSheetFilterMember();
            member.name = org.mOrganizeName;
            member.contactId = org.mOrganizeId;
            members.add(member);
            // Each role becomes a WorkSheetFilterMember stored as its JSON string, with the
            // organize id in contactId. For example, two chosen roles give two JSON strings in
            // values.
            memberStr.add(new Gson().toJson(member));
        }
        // The new selection replaces the item's values rather than adding to them, so the picker's
        // result is the full list.
        mUpdateValueItem.values = new ArrayList<>();
        mUpdateValueItem.values.addAll(memberStr);
        refreAdapterAndMenu();
    }

    @Subscribe
    public void onEventSelectFilterDepartment(EventSelectFilterDepartment event){
        // Only the class is checked here, not mEventBusId, so every registered instance of this
        // screen takes the event.
        if (!event.checkClass(WorkSheetCustomFilterActivity.class)) return;
        List<SelectDepartment> data = event.mDataList;
        ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
        ArrayList<String> memberStr = new ArrayList<>();
        for (SelectDepartment department : data) {
            WorkSheetFilterMember member = new WorkSheetFilterMember();
            member.name = department.departmentName;
            member.contactId = department.departmentId;
            members.add(member);
            memberStr.add(new Gson().toJson(member));
        }
        mUpdateValueItem.values = new ArrayList<>();
        // As with roles, the department picker's list replaces the previous values.
        mUpdateValueItem.values.addAll(memberStr);
        refreAdapterAndMenu();
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        // Matches on the event's class alone. The chosen rows are added to the existing values
        // rather than replacing them.
        if (WorkSheetCustomFilterActivity.class.equals(event.mClass)) {
            List<String> vals = new ArrayList<>();
            List<String> rowVals = new ArrayList<>();
            for (WorksheetRecordListEntity entity : event.selectedList) {
                RelevanceRowFilterBean rowFilterBean = new RelevanceRowFilterBean();
                // A row with an empty title is stored under the unnamed string, so the chip still
                // has text.
                rowFilterBean.mRowName = TextUtils.isEmpty(entity.mTitle) ? getString(R.string.unnamed) : entity.mTitle;
                rowFilterBean.mRowId = entity.getRowId();
                rowVals.add(new Gson().toJson(rowFilterBean));
            }
            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            mUpdateValueItem.values.addAll(rowVals);
            refreAdapterAndMenu();
        }
    }

    /**
     * Converts the multi-level picker's JSON result into RelevanceRowFilterBean strings and
     * appends them to mUpdateValueItem. Nothing happens when no item is pending.
     */
    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        if (!event.check(mEventBusId, WorkSheetCustomFilterActivity.class)) return;
        if (mUpdateValueItem != null) {
            List<String> vals = new ArrayList<>();
            List<String> rowVals = new ArrayList<>();
            if (!TextUtils.isEmpty(event.newValue)) {
                try {
                    // newValue is parsed as a list of WorkSheetRelevanceRowData; each sid becomes
                    // the row id.
                    ArrayList<WorkSheetRelevanceRowData> rowDatas = new Gson().fromJson(event.newValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (rowDatas != null) {
                        for (WorkSheetRelevanceRowData relevanceRow : rowDatas) {
                            RelevanceRowFilterBean rowFilterBean = new RelevanceRowFilterBean();
                            rowFilterBean.mRowName = TextUtils.isEmpty(relevanceRow.name) ? getString(R.string.unnamed) : relevanceRow.name;
                            rowFilterBean.mRowId = relevanceRow.sid;
                            rowVals.add(new Gson().toJson(rowFilterBean));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            mUpdateValueItem.values.addAll(rowVals);
            refreAdapterAndMenu();
        }
    }

    /**
     * Redraws the whole list and asks for the menu to be prepared again, so the finish item's
     * enabled state follows checkFinishOk after every change.
     */
    private void refreAdapterAndMenu() {
        // The adapter is null until setView creates it, so events that arrive earlier only touch
        // the menu.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        // The empty id matches the "" passed when onAddValueClick opens the address book.
        if (!event.check(getClass(), "")) return;
        List<Contact> data = event.mSelectedContactList;
        ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
        ArrayList<String> memberStr = new ArrayList<>();

        for (Contact org : data) {
            WorkSheetFilterMember member = new WorkSheetFilterMember();
            member.name = org.fullName;
            member.contactId = org.contactId;
            // Unlike the role and department handlers, the avatar is kept, which onAddValueClick
            // reads back when it rebuilds the preselected contacts.
            member.avatar = org.avatar;
            members.add(member);
            memberStr.add(new Gson().toJson(member));
        }
        // The new list of JSON strings replaces the values outright.
        mUpdateValueItem.values = memberStr;
        refreAdapterAndMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_custom_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder; the fields stay null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        try {
            // A failed cast is caught and logged, and in that case the entity passed as an
            // argument stays in place.
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Existing items all share one join value, so the first item's value is taken as the
        // current one.
        if(mItems != null && mItems.size() > 0){
            mSpliceType = mItems.get(0).spliceType;
        }
        switch (mType) {
            case Type.CUSTOM_WORKSHEET_FILTER:
                setTitle(R.string.custom_filter);
                mTvSaveOrChangePublic.setText(R.string.save_as_filter);
                mSbChangePublic.setVisibility(View.GONE);
                mLlDelete.setVisibility(View.GONE);
                break;
            case Type.EDIT_WORKSHEET_FILTER:
                setTitle(R.string.edit_filter);
                mTvSaveOrChangePublic.setText(R.string.set_public_filter);
                mSbChangePublic.setVisibility(View.VISIBLE);
                // The save row, which carries the public switch, shows only when public saving is
                // allowed.
                mLlSaveFilter.setVisibility(mCanSavePublic ? View.VISIBLE : View.GONE);
                if(mWorkSheetFilterList != null){
                    mSbChangePublic.setChecked(mWorkSheetFilterList.type == 2);
                    mNewTitle = mWorkSheetFilterList.name;
                    // Only the creator of the filter sees the delete row.
                    mLlDelete.setVisibility(isCreater() ? View.VISIBLE : View.GONE);
                }

                // Users without edit rights cannot add conditions; the adapter callbacks also
                // return early for them.
                mLlAddFilterCondition.setVisibility(canEdit() ? View.VISIBLE : View.GONE);
                break;
            case Type.ADD_VIEW_FILTER:
                setTitle(R.string.filter);
                mLlSaveFilter.setVisibility(View.GONE);
                mLlDelete.setVisibility(View.GONE);
                break;
        }

        initClick();

        WorksheetTemplateControl ownerControl = new WorksheetTemplateControl();
        ownerControl.mControlId = "ownerid";
        ownerControl.mType = 26;
        ownerControl.mControlName = getString(R.string.owner);
        WorksheetTemplateControl creatorControl = new WorksheetTemplateControl();
        creatorControl.mControlId = "caid";
        creatorControl.mType = 26;
        creatorControl.mControlName = getString(R.string.founder);
        WorksheetTemplateControl ctime = new WorksheetTemplateControl();
        ctime.mControlId = "ctime";
        ctime.mType = 16;
        ctime.mControlName = getString(R.string.create_time);
        WorksheetTemplateControl utime = new WorksheetTemplateControl();
        utime.mControlId = "utime";
        utime.mType = 16;
        utime.mControlName = getString(R.string.last_update_time);
        // Makes sure the later addAll and the adapter get a list even when the template has no
        // controls.
        if(mWorksheetTemplateEntity.mControls == null){
            mWorksheetTemplateEntity.mControls = new ArrayList<>();
        }
        // This copy must come before removeDeleteControlsItems, which matches items against
        // mAllControls.
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);

        // The adapter is built only once, so calling setView again does not replace it or attach
        // its listeners twice.
        if(mAdapter == null){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            //创建表单的 控件可能有删除的控件， 查找不到错误
            removeDeleteControlsItems(mWorksheetTemplateEntity.mControls,mItems);

            // The third argument is true for the new-filter and view-filter modes and false for
            // edit mode.
            mAdapter = new WorkSheetCustomFilterItemsAdapter(mWorksheetTemplateEntity.mControls, mItems, mType == Type.CUSTOM_WORKSHEET_FILTER || mType == Type.ADD_VIEW_FILTER, mWorkSheetFilterList,  canEdit(), mTimeZone);
            mRecyclerView.setAdapter(mAdapter);
            initAdapterListener();
        }

        updateEmpty();
        // A new filter with no conditions opens the field picker at once instead of showing an
        // empty screen.
        if (mType == Type.CUSTOM_WORKSHEET_FILTER) {
            if(mItems == null || mItems.isEmpty()){
                showSelectFiledDialog();
            }
        }
    }

    /**
     * The new-filter and view-filter modes are always editable. Otherwise a filter of type 2 needs
     * mCanSavePublic and any other type needs the current user to be its creator. For example, a
     * type 2 filter made by someone else is editable when mCanSavePublic is true.
     */
    public boolean canEdit(){
        if (mType == Type.CUSTOM_WORKSHEET_FILTER || mType == Type.ADD_VIEW_FILTER) {
            return true;
        }
        return mWorkSheetFilterList.type == 2 ? mCanSavePublic : isCreater();
    }

    private boolean isCreater(){
        // Compares the filter's createAccountId with the current user's contactId, so
        // createAccountId must not be null.
        return mWorkSheetFilterList.createAccountId.equals(mPresenter.getCurUser().contactId);
    }

    /**
     * The empty layout appears only in new-filter mode. In the other modes an empty list keeps the
     * current visibility, while a non-empty list always shows the container.
     */
    private void updateEmpty() {
        if (mItems == null || mItems.isEmpty()) {
            if(mType == Type.CUSTOM_WORKSHEET_FILTER){
                mLlContainer.setVisibility(View.GONE);
                mRlEmptyLayout.setVisibility(View.VISIBLE);
            }

        } else {
            mRlEmptyLayout.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops each item whose controlId matches no mControlId in mAllControls, so the adapter never
     * gets an item without a control. For example, items for the ids a and x against controls a
     * and b leave only a.
     */
    private void removeDeleteControlsItems(ArrayList<WorksheetTemplateControl> allControls, ArrayList<WorkSheetFilterItem> mFilterItems) {
        // 移除已经被删除的控件
        Iterator<WorkSheetFilterItem> it = mFilterItems.iterator();
        while (it.hasNext()){
            WorkSheetFilterItem item = it.next();
            boolean remove = true;
            for (WorksheetTemplateControl controls : mAllControls){
                if (controls.mControlId.equals(item.controlId)) {
                    remove = false;
                    break;
                }
            }

            if (remove) {
                it.remove();
            }
        }
    }

    /**
     * Every callback below first checks canEdit and does nothing for a user without edit rights.
     */
    private void initAdapterListener() {
        mAdapter.setOnAndOrClickListener(new WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener() {
            @Override
            public void onAndOrClick(int type) {
                if(!canEdit()){
                    return;
                }
                // Stores the new join value and writes it onto every item as well as into the
                // adapter, so all conditions stay joined the same way.
                mSpliceType = type;
                for(WorkSheetFilterItem item : mItems){
                    item.spliceType = type;
                }
                mAdapter.setSpliceType(type);
            }
        });
        mAdapter.setOnFilterActionClickListener(new WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener() {
            @Override
            public void onFilterRulelClick(WorkSheetFilterItem filterItem) {
                if(!canEdit()){
                    return;
                }
                // The rule, value and date-before handlers all save the selectable controls and
                // open the same condition fragment for the item; only mAddFilterType differs,
                // being 1, 2 and 3.
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                        .mAddFilterType(1)
                        .mWorkSheetFilterItem(filterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(filterItem.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFilterItemDelete(WorkSheetFilterItem item) {
                if(!canEdit()){
                    return;
                }
                // Once the last item is removed, updateEmpty switches to the empty layout in
                // new-filter mode.
                mItems.remove(item);
                refreAdapterAndMenu();
                if (mItems.size() == 0) {
                    updateEmpty();
                }
            }

            @Override
            public void onValueLayoutClick(WorkSheetFilterItem filterItem) {
                if(!canEdit()){
                    return;
                }
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                        .mAddFilterType(2)
                        .mWorkSheetFilterItem(filterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(filterItem.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onDateBeforeValueLayoutClick(WorkSheetFilterItem filterItem) {
                if(!canEdit()){
                    return;
                }
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                        .mAddFilterType(3)
                        .mWorkSheetFilterItem(filterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(filterItem.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onTitleChanged(String title) {
                if(!canEdit()){
                    return;
                }
                mNewTitle = title;
                // Only the menu is refreshed, because a title change affects checkFinishOk in edit
                // mode but not the list.
                invalidateOptionsMenu();
            }
        });

        mAdapter.setOnFilterValuesActionListener(new WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener() {
            @Override
            public void onDeleteClick(WorkSheetFilterItem filterItem, int index) {
                if(!canEdit()){
                    return;
                }
                // indexOf finds the item through equals, and index is the position of the chip
                // within that item's values.
                int itemIndex = mItems.indexOf(filterItem);
                mItems.get(itemIndex).values.remove(index);
                refreAdapterAndMenu();
            }

            @Override
            public void onAddValueClick(WorkSheetFilterItem item) {
                if(!canEdit()){
                    return;
                }
                // Remembers the item so that the matching result handler knows where to write. The
                // branches below then pick a picker by the item's dataType, and every branch
                // except the last returns.
                mUpdateValueItem = item;
                WorksheetTemplateControl control = getControlByID(item.controlId);
                // Existing JSON values are turned back into Contact objects so the address book
                // opens with them already selected.
                if (item.dataType == 26) {
                    ArrayList<Contact> users = new ArrayList<>();
                    if (item != null && item.values != null) {
                        for (String str : item.values) {
                            WorkSheetFilterMember filterBean = new Gson().fromJson(str, WorkSheetFilterMember.class);
                            Contact contact = new Contact();
                            contact.contactId = filterBean.contactId;
                            contact.fullName = filterBean.name;
                            contact.avatar = filterBean.avatar;
                            users.add(contact);
                        }
                    }
                    int selectMode = 2;

                    // In this case the picker uses mode 1 instead of 2 and gets no preselection.
                    if ((item.filterType == 26 || item.filterType == 27) && control.mEnumDefault == 0) {
                        // 此时只能单选，且不带已选成员
                        selectMode = 1;
                        users.clear();
                    }

                    // The system-field and external-user checks each pick their own first argument
                    // (28 and 27), and every other control uses 24; all three return their result
                    // to onMemberSelected.
                    if (control.checkIsSystemFiled()) {
                        Bundler.addressBookSelectActivity(28, WorkSheetCustomFilterActivity.class, "")
                                .mSelectedContactList(users)
                                .mAppId(mAppId)
                                .mSelectMode(selectMode)
                                .start(WorkSheetCustomFilterActivity.this);
                        return;
                    }

                    if (control.isExternalUserSelect()) {
                        Bundler.addressBookSelectActivity(27, WorkSheetCustomFilterActivity.class, "")
                                .mSelectedContactList(users)
                                .mAppId(mAppId)
                                .mSelectMode(selectMode)
                                .start(WorkSheetCustomFilterActivity.this);
                        return;
                    }

                    Bundler.addressBookSelectActivity(24, WorkSheetCustomFilterActivity.class, "")
                            .mSelectedContactList(users)
                            .mAppId(mAppId)
                            .mSelectMode(selectMode)
                            .start(WorkSheetCustomFilterActivity.this);
                    return;
                }

                if (item.dataType == 29) {
                    // For filter types 24 and 25 the row picker is opened with the ids of the rows
                    // already chosen, and any other filter type falls back to the condition
                    // fragment.
                    if (item.filterType == 24 || item.filterType == 25) {
                        ArrayList<String> ids = new ArrayList<>();
                        Gson gson = new Gson();
                        if (item.values != null && !item.values.isEmpty()) {
                            for (String value : item.values) {
                                try {
                                    // A value that fails to parse is logged and skipped, so it is
                                    // simply not preselected.
                                    RelevanceRowFilterBean rowFilterBean = gson.fromJson(value, RelevanceRowFilterBean.class);
                                    ids.add(rowFilterBean.mRowId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The control and its current value are stored under keys the row picker
                        // can read; the result comes back through onEventSelectRelevanceRow.
                        WeakDataHolder.getInstance().saveData("control" + control.mControlId, control);
                        WeakDataHolder.getInstance().saveData("SelectedRowJson", control.value);
                        Bundler.selectRelevanceRowActivity(control.mDataSource,
                                null,
                                control.mEnumDefault == 1,
                                control.sourceEntityName,
                                control.mControlId,
                                WorkSheetCustomFilterActivity.class,
                                mProjectId,
                                mWorkSheetId,
                                control.mSourceContrilId,
                                mAppId,
                                control.viewId,
                                null,
                                control.appId, null)
                                .mSelectedIds(ids)
                                .mOnlySelectRow(true)
                                .start(WorkSheetCustomFilterActivity.this);
                    } else {
                        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                        Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                                .mAddFilterType(2)
                                .mWorkSheetFilterItem(item)
                                .mProjectId(mProjectId)
                                .mCurrentControl((getControlByID(item.controlId)))
                                .create()
                                .show(getSupportFragmentManager(), "");
                    }
                    return;
                }

                if (item.dataType == 27) {
                    // Filter types 7 and 8 open no picker for departments; the same rule applies
                    // to roles below.
                    if (item.filterType != 7 && item.filterType != 8) {
                        ArrayList<SelectDepartment> selectedDepartments = new ArrayList<>();
                        if (item != null && item.values != null) {
                            for (String str : item.values) {
                                WorkSheetFilterMember filterBean = new Gson().fromJson(str, WorkSheetFilterMember.class);
                                SelectDepartment department = new SelectDepartment();
                                department.departmentName = filterBean.name;
                                department.departmentId = filterBean.contactId;
                                selectedDepartments.add(department);
                            }
                        }

                        // Picking is turned off only when the filter type is 26 or 27 and the
                        // control's mEnumDefault is 0. For example, filter type 26 with
                        // mEnumDefault 0 gives false, and with mEnumDefault 1 gives true.
                        boolean canSelectDepartment = (item.filterType != 26 && item.filterType != 27) || (control.mEnumDefault != 0);
                        Bundler.newSelectDepartmentActivity(mProjectId,
                                WorkSheetCustomFilterActivity.class,
                                mEventBusId,
                                canSelectDepartment,
                                selectedDepartments,
                                false)
                                .mHideSelectCurrentDepartment(false)
                                .start(WorkSheetCustomFilterActivity.this);
                    }
                    return;
                }

                if (item.dataType == 35) {
                    if (item.filterType == 11 || item.filterType == 12) {
                        // For filter types 11 and 12 a copy of the control is sent, so the copy,
                        // not the entry in mAllControls, receives the new advance setting object.
                        WorksheetTemplateControl tempTemplateControl = getControlByID(item.controlId);
                        if (tempTemplateControl != null) {
                            WorksheetTemplateControl newTemplateControl = tempTemplateControl.clone();
                            newTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                            if (tempTemplateControl.mWorkSheetRowAdvanceSetting != null) {
                                newTemplateControl.mWorkSheetRowAdvanceSetting.mAnyLevel = tempTemplateControl.mWorkSheetRowAdvanceSetting.mAnyLevel;
                                newTemplateControl.mWorkSheetRowAdvanceSetting.mAllPath = tempTemplateControl.mWorkSheetRowAdvanceSetting.mAllPath;
                            }
                            // This runs after the copy, so mAnyLevel always ends up as "0"
                            // whatever the original held; mAllPath keeps the original's value.
                            newTemplateControl.mWorkSheetRowAdvanceSetting.mAnyLevel = "0";
                            WeakDataHolder.getInstance().saveData("WorkSheetControl" + tempTemplateControl.mControlId, newTemplateControl);
                            WeakDataHolder.getInstance().saveData("WorkSheetDetail" + tempTemplateControl.mDataSource, null);
                            Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, tempTemplateControl.mControlId, mEventBusId, WorkSheetCustomFilterActivity.class).create().show(getSupportFragmentManager(), "");
                        }
                    } else if (item.filterType == 24 || item.filterType == 25) {
                        // For filter types 24 and 25 the control itself is stored. When the lookup
                        // finds nothing, the detail key ends with an empty string. Any other
                        // filter type opens nothing.
                        WeakDataHolder.getInstance().saveData("WorkSheetControl" + item.controlId, getControlByID(item.controlId));
                        WeakDataHolder.getInstance().saveData("WorkSheetDetail"
                                + (getControlByID(item.controlId) != null ? getControlByID(item.controlId).mDataSource : ""), null);
                        Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, item.controlId, mEventBusId, WorkSheetCustomFilterActivity.class).create().show(getSupportFragmentManager(), "");
                    }
                    return;
                }

                if (item.dataType == 48) {
                    if (item.filterType != 7 && item.filterType != 8) {
                        ArrayList<ProjectRole> mProjectRoles = new ArrayList<>();
                        if (item != null && item.values != null) {
                            for (String str : item.values) {
                                WorkSheetFilterMember filterBean = new Gson().fromJson(str, WorkSheetFilterMember.class);
                                ProjectRole projectRole = new ProjectRole();
                                projectRole.mOrganizeName = filterBean.name;
                                projectRole.mOrganizeId = filterBean.contactId;
                                mProjectRoles.add(projectRole);
                            }
                        }
                        // Uses the same rule as canSelectDepartment, and the picker returns
                        // through onEventSelectProjectRoles.
                        boolean canSelectMember = (item.filterType != 26 && item.filterType != 27) || (control.mEnumDefault != 0);
                        Bundler.selectProjectRoleActivity(
                                mProjectId, canSelectMember, WorkSheetCustomFilterActivity.class, mEventBusId, mProjectRoles)
                                .isShowCurrentRoleSelect(true)
                                .start(WorkSheetCustomFilterActivity.this);
                    }
                } else {
                    // Reached only for a dataType not handled above, since the earlier branches
                    // return; it opens the plain value fragment.
                    WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                    Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                            .mAddFilterType(2)
                            .mWorkSheetFilterItem(item)
                            .mProjectId(mProjectId)
                            .mCurrentControl((getControlByID(item.controlId)))
                            .create()
                            .show(getSupportFragmentManager(), "");
                }
            }
        });
    }

    /**
     * A linear scan that returns the first control whose id equals controlID, or null when none
     * matches or before setView has filled mAllControls.
     */
    public WorksheetTemplateControl getControlByID(String controlID){
        for(WorksheetTemplateControl templateControl : mAllControls){
            if(templateControl.mControlId.equals(controlID)){
                return templateControl;
            }
        }
        return null;
    }

    private void initClick() {
        // Both the empty placeholder and the add row open the same field picker.
        RxViewUtil.clicks(mRlEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });
        RxViewUtil.clicks(mLlAddFilterCondition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });

        // The listener does nothing; saveExistFilterData reads the switch state directly when
        // saving.
        mSbChangePublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        RxViewUtil.clicks(mBtnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                deleteFilter();
            }
        });

        RxViewUtil.clicks(mLlSaveFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saving as a new filter is only offered in new-filter mode, and only once
                // checkFinishOk finds a complete condition.
                if (mType != Type.CUSTOM_WORKSHEET_FILTER) {
                    return;
                }
                if (checkFinishOk()) {
                    showCreateFilterDialog();
                }
            }
        });
    }

    /**
     * Asks for a name and, when mCanSavePublic is true, a public toggle, then calls
     * presenter.createFilter, which reports back through createFilterSuccess.
     */
    private void showCreateFilterDialog() {
        // A one-element array lets the click listener and the positive lambda share a value they
        // can change; 1 is the default and the toggle flips it between 1 and 2.
        final int[] type = {1};
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custon_filter_save, null, false);
        final EditText mEtName = view.findViewById(R.id.et_name);
        final ImageView mIvPublic = view.findViewById(R.id.iv_public);
        final LinearLayout layout = view.findViewById(R.id.ll_chage_public);
        if(mCanSavePublic){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(layout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(type[0] == 1){
                    type[0] = 2;
                }else{
                    type[0] = 1;
                }
                // The gray icon marks 1 and the blue one marks 2.
                mIvPublic.setImageResource(type[0] == 1 ? R.drawable.ic_work_filter_ok_gray : R.drawable.ic_work_filter_ok_bluemingdao);
            }
        });
        View positiveAb = new DialogBuilder(this)
                .title(R.string.save_as_filter)
                .customView(view, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive((dialog, which) -> {
                    try {
                        // A blank name is rejected here too, besides the disabled button, and the
                        // dialog stays open for another try.
                        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                            Toastor.showToast(WorkSheetCustomFilterActivity.this, R.string.please_input_filter_name);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPresenter.createFilter(mEtName.getText().toString(), mItems, type[0], mWorksheetTemplateEntity.mSourceId, mAppId, mWorksheetTemplateEntity);
                })
                .show()
                .getActionButton(DialogAction.POSITIVE);
        // The name field starts empty, so the button starts disabled and the TextWatcher turns it
        // on once the trimmed text is non-empty.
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
                positiveAb.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
            }
        });
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList filterList) {
        // Posts the items and finishes the screen first, then announces the new filter.
        saveCustomFilterItems();
        MDEventBus.getBus().post(new EventCreateFilter(filterList));
    }

    private void deleteFilter() {

        ArrayList<TitleBottomSheetEntity> entityList = new ArrayList<>();
        // The string resource id is the entry's identity, and itemClick compares the clicked
        // position with that same id.
        entityList.add(new TitleBottomSheetEntity(R.string.delete_filter, getString(R.string.delete_filter), 0, res().getColor(R.color.red_progress)));

        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetFilterList.name)
                .setEntityList(entityList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int position, BottomSheetDialog dialog) {
                        if (position == R.string.delete_filter) {
                            // Uses the edited filter's filterId; presenter success arrives through
                            // deleteFilterSuccess.
                            mPresenter.deleteFilter(mWorkSheetFilterList.filterId);
                        }
                    }
                })
                .show();
    }

    @Override
    public void deleteFilterSuccess() {
        MDEventBus.getBus().post(new EventDeleteFilter(mWorkSheetFilterList));
        finishView();
    }

    private void showSelectFiledDialog() {
        // Refreshes mCanSelectControls, then stores it and the template under the keys the
        // condition fragment reads. Unlike the other openings, no source id and no item are
        // passed.
        getCanSelectControls();
        WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
        Bundler.addWorkSheetFilterConditionContainerFragment(null, null, mAppId, mWorkSheetId)
                .mProjectId(mProjectId)
                .create()
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Keeps the controls whose canNewFilter is true, then removes any whose controlPermissions
     * starts with "0". For example, "011" is removed, while "111" and an empty value are kept.
     */
    private ArrayList<WorksheetTemplateControl> getCanSelectControls() {
        mCanSelectControls.clear();
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.canNewFilter()) {
                mCanSelectControls.add(control);
            }
        }

        Iterator<WorksheetTemplateControl> iterator = mCanSelectControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            try {
                if (!TextUtils.isEmpty(control.controlPermissions) &&
                        control.controlPermissions.length() > 0 &&
                        "0".equals(control.controlPermissions.substring(0, 1))) {
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mCanSelectControls;
    }

    @Subscribe
    public void onFilterItemDismiss(EventWorkSheetFilterItem eventWorkSheetFilterItem) {
        // There is no sender check, so every registered instance handles this event, and the item
        // is found through equals.
        int index = mItems.indexOf(eventWorkSheetFilterItem.mWorkSheetFilterItem);
        switch (eventWorkSheetFilterItem.selectType) {
            // Types 2 and 3 copy the returned value onto the stored item, with a null value
            // becoming "".
            case 2:
            case 3:
                mItems.get(index).value = TextUtils.isEmpty(eventWorkSheetFilterItem.mWorkSheetFilterItem.value) ? "" : eventWorkSheetFilterItem.mWorkSheetFilterItem.value;
                refreAdapterAndMenu();
                break;
            case 1:
                // Type 1 copies only the filter type, and only when the item is in the list.
                if (index != -1) {
                    mItems.get(index).filterType = eventWorkSheetFilterItem.mWorkSheetFilterItem.filterType;
                }
                refreAdapterAndMenu();
                break;
            case 0:
                // Type 0 appends a new condition; the first one switches the screen from the empty
                // layout to the list.
                mItems.add(eventWorkSheetFilterItem.mWorkSheetFilterItem);
                if(mItems.size() == 1){
                    updateEmpty();
                }
                refreAdapterAndMenu();
                break;
        }
        // Runs after every case, so an item that was just added takes on the current join value.
        refreshItemSpliceType();
        invalidateOptionsMenu();
    }

    private void refreshItemSpliceType(){
        for(WorkSheetFilterItem item : mItems){
            item.spliceType = mSpliceType;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Finish stays disabled until checkFinishOk finds a complete condition. It is hidden for
        // an edit without rights and in view-filter mode, where back press returns the result.
        super.onPrepareOptionsMenu(menu);
        // The menu is inflated only when it lacks the item, so preparing it again adds no copy.
        if (menu.findItem(R.id.menu_finish) == null) {
            getMenuInflater().inflate(R.menu.menu_work_sheet_filter, menu);
        }
        MenuItem finishMenuItem = menu.findItem(R.id.menu_finish);
        finishMenuItem.setEnabled(checkFinishOk());

        if (mType == Type.EDIT_WORKSHEET_FILTER && !canEdit()) {
            finishMenuItem.setVisible(false);
        }

        if (mType == Type.ADD_VIEW_FILTER) {
            finishMenuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // In view-filter mode, going back drops the conditions with no values and posts the rest.
        // The other modes leave without saving anything.
        if (mType == Type.ADD_VIEW_FILTER) {
            filterEmptyItems(getTemplateControls());
            MDEventBus.getBus().post(new EventAddWorksheetViewFilterItems(mItems));
            finishView();
        }
        super.onBackPressed();
    }

    /**
     * Returns a shallow copy of the template controls, or null when the copy fails, for example
     * when mControls is null; callers handle the null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList) mWorksheetTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_finish) {
            //完成检测，保存数据
            if (mType == Type.CUSTOM_WORKSHEET_FILTER) {
                // In new-filter mode, finishing drops the empty conditions and posts the rest
                // without calling the presenter.
                filterEmptyItems(getTemplateControls());
                saveCustomFilterItems();
            } else if (mType == Type.EDIT_WORKSHEET_FILTER) {
                // In edit mode, finishing drops the empty conditions and then saves the filter
                // through the presenter.
                filterEmptyItems(getTemplateControls());
                saveExistFilterData();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes each item that WorkSheetCustomFilterUtil.isFilterValuesEmpty reports as empty, going
     * through the Iterator so the removal is safe during the loop.
     */
    private void filterEmptyItems(ArrayList<WorksheetTemplateControl> controls) {
        Iterator<WorkSheetFilterItem> it = mItems.iterator();
        while (it.hasNext()) {
            WorkSheetFilterItem item = it.next();
            WorksheetTemplateControl control = null;
            if (controls != null) {
                control = WorkSheetControlUtils.getControlById(controls, item.controlId);
            }

            boolean isValuesEmpty = WorkSheetCustomFilterUtil.isFilterValuesEmpty(item, controls);
            if (isValuesEmpty) {
                it.remove();
            }
        }
    }

    /**
     * A null item is ignored, and only the non-empty fields among value, minValue and maxValue are
     * rewritten.
     */
    private void handleYMDHValue(WorkSheetFilterItem item) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.value)) {
            item.value = handleYMDHValueInner(item.value, true);
        }

        if (!TextUtils.isEmpty(item.minValue)) {
            item.minValue = handleYMDHValueInner(item.minValue, true);
        }

        if (!TextUtils.isEmpty(item.maxValue)) {
            item.maxValue = handleYMDHValueInner(item.maxValue, false);
        }
    }

    /**
     * Pads a 13-character value to 19 characters by adding ":00:00" for a start value or ":59:59"
     * for an end value; a value of any other length comes back unchanged.
     */
    private String handleYMDHValueInner(String inValue, boolean isStart) {
        try {
            if (inValue.length() == 13) {
                String addStr = isStart ? ":00:00" : ":59:59";
                inValue = inValue.substring(0, 13) + addStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inValue;
    }

    private void saveExistFilterData() {
        // A checked switch saves the filter as type 2 and an unchecked one as type 1, and the
        // edited title becomes the name.
        mPresenter.saveFilterData(mWorkSheetFilterList,
                mItems,
                mSbChangePublic.isChecked() ? 2 : 1,
                mWorksheetTemplateEntity.mSourceId,
                mNewTitle, mAppId, mWorksheetTemplateEntity);
    }

    @Override
    public void saveFilterSuccess() {
        // Announces the saved filter, then closes the screen.
        MDEventBus.getBus().post(new EventSaveFilterSuccess(mWorkSheetFilterList));
        finishView();
    }

    private void saveCustomFilterItems() {
        // Posts the list itself and then closes the screen, so listeners receive the items as they
        // are at that moment.
        MDEventBus.getBus().post(new EventSaveCustomFilterItems(mItems));
        finishView();
    }

    // 只要有一个筛选条件已填写完整即可完成
    private boolean checkFinishOk() {
        // No conditions means nothing to finish.
        if (mItems == null || mItems.isEmpty()) {
            return false;
        }

        if (mType == Type.EDIT_WORKSHEET_FILTER) {
            // An edited filter also needs a non-blank name.
            if (TextUtils.isEmpty(mNewTitle.trim())) {
                return false;
            }
        }

        for (WorkSheetFilterItem item : mItems) {
            WorksheetTemplateControl control = null;
            // Each call makes a new copy of the controls, and the control found is used only to
            // derive the rule type.
            if (getTemplateControls() != null) {
                control = WorkSheetControlUtils.getControlById(getTemplateControls(), item.controlId);
            }
            // The item's own mRuleType is used when it is non-zero; otherwise the rule type is
            // derived from the data type and the control.
            int ruleType = item.mRuleType != 0 ? item.mRuleType :
                    WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.getDateType(), control);
            // A case that returns true ends the check, while continue moves on to the next item.
            // So one complete item is enough, even when items before it are incomplete.
            switch (ruleType) {
                case 1:
                case 6:
                case 7:
                case 9:
                    // Filter types 7 and 8 need no values. For example, rule 1 with filter type 7
                    // and no values still counts as complete.
                    if (item.filterType != 8 &&
                            item.filterType != 7 &&
                            (item.values == null || item.values.isEmpty())) {
                        continue;
                    }
                    return true;
                case 2:
                    if (item.filterType != 8 && item.filterType != 7) {
                        // Filter types 11 and 12 need both a non-blank min and a non-blank max.
                        // For example, a min of "5" with a blank max skips the item; every other
                        // filter type needs a non-blank value.
                        if (item.filterType == 11 || item.filterType == 12) {
                            if (item.minValue == null || item.maxValue == null ||
                                    TextUtils.isEmpty(item.minValue.trim()) ||
                                    (item.maxValue != null && TextUtils.isEmpty(item.maxValue.trim()))) {
                                continue;
                            }
                            return true;
                        } else if (item.value == null || TextUtils.isEmpty(item.value.trim())) {
                            continue;
                        }
                        return true;
                    } else {
                        return true;
                    }
                case 3:
                    // Filter types 7, 8, 41 and 42 need no values; any other filter type needs at
                    // least one.
                    if (item.filterType != 8 &&
                            item.filterType != 7 &&
                            item.filterType != 41 &&
                            item.filterType != 42 &&
                            (item.values == null || item.values.isEmpty())) {
                        continue;
                    }
                    return true;
                case 4:
                case 8:
                    // Rule types 4 and 8 count as complete with no further checks.
                    return true;
                case 5:
                    if (item.filterType != 8 &&
                            item.filterType != 7) {
                        if (item.filterType == 17 ||
                                item.filterType == 18) {
                            // For filter types 17 and 18, a dateRange of 0 skips the item, ranges
                            // 10, 11 and 18 also need a value, and any other range is enough.
                            if (item.dateRange == 0) {
                                continue;
                            } else if (item.dateRange != 11 && item.dateRange != 10 && item.dateRange != 18) {
                                return true;
                            } else if (!TextUtils.isEmpty(item.value)) {
                                return true;
                            }
                            continue;
                        } else if (item.filterType == 11 ||
                                item.filterType == 12 ||
                                item.filterType == 31 ||
                                item.filterType == 32) {
                            // These filter types need both bounds. For example, a set min with an
                            // empty max skips the item.
                            if (!TextUtils.isEmpty(item.minValue) && !TextUtils.isEmpty(item.maxValue)) {
                                return true;
                            }
                            continue;
                        } else if (item.filterType == 13 ||
                                item.filterType == 15 ||
                                item.filterType == 33 ||
                                item.filterType == 35) {
                            // These filter types need only a non-zero dateRange.
                            if (item.dateRange == 0) {
                                continue;
                            } else {
                                return true;
                            }
                        }
                    }
                    // Reached for filter types 7 and 8 and for any filter type not listed above,
                    // which count as complete.
                    return true;
                default:
                    // An unknown rule type never completes the item.
                    continue;
            }


        }

        // No item passed its check, so finishing stays blocked.
        return false;
    }
}
