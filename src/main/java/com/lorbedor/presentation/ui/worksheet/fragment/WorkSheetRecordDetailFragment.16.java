/*
 * Shows one worksheet record's controls and keeps their values in step as the user edits them.
 * Event-bus results from the rich-text editor and the signature screen are matched to this
 * instance through mEventBusId, then written into mControls, the list indexed by the adapter
 * positions. Signatures are stored at once as a one-item JSON attachment list, then uploaded, and
 * the control's value is rewritten as progress arrives. Removing a related row rewrites the
 * relation control, then rebuilds every control whose data source names it, including the
 * rule-hidden ones held in mRuleHideControls.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson instance, shared by every instance, serializes attachment lists and relation
     * rows and parses row values back.
     */
    private static Gson mGson = new Gson();

    @Inject IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    String mAppId;
    /**
     * The same index space as the adapter; getPositionByControlId results and the dialog's
     * outPosition are indexes into this list.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    String mProjectId;
    private RowDetailData mRowDetailData;
    String mWorkSheetId;
    /**
     * Holds -1 until a related-row deletion is confirmed; it then holds the relation control's
     * index, which the dependent-refresh loop reads.
     */
    private int mUpdateControlPos = -1;
    /**
     * A random id per instance, handed to the address-book screen and compared with each event's
     * mId, so results meant for another instance of this fragment are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Controls hidden by rules are still searched when dependents are refreshed, by merging them
     * with mControls.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();//规则隐藏的控件

    @Subscribe
    public void onEventRichEditorResult(EventRichEditorResult event) {
        // An event whose mId differs from this instance's id is dropped without touching any
        // control.
        if (mEventBusId.equals(event.mId)) {
            final String content = event.mContent;
            int pos = getPositionByControlId(event.mControlId);
            // checkShowUpdate is called before the assignment, so at that moment mControls still
            // holds the control's previous value next to the new content.
            checkShowUpdate(pos, content);
            mControls.get(pos).value = content;
            onControlValueUpdated(mControls.get(pos), true, null, true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventWorkSheetSignatureEnd(EventWorkSheetSignatureEnd event) {
        // mEventBusId is set to a UUID when the field is created, so in the shown code this check
        // only passes on to the id comparison.
        if (!TextUtils.isEmpty(mEventBusId))
            if (mEventBusId.equals(event.mId)) {
                int pos = getPositionByControlId(event.mControlId);
                // Marks the control busy before the upload starts; onCompleted and onError in
                // doSignatureUpload clear the flag again.
                mControls.get(pos).uploading = true;
                AttachmentUploadInfo attachmentUploadInfo = event.mImage;
                attachmentUploadInfo.controlId = event.mControlId;

                // A signature control holds a single image, so the new signature replaces any
                // earlier value with a one-element JSON array.
                List<AttachmentUploadInfo> attachmentUploadInfoList = new ArrayList<>();
                attachmentUploadInfoList.add(attachmentUploadInfo);
                checkShowUpdate(pos, mGson.toJson(attachmentUploadInfoList));
                mControls.get(pos).value = mGson.toJson(attachmentUploadInfoList);
                mAdapter.notifyDataSetChanged();
                // The upload runs on background schedulers; the value was already set and the
                // adapter notified, so the local image shows before the upload ends.
                doSignatureUpload(attachmentUploadInfo);
                onControlValueUpdated(mControls.get(pos), true, null, true);
            }
    }

    /**
     * Status codes follow the comment below: the upload starts at 2 and ends at 1 or 3, and the
     * cancellation signal polls for 4, which nothing in this method sets.
     */
    private void doSignatureUpload(AttachmentUploadInfo info) {

        // status: 1 success, 2 uploading, 3 failed, 4 cancelled
        info.status = 2;
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return info.status == 4;
            }
        }).compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        // uploadTime is stamped once, on the first progress callback, and never
                        // overwritten after that.
                        if (info.uploadTime == 0) {
                            info.uploadTime = System.currentTimeMillis();
                        }
                        info.setPercent(result.percent);
                        // A progress result with no preview URL keeps the one already stored.
                        if (!TextUtils.isEmpty(result.previewUrl)) {
                            info.preview_url = result.previewUrl;
                        }
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                        refreshSignatureView(info, false);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // info.result decides the final code: true gives status 1 and false gives
                        // status 3, even though the stream ended without an error.
                        if (info.result) {
                            info.status = 1;
                        } else {
                            info.status = 3;
                        }
                        info.ext = FileUtil.getFileExtension(info.key);
                        try {
                            // The local signature file is deleted once the upload finishes, and
                            // originalFileFullPath then points at the preview URL, so later
                            // rendering uses the remote copy; any exception here is only printed.
                            File file = new File(info.originalFileFullPath);
                            file.delete();
                            info.originalFileFullPath = info.preview_url;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshSignatureView(info, true);

                        // The lookup is wrapped so that a control which can no longer be found
                        // only prints a stack trace instead of ending the callback before
                        // uploadSign.
                        try {
                            int pos = getPositionByControlId(info.controlId);
                            mControls.get(pos).uploading = false;
                            mControls.get(pos).hasUploadFileError = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The presenter receives the storage key of the uploaded signature.
                        mPresenter.uploadSign(info.key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the progress goes back to 0 and hasUploadFileError is set,
                        // unlike the completion path, which clears it.
                        info.status = 3;
                        info.percent = 0.0;
                        refreshSignatureView(info, true);

                        try {
                            int pos = getPositionByControlId(info.controlId);
                            mControls.get(pos).uploading = false;
                            mControls.get(pos).hasUploadFileError = true;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Serializes the current upload info as a one-element JSON array into the control's value, so
     * progress, preview URL and status are kept there; it does not notify the adapter.
     */
    private void refreshSignatureView(AttachmentUploadInfo info, boolean change) {
        List<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
        attachmentUploadInfos.add(info);
        int position = getPositionByControlId(info.controlId);
        try {
            mControls.get(position).value = mGson.toJson(attachmentUploadInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injection may not have happened if the fragment is destroyed early, hence the null check
        // before the QuickJs engine is closed.
        if (mPresenter != null) {
            mPresenter.closeQuickJs();
        }
        L.d("拍照记录详情Fragment:onDestroy");
    }

    /**
     * Only the first contact is shown, and contacts is emptied right after reading it, so callers
     * must pass at least one entry or get(0) throws.
     */
    private void showSingleMemberSelectBottomSheet(ArrayList<Contact> contacts, boolean isEdit, WorksheetTemplateControl control) {
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
        final Contact contact = contacts.get(0);
        contacts.clear();
        builder.title(contact.fullName);
        // Change and remove appear only in edit mode; viewing the profile is always offered.
        if (isEdit) {
            builder.sheet(R.string.change, R.string.change);
        }
        builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
        if (isEdit) {
            builder.sheet(R.string.remove, R.string.remove);
        }
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each item id is the string resource id used as its label, so the switch cases
                // match those same resource ids.
                switch (item.getItemId()) {
                    case R.string.change://更换
                        if (control.isExternalUserSelect()) {
                            // External-user controls open the selector with request code 30 and
                            // the external-user app id; internal members use code 23 with no app
                            // id.
                            Bundler.addressBookSelectActivity(30, WorkSheetRecordDetailFragment.class, mEventBusId)
                                    .mShieldContactList(contacts)
                                    .mMaxSelectableCount(1)
                                    .mWorkSheetControl(control)//控件配置
                                    .mProjectId(getProjectId())
                                    .mAppId(getExterUserAppId())
                                    .mWorkSheetId(mWorkSheetId)
                                    .start(getActivity());
                        } else {
                            // The user filter is applied using the visible and rule-hidden
                            // controls together before the selector opens.
                            WorkSheetControlUtils.handleControlFilterUser(control, getControlsAndRuleHideControls());
                            Bundler.addressBookSelectActivity(23, WorkSheetRecordDetailFragment.class, mEventBusId)
                                    .mShieldContactList(contacts)
                                    .mMaxSelectableCount(1)
                                    .mWorkSheetControl(control)//控件配置
                                    .mProjectId(getProjectId())
                                    .mWorkSheetId(mWorkSheetId)
                                    .start(getActivity());//仅单选
                        }
                        break;
                    case R.string.look_personal_detail://查看资料
                        Bundler.contactDetailActivity(contact.contactId).start(getActivity());
                        break;
                    case R.string.remove://移除
                        showRemoveUserDialog(contact);
                        break;
                }
                return false;
            }
        }).show();
    }

    /**
     * The sheet title is the control's raw value, the phone number that the only action dials.
     */
    private void showPhoneBottomSheet(WorksheetTemplateControl control) {
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(control.value);
        builder.sheet(R.string.call_num, R.string.call_num).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.string.call_num://拨打
                        AppOpenUtil.call(getActivity(), control.value);
                        break;
                }
                return false;
            }
        }).show();
    }

    /**
     * Ownership changes follow the record's edit right and are refused while the record detail has
     * not yet loaded.
     */
    private boolean hasChangeOwnerPermission() {
        if (mRowDetailData != null) {
            return mRowDetailData.allowEdit;
        } else {
            return false;
        }
    }

    private void setEmptyToolBarTitle() {
        getActivity().setTitle("");
    }

    /**
     * outPosition indexes the relation control in mControls; position indexes the row inside that
     * control's related-row list.
     */
    private void showDeleteRelationRowDialog(int outPosition, int position, String rowId) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        // Type 29 and type 34 get different confirmation titles; any other type shows the dialog
        // with no title.
        if (mControls.get(outPosition).mType == 29) {
            builder.title(getString(R.string.confirm_delete_rel_row_content));
        } else if (mControls.get(outPosition).mType == 34) {
            builder.title(getString(R.string.ask_delete_sun_relevance_title));
        }
        builder.positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The control's index is kept in mUpdateControlPos because checkShowUpdate
                        // and the dependent loop below read it from there.
                        mUpdateControlPos = outPosition;
                        String oldValue = mControls.get(outPosition).value;
                        List<WorkSheetRelevanceRowData> rowDataList = new ArrayList<>();
                        try {
                            // If the current value fails to parse, the error is logged and the
                            // empty list stays in place.
                            rowDataList = mGson.fromJson(oldValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                        } catch (Exception e) {
                            L.e(e);
                        }
                        // A non-null relevanceList takes precedence over the list parsed from the
                        // value.
                        if (mControls.get(outPosition).relevanceList != null) {
                            rowDataList = mControls.get(outPosition).relevanceList;
                        }
                        // An out-of-range index ends the dialog action with nothing changed; for
                        // example, with two rows, position 2 returns here.
                        if (rowDataList == null || rowDataList.size() <= position) {
                            return;
                        }
                        String delSid = rowDataList.get(position).sid;
                        rowDataList.remove(position);
                        // With rows left, checkShowUpdate gets copies that keep only name and sid,
                        // while value keeps the full rows; deleting one of three rows leaves two
                        // entries in each.
                        if (rowDataList != null && rowDataList.size() > 0) {
                            ArrayList<WorkSheetRelevanceRowData> variables = new ArrayList<>();
                            for (WorkSheetRelevanceRowData v : rowDataList) {
                                WorkSheetRelevanceRowData temp = new WorkSheetRelevanceRowData();
                                temp.name = v.name;
                                temp.sid = v.sid;
                                variables.add(temp);
                            }
                            checkShowUpdate(mUpdateControlPos, mGson.toJson(variables));
                            mControls.get(outPosition).value = mGson.toJson(rowDataList);
                        } else {
                            // Once the last row is removed, the value becomes an empty string and
                            // showUnique is cleared.
                            checkShowUpdate(mUpdateControlPos, "");
                            mControls.get(outPosition).value = "";
                            mControls.get(outPosition).showUnique = false;
                        }
                        // controlBeans runs parallel to the row list, so the entry at the same
                        // index is dropped when the list is long enough.
                        if (mControls.get(outPosition).controlBeans != null && position < mControls.get(outPosition).controlBeans.size()) {
                            mControls.get(outPosition).controlBeans.remove(position);
                        }
                        // The removed row's sid is added to mDeleteRelevanceRowIds; rows without a
                        // sid are not recorded.
                        if (!TextUtils.isEmpty(delSid)) {
                            mControls.get(outPosition).mDeleteRelevanceRowIds.add(delSid);
                        }
                        // refresh the controls whose data source depends on the changed control
                        JsonParser parser = new JsonParser();
                        // Rule-hidden controls are merged in so that dependents which are
                        // currently hidden are also recomputed.
                        ArrayList<WorksheetTemplateControl> advancedList = WorkSheetControlUtils
                                .addListToList(mControls, mRuleHideControls);
                        if (advancedList != null && advancedList.size() > 0) {
                            for (WorksheetTemplateControl worksheetTemplateControl : advancedList) {
                                // A control counts as dependent when its mDataSource string
                                // contains the relation control's id anywhere.
                                if (!TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mDataSource.contains(mControls.get(mUpdateControlPos).mControlId)) {
                                    // Type 37 controls are handed to the presenter's
                                    // formulateSummary and skip the rebuild below.
                                    if (worksheetTemplateControl.mType == 37) {
                                        /**
                                         * 统计专用通道
                                         *
                                         */
                                        if (mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting == null
                                                || TextUtils.isEmpty(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting.filters)
                                                || !"[]".equals(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting)) {
                                            mPresenter.formulateSummary(worksheetTemplateControl, mControls.get(mUpdateControlPos), true);
                                        }
                                        continue;
                                    }
                                    // The value is rebuilt from scratch: for each remaining row,
                                    // the field mSourceContrilId is read from its sourcevalue JSON
                                    // and appended to a JSON string array. For example, two rows
                                    // holding "a" and "b" give ["a","b"], and rows without the
                                    // field add nothing.
                                    worksheetTemplateControl.value = "";
                                    for (WorkSheetRelevanceRowData workSheetRelevanceRowData : rowDataList) {
                                        JsonObject resultRowObject = parser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                                        if (!TextUtils.isEmpty(worksheetTemplateControl.mSourceContrilId) && resultRowObject.has(worksheetTemplateControl.mSourceContrilId)) {
                                            try {
                                                // The array is parsed again from the value on each
                                                // pass, so entries build up across rows; a parse
                                                // failure is logged and that row is skipped.
                                                List<String> valueIds = mGson.fromJson(worksheetTemplateControl.value, new TypeToken<List<String>>() {
                                                }.getType());
                                                if (valueIds == null) {
                                                    valueIds = new ArrayList<>();
                                                }
                                                valueIds.add(getJsonString(worksheetTemplateControl.mSourceContrilId, resultRowObject));
                                                worksheetTemplateControl.value = mGson.toJson(valueIds);
                                            } catch (Exception e) {
                                                L.d(e.getMessage());
                                            }
                                        }
                                    }
                                    // Each rebuilt dependent is propagated with false as the last
                                    // flag, then text stitching and default-value handling are run
                                    // for it.
                                    onControlValueUpdated(worksheetTemplateControl, true, null, false);
                                    checkControlsTextStitching(worksheetTemplateControl);
                                    checkControlMoveDefault(worksheetTemplateControl, false, true);
                                }
                            }
                        }
                        // The adapter is refreshed once after all dependents; the relation control
                        // itself is propagated last, with true as the last flag.
                        mAdapter.notifyDataSetChanged();
                        onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                    }
                }).show();
    }

    /**
     * Returns an empty string when the key is missing, its value is JSON null, or it is an object
     * or array, since each of these throws inside the try.
     */
    private String getJsonString(String key, JsonObject object) {
        try {
            return object.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }
}
