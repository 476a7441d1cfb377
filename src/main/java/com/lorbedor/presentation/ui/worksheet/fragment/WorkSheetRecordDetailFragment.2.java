/*
 * Shows and edits the fields of one worksheet record, and turns them back into JSON for saving.
 * getControls merges the fragment's own controls with the relevance controls held by the tab
 * fragment. It converts date values once per control, drops some control types and controls that
 * cannot be shown, sorts the rest, and fills system fields from the loaded row data.
 * getUpdateControlsJson turns the changed controls into upload beans, converting each value
 * according to its type, and returns "error" while files are still uploading. A POI search
 * listener fills type 40 location controls with the current GPS location. Dependencies and
 * event-bus registration are set up in initInjector and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;

import butterknife.Unbinder;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Acts as the view for the record-detail presenter and also listens for deleted task comments; the
 * control list, row data and OCR state below are shared by all its methods.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Injected by Dagger inside initInjector, so it is null until that method has run.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * The record's own controls; getControls and the POI listener change their values in place, so
     * callers see the converted values on these same objects.
     */
    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * Positions in mControls, matched by list position to the relevance controls: the n-th entry
     * here goes with the n-th relevance control, which is how getControls pairs them through
     * indexOf.
     */
    private ArrayList<Integer> mRemoveIndex = new ArrayList<>();
    
    /**
     * One static Gson shared by every instance and used for all JSON reading and writing in this
     * fragment.
     */
    private static Gson mGson = new Gson();

    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * When non-null, getControls adds the system controls and copies owner, creator, times and row
     * id into them.
     */
    private RowDetailData mRowDetailData;
    /**
     * Supplies the relevance controls; while it is null, getmRelevanceControls returns null and
     * only mControls are used.
     */
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    /**
     * Must already be set when the POI search returns; the listener only adds a title and address
     * to it and skips the update if it is null.
     */
    private WorkSheetLocation mGpsLocation;
    /**
     * Runs when a POI search finishes; it writes the located place into every type 40 control that
     * has a location default enabled and accepts app location or POI.
     */
    private PoiSearch.OnPoiSearchListener mGpsCreateDefaultOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // Hidden before any parsing, so the loading dialog closes even when the result is
            // empty and the code below throws.
            hideLoadingDialog();
            try {
                // Only the first POI is used; a null result or an empty list throws here, the
                // catch swallows it, and no control is changed.
                PoiItem poiItem = poiResult.getPois().get(0);
                if (mGpsLocation != null) {
                    mGpsLocation.title = poiItem.getTitle();
                    mGpsLocation.address = poiItem.getSnippet();
                    String gpsJson = mGson.toJson(mGpsLocation);
                    boolean needUpdate = false;
                    if (getControlsAndRuleHideControls() != null) {
                        for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                            if (control.mType == 40
                                    && control.isOpenLocationDefault()
                                    && control.isAppLocationOrPoi()) {
                                // A control from the wider list is updated only if it also exists
                                // in mControls, because the index is needed for checkShowUpdate
                                // and the adapter.
                                int index = mControls.indexOf(control);
                                if (index != -1) {
                                    needUpdate = true;
                                    // checkShowUpdate gets the new JSON before control.value is
                                    // overwritten on the next line, so the control still holds its
                                    // old value during that call.
                                    checkShowUpdate(index, gpsJson);
                                    control.value = gpsJson;
                                    checkControlMoveDefault(control, false, true);
                                    onControlValueUpdated(control, true, null, false);
                                }
                            }
                        }
                        // The adapter is refreshed once after the loop, and only if at least one
                        // control changed.
                        if (needUpdate) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }
    };

    /**
     * Each OCR list is paired with the index field declared right after it; all indexes start at
     * 0.
     */
    private ArrayList<WorkSheetOcrControl> mNumberOcrList = new ArrayList<>();
    private int mNumberParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mEmailOcrList = new ArrayList<>();
    private int mEmailParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mPhoneOcrList = new ArrayList<>();
    private int mPhoneParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mLandlineOcrList = new ArrayList<>();
    private int mLandlineImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mDateOcrList = new ArrayList<>();
    private int mDateParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mDateTimeOcrList = new ArrayList<>();
    private int mDateTimeParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mIDCardOcrList = new ArrayList<>();
    private int mIDCardParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mPassportOcrList = new ArrayList<>();
    private int mPassportParseImageIndex = 0;

    /**
     * Controls matched during OCR, kept apart from the full OCR control list below.
     */
    private ArrayList<WorkSheetOcrControl> mMatchedControls = new ArrayList<>();

    private ArrayList<WorkSheetOcrControl> mAllControls = new ArrayList<>();
    private ArrayList<File> mOcrFiles = new ArrayList<>();
    /**
     * unbind is called in onDestroyView without a null check, so this must be assigned before the
     * view is destroyed.
     */
    Unbinder unbinder;
    /**
     * Counter starting at 0.
     */
    private int successCount = 0;

    /*关联表*/
    private ArrayList<WorksheetTemplateControl> getmRelevanceControls() {
        // Returns the tab fragment's list cast to ArrayList, so the caller sees the same list
        // object and not a copy; null when there is no tab fragment.
        return mWorkSheetRecordDetailTabFragment != null
                ? (ArrayList<WorksheetTemplateControl>) mWorkSheetRecordDetailTabFragment.getRelevanceControls()
                : null;
    }

    @Override
    public ArrayList<WorksheetTemplateControl> getControls() {
        // Any exception here, such as a null relevance list or an index outside mControls, is
        // caught and only logged, and the merge below still runs. Example: mRemoveIndex [2, 5]
        // with relevance controls [A, B]; for 5, indexOf gives 1, so B is compared with
        // mControls.get(5) and inserted at 5 if their ids differ.
        try {
            //移除位置上的控件不一致时，把关联控件插回原位置
            for (int index : mRemoveIndex) {
                if (!mControls.get(index).mControlId.equals(getmRelevanceControls().get(mRemoveIndex.indexOf(index)).mControlId)) {
                    mControls.add(index, getmRelevanceControls().get(mRemoveIndex.indexOf(index)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both sources missing gives an empty list, so this method never returns null.
        if (mControls == null && getmRelevanceControls() == null) {
            return new ArrayList<>();
        }
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                // The formatChina flag makes each conversion run only once per control, so later
                // calls do not parse a value that is already converted.
                switch (control.mType) {
                    case 16:
                        if (control.formatChina) {
                            continue;
                        }
                        String date;
                        // An empty value becomes "" and is still marked as converted.
                        if (TextUtils.isEmpty(control.value)) {
                            date = "";
                        } else {
                            // The stored value is parsed with the pattern "yyyy-MM-dd HH:mm" and
                            // rewritten through DateUtil.getChinaDateStr.
                            date = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                        }
                        control.value = date;
                        control.formatChina = true;
                        break;
                    case 18:
                        if (!control.formatChina) {
                            if (!TextUtils.isEmpty(control.value)) {
                                // A type 18 value is a JSON array whose elements 0 and 1 are
                                // parsed with the pattern "yyyy-MM-dd HH:mm:ss"; an empty element
                                // stays "". Example: ["", "<end>"] becomes ["","<converted end>"].
                                ArrayList<String> dates = mGson.fromJson(control.value, new TypeToken<ArrayList<String>>() {
                                }.getType());
                                if (dates == null || dates.size() == 0) {
                                    control.value = "";
                                } else {
                                    StringBuilder valueBuilder = new StringBuilder("[");
                                    String date1 = "";
                                    if (!TextUtils.isEmpty(dates.get(0))) {
                                        Date date2 = DateUtil.getDate(dates.get(0), "yyyy-MM-dd HH:mm:ss");
                                        date1 = DateUtil.getChinaDateStr(date2);
                                    }
                                    String date2 = "";
                                    if (!TextUtils.isEmpty(dates.get(1))) {
                                        Date date3 = DateUtil.getDate(dates.get(1), "yyyy-MM-dd HH:mm:ss");
                                        date2 = DateUtil.getChinaDateStr(date3);
                                    }

                                    valueBuilder.append("\"")
                                            .append(date1)
                                            .append("\",")
                                            .append("\"")
                                            .append(date2)
                                            .append("\"]");
                                    control.value = valueBuilder.toString();
                                }
                            }
                            // The flag is set even when the value was empty, so an empty range is
                            // not examined again.
                            control.formatChina = true;
                        }
                        break;
                }
            }
        }
        // A new container, so removing items below does not shrink mControls; the control objects
        // in it are still the same instances.
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();

        if (mControls != null && mControls.size() > 0) {
            controls.addAll(mControls);
        }

        // Relevance controls are added after the own controls, but the sort below decides the
        // final order.
        if (getmRelevanceControls() != null && getmRelevanceControls().size() > 0) {
            controls.addAll(getmRelevanceControls());
        }
        try {
            Iterator<WorksheetTemplateControl> iterator = controls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                // Types 103, 101 and 45, and any control whose canNotShow returns true, are left
                // out of the result; removing through the iterator avoids a
                // ConcurrentModificationException.
                if (control.mType == 103
                        || control.mType == 101
                        || control.mType == 45
                        || control.canNotShow()) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses the natural ordering of WorksheetTemplateControl, which must be Comparable for
            // this call.
            Collections.sort(controls);
            // System controls are added and filled only once the row data has loaded; before that
            // the result holds only template and relevance controls.
            if (mRowDetailData != null) {
                WorkSheetControlUtils.addCreateUsedSystemControls(controls);

                for (WorksheetTemplateControl control : controls) {
                    if (WorkSheetControlUtils.checkIsSystemFiled(control.mControlId)) {
                        switch (control.mControlId) {
                            // Owner and creator are stored as one-element JSON arrays of account
                            // strings, for example ["<account>"].
                            case "ownerid":
                                ArrayList<String> ownerIds = new ArrayList<>();
                                ownerIds.add(mRowDetailData.ownerAccount);
                                control.value = mGson.toJson(ownerIds);
                                break;
                            // Create time, update time and row id are copied as they are, with no
                            // date conversion.
                            case "ctime":
                                control.value = mRowDetailData.createTime;
                                break;
                            case "utime":
                                control.value = mRowDetailData.updateTime;
                                break;
                            case "caid"/*创建人*/:
                                ArrayList<String> createAccountIds = new ArrayList<>();
                                createAccountIds.add(mRowDetailData.createAccount);
                                control.value = mGson.toJson(createAccountIds);
                                break;
                            case "rowid":
                                control.value = mRowDetailData.rowId;
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controls;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public String getUpdateControlsJson() {
        // Returns the "error" sentinel instead of JSON while an upload is in progress; callers
        // must check for it before sending.
        if (checkFileUploading()) {
            return "error";
        }
        ArrayList<WorkSheetControlUploadBean> uploadControls = new ArrayList<>();
        // Each bean gets the control id, name and type; its value then depends on the type.
        if (getAllUpdateControls() != null && getAllUpdateControls().size() > 0) {
            for (WorksheetTemplateControl control : getAllUpdateControls()) {
                WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                bean.controlid = control.mControlId;
                bean.controlname = control.mControlName;
                bean.type = control.mType;
                switch (control.mType) {
                    case 26:
                        // Contact JSON is turned into members made of contactId and fullName; when
                        // the value parses to null the bean value is "".
                        ArrayList<Contact> contacts = mGson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        if (contacts != null) {
                            ArrayList<WorksheetRowMember> members = new ArrayList<>();
                            for (Contact contact : contacts) {
                                WorksheetRowMember member = new WorksheetRowMember(contact.contactId, contact.fullName);
                                members.add(member);
                            }
                            bean.value = mGson.toJson(members);
                            // Clearing the lists after serialization does not change the JSON
                            // string already built.
                            members.clear();
                            contacts.clear();
                        } else {
                            bean.value = "";
                        }
                        break;
                    case 14:

                        // If parsing throws, infos stays the empty list; Gson returns null for a
                        // null value, and the null check below handles that.
                        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
                        try {
                            infos = mGson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType());
                        } catch (Exception ignored) {

                        }
                        WorkSheetUploadJson workSheetUploadJson = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> wsAtts = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> knowledageList = new ArrayList<>();
                        if (infos != null) {
                            for (AttachmentUploadInfo info : infos) {
                                // Knowledge items use nodeId as both fileID and refId, and are
                                // always marked as uploaded.
                                if (info.isKnowledge) {
                                    WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                    knowledage.isUpload = true;
                                    knowledage.fileID = info.nodeId;
                                    knowledage.refId = info.nodeId;
                                    knowledage.originalFileName = info.originalFileName;
                                    // The extension always gets a leading dot: "pdf" becomes
                                    // ".pdf", and ".pdf" is left as it is.
                                    knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                    knowledage.fileSize = info.size;
                                    knowledage.allowDown = info.allowDown;
                                    knowledage.viewUrl = info.viewUrl;
                                    knowledage.isEdit = info.isEdit;
                                    knowledageList.add(knowledage);
                                } else {
                                    WorkSheetAttachments wa = new WorkSheetAttachments();
                                    wa.fileID = info.fileID;
                                    wa.fileSize = info.size;
                                    wa.serverName = info.server;
                                    wa.filePath = info.filePath;
                                    wa.fileName = info.filename;
                                    wa.originalFileName = info.originalFileName;
                                    wa.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                    // The path and name come from the key. Example: key
                                    // "a/b/c.pdf", ext ".pdf": last is "c.pdf" at index 4, prePath
                                    // is "a/b/" when server is null or contains "/" (otherwise
                                    // "/"), and fileName becomes "c".
                                    if (!TextUtils.isEmpty(info.key)) {
                                        String[] names = info.key.split("/");
                                        if (names != null && names.length > 0) {
                                            String last = names[names.length - 1];
                                            int index = info.key.indexOf(last);
                                            String prePath = "/";
                                            if (info.server == null || info.server.contains("/")) {
                                                prePath = info.key.substring(0, index);
                                            }
                                            wa.filePath = prePath;
                                            if (TextUtils.isEmpty(wa.fileExt) && !TextUtils.isEmpty(wa.originalFileName)) {
                                                wa.fileExt = FileUtil.getFileExtensionWithSeparator(wa.originalFileName);
                                            }
                                            if (last.contains(wa.fileExt)) {
                                                last = last.replace(wa.fileExt, "");
                                            }
                                            wa.fileName = last;
                                        }

                                    }
                                    // The key loses every occurrence of the extension, so
                                    // "a/b/c.pdf" is sent as "a/b/c".
                                    wa.key = info.key.contains(wa.fileExt) ? info.key.replace(wa.fileExt, "") : info.key;
                                    wa.oldOriginalFileName = info.originalFileName;
                                    // An attachment counts as edited only when it already has a
                                    // fileID.
                                    wa.isEdit = !TextUtils.isEmpty(wa.fileID);
                                    wsAtts.add(wa);
                                }
                            }
                        }

                        // If there are neither attachments nor knowledge files, the value is ""
                        // instead of an empty JSON object.
                        if (!wsAtts.isEmpty() || !knowledageList.isEmpty()) {
                            workSheetUploadJson.attachments = wsAtts;
                            workSheetUploadJson.knowledgeAtts = knowledageList;
                            bean.value = mGson.toJson(workSheetUploadJson);
                        } else {
                            bean.value = "";
                        }
                        break;
                    case 15:
                    case 16:

                        // Types 15 and 16 are both parsed with the minute pattern "yyyy-MM-dd
                        // HH:mm" and converted in the same way as in getControls.
                        if (TextUtils.isEmpty(control.value)) {
                            bean.value = "";
                        } else {
                            Date date = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm");
                            bean.value = DateUtil.getChinaDateStr(date);
                        }
                        break;
                    case 17:
                    case 18:

                        // Types 17 and 18 go out as a two-element string array, built the same way
                        // as for type 18 in getControls.
                        if (TextUtils.isEmpty(control.value)) {
                            bean.value = "";
                        } else {
                            ArrayList<String> dates = mGson.fromJson(control.value, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            if (dates == null || dates.size() == 0) {
                                bean.value = "";
                            } else {
                                StringBuilder valueBuilder = new StringBuilder("[");
                                String date = "";
                                if (!TextUtils.isEmpty(dates.get(0))) {
                                    Date date2 = DateUtil.getDate(dates.get(0), "yyyy-MM-dd HH:mm:ss");
                                    date = DateUtil.getChinaDateStr(date2);
                                }
                                String endDate = "";
                                if (!TextUtils.isEmpty(dates.get(1))) {
                                    Date date2 = DateUtil.getDate(dates.get(1), "yyyy-MM-dd HH:mm:ss");
                                    endDate = DateUtil.getChinaDateStr(date2);
                                }

                                valueBuilder.append("\"")
                                        .append(date)
                                        .append("\",")
                                        .append("\"")
                                        .append(endDate)
                                        .append("\"]");
                                bean.value = valueBuilder.toString();
                                dates.clear();
                            }
                        }
                        break;
                    // Types 19, 23 and 24 send cityId instead of value.
                    case 19:
                        bean.value = control.cityId;
                        break;
                    case 23:
                    case 24:
                        bean.value = control.cityId;
                        break;
                    // All other types send their value unchanged.
                    default:
                        bean.value = control.value;
                        break;
                }
                uploadControls.add(bean);
            }
        }
        // If there are no changed controls, the result is an empty JSON array.
        String json = mGson.toJson(uploadControls);
        uploadControls.clear();
        return json;
    }

    @Override
    public CurUser getCurUser() {
        return mPresenter.getCurUser();
    }

    @Override
    protected void initInjector() {
        // Runs in order: Dagger injection, then Bundler argument injection, then event-bus
        // registration, so the presenter and arguments are set before any bus event arrives.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initInjector, so the fragment stops receiving events once
        // its view is gone.
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }
}
