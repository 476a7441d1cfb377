/*
 * Carries WorkSheetSettingActivity's launch inputs through an Intent: app worksheet, worksheet
 * detail, app id, template entity, section id and two booleans. Builder stores values and bundle()
 * writes only those set, under the Keys strings. intent and start then launch the settings screen
 * with optional flags, options and transition. Parser reads an Intent's extras or a Bundle, and
 * into copies every key that is present onto the activity's fields, leaving the rest as they were.
 * The two sides agree only through Keys, so both must use those constants.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetSettingActivityBundler {
  public static final String TAG = "WorkSheetSettingActivityBundler";

  public static Bundle saveState(WorkSheetSettingActivity target, Bundle state) {
    Bundle bundle;
    if (state == null) {
      bundle = new Bundle();
    } else {
      bundle = state;
    }
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(WorkSheetSettingActivity target, Bundle bundle) {
  }

  /**
   * A null bundle counts as empty throughout: getters return null or the caller's default, and
   * every has-check is false.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMWorkSheetDetail() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
    }

    public WorkSheetDetail mWorkSheetDetail() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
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

    public boolean hasMTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
    }

    public boolean hasMAppSectionId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
    }

    public String mAppSectionId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_SECTION_ID);
    }

    public boolean hasIsLock() {
      return !isNull() && bundle.containsKey(Keys.IS_LOCK);
    }

    /**
     * The caller's default is returned when there is no bundle or no is_lock entry.
     */
    public boolean isLock(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_LOCK, defaultValue);
    }

    public boolean hasIsAppExpire() {
      return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
    }

    public boolean isAppExpire(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue);
    }

    /**
     * Only keys that are present are copied, so fields the activity initialised itself survive an
     * Intent that omits them.
     */
    public void into(WorkSheetSettingActivity target) {
      if (hasMAppWorkSheet()) {
        target.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMWorkSheetDetail()) {
        target.mWorkSheetDetail = mWorkSheetDetail();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMTemplateEntity()) {
        target.mTemplateEntity = mTemplateEntity();
      }
      if (hasMAppSectionId()) {
        target.mAppSectionId = mAppSectionId();
      }
      if (hasIsLock()) {
        // The current field is the fallback, so the flag is changed only by a boolean actually
        // read from the bundle.
        target.isLock = isLock(target.isLock);
      }
      if (hasIsAppExpire()) {
        target.isAppExpire = isAppExpire(target.isAppExpire);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent, like one without extras, yields a parser over a null bundle, and into then
   * changes nothing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return parse((Bundle) null);
    }
    return parse(intent.getExtras());
  }

  /**
   * M_WORK_SHEET_DETAIL and M_APP_ID share their strings with WorkSheetRowOwnerActivityBundler.
   * This causes no clash, since each Intent targets one activity and is read by that activity's
   * parser.
   */
  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";

    String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";

    String M_APP_ID = "m_app_id";

    String M_TEMPLATE_ENTITY = "m_template_entity";

    String M_APP_SECTION_ID = "m_app_section_id";

    String IS_LOCK = "is_lock";

    String IS_APP_EXPIRE = "is_app_expire";
  }

  public static class Builder {
    private AppWorkSheet mAppWorkSheet;

    private WorkSheetDetail mWorkSheetDetail;

    private String mAppId;

    private WorksheetTemplateEntity mTemplateEntity;

    private String mAppSectionId;

    /**
     * Boxed Booleans keep unset apart from false, so the key is written only after isLock or
     * isAppExpire was called.
     */
    private Boolean isLock;

    private Boolean isAppExpire;

    /**
     * Default 0; addFlag ORs bits in, and intent() sets exactly this value on the Intent.
     */
    private int flags;

    private Bundle options;

    /**
     * -1 means no animation chosen; start skips overridePendingTransition when both are still -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
      this.mWorkSheetDetail = mWorkSheetDetail;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
      this.mTemplateEntity = mTemplateEntity;
      return this;
    }

    public Builder mAppSectionId(String mAppSectionId) {
      this.mAppSectionId = mAppSectionId;
      return this;
    }

    public Builder isLock(boolean isLock) {
      this.isLock = isLock;
      return this;
    }

    public Builder isAppExpire(boolean isAppExpire) {
      this.isAppExpire = isAppExpire;
      return this;
    }

    /**
     * A new Bundle is built per call, and null references are skipped so the parser's has-checks
     * report them absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if (mWorkSheetDetail != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mTemplateEntity != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
      }
      if (mAppSectionId != null) {
        bundle.putString(Keys.M_APP_SECTION_ID, mAppSectionId);
      }
      if (isLock != null) {
        bundle.putBoolean(Keys.IS_LOCK, isLock);
      }
      if (isAppExpire != null) {
        bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
      }
      return bundle;
    }

    /**
     * setFlags replaces any flags on the Intent with the accumulated value, so flags must be added
     * through addFlag before this call.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * With options set, the two-argument startActivity is used. The transition is overridden only
     * for an Activity context and only when an animation was chosen.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * OR accumulates bits: addFlag(2) then addFlag(8) leaves flags at 10.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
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

    /**
     * Passed unchanged as the options argument to startActivity; null keeps the plain call.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
