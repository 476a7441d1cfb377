/*
 * Carries the launch arguments of EditSheetFieldActivity through an Intent's extras bundle.
 * Builder collects optional values, writes only the non-null ones into a Bundle under the strings
 * in Keys, and starts the activity with optional flags, options and transition animations. Parser
 * reads the same keys back, and into copies each value onto the activity's fields only when its
 * key exists, so absent arguments leave the activity's own defaults in place. A value round-trips
 * only if both sides use the same Keys constant. saveState and restoreState add nothing to the
 * saved instance state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class EditSheetFieldActivityBundler {
  public static final String TAG = "EditSheetFieldActivityBundler";

  public static class Parser {
    /**
     * May be null when the source intent or its extras were null, so every accessor checks isNull
     * first instead of throwing.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Reads the entry stored with putSerializable and casts it to Class through Utils.silentCast,
     * passing the field name, the tag and null as the fallback; returns null when the key is
     * absent or the bundle is null.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast(
            "mClass",
            bundle.getSerializable(Keys.M_CLASS),
            "java.lang.Class",
            null,
            TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateId() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ID);
    }

    public String mTemplateId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_TEMPLATE_ID);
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

    public boolean hasMHasCompany() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_COMPANY);
    }

    /**
     * The default is returned both when the bundle is null and when the key is missing, so a
     * caller can pass the current field value to keep it unchanged.
     */
    public boolean mHasCompany(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_HAS_COMPANY, defaultValue);
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) {
        return null;
      }
      // Returns the parcelable stored by Builder.bundle, or null when the key is absent.
      return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMSelectionId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTION_ID);
    }

    public String mSelectionId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SELECTION_ID);
    }

    public boolean hasIcCreate() {
      return !isNull() && bundle.containsKey(Keys.IC_CREATE);
    }

    public boolean icCreate(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IC_CREATE, defaultValue);
    }

    /**
     * Copies arguments onto the activity's package-visible fields, each guarded by its has check,
     * so a key missing from the bundle never overwrites a field with null or false. Example: a
     * bundle holding only m_id and ic_create=true sets mId and icCreate and leaves the other eight
     * fields as they were.
     */
    public void into(EditSheetFieldActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMTemplateId()) {
        target.mTemplateId = mTemplateId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMHasCompany()) {
        // The current field value is the fallback, so an entry of the wrong type under this key
        // also leaves mHasCompany unchanged.
        target.mHasCompany = mHasCompany(target.mHasCompany);
      }
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMSelectionId()) {
        target.mSelectionId = mSelectionId();
      }
      if (hasIcCreate()) {
        target.icCreate = icCreate(target.icCreate);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Key strings shared by Builder and Parser; changing a value means Parser no longer finds
   * entries written under the old string.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TEMPLATE_ID = "m_template_id";
    String M_PROJECT_ID = "m_project_id";
    String M_HAS_COMPANY = "m_has_company";
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
    String M_WORKSHEET_ID = "m_worksheet_id";
    String M_APP_ID = "m_app_id";
    String M_SELECTION_ID = "m_selection_id";
    String IC_CREATE = "ic_create";
  }

  /**
   * Returns the given state bundle, or a new empty one when state is null, without writing any of
   * target's fields into it.
   */
  public static Bundle saveState(EditSheetFieldActivity target, Bundle state) {
    Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(EditSheetFieldActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over a null bundle, whose has checks all return false and whose
   * getters return null or the passed default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mTemplateId;

    private String mProjectId;

    /**
     * Boxed so an unset flag stays null and is left out of the bundle, letting the Parser side
     * keep the activity's default instead of forcing false.
     */
    private Boolean mHasCompany;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private String mWorksheetId;

    private String mAppId;

    private String mSelectionId;

    /**
     * Boxed for the same reason as mHasCompany.
     */
    private Boolean icCreate;

    /**
     * -1 marks that no animation was chosen; start overrides the transition only if enterAnimRes
     * or exitAnimRes differs from it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    /**
     * Accumulated by addFlag with bitwise OR and applied in intent with setFlags, which replaces
     * any flags the new intent had.
     */
    private int flags;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mTemplateId(String mTemplateId) {
      this.mTemplateId = mTemplateId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mHasCompany(boolean mHasCompany) {
      this.mHasCompany = mHasCompany;
      return this;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mSelectionId(String mSelectionId) {
      this.mSelectionId = mSelectionId;
      return this;
    }

    public Builder icCreate(boolean icCreate) {
      this.icCreate = icCreate;
      return this;
    }

    /**
     * Builds a new Bundle on each call, putting only non-null values; e.g. after mId("42") and
     * icCreate(false) the bundle holds exactly m_id="42" and ic_create=false, and
     * Parser.hasMProjectId then returns false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mTemplateId != null) {
        bundle.putString(Keys.M_TEMPLATE_ID, mTemplateId);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mHasCompany != null) {
        bundle.putBoolean(Keys.M_HAS_COMPANY, mHasCompany);
      }
      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mSelectionId != null) {
        bundle.putString(Keys.M_SELECTION_ID, mSelectionId);
      }
      if (icCreate != null) {
        bundle.putBoolean(Keys.IC_CREATE, icCreate);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditSheetFieldActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts the activity, passing options only when set, then applies the pending transition;
     * overridePendingTransition comes after startActivity and is skipped when context is not an
     * Activity, such as an application context.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
