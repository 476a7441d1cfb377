/*
 * Shows a worksheet record's controls in a RecyclerView and edits single control values through
 * pickers for departments, members, areas, star and seek-bar ratings, date ranges, knowledge nodes
 * and attachments. Each picker is started with this class and the per-instance mEventBusId, and
 * its result comes back as an EventBus event that a @Subscribe handler checks against both before
 * acting. mUpdateControlPos names the control being edited, so it must be set before a picker
 * opens. Handlers pass the new value to checkShowUpdate while the control still holds the old one,
 * then store it and call onControlValueUpdated or checkControlsTextStitching plus
 * checkControlMoveDefault. Area picks build up across three events and are stored only when the
 * dialog closes.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventMemberMultipleRemove;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements
        IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One shared static Gson does all JSON conversion of control values: date pairs, department
     * lists and contact lists.
     */
    private static Gson mGson = new Gson();

    private LinearLayoutManager mLayoutManager;
    private WorksheetTemplateControl mControl;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    WorkSheetDetail mWorkSheetDetail;
    WorkSheetView mWorkSheetView;
    String mProjectId;
    String mRowId;
    String mWorkSheetId;
    String mAppId;
    Class mClass;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Index into mControls of the control being edited; -1 means none, which
     * onContactSelectResultEvent reads as a change of record owner.
     */
    private int mUpdateControlPos = -1;
    private SelectAreaDialogFragment mSelectAreaDialog;

    /**
     * Set to true only when the scroll target lay below the visible rows and scrollToPosition was
     * used.
     */
    private boolean move;

    /**
     * Area picker state. Names and ids of the chosen province, city and area, the slash-joined
     * display text in mCityValue, and the id of the deepest level picked in mLastCityId. An empty
     * mLastCityId means nothing is stored when the dialog closes.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private String mCityValue;
    private String mLastCityId;

    private RowDetailData mRowDetailData;

    /**
     * Random per instance, so picker results meant for another instance of this fragment fail the
     * event checks and are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    private SelectFileV4Fragment selectFragment;

    RecyclerView mRecyclerViewCreate;

    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent event) {
        // Only the first selected node is used. The knowledge file becomes a link of type 4, with
        // its creator's avatar, name and id copied across.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {

            RelevanceControl relevanceControl = new RelevanceControl();
            
            relevanceControl.name = FileUtil.getFileNameWithoutExtension (event.mSelectedNodeList.get(0).node_name);
            
            relevanceControl.type = 4;
            relevanceControl.sid = event.mSelectedNodeList.get(0).node_id;
            relevanceControl.sidext = "";

            relevanceControl.avatar=  event.mSelectedNodeList.get(0).createUser.avatar;
            relevanceControl.fullname= event.mSelectedNodeList.get(0).createUser.fullName;
            relevanceControl.accountId= event.mSelectedNodeList.get(0).createUser.contactId;

            relevanceControl.ext1= FileUtil.getFileExt (event.mSelectedNodeList.get(0).node_name);
            // The extension is stored with a leading dot: "pdf" becomes ".pdf", and ".pdf" stays
            // as it is.
            if(!relevanceControl.ext1.startsWith(".")){
                relevanceControl.ext1= "." + relevanceControl.ext1;
            }


            // Passed straight to the associated-controls handler rather than posted, so it takes
            // the same path as a link chosen in that picker.
            associatedControlsEvent(new AssociatedControlsEvent(WorkSheetRecordDetailFragment.class, mEventBusId, relevanceControl));
        }
    }

    @Override
    public void moveToPosition(int position) {
        recyclerviewMoveToPosition(position);
    }


    public void moveToPosition(WorksheetTemplateControl control) {
        // indexOf matches by equals. When the control is absent there is no scroll, but the
        // folded-line check below still runs.
        int position = mControls.indexOf(control);
        if (position != -1) {
            mAdapter.notifyItemChanged(position);
            recyclerviewMoveToPosition(position);
        }

        if (control.isLineFold()) {//解析一个控件,如果这个控件属于分割线.
            onLineControlClicked(getControlById(control.mBelongLineControlId));//需要依赖点击事件
        }
    }

    /**
     * Three cases, for visible rows 5..12. n=3 calls scrollToPosition. n=8 takes child 8-5=3 and
     * scrolls by its top so that row reaches the top edge. n=20 calls scrollToPosition, which only
     * brings the row into view, and sets move.
     */
    private void recyclerviewMoveToPosition(int n) {
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerViewCreate.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Children are counted from the first visible row, so the row's view sits at offset n
            // - firstItem.
            View view = mRecyclerViewCreate.getChildAt(n - firstItem);
            int top = view.getTop();
            mRecyclerViewCreate.scrollBy(0, top);
        } else {
            mRecyclerViewCreate.scrollToPosition(n);
            move = true;
        }
    }

    /**
     * The value is a JSON array of two strings, start then end. The existing start is kept and
     * only the end is replaced. A missing, empty or null-parsing value gives an empty start, e.g.
     * ["", newEnd].
     */
    private void endSelectEndTime(Calendar calendar) {
        WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
        if (!TextUtils.isEmpty(control.value)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            ArrayList<String> list = mGson.fromJson(control.value, type);
            if (list != null && list.size() > 0) {
                ArrayList<String> result = new ArrayList<>();
                String startTime = list.get(0);
                String endTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                result.add(startTime);
                result.add(endTime);
                refreshStartTime(result);
            } else {
                ArrayList<String> result = new ArrayList<>();
                String endTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                result.add("");
                result.add(endTime);
                refreshStartTime(result);
            }
        } else {
            ArrayList<String> result = new ArrayList<>();
            String endTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            result.add("");
            result.add(endTime);
            refreshStartTime(result);
        }
    }

    /**
     * Replaces the start of the two-string [start, end] value. Without a stored value the result
     * is [newStart, ""].
     */
    private void endSelectStartTime(Calendar calendar) {
        WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
        if (!TextUtils.isEmpty(control.value)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            ArrayList<String> list = mGson.fromJson(control.value, type);
            if (list != null && list.size() > 0) {
                ArrayList<String> result = new ArrayList<>();
                result.add(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                Date endTime = null;
                String s = "";
                // Reads index 1, so a stored list with a single entry fails here.
                if (!TextUtils.isEmpty(list.get(1))) {
                    s = list.get(1);
                    endTime = DateUtil.getDate(s, "yyyy-MM-dd HH:mm");
                }
                if (endTime != null && TextUtils.isEmpty(s)) {
                    if (calendar.getTime().compareTo(endTime) > 0) {
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        calendar.set(Calendar.MILLISECOND, 0);
                        s = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                }
                // s is the stored end string, or "" when there was none, so the new start is
                // paired with the previous end.
                result.add(s);
                refreshStartTime(result);
            } else {
                ArrayList<String> result = new ArrayList<>();
                result.add(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                result.add("");
                refreshStartTime(result);
            }
        } else {
            ArrayList<String> result = new ArrayList<>();
            result.add(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            result.add("");
            refreshStartTime(result);
        }
    }

    /**
     * Shared by both date editors: serialises the two-element list, e.g. ["S","E"], and writes it
     * into the control at mUpdateControlPos.
     */
    private void refreshStartTime(ArrayList<String> startTimeData) {
        String json = mGson.toJson(startTimeData);
        // Called before the field is overwritten, so it receives the new JSON while the control
        // still holds the old value.
        checkShowUpdate(mUpdateControlPos, json);
        mControls.get(mUpdateControlPos).value = json;
        checkControlsTextStitching(mControls.get(mUpdateControlPos));
        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
    }

    private void showSelectDepartment(WorksheetTemplateControl control) {
        // The worksheet's project id, when a worksheet is loaded, replaces the stored one. With no
        // project id the method does nothing.
        if (mWorkSheetDetail != null) {
            mProjectId = mWorkSheetDetail.mProjectId;
        }
        if (!TextUtils.isEmpty(mProjectId)) {
            // mEnumDefault 1 means single selection; any other value allows several departments.
            boolean isSingle = control.mEnumDefault == 1;

            ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
            // Empty text and "[]" are skipped, leaving an empty list. A parse exception is printed
            // and also leaves the empty list, while a JSON "null" gives null.
            if (control.value != null && !TextUtils.isEmpty(control.value) && !control.value.equals("[]")) {
                try {
                    selectDepartments = mGson.fromJson(control.value, new TypeToken<ArrayList<SelectDepartment>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            boolean isHideAddCurrentDepartment = true;

            // Runs before either screen starts, with the control and the list from
            // getControlsAndRuleHideControls.
            WorkSheetControlUtils.handleControlFilterUser(control, getControlsAndRuleHideControls());

            // In single mode an existing department opens the per-control department list screen
            // instead of the picker. Multi mode always opens the picker with the current
            // selection.
            if (isSingle) {
                if (selectDepartments == null || selectDepartments.isEmpty()) {
                    Bundler.newSelectDepartmentActivity(
                            mProjectId,
                            WorkSheetRecordDetailFragment.class,
                            mEventBusId,
                            isSingle,
                            selectDepartments,
                            false
                    ).mHideSelectCurrentDepartment(isHideAddCurrentDepartment).mControl(control).start(getActivity());
                } else {
                    Bundler.workSheetDepartmentListActivity(
                            control,
                            WorkSheetRecordDetailFragment.class,
                            mEventBusId,
                            mProjectId
                    ).start(getActivity());
                }
            } else {
                Bundler.newSelectDepartmentActivity(
                        mProjectId,
                        WorkSheetRecordDetailFragment.class,
                        mEventBusId,
                        isSingle,
                        selectDepartments,
                        false
                ).mHideSelectCurrentDepartment(isHideAddCurrentDepartment).mControl(control).start(getActivity());
            }
        }
    }

    @Subscribe
    public void onRemoveDepartment(EventRemoveDepartment eventRemoveDepartment) {
        if (!eventRemoveDepartment.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }
        // Clears the control at mUpdateControlPos to "", not "[]".
        checkShowUpdate(mUpdateControlPos, "");
        mControls.get(mUpdateControlPos).value = "";
        checkControlsTextStitching(mControls.get(mUpdateControlPos));
        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
    }


    @Subscribe
    public void onDepartSelected(EventDepartSelected eventDepartSelected) {
        if (!eventDepartSelected.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }
        // A null list is ignored. An empty list is stored as "[]".
        if (eventDepartSelected.mDepartments != null) {
            ArrayList<SelectDepartment> departments = eventDepartSelected.mDepartments;

            checkShowUpdate(mUpdateControlPos, mGson.toJson(departments));
            mControls.get(mUpdateControlPos).value = mGson.toJson(departments);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
        }
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Matched by comparing the event's class and id fields directly rather than through
        // check().
        if (WorkSheetRecordDetailFragment.class.equals(event.mClass) && TextUtils.equals(mEventBusId, event.mId)) {
            if (mUpdateControlPos == -1) {
                // Owner change: sent to the presenter only when one contact was picked and its
                // contactId differs from the current owner's. The view id is "" when there is no
                // view.
                if (event.getSingleSelectedContact() != null
                        && !event.getSingleSelectedContact().contactId.equals(mRowDetailData.ownerAccount.contactId)) {
                    mPresenter.updateNewRowOwner(mWorkSheetId, mRowId, event.getSingleSelectedContact(),
                            mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId);
                }
            } else {
                Type type = new TypeToken<List<Contact>>() {
                }.getType();
                ArrayList<Contact> contactList = mGson.fromJson(mControls.get(mUpdateControlPos).value, type);
                if (contactList == null) {
                    contactList = new ArrayList<>();
                }
                // The old list is parsed but cleared, so the stored value is exactly the event's
                // contact list serialised.
                contactList.clear();
                contactList.addAll(event.mSelectedContactList);
                // Of the member handlers, only this one calls addUpdateControl.
                addUpdateControl(mUpdateControlPos);
                checkShowUpdate(mUpdateControlPos, mGson.toJson(contactList));
                mControls.get(mUpdateControlPos).value = mGson.toJson(contactList);
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
            }
        }
    }

    @Subscribe
    public void onEventMemberMultipleRemove(EventMemberMultipleRemove event) {
        // After removal the picker sends the contacts that remain. Like selection, the stored
        // value becomes exactly that list.
        if (WorkSheetRecordDetailFragment.class.equals(event.mClass) && TextUtils.equals(mEventBusId, event.mId)) {
            Type type = new TypeToken<List<Contact>>() {
            }.getType();
            ArrayList<Contact> contactList = mGson.fromJson(mControls.get(mUpdateControlPos).value, type);
            if (contactList == null) {
                contactList = new ArrayList<>();
            }
            contactList.clear();
            contactList.addAll(event.mSelectedContactList);
            checkShowUpdate(mUpdateControlPos, mGson.toJson(contactList));
            mControls.get(mUpdateControlPos).value = mGson.toJson(contactList);
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
        }
    }


    private void showSelectSeekBar(View view) {
        // The start position comes from mControl, while the writes below go to
        // mControls.get(mUpdateControlPos). An empty value starts at 0, and non-integer text
        // throws NumberFormatException.
        TaskControlSeekBarPopupWindow popupWindow = new TaskControlSeekBarPopupWindow(getActivity(),
                TextUtils.isEmpty(mControl.value) ? 0 : Integer.parseInt(mControl.value));
        popupWindow.showPop(view, DisplayUtil.dp2Px(56));
        popupWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {

            // Both live progress and the end of a drag store the value, so every step is written
            // as well as the final one.
            @Override
            public void onProgressChange(int progress) {
                checkShowUpdate(mUpdateControlPos, String.valueOf(progress));
                mControls.get(mUpdateControlPos).value = String.valueOf(progress);
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
            }

            @Override
            public void onDragEnd(int progress) {
                checkShowUpdate(mUpdateControlPos, String.valueOf(progress));
                mControls.get(mUpdateControlPos).value = String.valueOf(progress);
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
            }
        });
    }

    private void showSelectStarBar(View view) {
        TaskControlStarPopupWindow popupWindow = new TaskControlStarPopupWindow(getActivity(),
                TextUtils.isEmpty(mControl.value) ? 0 : Float.parseFloat(mControl.value), mControl.mControlName);
        popupWindow.showPop(view, DisplayUtil.dp2Px(56));
        popupWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Keeps only the first character of the float's text, so 3.0 becomes "3.0" and
                // then "3".
                checkShowUpdate(mUpdateControlPos, String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1))));
                mControls.get(mUpdateControlPos).value = String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1)));
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            }
        });
    }

    private void showSelectAreaWindow(int type) {
        // type goes to the dialog along with whether the last level must be chosen. Province, city
        // and area events then return tagged with this class and mEventBusId.
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(type, mEventBusId, WorkSheetRecordDetailFragment.class, mControl.canAreaMustLastLevel()).create();
        mSelectAreaDialog.show(getActivity().getSupportFragmentManager(), "");
        // Clears earlier picks so a new session starts empty. Province, city and area events
        // arrive only after the dialog is showing.
        clearCityData();
        mSelectAreaDialog.setOnDismissListener(new SelectAreaDialogFragment.OnDismissListener() {
            @Override
            public void onDialogDismiss() {
                // The value is stored only if some level was picked, which keeps mLastCityId set.
                if (!TextUtils.isEmpty(mLastCityId)) { // 对话框消失时判断控件值是否选择
                    updateCityValue();
                }
            }
        });
    }

    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue eventSelectedArea) {
        if (!eventSelectedArea.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }
        // Resetting mLastCityId stops the dismiss listener from storing the old pick again after
        // this clear.
        if (mControl != null) {
            mLastCityId = null;
            checkShowUpdate(mUpdateControlPos, "");
            mControl.value = "";
            mControl.cityId = "";
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
        }
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince eventSelectProvince) {
        if (!eventSelectProvince.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }
        // Picking a province starts the display text over with just its name and makes its id the
        // current pick.
        if (eventSelectProvince.mProvinceCity != null) {
            mProvince = eventSelectProvince.mProvinceCity.name;
            mProvinceId = eventSelectProvince.mProvinceCity.id;
            mCityValue = mProvince;
            mLastCityId = eventSelectProvince.mProvinceCity.id; // 选择值
        }
    }

    private void updateCityValue() {
        if (mControl != null) {
            // Finds the index with indexOf(mControl) rather than mUpdateControlPos. The display
            // text goes to value and the deepest id to cityId.
            checkShowUpdate(mControls.indexOf(mControl), mCityValue);
            mControl.value = mCityValue;
            mControl.cityId = mLastCityId;
            onControlValueUpdated(mControl, true, null, true);
            clearCityData();
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity eventSelectedCity) {
        if (!eventSelectedCity.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }
        if (eventSelectedCity.mProvinceCity != null) {
            mCity = eventSelectedCity.mProvinceCity.name;
            mCityId = eventSelectedCity.mProvinceCity.id;
            // Joins the parts with "/", so province P and city C give "P/C".
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = eventSelectedCity.mProvinceCity.id; // 选择值
        } else if (!TextUtils.isEmpty(mProvince)) {
            mCityValue = mProvince;
            mLastCityId = mProvinceId;
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea eventSelectedArea) {
        if (!eventSelectedArea.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }
        if (eventSelectedArea.mProvinceCity != null) {
            mArea = eventSelectedArea.mProvinceCity.name;
            mAreaId = eventSelectedArea.mProvinceCity.id;
            // Gives "P/C/A", with the area's id as the stored pick.
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = eventSelectedArea.mProvinceCity.id; // 选择值
        } else if (!TextUtils.isEmpty(mProvince)) {
            if (TextUtils.isEmpty(mCity)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            } else {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = mCityId;
            }
        }
    }

    private void showSelectWayDialog(int position) {
        try {
            // The limit is read from the control at mUpdateControlPos, while the picker is set up
            // with the control at position.
            WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
            int selectMaxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(control);
            // A remaining count of 0 shows the attachment limit message and opens nothing.
            if (selectMaxCount == 0) {
                showMsg(res().getString(R.string.row_attachment_max_count_select, control.getAttachmentMaxCount()));
                return;
            }
            selectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                    .setMaxSelectCount(selectMaxCount).setShowVideoFile(true).setShowLinkFile(false).setCurrentFileControl(mControls.get(position))
                    .setIsNewFirst(mControls.get(position).isNewFirst()).create();
            selectFragment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSelectWayOnlyLocalDialog(int position) {
        try {
            WorksheetTemplateControl control = mControls.get(position);
            // The remaining-count check runs only for controls that have a maximum. Others open
            // with no limit set.
            if (control.isAttachmentHasMaxCount()) {
                int selectMaxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(control);
                if (selectMaxCount == 0) {
                    showMsg(res().getString(R.string.row_attachment_max_count_select, control.getAttachmentMaxCount()));
                    return;
                }
            }
            boolean isCameraCapture = false;
            // A strDefault starting with '1' turns on camera capture, e.g. "1" or "10" but not
            // "01".
            if (!TextUtils.isEmpty(control.strDefault) && control.strDefault.length() > 0 && '1' == control.strDefault.charAt(0)) {
                isCameraCapture = true;
            }

            // Local files, links and knowledge are always hidden here. In camera capture mode
            // image and video files are hidden too.
            selectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                    .setShowVideoFile(!isCameraCapture).setShowImageFile(!isCameraCapture).setShowLinkFile(false).setShowChooseKnowledge(false)
                    .setShowLocalFile(false)
                    .setIsNewFirst(mControls.get(position).isNewFirst())
                    .setCurrentFileControl(mControls.get(position)).create();
            selectFragment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
