/*
 * Passes WorkSheetStatisticActivity's launch arguments through Intent extras. Builder collects the
 * optional values, writes only the ones that were set into a Bundle under the Keys names, and
 * builds or starts the Intent with optional flags, options and transition animations. Parser reads
 * the same keys back from an Intent or Bundle, and into() copies each key that is present onto the
 * activity's matching field. saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetStatisticActivityBundler {
  public static final String TAG = "WorkSheetStatisticActivityBundler";

  /**
   * Builder and Parser repeat these key values as literals, so a renamed key must be changed in
   * all three places.
   */
  public interface Keys {
    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_APP_ID = "m_app_id";

    String M_PROJECT_ID = "m_project_id";

    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    String M_HIDE_PUBLIC = "m_hide_public";

    String M_HIDE_PERSONAL = "m_hide_personal";
  }

  /**
   * Does nothing. Added for symmetry with other methods.
   * @param activity the activity to retrieve extras to save from
   * @param outState the extras to be saved to
   * @return the bundle that has been used for saving the state or the new created bundle if
   *          savedInstanceState was null. If savedInstanceState is null, no state will be
   *          saved.
   */
  public static Bundle saveState(WorkSheetStatisticActivity activity, Bundle outState) {
    // A null outState comes back as a new, empty Bundle.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  /**
   * Does nothing. Added for symmetry with other methods.
   * @param activity the activity to restore extras to
   * @param savedInstanceState the saved extras to restore values from
   */
  public static void restoreState(WorkSheetStatisticActivity activity,
      Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every has method returns false and every
    // getter returns null or the given default.
    if (intent == null) {
      return new Parser(null);
    }
    // getExtras() may also return null, which leads to the same empty Parser.
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * containsKey tells "never put" apart from "put"; the getter alone returns null in both cases.
     */
    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey("m_worksheet_id");
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString("m_worksheet_id");
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString("m_app_id");
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString("m_project_id");
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey("m_worksheet_template_entity");
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) {
        return null;
      }

      // The result type is inferred from the return type; a value of another Parcelable type under
      // this key would fail at the cast.
      return bundle.getParcelable("m_worksheet_template_entity");
    }

    public boolean hasMHidePublic() {
      return !isNull() && bundle.containsKey("m_hide_public");
    }

    /**
     * defaultValue is returned when the bundle is null, the key is missing, or the stored value is
     * not a boolean.
     */
    public boolean mHidePublic(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean("m_hide_public", defaultValue);
    }

    public boolean hasMHidePersonal() {
      return !isNull() && bundle.containsKey("m_hide_personal");
    }

    public boolean mHidePersonal(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean("m_hide_personal", defaultValue);
    }

    /**
     * Only fields whose key is present are overwritten, so missing keys leave the activity's
     * current values, for example false for both hide flags.
     */
    public void into(WorkSheetStatisticActivity activity) {
      if (hasMWorksheetId()) {
        activity.mWorksheetId = mWorksheetId();
      }
      if (hasMAppId()) {
        activity.mAppId = mAppId();
      }
      if (hasMProjectId()) {
        activity.mProjectId = mProjectId();
      }
      if (hasMWorksheetTemplateEntity()) {
        activity.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMHidePublic()) {
        // The current field value is the fallback, so a non-boolean entry keeps it unchanged.
        activity.mHidePublic = mHidePublic(activity.mHidePublic);
      }
      if (hasMHidePersonal()) {
        activity.mHidePersonal = mHidePersonal(activity.mHidePersonal);
      }
    }

    /**
     * True when built from a null Intent or from null extras.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private String mWorksheetId;

    private String mAppId;

    private String mProjectId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * Boxed so null can mean "not set", in which case the key is left out of the Bundle and the
     * activity keeps its own default.
     */
    private Boolean mHidePublic;

    private Boolean mHidePersonal;

    /**
     * Starts at zero, meaning no extra flags, and grows through addFlag.
     */
    private int flags;

    /**
     * -1 marks "no animation"; start() overrides the transition only when at least one of the two
     * values differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mHidePublic(boolean mHidePublic) {
      this.mHidePublic = mHidePublic;
      return this;
    }

    public Builder mHidePersonal(boolean mHidePersonal) {
      this.mHidePersonal = mHidePersonal;
      return this;
    }

    /**
     * Builds a new Bundle on each call and skips null fields, so Parser's has methods stay false
     * for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mWorksheetId != null) {
        bundle.putString("m_worksheet_id", mWorksheetId);
      }
      if (mAppId != null) {
        bundle.putString("m_app_id", mAppId);
      }
      if (mProjectId != null) {
        bundle.putString("m_project_id", mProjectId);
      }
      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable("m_worksheet_template_entity", mWorksheetTemplateEntity);
      }
      if (mHidePublic != null) {
        bundle.putBoolean("m_hide_public", mHidePublic);
      }
      if (mHidePersonal != null) {
        bundle.putBoolean("m_hide_personal", mHidePersonal);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetStatisticActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the Intent with everything collected by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The two-argument start is used only when options were given.
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }
      // Pending transitions need an Activity, so starting from any other Context skips the
      // animation.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Add flags to the activities intent.
     *
     * @param flag see {@link Intent#setFlags(int)}
     */
    public Builder addFlag(int flag) {
      // Bitwise OR accumulates, for example addFlag(0x1) then addFlag(0x4) leaves flags at 0x5,
      // and adding the same flag twice changes nothing.
      flags |= flag;
      return this;
    }

    /**
     * Add pending transition for starting activity.
     *
     * @param enterAnimRes see {@link Activity#overridePendingTransition(int, int)}
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Add pending transition for exiting activity.
     *
     * @param exitAnimRes see {@link Activity#overridePendingTransition(int, int)}
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Set options that will be passed to the activities start method
     *
     * @param options see {@link Context#startActivity(Intent, Bundle)}
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
