/*
 * Carries launch arguments for SelectWorkSheetStageViewFiledActivity through an Intent and reads
 * them back. Callers chain setters on Builder, then call bundle(), intent() or start() to turn the
 * values that were set into extras under the Keys names. On the receiving side, parse() wraps the
 * extras in a Parser, and its into() copies each present value onto the activity's fields. Values
 * that were never set are left out of the Bundle, so the receiver keeps its own defaults for them.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetStageViewFiledActivityBundler {
  public static final String TAG = "SelectWorkSheetStageViewFiledActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  /**
   * A null intent, or one whose getExtras() returns null, yields a Parser over a null Bundle;
   * every has-check then reports false and into() changes nothing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static void restoreState(SelectWorkSheetStageViewFiledActivity target, Bundle savedState) {
    if (savedState == null) return;
  }

  /**
   * Adds no entries: it hands back the given Bundle, or a new empty one when state is null.
   */
  public static Bundle saveState(SelectWorkSheetStageViewFiledActivity target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 means no animation was chosen; start() overrides the transition when either this or
     * exitAnimRes differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private String mSelectedControlId;

    /**
     * Boxed so that null can mark "not set"; bundle() writes m_is_add only after the setter has
     * been called, even though the setter takes a primitive.
     */
    private Boolean mIsAdd;

    private String mProjectId;

    private String mAppId;

    private String mWorkSheetId;

    private String mId;

    private Class mClass;

    private Builder() {
    }

    public Builder mWorksheetTemplateEntity( WorksheetTemplateEntity _mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = _mWorksheetTemplateEntity;
      return this;
    }


    public Builder mSelectedControlId( String _mSelectedControlId) {
      this.mSelectedControlId = _mSelectedControlId;
      return this;
    }


    public Builder mIsAdd( boolean _mIsAdd) {
      this.mIsAdd = _mIsAdd;
      return this;
    }


    public Builder mProjectId( String _mProjectId) {
      this.mProjectId = _mProjectId;
      return this;
    }


    public Builder mAppId( String _mAppId) {
      this.mAppId = _mAppId;
      return this;
    }


    public Builder mWorkSheetId( String _mWorkSheetId) {
      this.mWorkSheetId = _mWorkSheetId;
      return this;
    }


    public Builder mId( String _mId) {
      this.mId = _mId;
      return this;
    }


    public Builder mClass( Class _mClass) {
      this.mClass = _mClass;
      return this;
    }


    /**
     * Writes only non-null fields, so a receiver can tell an unset argument from a set one. A
     * fresh Bundle is built on each call, so later setter calls show up in the next bundle().
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, this.mWorksheetTemplateEntity);
      }
      if (this.mSelectedControlId != null) {
        bundle.putString(Keys.M_SELECTED_CONTROL_ID, this.mSelectedControlId);
      }
      if (this.mIsAdd != null) {
        bundle.putBoolean(Keys.M_IS_ADD, this.mIsAdd);
      }
      if (this.mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
      }
      if (this.mAppId != null) {
        bundle.putString(Keys.M_APP_ID, this.mAppId);
      }
      if (this.mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
      }
      if (this.mId != null) {
        bundle.putString(Keys.M_ID, this.mId);
      }
      if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      return bundle;
    }

    /**
     * setFlags puts the accumulated value on the new Intent, e.g. addFlag(0x1).addFlag(0x4) gives
     * 0x5.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity.class)
          .putExtras(bundle())
          .setFlags(flags);
      return intent;
    }

    /**
     * Passes the options Bundle only when one was given. The transition override needs an
     * Activity, so with any other Context the animation settings are ignored. If only one of the
     * two was set, the other is passed on as -1.
     */
    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }

      if (context instanceof Activity) {
        if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
      }
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Flags accumulate with bitwise OR, so adding the same flag twice has no further effect and
     * none can be removed.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }
  }

  /**
   * Key names written by Builder. Parser spells the same values as string literals, so a key
   * changed here must also be changed there.
   */
  public interface Keys {
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    String M_SELECTED_CONTROL_ID = "m_selected_control_id";

    String M_IS_ADD = "m_is_add";

    String M_PROJECT_ID = "m_project_id";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ID = "m_id";

    String M_CLASS = "m_class";
  }

  /**
   * Reads arguments from a Bundle that may be null. Each has-method checks both for a non-null
   * Bundle and for the key.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      this.bundle = savedState;
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && this.bundle.containsKey("m_worksheet_template_entity");
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) return null;
      return this.bundle.getParcelable("m_worksheet_template_entity");
    }

    public boolean hasMSelectedControlId() {
      return !isNull() && this.bundle.containsKey("m_selected_control_id");
    }

    public String mSelectedControlId() {
      if (isNull()) return null;
      return this.bundle.getString("m_selected_control_id");
    }

    public boolean hasMIsAdd() {
      return !isNull() && this.bundle.containsKey("m_is_add");
    }

    /**
     * Returns ifAbsent when there is no Bundle or no m_is_add entry. Bundle.getBoolean also falls
     * back to it when the stored value is not a boolean.
     */
    public boolean mIsAdd(boolean ifAbsent) {
      if (isNull()) return ifAbsent;
      return this.bundle.getBoolean("m_is_add", ifAbsent);
    }

    public boolean hasMProjectId() {
      return !isNull() && this.bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      if (isNull()) return null;
      return this.bundle.getString("m_project_id");
    }

    public boolean hasMAppId() {
      return !isNull() && this.bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      if (isNull()) return null;
      return this.bundle.getString("m_app_id");
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && this.bundle.containsKey("m_work_sheet_id");
    }

    public String mWorkSheetId() {
      if (isNull()) return null;
      return this.bundle.getString("m_work_sheet_id");
    }

    public boolean hasMId() {
      return !isNull() && this.bundle.containsKey("m_id");
    }

    public String mId() {
      if (isNull()) return null;
      return this.bundle.getString("m_id");
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey("m_class");
    }

    /**
     * Checks the key first and returns null when it is absent; otherwise the stored Serializable
     * goes through Utils.silentCast with a null fallback and this class's TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.<Class>silentCast("mClass",this.bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      }
      return null;
    }

    /**
     * Copies each argument only when its key is present, so fields that were not sent keep their
     * current values. For m_is_add the activity's current value is the fallback; e.g. a target
     * holding true keeps true if the stored entry is not a boolean.
     */
    public void into(SelectWorkSheetStageViewFiledActivity target) {
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMSelectedControlId()) {
        target.mSelectedControlId = mSelectedControlId();
      }
      if (hasMIsAdd()) {
        target.mIsAdd = mIsAdd(target.mIsAdd);
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }
}
