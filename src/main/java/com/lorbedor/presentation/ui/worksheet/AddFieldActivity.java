/*
 * Lists the field types a worksheet can get, split into three groups, and lets the user pick one.
 * A tap turns the chosen WorkSheetField into a new WorksheetTemplateControl and fills in defaults
 * for its type through addControlDefault. It then posts an AddWorksheetFiledEvent carrying mClass
 * and mId on MDEventBus and closes the screen. The activity is registered on the bus in
 * initInjector and unregistered in onDestroy, and mHasCompany is passed to AddFieldUtils, which
 * returns the field list.
 */
package com.lorbedor.presentation.ui.worksheet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.util.AddFieldUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddFieldActivity extends BaseActivityV2 {

    /**
     * mId, mClass and mHasCompany match the keys that AddFieldActivityBundler.Parser.into writes.
     * mId and mClass are used here only to be echoed back in AddWorksheetFiledEvent.
     */
    String mId;

    Class mClass;

    boolean mHasCompany;

    /**
     * Filled by AddFieldActivity$$ViewBinder from the view with id recycler_view.
     */
    RecyclerView mRecyclerView;

    /**
     * Holds the full field list from AddFieldUtils. groupFiledList fills the three lists below
     * from it, and they are handed to the adapter.
     */
    private List<WorkSheetField> mFileList = new ArrayList<>();
    private List<WorkSheetField> mCommonFiledList = new ArrayList<>();
    private List<WorkSheetField> mAdvancedFiledList = new ArrayList<>();
    private List<WorkSheetField> mSpecialFiledList = new ArrayList<>();

    private NewAddFieldGroupAdapter mAdapter;
    private String mEventBusId;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound. The list comes from AddFieldUtils, and the result leaves through
        // the event bus.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector, so the bus drops its reference to the
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_vertical;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.add_field));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        // The event is handed this screen's bus id and does its own checking.
        event.check(mEventBusId);
    }

    @Override
    protected void initData() {
        mFileList = AddFieldUtils.getWorkSheetField(mHasCompany);
        groupFiledList(mFileList);
        // The adapter gets the three group lists that were just filled, so grouping has to run
        // first.
        mAdapter = new NewAddFieldGroupAdapter(mCommonFiledList, mAdvancedFiledList, mSpecialFiledList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new NewAddFieldGroupAdapter.OnFiledClickListener() {
            @Override
            public void onFiledClick(WorkSheetField field) {
                // The new control starts from the tapped field's type. isNewControl and the icon
                // background are set, and defaults are applied, before the event is posted, so the
                // event carries the finished control.
                WorksheetTemplateControl control = new WorksheetTemplateControl(field.type);
                control.isNewControl = true;
                control.mFieldBg = field.icon_bg;
                addControlDefault(control);
                // Posting happens before finish, so subscribers receive the control while this
                // screen is closing. mClass and mId go back unchanged.
                MDEventBus.getBus().post(new AddWorksheetFiledEvent(mClass, mId, control));
                finish();
            }
        });
    }

    private void groupFiledList(List<WorkSheetField> list) {
        // A null list leaves the three groups as they were. Otherwise the groups are cleared
        // first, so calling this twice does not duplicate entries.
        if (list != null) {
            mCommonFiledList.clear();
            mAdvancedFiledList.clear();
            mSpecialFiledList.clear();
            for (int i = 0; i < list.size(); i++) {
                WorkSheetField filed = list.get(i);
                // mFiledType 0, 1 and 2 go to common, advanced and special, and any other value is
                // dropped. For example, types [0, 2, 1, 0] give two common fields, one advanced
                // field and one special field.
                if (filed.mFiledType == 0) {
                    mCommonFiledList.add(filed);
                } else if (filed.mFiledType == 1) {
                    mAdvancedFiledList.add(filed);
                } else if (filed.mFiledType == 2) {
                    mSpecialFiledList.add(filed);
                }
            }
        }
    }

    /**
     * 根据控件类型设置新控件的默认名称、提示和选项
     */
    private void addControlDefault(WorksheetTemplateControl control) {
        // Types not listed here keep whatever the WorksheetTemplateControl constructor set, and
        // each case only overwrites the fields it names.
        switch (control.mType) {
            // Types 1 and 2 share the same text name and input hint.
            case 1:
            case 2:
                control.mControlName = getString(R.string.text);
                control.mHint = getString(R.string.input_text_value);
                break;
            case 11:
                control.mControlName = getString(R.string.single_select);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                ArrayList<TaskProjectOption> optionList = new ArrayList<>();
                // Builds three options labelled through option_x with "1", "2" and "3" and values
                // 1 to 3. Only the first one passes the extra true argument, and type 9 builds its
                // list the same way.
                TaskProjectOption option1 = new TaskProjectOption(true, getString(R.string.option_x, "1"), 1, true);
                TaskProjectOption option2 = new TaskProjectOption(true, getString(R.string.option_x, "2"), 2);
                TaskProjectOption option3 = new TaskProjectOption(true, getString(R.string.option_x, "3"), 3);
                optionList.add(option1);
                optionList.add(option2);
                optionList.add(option3);
                // The options go through handleEmptyColorOptions before they are attached, as in
                // the other two option cases.
                WorkSheetControlUtils.handleEmptyColorOptions(optionList);
                control.mOptions = optionList;
                break;
            case 10:
                control.mControlName = getString(R.string.multi_choice);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                ArrayList<TaskProjectOption> optionList3 = new ArrayList<>();
                // Unlike types 9 and 11, all three options here use the three-argument
                // constructor.
                TaskProjectOption option7 = new TaskProjectOption(true, getString(R.string.option_x, "1"), 1);
                TaskProjectOption option8 = new TaskProjectOption(true, getString(R.string.option_x, "2"), 2);
                TaskProjectOption option9 = new TaskProjectOption(true, getString(R.string.option_x, "3"), 3);
                optionList3.add(option7);
                optionList3.add(option8);
                optionList3.add(option9);
                WorkSheetControlUtils.handleEmptyColorOptions(optionList3);
                control.mOptions = optionList3;
                break;
            case 9:
                control.mControlName = getString(R.string.single_select);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                ArrayList<TaskProjectOption> optionList2 = new ArrayList<>();
                TaskProjectOption option4 = new TaskProjectOption(true, getString(R.string.option_x, "1"), 1, true);
                TaskProjectOption option5 = new TaskProjectOption(true, getString(R.string.option_x, "2"), 2);
                TaskProjectOption option6 = new TaskProjectOption(true, getString(R.string.option_x, "3"), 3);
                optionList2.add(option4);
                optionList2.add(option5);
                optionList2.add(option6);
                WorkSheetControlUtils.handleEmptyColorOptions(optionList2);
                control.mOptions = optionList2;
                break;
            case 14:
                control.mControlName = getString(R.string.attachment);
                break;
            case 15:
                control.mControlName = getString(R.string.time);
                control.mHint = getString(R.string.select_date);
                control.mEnumDefault = 1;
                break;
            case 6:
                control.mControlName = getString(R.string.number_value);
                control.mHint = getString(R.string.input_number);
                control.mUnit = getString(R.string.individual);
                // mDot is set to 2 here and for type 8, each with its own unit string.
                control.mDot = 2;
                break;
            case 3:
                control.mControlName = getString(R.string.phone);
                control.mHint = getString(R.string.input_phone_number);
                // mValidate is turned on only for types 3, 7 and 5.
                control.mValidate = true;
                break;
            case 7:
                control.mControlName = getString(R.string.id_card);
                control.mHint = getString(R.string.input_id_car);
                control.mEnumDefault = 1;
                control.mValidate = true;
                break;
            case 5:
                control.mControlName = getString(R.string.mailbox);
                control.mHint = getString(R.string.input_email_address);
                control.mValidate = true;
                break;
            case 8:
                control.mControlName = getString(R.string.money);
                control.mHint = getString(R.string.input_money);
                control.mUnit = getString(R.string.yuan);
                control.mDot = 2;
                break;
            case 17:
                control.mControlName = getString(R.string.time_range);
                control.mHint = "";
                control.mEnumDefault = 1;
                control.mEnumDefault2 = 0;
                break;
            case 28:
                control.mControlName = getString(R.string.grade);
                control.mEnumDefault = 1;
                break;
            case 10010:
                control.mControlName = getString(R.string.remark);
                break;
            case 24:
                control.mControlName = getString(R.string.area);
                control.mHint = getString(R.string.province_city_county);
                break;
            case 41:
                control.mControlName = getString(R.string.rich_text);
                break;
            case 25:
                control.mControlName = getString(R.string.capital_amount);
                control.mUnit = getString(R.string.yuan);
                break;
            case 21:
                control.mControlName = getString(R.string.relevance_default_name);
                break;
            case 22:
                control.mControlName = "";
                break;
            case 26:
                control.mControlName = getString(R.string.member);
                control.mEnumDefault = 0;
                // Type 26 is the only case that sets userPermission and noticeItem, both to 1,
                // alongside mEnumDefault 0.
                control.userPermission = 1;
                control.noticeItem = 1;
                break;
            case 40:
                control.mControlName = getString(R.string.location_filed);
                break;
            case 33:
                control.mControlName = getString(R.string.auto_number);
                break;
            case 36:
                control.mControlName = getString(R.string.checkbox_control);
                break;
            case 42:
                control.mControlName = getString(R.string.signature_filed);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Closing always slides the window out with window_exit_to_bottom, and 0 means no entry
        // animation for the screen beneath.
        overridePendingTransition(0, R.anim.window_exit_to_bottom);
    }
}
