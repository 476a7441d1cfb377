/*
 * Moves the preview screen's arguments through Android Bundles. Builder collects optional values
 * and writes only those that were set into the extras of an explicit intent for
 * FilePreviewActivity. Parser reads them back with null-tolerant getters, and into copies the
 * values that are present onto the activity's fields. saveState and restoreState separately
 * persist mPreviewFile and mFrom across recreation under their own keys, which differ from the
 * intent keys in Keys, so each pair only reads what its partner wrote. Builder also carries launch
 * flags, an options Bundle and transition animations, which start applies when it launches the
 * screen.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;

public class FilePreviewActivityBundler {
  public static final String TAG = "FilePreviewActivityBundler";

  /**
   * Writes into the given Bundle, or into a new one when state is null, and returns it; a null
   * mPreviewFile is left out rather than stored as null, while mFrom is always written.
   */
  public static Bundle saveState(FilePreviewActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (target.mPreviewFile != null) {
      state.putParcelable("mPreviewFile", target.mPreviewFile);
    }
    state.putInt("mFrom", target.mFrom);
    return state;
  }

  /**
   * A null state means nothing was saved, so the fields keep their current values; mPreviewFile is
   * only replaced when its key exists, and a missing mFrom key falls back to the field's own
   * value, so a Bundle without that key changes nothing.
   */
  public static void restoreState(FilePreviewActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("mPreviewFile")) {
      target.mPreviewFile = state.getParcelable("mPreviewFile");
    }
    target.mFrom = state.getInt("mFrom", target.mFrom);
  }

  public static FilePreviewActivityBundler.Builder build() {
    return new FilePreviewActivityBundler.Builder();
  }

  public static FilePreviewActivityBundler.Parser parse(Bundle savedInstanceState) {
    return new FilePreviewActivityBundler.Parser(savedInstanceState);
  }

  /**
   * A null intent yields a Parser over no Bundle, whose has-methods all return false and whose
   * getters return null or the caller's default, so callers need no separate null check.
   */
  public static FilePreviewActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new FilePreviewActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * These keys are used by Parser, while Builder.bundle writes the same strings as literals, so a
   * key changed here must also be changed there.
   */
  public interface Keys {
    String M_PREVIEW_FILE = "m_preview_file";

    String M_FROM = "m_from";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_DELETE_POSITION = "m_delete_position";

    String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";

    String M_CAN_NOT_DOWNLOAD = "m_can_not_download";

    String EDIT_FILE_NAME_PARAM = "edit_file_name_param";

    String M_PROJECT_ID = "m_project_id";

    String M_ROW_ID = "m_row_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  public static class Builder {
    private PreviewFile mPreviewFile;

    /**
     * The wrapper types let null mean never set, so bundle() can omit the key and the receiver's
     * own default stays in effect; the same holds for every Builder field.
     */
    private Integer mFrom;

    private String mEventBusId;

    private Integer mDeletePosition;

    private Boolean mHasDeleteWorkSheetPermission;

    private Boolean mCanNotDownload;

    private EditFileNameParam editFileNameParam;

    private String mProjectId;

    private String mRowId;

    private String mWorkSheetId;

    private Builder() {
    }

    public Builder mPreviewFile(PreviewFile mPreviewFile) {
      this.mPreviewFile = mPreviewFile;
      return this;
    }

    public Builder mFrom(int mFrom) {
      this.mFrom = mFrom;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mDeletePosition(int mDeletePosition) {
      this.mDeletePosition = mDeletePosition;
      return this;
    }

    public Builder mHasDeleteWorkSheetPermission(boolean mHasDeleteWorkSheetPermission) {
      this.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission;
      return this;
    }

    public Builder mCanNotDownload(boolean mCanNotDownload) {
      this.mCanNotDownload = mCanNotDownload;
      return this;
    }

    public Builder editFileNameParam(EditFileNameParam editFileNameParam) {
      this.editFileNameParam = editFileNameParam;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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

    /**
     * Builds a fresh Bundle on each call and adds only the values that were set; for example, a
     * Builder given only mFrom(9) yields a Bundle holding just m_from = 9.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mPreviewFile != null) {
        bundle.putParcelable("m_preview_file", mPreviewFile);
      }
      if (mFrom != null) {
        bundle.putInt("m_from", mFrom);
      }
      if (mEventBusId != null) {
        bundle.putString("m_event_bus_id", mEventBusId);
      }
      if (mDeletePosition != null) {
        bundle.putInt("m_delete_position", mDeletePosition);
      }
      if (mHasDeleteWorkSheetPermission != null) {
        bundle.putBoolean("m_has_delete_work_sheet_permission", mHasDeleteWorkSheetPermission);
      }
      if (mCanNotDownload != null) {
        bundle.putBoolean("m_can_not_download", mCanNotDownload);
      }
      if (editFileNameParam != null) {
        bundle.putParcelable("edit_file_name_param", editFileNameParam);
      }
      if (mProjectId != null) {
        bundle.putString("m_project_id", mProjectId);
      }
      if (mRowId != null) {
        bundle.putString("m_row_id", mRowId);
      }
      if (mWorkSheetId != null) {
        bundle.putString("m_work_sheet_id", mWorkSheetId);
      }
      return bundle;
    }

    /**
     * Targets FilePreviewActivity explicitly; setFlags replaces any intent flags with those
     * gathered by addFlag, which are 0 when none were added.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, FilePreviewActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Passes options only when one was given; the transition override needs an Activity context
     * and runs only if at least one animation was changed from -1, in which case both stored
     * values are passed as they are.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    private Bundle options;

    /**
     * -1 marks an animation as unset, and start uses this to decide whether to override the
     * pending transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    /**
     * Flags accumulate by bitwise OR, so adding the same flag twice has no further effect, and
     * adding A then B leaves A | B.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }
  }

  /**
   * Wraps a Bundle that may be null; every accessor checks isNull first, so reading from a null
   * Bundle never throws.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMPreviewFile() {
      return !isNull() && bundle.containsKey(Keys.M_PREVIEW_FILE);
    }

    public PreviewFile mPreviewFile() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_PREVIEW_FILE);
    }

    public boolean hasMFrom() {
      return !isNull() && bundle.containsKey(Keys.M_FROM);
    }

    /**
     * Returns defaultValue both when there is no Bundle and when the key is absent; for example,
     * mFrom(0) on an intent built with mFrom(1) returns 1, and returns 0 otherwise.
     */
    public int mFrom(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_FROM, defaultValue);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMDeletePosition() {
      return !isNull() && bundle.containsKey(Keys.M_DELETE_POSITION);
    }

    public int mDeletePosition(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_DELETE_POSITION, defaultValue);
    }

    public boolean hasMHasDeleteWorkSheetPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION);
    }

    public boolean mHasDeleteWorkSheetPermission(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, defaultValue);
    }

    public boolean hasMCanNotDownload() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_NOT_DOWNLOAD);
    }

    public boolean mCanNotDownload(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_CAN_NOT_DOWNLOAD, defaultValue);
    }

    public boolean hasEditFileNameParam() {
      return !isNull() && bundle.containsKey(Keys.EDIT_FILE_NAME_PARAM);
    }

    public EditFileNameParam editFileNameParam() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.EDIT_FILE_NAME_PARAM);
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

    /**
     * Assigns a field only when its key is present, so absent extras leave the activity's existing
     * values; the primitive getters receive the current field value as their default, which only
     * comes into play if the stored value has another type.
     */
    public void into(FilePreviewActivity target) {
      if (hasMPreviewFile()) {
        target.mPreviewFile = mPreviewFile();
      }
      if (hasMFrom()) {
        target.mFrom = mFrom(target.mFrom);
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMDeletePosition()) {
        target.mDeletePosition = mDeletePosition(target.mDeletePosition);
      }
      if (hasMHasDeleteWorkSheetPermission()) {
        target.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission(target.mHasDeleteWorkSheetPermission);
      }
      if (hasMCanNotDownload()) {
        target.mCanNotDownload = mCanNotDownload(target.mCanNotDownload);
      }
      if (hasEditFileNameParam()) {
        target.editFileNameParam = editFileNameParam();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
