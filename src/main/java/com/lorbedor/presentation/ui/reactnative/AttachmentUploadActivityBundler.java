/*
 * Moves launch arguments and saved state between Android Bundles and the fields of
 * AttachmentUploadActivity. On the sending side, Builder collects optional values and writes only
 * the ones that were set into a Bundle under the Keys constants. It then wraps that Bundle in an
 * Intent, which start() launches with optional flags, options and transition animations. On the
 * receiving side, parse() wraps the extras in a Parser, whose into() copies each present key onto
 * the activity and leaves absent ones at their current values. saveState and restoreState
 * separately carry six of those fields across activity recreation, using the field names
 * themselves as keys instead of the Keys values.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.data.model.net.worksheet.SortAttachmentParam;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class AttachmentUploadActivityBundler {
  /**
   * Passed as the last argument to Utils.silentCast in Parser.mClass() so the cast call carries
   * this class's label.
   */
  public static final String TAG = "AttachmentUploadActivityBundler";

  /**
   * Reads back the six fields that saveState writes. A null state, as on a first creation, returns
   * at once and leaves the target untouched. Object fields are assigned only when their key is
   * present. A field that was null when saved is therefore never written, so it keeps whatever the
   * target holds now, such as a value just copied from intent extras.
   */
  public static void restoreState(AttachmentUploadActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // These literal keys must match saveState letter for letter. They differ from the Keys values,
    // so a saved value and a launch extra of the same field never share a key.
    if (state.containsKey("mUploadedList")) {
      target.mUploadedList = state.getParcelableArrayList("mUploadedList");
    }
    if (state.containsKey("mPreviewInfos")) {
      target.mPreviewInfos = state.getParcelableArrayList("mPreviewInfos");
    }
    // The target's current value is the default, so a state bundle without this key leaves the
    // flag as it is instead of forcing it to false.
    target.forUpload = state.getBoolean("forUpload", target.forUpload);
    if (state.containsKey("mControlId")) {
      target.mControlId = state.getString("mControlId");
    }
    if (state.containsKey("mTaskId")) {
      target.mTaskId = state.getString("mTaskId");
    }
    target.mIsTaskUpload = state.getBoolean("mIsTaskUpload", target.mIsTaskUpload);
  }

  /**
   * Writes the fields that restoreState reads into the given bundle, or into a new one when it is
   * null. It returns the bundle so the caller gets a usable result either way. Null object fields
   * are skipped, not stored as null, so a later restore leaves those fields alone.
   */
  public static Bundle saveState(AttachmentUploadActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (target.mUploadedList != null) {
      state.putParcelableArrayList("mUploadedList", target.mUploadedList);
    }
    if (target.mPreviewInfos != null) {
      state.putParcelableArrayList("mPreviewInfos", target.mPreviewInfos);
    }
    // Booleans are always written, so on a bundle produced here restoreState never falls back to
    // the target's value for them.
    state.putBoolean("forUpload", target.forUpload);
    if (target.mControlId != null) {
      state.putString("mControlId", target.mControlId);
    }
    if (target.mTaskId != null) {
      state.putString("mTaskId", target.mTaskId);
    }
    state.putBoolean("mIsTaskUpload", target.mIsTaskUpload);
    return state;
  }

  /**
   * A null intent yields a Parser over a null bundle instead of throwing. Every has* method on it
   * then returns false and every getter returns null or its fallback. An intent without extras
   * behaves the same, because getExtras returns null in that case.
   */
  public static AttachmentUploadActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new AttachmentUploadActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * The Parser keeps this reference rather than a copy, so changes made to the bundle before
   * into() runs are what into() sees.
   */
  public static AttachmentUploadActivityBundler.Parser parse(Bundle bundle) {
    return new AttachmentUploadActivityBundler.Parser(bundle);
  }

  /**
   * Each call returns a fresh Builder with nothing set, so separate launches share no values.
   */
  public static AttachmentUploadActivityBundler.Builder build() {
    return new AttachmentUploadActivityBundler.Builder();
  }

  /**
   * Read-only view over one launch Bundle keyed by Keys. Each value has a has* test and a getter,
   * and both work when the bundle is null.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Copies every value whose key is present onto the target, in the same order as Keys. Absent
     * keys leave the field at its current value, so defaults declared on the activity stay in
     * force. For example, a bundle holding only m_type = 2 sets mType to 2 and changes nothing
     * else.
     */
    public void into(AttachmentUploadActivity target) {
      if (hasMUploadedList()) {
        target.mUploadedList = mUploadedList();
      }
      if (hasMPreviewInfos()) {
        target.mPreviewInfos = mPreviewInfos();
      }
      if (hasForUpload()) {
        // has* has already shown the key exists, so the fallback (the target's own value) only
        // comes into play if the stored value is not a boolean, in which case Bundle returns the
        // default.
        target.forUpload = forUpload(target.forUpload);
      }
      if (hasMControlId()) {
        target.mControlId = mControlId();
      }
      if (hasMTaskId()) {
        target.mTaskId = mTaskId();
      }
      if (hasMIsTaskUpload()) {
        target.mIsTaskUpload = mIsTaskUpload(target.mIsTaskUpload);
      }
      if (hasSelectImageFiles()) {
        target.selectImageFiles = selectImageFiles();
      }
      if (hasSelectNodeList()) {
        target.selectNodeList = selectNodeList();
      }
      if (hasLocalPath()) {
        target.localPath = localPath();
      }
      if (hasLinkFileTitle()) {
        target.linkFileTitle = linkFileTitle();
      }
      if (hasLinkFileLinkUrl()) {
        target.linkFileLinkUrl = linkFileLinkUrl();
      }
      if (hasMType()) {
        target.mType = mType(target.mType);
      }
      if (hasMCanEdit()) {
        target.mCanEdit = mCanEdit(target.mCanEdit);
      }
      if (hasIsFromApproval()) {
        target.isFromApproval = isFromApproval(target.isFromApproval);
      }
      if (hasMClass()) {
        // mClass goes through its own typed read path; see mClass() below.
        target.mClass = mClass();
      }
      if (hasMTypeFrom()) {
        target.mTypeFrom = mTypeFrom(target.mTypeFrom);
      }
      if (hasMSourceName()) {
        target.mSourceName = mSourceName();
      }
      if (hasMControl()) {
        target.mControl = mControl();
      }
      if (hasMNeedClose()) {
        target.mNeedClose = mNeedClose(target.mNeedClose);
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasNeedSubmintDragApi()) {
        target.needSubmintDragApi = needSubmintDragApi(target.needSubmintDragApi);
      }
      if (hasSortAttachmentParam()) {
        target.sortAttachmentParam = sortAttachmentParam();
      }
      if (hasFileUploadGroupParam()) {
        target.fileUploadGroupParam = fileUploadGroupParam();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasNewFileName()) {
        target.newFileName = newFileName();
      }
      if (hasMCanDownload()) {
        target.mCanDownload = mCanDownload(target.mCanDownload);
      }
      if (hasMHasDeleteControlPermission()) {
        target.mHasDeleteControlPermission = mHasDeleteControlPermission(target.mHasDeleteControlPermission);
      }
      if (hasEditFileNameParam()) {
        target.editFileNameParam = editFileNameParam();
      }
    }

    public boolean hasMUploadedList() {
      // containsKey is true even for a key mapped to null. In that case has* returns true, the
      // getter returns null, and into() writes that null over the field.
      return !isNull() && bundle.containsKey(Keys.M_UPLOADED_LIST);
    }

    public ArrayList<AttachmentUploadInfo> mUploadedList() {
      if (isNull()) {
        return null;
      }
      // The element type is not checked on read; elements of another class would only fail where
      // the list's items are used.
      return bundle.getParcelableArrayList(Keys.M_UPLOADED_LIST);
    }

    public boolean hasMPreviewInfos() {
      return !isNull() && bundle.containsKey(Keys.M_PREVIEW_INFOS);
    }

    public ArrayList<AttachmentPreviewInfo> mPreviewInfos() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_PREVIEW_INFOS);
    }

    public boolean hasForUpload() {
      return !isNull() && bundle.containsKey(Keys.FOR_UPLOAD);
    }

    /**
     * Primitive getters take a fallback because a Bundle cannot hold null for them. The fallback
     * is returned for a null bundle, a missing key, or a value stored under another type.
     */
    public boolean forUpload(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.FOR_UPLOAD, fallback);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
    }

    public String mTaskId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_TASK_ID);
    }

    public boolean hasMIsTaskUpload() {
      return !isNull() && bundle.containsKey(Keys.M_IS_TASK_UPLOAD);
    }

    public boolean mIsTaskUpload(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_IS_TASK_UPLOAD, fallback);
    }

    public boolean hasSelectImageFiles() {
      return !isNull() && bundle.containsKey(Keys.SELECT_IMAGE_FILES);
    }

    public ArrayList<ImageFile> selectImageFiles() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.SELECT_IMAGE_FILES);
    }

    public boolean hasSelectNodeList() {
      return !isNull() && bundle.containsKey(Keys.SELECT_NODE_LIST);
    }

    public ArrayList<Node> selectNodeList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.SELECT_NODE_LIST);
    }

    public boolean hasLocalPath() {
      return !isNull() && bundle.containsKey(Keys.LOCAL_PATH);
    }

    public String localPath() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.LOCAL_PATH);
    }

    public boolean hasLinkFileTitle() {
      return !isNull() && bundle.containsKey(Keys.LINK_FILE_TITLE);
    }

    public String linkFileTitle() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.LINK_FILE_TITLE);
    }

    public boolean hasLinkFileLinkUrl() {
      return !isNull() && bundle.containsKey(Keys.LINK_FILE_LINK_URL);
    }

    public String linkFileLinkUrl() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.LINK_FILE_LINK_URL);
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    /**
     * Same fallback rule: if a caller stored this key as a long or a string instead of an int,
     * getInt returns the fallback.
     */
    public int mType(int fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getInt(Keys.M_TYPE, fallback);
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
    }

    public boolean mCanEdit(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_CAN_EDIT, fallback);
    }

    public boolean hasIsFromApproval() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_APPROVAL);
    }

    public boolean isFromApproval(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.IS_FROM_APPROVAL, fallback);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this one tests hasMClass rather than isNull. A null bundle and a
      // missing key both return null before getSerializable is reached.
      if (!hasMClass()) {
        return null;
      }
      // The serializable value is handed to Utils.silentCast together with the label, the expected
      // type name, a null argument and TAG. Whatever that call returns is the result.
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMTypeFrom() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE_FROM);
    }

    public int mTypeFrom(int fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getInt(Keys.M_TYPE_FROM, fallback);
    }

    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public String mSourceName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SOURCE_NAME);
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      if (isNull()) {
        return null;
      }
      // The result is cast to WorksheetTemplateControl at this return, so a Parcelable of another
      // class stored under this key raises ClassCastException here.
      return bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMNeedClose() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_CLOSE);
    }

    public boolean mNeedClose(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_NEED_CLOSE, fallback);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasNeedSubmintDragApi() {
      return !isNull() && bundle.containsKey(Keys.NEED_SUBMINT_DRAG_API);
    }

    public boolean needSubmintDragApi(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.NEED_SUBMINT_DRAG_API, fallback);
    }

    public boolean hasSortAttachmentParam() {
      return !isNull() && bundle.containsKey(Keys.SORT_ATTACHMENT_PARAM);
    }

    public SortAttachmentParam sortAttachmentParam() {
      if (isNull()) {
        return null;
      }
      // Read the same way as mControl; the cast to SortAttachmentParam happens at this return.
      return bundle.getParcelable(Keys.SORT_ATTACHMENT_PARAM);
    }

    public boolean hasFileUploadGroupParam() {
      return !isNull() && bundle.containsKey(Keys.FILE_UPLOAD_GROUP_PARAM);
    }

    public FileUploadGroupParam fileUploadGroupParam() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.FILE_UPLOAD_GROUP_PARAM);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasNewFileName() {
      return !isNull() && bundle.containsKey(Keys.NEW_FILE_NAME);
    }

    public String newFileName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.NEW_FILE_NAME);
    }

    public boolean hasMCanDownload() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_DOWNLOAD);
    }

    public boolean mCanDownload(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_CAN_DOWNLOAD, fallback);
    }

    public boolean hasMHasDeleteControlPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_DELETE_CONTROL_PERMISSION);
    }

    public boolean mHasDeleteControlPermission(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_HAS_DELETE_CONTROL_PERMISSION, fallback);
    }

    public boolean hasEditFileNameParam() {
      return !isNull() && bundle.containsKey(Keys.EDIT_FILE_NAME_PARAM);
    }

    public EditFileNameParam editFileNameParam() {
      if (isNull()) {
        return null;
      }
      // Last value that into() copies, so it matches the final key in Keys and the final entry
      // written by Builder.bundle().
      return bundle.getParcelable(Keys.EDIT_FILE_NAME_PARAM);
    }
  }

  /**
   * Collects launch values before start. Every value is held in a reference or boxed field, where
   * null means not set and bundle() leaves the key out. The receiving Parser then reports that key
   * missing, and the activity keeps its own default. The animation, flag and options fields are
   * used only when launching and never enter the bundle.
   */
  public static class Builder {
    private ArrayList<AttachmentUploadInfo> mUploadedList;

    private ArrayList<AttachmentPreviewInfo> mPreviewInfos;

    /**
     * Boxed so that never calling forUpload differs from calling forUpload(false). The first
     * leaves the key out; the second stores an explicit false that into() copies.
     */
    private Boolean forUpload;

    private String mControlId;

    private String mTaskId;

    private Boolean mIsTaskUpload;

    private ArrayList<ImageFile> selectImageFiles;

    private ArrayList<Node> selectNodeList;

    private String localPath;

    private String linkFileTitle;

    private String linkFileLinkUrl;

    /**
     * Boxed for the same reason as the Booleans: mType(0) writes 0, while not calling it writes
     * nothing.
     */
    private Integer mType;

    private Boolean mCanEdit;

    private Boolean isFromApproval;

    private Class mClass;

    private Integer mTypeFrom;

    private String mSourceName;

    private WorksheetTemplateControl mControl;

    private Boolean mNeedClose;

    private String mProjectId;

    private Boolean needSubmintDragApi;

    private SortAttachmentParam sortAttachmentParam;

    private FileUploadGroupParam fileUploadGroupParam;

    private String mRowId;

    private String mWorkSheetId;

    private String newFileName;

    private Boolean mCanDownload;

    private Boolean mHasDeleteControlPermission;

    private EditFileNameParam editFileNameParam;

    /**
     * -1 marks that no animation was chosen. start() overrides the transition only if at least one
     * of the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Starts at 0 and only grows through addFlag; intent() applies it in one setFlags call.
     */
    private int flags;

    /**
     * Null unless options() is called, which selects the single-argument startActivity in start().
     */
    private Bundle options;

    private Builder() {
    }

    /**
     * Setters store the reference they receive, so items added to the list before bundle() runs
     * are included. Passing null clears an earlier value so the key is omitted again.
     */
    public Builder mUploadedList(ArrayList<AttachmentUploadInfo> mUploadedList) {
      this.mUploadedList = mUploadedList;
      return this;
    }

    public Builder mPreviewInfos(ArrayList<AttachmentPreviewInfo> mPreviewInfos) {
      this.mPreviewInfos = mPreviewInfos;
      return this;
    }

    /**
     * The primitive argument is autoboxed, so after this call the key is always written, even for
     * false.
     */
    public Builder forUpload(boolean forUpload) {
      this.forUpload = forUpload;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mTaskId(String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

    public Builder mIsTaskUpload(boolean mIsTaskUpload) {
      this.mIsTaskUpload = mIsTaskUpload;
      return this;
    }

    public Builder selectImageFiles(ArrayList<ImageFile> selectImageFiles) {
      this.selectImageFiles = selectImageFiles;
      return this;
    }

    public Builder selectNodeList(ArrayList<Node> selectNodeList) {
      this.selectNodeList = selectNodeList;
      return this;
    }

    public Builder localPath(String localPath) {
      this.localPath = localPath;
      return this;
    }

    public Builder linkFileTitle(String linkFileTitle) {
      this.linkFileTitle = linkFileTitle;
      return this;
    }

    public Builder linkFileLinkUrl(String linkFileLinkUrl) {
      this.linkFileLinkUrl = linkFileLinkUrl;
      return this;
    }

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    public Builder isFromApproval(boolean isFromApproval) {
      this.isFromApproval = isFromApproval;
      return this;
    }

    /**
     * Class is Serializable, which is why bundle() stores it with putSerializable and
     * Parser.mClass reads it with getSerializable.
     */
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mTypeFrom(int mTypeFrom) {
      this.mTypeFrom = mTypeFrom;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public Builder mNeedClose(boolean mNeedClose) {
      this.mNeedClose = mNeedClose;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder needSubmintDragApi(boolean needSubmintDragApi) {
      this.needSubmintDragApi = needSubmintDragApi;
      return this;
    }

    public Builder sortAttachmentParam(SortAttachmentParam sortAttachmentParam) {
      this.sortAttachmentParam = sortAttachmentParam;
      return this;
    }

    public Builder fileUploadGroupParam(FileUploadGroupParam fileUploadGroupParam) {
      this.fileUploadGroupParam = fileUploadGroupParam;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder newFileName(String newFileName) {
      this.newFileName = newFileName;
      return this;
    }

    public Builder mCanDownload(boolean mCanDownload) {
      this.mCanDownload = mCanDownload;
      return this;
    }

    public Builder mHasDeleteControlPermission(boolean mHasDeleteControlPermission) {
      this.mHasDeleteControlPermission = mHasDeleteControlPermission;
      return this;
    }

    public Builder editFileNameParam(EditFileNameParam editFileNameParam) {
      this.editFileNameParam = editFileNameParam;
      return this;
    }

    /**
     * Passing -1 here leaves the animation unset again.
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Flags accumulate by OR and cannot be removed. For example, addFlag(1) and then addFlag(4)
     * leaves flags at 5, and repeating addFlag(4) keeps it at 5.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    /**
     * The options bundle goes to startActivity as it is; it is not merged into the extras.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a new Bundle from the values set so far, adding a key only for non-null fields. Each
     * call returns an independent bundle, so it can be called several times or used without an
     * Intent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mUploadedList != null) {
        bundle.putParcelableArrayList(Keys.M_UPLOADED_LIST, mUploadedList);
      }
      if (mPreviewInfos != null) {
        bundle.putParcelableArrayList(Keys.M_PREVIEW_INFOS, mPreviewInfos);
      }
      if (forUpload != null) {
        bundle.putBoolean(Keys.FOR_UPLOAD, forUpload);
      }
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mTaskId != null) {
        bundle.putString(Keys.M_TASK_ID, mTaskId);
      }
      if (mIsTaskUpload != null) {
        bundle.putBoolean(Keys.M_IS_TASK_UPLOAD, mIsTaskUpload);
      }
      if (selectImageFiles != null) {
        bundle.putParcelableArrayList(Keys.SELECT_IMAGE_FILES, selectImageFiles);
      }
      if (selectNodeList != null) {
        bundle.putParcelableArrayList(Keys.SELECT_NODE_LIST, selectNodeList);
      }
      if (localPath != null) {
        bundle.putString(Keys.LOCAL_PATH, localPath);
      }
      if (linkFileTitle != null) {
        bundle.putString(Keys.LINK_FILE_TITLE, linkFileTitle);
      }
      if (linkFileLinkUrl != null) {
        bundle.putString(Keys.LINK_FILE_LINK_URL, linkFileLinkUrl);
      }
      if (mType != null) {
        bundle.putInt(Keys.M_TYPE, mType);
      }
      if (mCanEdit != null) {
        bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
      }
      if (isFromApproval != null) {
        bundle.putBoolean(Keys.IS_FROM_APPROVAL, isFromApproval);
      }
      if (mClass != null) {
        // Uses the Keys constant that Parser.mClass reads; a Class stored under any other key
        // would leave the activity's mClass unset.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mTypeFrom != null) {
        bundle.putInt(Keys.M_TYPE_FROM, mTypeFrom);
      }
      if (mSourceName != null) {
        bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mNeedClose != null) {
        bundle.putBoolean(Keys.M_NEED_CLOSE, mNeedClose);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (needSubmintDragApi != null) {
        bundle.putBoolean(Keys.NEED_SUBMINT_DRAG_API, needSubmintDragApi);
      }
      if (sortAttachmentParam != null) {
        bundle.putParcelable(Keys.SORT_ATTACHMENT_PARAM, sortAttachmentParam);
      }
      if (fileUploadGroupParam != null) {
        bundle.putParcelable(Keys.FILE_UPLOAD_GROUP_PARAM, fileUploadGroupParam);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (newFileName != null) {
        bundle.putString(Keys.NEW_FILE_NAME, newFileName);
      }
      if (mCanDownload != null) {
        bundle.putBoolean(Keys.M_CAN_DOWNLOAD, mCanDownload);
      }
      if (mHasDeleteControlPermission != null) {
        bundle.putBoolean(Keys.M_HAS_DELETE_CONTROL_PERMISSION, mHasDeleteControlPermission);
      }
      if (editFileNameParam != null) {
        bundle.putParcelable(Keys.EDIT_FILE_NAME_PARAM, editFileNameParam);
      }
      return bundle;
    }

    /**
     * Creates an explicit Intent for AttachmentUploadActivity with a freshly built extras bundle.
     * setFlags replaces, rather than adds to, any flags already on the intent. Animations and
     * options are not part of it; they apply only through start().
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, AttachmentUploadActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Launches the activity with options if they were given, otherwise without them. For an
     * Activity context it then applies the chosen transition animations.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so for other contexts the animation
      // settings are ignored. It is called right after startActivity so that it applies to this
      // launch. If only one resource was set, the other is passed as -1 as it stands.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * Extra keys shared by Builder.bundle() and Parser. Because both sides reference these
   * constants, a changed value stays in step between them. They are separate from the literal
   * field-name keys used by saveState and restoreState.
   */
  public interface Keys {
    String M_UPLOADED_LIST = "m_uploaded_list";

    String M_PREVIEW_INFOS = "m_preview_infos";

    /**
     * Both Builder.bundle() and Parser.forUpload use this name for the launch value, while
     * saveState stores the same field under "forUpload", so the two never overwrite each other.
     */
    String FOR_UPLOAD = "for_upload";

    String M_CONTROL_ID = "m_control_id";

    String M_TASK_ID = "m_task_id";

    String M_IS_TASK_UPLOAD = "m_is_task_upload";

    String SELECT_IMAGE_FILES = "select_image_files";

    String SELECT_NODE_LIST = "select_node_list";

    String LOCAL_PATH = "local_path";

    String LINK_FILE_TITLE = "link_file_title";

    String LINK_FILE_LINK_URL = "link_file_link_url";

    String M_TYPE = "m_type";

    String M_CAN_EDIT = "m_can_edit";

    String IS_FROM_APPROVAL = "is_from_approval";

    /**
     * Holds a Serializable Class, unlike the other keys, which hold strings, numbers, booleans or
     * Parcelables.
     */
    String M_CLASS = "m_class";

    String M_TYPE_FROM = "m_type_from";

    String M_SOURCE_NAME = "m_source_name";

    String M_CONTROL = "m_control";

    String M_NEED_CLOSE = "m_need_close";

    String M_PROJECT_ID = "m_project_id";

    String NEED_SUBMINT_DRAG_API = "need_submint_drag_api";

    String SORT_ATTACHMENT_PARAM = "sort_attachment_param";

    String FILE_UPLOAD_GROUP_PARAM = "file_upload_group_param";

    String M_ROW_ID = "m_row_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String NEW_FILE_NAME = "new_file_name";

    String M_CAN_DOWNLOAD = "m_can_download";

    String M_HAS_DELETE_CONTROL_PERMISSION = "m_has_delete_control_permission";

    /**
     * The last key, matching the last entry that bundle() writes and into() reads.
     */
    String EDIT_FILE_NAME_PARAM = "edit_file_name_param";
  }
}
