/*
 * Shows the controls of one worksheet record in a list that switches between viewing and editing,
 * and handles the actions on single controls: copying, calling or mailing a value, removing a
 * member, and adding or deleting links to other items. Multi-item control values are held as JSON
 * strings in mControls. Each edit parses the string with Gson, changes the list, writes it back,
 * then calls checkShowUpdate, checkControlsTextStitching and checkControlMoveDefault for that
 * control. Links picked in other screens come back as EventBus events matched on this class and
 * mEventBusId, and all of them end in associatedControlsEvent. Delete events for projects and
 * schedules blank the matching links in place.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Static, so one Gson instance serves every fragment instance for all JSON parsing and writing
     * of control values.
     */
    private static Gson mGson = new Gson();

    RefreshLayout mRefreshLayout;

    RecyclerView mRecyclerViewCreate;

    String mWorkSheetId;
    String mRowId;
    String mSourceId;
    Class mClass;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<WorksheetTemplateControl> mControls;
    private boolean mIsEditMode;
    public OnRecordDetailActionListener mOnRecordDetailActionListener;
    private WorksheetTemplateControl mTitleControl;
    /**
     * Links that incoming pick events append to. The whole list is written as the value of the
     * control at mUpdateControlPos, so any link on that control that is missing from this list is
     * dropped on the next add.
     */
    private ArrayList<RelevanceControl> mRelevanceList = new ArrayList<>();
    /**
     * Index into mControls of the control being changed; -1 means none has been chosen.
     * showRemoveUserDialog and associatedControlsEvent index mControls with it, so it must hold a
     * valid position before they run.
     */
    private int mUpdateControlPos = -1;
    //更新是哪条关联行
    private int mUpdateRelevancePos;
    //新添加的关联行
    private RelevanceControl mAddRelevanceControl;

    /**
     * Random for each instance and passed to the pickers this fragment opens. Events carrying
     * another instance's id fail event.check and are ignored, so two open record screens never
     * take each other's picks.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    /**
     * Callbacks to the hosting screen for switching edit modes, moving between rows and refreshing
     * menu and owner items.
     */
    public interface OnRecordDetailActionListener {
        void changeToEditMode(boolean canEdit);

        void refreshMenu();

        void onLastSunRowClick();

        void onNextSunRowClick();

        void onNextRowClick();

        void refreshOwnerItem();

        void changeToOcrBlackMode(boolean toOcrMode);
    }

    /**
     * List dialog with no buttons; only item index 0 copies the value and shows a confirmation
     * toast, and any other index does nothing.
     */
    private void otherControlCopyAction(final String copyValue) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.copy_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which == 0) {
                            AppUtil.copy(copyValue);
                            showMsg(R.string.copy_result);
                        }
                    }
                })
                .show();
    }

    /**
     * Item 0 dials control.value and item 1 copies it to the clipboard; other indices are ignored.
     */
    private void phoneLongClickAction(final WorksheetTemplateControl control) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.phone_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.call(getActivity(), control.value);
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Item 0 opens a mail composer addressed to control.value with an empty subject, and item 1
     * copies the address.
     */
    private void emilLongClickAction(final WorksheetTemplateControl control) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.email_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.sendMail(getActivity(), new String[]{control.value}, "");
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * The single red entry uses R.string.remove as its id, so the click handler compares the
     * position it gets against that resource id and not against 0.
     */
    private void showRemoveUserDialog(final Contact contact) {
        ArrayList<TitleBottomSheetEntity> entityList = new ArrayList<>();
        TitleBottomSheetEntity entity = new TitleBottomSheetEntity(R.string.remove, getString(R.string.remove), 0, ContextCompat.getColor(getContext(), R.color.red));
        entityList.add(entity);
        new TitleBottomSheet.Builder(getActivity())
                .setSheetTitle(contact.fullName)
                .setEntityList(entityList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int position, BottomSheetDialog dialog) {
                        if (position == R.string.remove) {
                            // Parses the current members of the control at mUpdateControlPos.
                            // contains and remove rely on Contact equality, and if the contact is
                            // not found the same list is written back unchanged.
                            List<Contact> values = mGson.fromJson(mControls.get(mUpdateControlPos).value, new TypeToken<List<Contact>>() {
                            }.getType());
                            if (values.contains(contact)) {
                                values.remove(contact);
                            }
                            String jsonString = mGson.toJson(values);
                            // checkShowUpdate receives the new JSON while the control still holds
                            // its old value, and only then is the value replaced and the dependent
                            // checks run.
                            checkShowUpdate(mUpdateControlPos, jsonString);
                            mControls.get(mUpdateControlPos).value = jsonString;
                            checkControlsTextStitching(mControls.get(mUpdateControlPos));
                            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                        }
                        // The sheet is dismissed whichever entry was tapped.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Forwards the mode only for an existing record; while adding a record neither the host nor
     * the tab fragment is told.
     */
    private void changeToEditMode(boolean canEdit) {
        L.d("子表数量处理结束changeToEditMode：" + canEdit);
        if (!isAddRecord()) {
            if (null != mOnRecordDetailActionListener) {
                mOnRecordDetailActionListener.changeToEditMode(canEdit);
            }
            if (null != mWorkSheetRecordDetailTabFragment) {
                mWorkSheetRecordDetailTabFragment.changeToEditMode(canEdit);
            }
        }
    }

    //设置编辑模式
    public void publicChangeToEditMode(boolean canEdit) {
        // Pull-to-refresh is turned off while the mode changes. A null layout means the view is
        // gone, and then nothing changes, not even mIsEditMode.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        } else {
            return;
        }
        mIsEditMode = canEdit;
        if (!isAddRecord()) {
            // Posted so the adapter switches mode after any layout already queued on the list, and
            // only for existing records.
            mRecyclerViewCreate.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setIsEditMode(mIsEditMode);
                }
            });
        }
        // Refresh is re-enabled later by canRefresh, after the work queued above. The null check
        // is repeated because the view may be destroyed before the runnable runs.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    if (canRefresh()) {
                        mRefreshLayout.setEnabled(true);
                    } else {
                        mRefreshLayout.setEnabled(false);
                    }
                }
            }
        });
    }

    //进入审批详情页
    private void startApprovalDetailActivity(RelevanceControl relevanceControl) {
        // Opens an approval form in the separate HR app through a deep link, after finding the
        // organization entry that matches the link's project.
        Intent intent;
        JSONArray jsonArray = JSONArray.parseArray(util().preferenceManager().uGet("company_without_my_friends", ""));
        String appId = relevanceControl.projectId;
        // With no projectId on the link, the id of the company stored under company_current is
        // used instead, if one is stored.
        if (TextUtils.isEmpty(appId)) {
            String currentStr = util().preferenceManager().uGet("company_current", "");
            if (!TextUtils.isEmpty(currentStr)) {
                appId = mGson.fromJson(currentStr, CompanyVM.class).getData().companyId;
            }
        }
        JSONObject jsonObject = null;
        if (jsonArray != null && jsonArray.size() != 0) {
            // Picks the last cached entry whose JSON text contains appId as a substring. With no
            // match, or no cached list, a no-permission message is shown and nothing opens.
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                if (object.toString().contains(appId)) {
                    jsonObject = object;
                }
            }
        }
        if (jsonObject == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
            return;
        }
        // The route props always carry the link's sid as id, and ext2 as date only when it is not
        // blank. For example, sid "a1" with a blank ext2 gives {"id":"a1"}.
        JSONObject props = new JSONObject();
        props.put("id", relevanceControl.sid);
        if (!StringUtil.isBlank(relevanceControl.ext2)) {
            props.put("date", relevanceControl.ext2);
        }
        JSONObject initialRouteObject = new JSONObject();
        initialRouteObject.put("props", props);
        initialRouteObject.put("path", "Approval/FormDetail");
        // If the HR app's presence is not known, an install prompt is shown. If it is installed
        // but checkHrVersionBelow1200 is true, a version prompt is shown. Only a newer installed
        // app is launched, and when it is not installed nothing happens.
        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(getActivity(), new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {

                }
            });
        } else {
            if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
                if (util().app().checkHrVersionBelow1200()) {
                    new CheckMdhrVrersionDialog(context());
                } else {
                    String url = "mingdaohr://approvaldetail?";
                    url += new StringBuilder().append("projectId=").append(TextUtils.isEmpty(appId) ? "" : appId).toString();
                    url += new StringBuilder().append("&orgnizationObject=").append(jsonObject != null ? jsonObject.toString() : "").toString();
                    url += "&initialRouteObject=" + initialRouteObject.toString();
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets the other app start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void previewNode(Node node) {
        // The preview title is the formatted title control value, or the unnamed string when that
        // value is empty; mTitleControl must already be set.
        String name = TextUtils.isEmpty(mTitleControl.value)
                ? getString(R.string.unnamed)
                : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
        PreviewUtil.previewNodeFrom(getActivity(), node, 6, mSourceId, name);
    }

    //关联控件单条删除
    private void showDelectRelevanceBottomSheet(final int outPos, final int inPos) {
        mUpdateControlPos = outPos;
        mUpdateRelevancePos = inPos;
        WorksheetTemplateControl control = mControls.get(outPos);
        ArrayList<RelevanceControl> datalist = new ArrayList<>();
        final ArrayList<RelevanceControl> finalDatalist = mGson.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        final RelevanceControl relevanceControl = finalDatalist.get(inPos);
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
        // Deleted links get no title, so the sheet then shows only the delete entry.
        if (!relevanceControl.isDeleted()) {
            builder.title(relevanceControl.name);
        }
        builder.sheet(R.string.delete_relevance, R.string.delete_relevance);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.string.delete_relevance && relevanceControl != null) {
                    // Removes by position from the freshly parsed list. With three links and inPos
                    // 1, the first and third links are written back as the new value.
                    finalDatalist.remove(inPos);
                    checkShowUpdate(mUpdateControlPos, mGson.toJson(finalDatalist));
                    mControls.get(outPos).value = mGson.toJson(finalDatalist);
                    // The list is refreshed before the text stitching and default checks run on
                    // the changed control.
                    mAdapter.notifyDataSetChanged();
                    checkControlsTextStitching(mControls.get(mUpdateControlPos));
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                }
            }
        });
        builder.show();
    }

    private void showRelevanceBottomSheet() {
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                .title(R.string.select_relevance_type)
                .sheet(R.menu.menu_select_relevance)
                .listener(new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Maps the menu entries to picker types: task 1, project 2, schedule 3,
                        // approval 5. Returning false leaves further handling of the click to the
                        // sheet.
                        switch (item.getItemId()) {
                            case R.id.menu_task:
                                goToAssociatedControls(1);
                                break;
                            case R.id.menu_project:
                                goToAssociatedControls(2);
                                break;
                            case R.id.menu_schedule:
                                goToAssociatedControls(3);
                                break;
                            case R.id.menu_approval:
                                goToAssociatedControls(5);
                                break;
                        }
                        return false;
                    }
                });
        builder.show();
    }

    /**
     * Type 3 opens the schedule picker and any other type, except 4, opens the associated-controls
     * picker. Both carry this class and mEventBusId so that the result event can be matched back
     * here.
     */
    private void goToAssociatedControls(int type) {
        if (type == 3) {
            Bundler.scheduleSelectActivity()
                    .clazz(WorkSheetRecordDetailFragment.class)
                    .id(mEventBusId)
                    .start(getActivity());
        } else if (type == 4) {
            Bundler.selectFileActivity(1)
                    .mClass(WorkSheetRecordDetailFragment.class)
                    .mId(mRowId)
                    .source_type(1)
                    .source_id(mWorkSheetId).start(getActivity());
        } else {
            Bundler.associatedControlsActivity(type, 1, mWorkSheetId, WorkSheetRecordDetailFragment.class, mEventBusId)
                    .start(getActivity());
        }
    }

    @Subscribe
    public void associatedControlsEvent(final AssociatedControlsEvent event) {
        // Only events tagged with this class and this instance's id are handled, and an event
        // without a link is dropped.
        if (event != null && event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            if (event.mRelevanceControl == null) return;
            mAddRelevanceControl = event.mRelevanceControl;
            RelevanceControl data = event.mRelevanceControl;
            DeleteRelevanceData deleteData = new DeleteRelevanceData();
            deleteData.type = data.type;
            deleteData.sid = data.sid;
            deleteData.isd = false;
            deleteData.sidext = data.sidext;
            // Run on the main thread because EventBus by default delivers on the posting thread,
            // while the list and adapter may only be touched on the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Recreated if cleared, so the first pick still has a list to append to.
                    if (mRelevanceList == null) {
                        mRelevanceList = new ArrayList<>();
                    }
                    // The new link is appended and the whole list becomes the value of the control
                    // at mUpdateControlPos, followed by the same update checks used for deletion.
                    mRelevanceList.add(mAddRelevanceControl);
                    checkShowUpdate(mUpdateControlPos, mGson.toJson(mRelevanceList));
                    mControls.get(mUpdateControlPos).value = mGson.toJson(mRelevanceList);
                    mAdapter.notifyDataSetChanged();
                    checkControlsTextStitching(mControls.get(mUpdateControlPos));
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                }
            });

        }

    }

    @Subscribe()
    public void onEventProjectDeleted(EventProjectDeleted event) {
        // Ignored until controls are loaded and when the event is not a deletion.
        if (mControls == null) {
            return;
        }
        if (!event.isDelete) {
            return;
        }
        if (!TextUtils.isEmpty(event.projectId)) {
            for (WorksheetTemplateControl control : mControls) {
                // Only controls with mType 21 are parsed as link lists.
                if (control.mType == 21) {
                    ArrayList<RelevanceControl> datalist = new ArrayList<>();
                    datalist = mGson.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl relevanceControl : datalist) {
                        // A link to the deleted project keeps its sid and type but loses every
                        // display field. The value is rewritten and the list refreshed once for
                        // each match.
                        if (relevanceControl.sid.equals(event.projectId)) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            control.value = mGson.toJson(datalist);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same blanking as for projects, matched on the deleted schedule's id; events without schedule
     * data are ignored.
     */
    @Subscribe()
    public void onSheduleDeleted(ScheduleExitEvent event) {
        if (mControls == null || event.mScheduleDetailVM == null) {
            return;
        }
        if (!event.isDelete) {
            return;
        }
        if (!TextUtils.isEmpty(event.mScheduleDetailVM.getId())) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mType == 21) {
                    ArrayList<RelevanceControl> datalist = new ArrayList<>();
                    datalist = mGson.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl relevanceControl : datalist) {
                        if (relevanceControl.sid.equals(event.mScheduleDetailVM.getId())) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            control.value = mGson.toJson(datalist);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent event) {
        // A picked schedule becomes a link of type 3 when it has no recurringTime and type 7
        // otherwise. It is then sent straight to associatedControlsEvent as a new event, so it is
        // added along the same path as other links.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = event.mScheduleDetailVM.getData().name;
            if (TextUtils.isEmpty(event.mScheduleDetailVM.getData().recurringTime)) {
                relevanceControl.type = 3;
            } else {
                relevanceControl.type = 7;
            }
            relevanceControl.sid = event.mScheduleDetailVM.getData().id;
            relevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
            relevanceControl.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
            relevanceControl.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
            AssociatedControlsEvent scheduleEvent = new AssociatedControlsEvent(
                    WorkSheetRecordDetailFragment.class,
                    mEventBusId,
                    relevanceControl);
            associatedControlsEvent(scheduleEvent);
        }
    }

    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent event) {
        // A newly created schedule always becomes a link of type 3, whatever its recurrence, and
        // is added along the same path.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = event.mScheduleDetailVM.getData().name;
            relevanceControl.type = 3;
            relevanceControl.sid = event.mScheduleDetailVM.getData().id;
            relevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
            relevanceControl.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
            relevanceControl.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
            AssociatedControlsEvent taskEvent = new AssociatedControlsEvent(
                    WorkSheetRecordDetailFragment.class,
                    mEventBusId,
                    relevanceControl);
            associatedControlsEvent(taskEvent);
        }
    }


}
