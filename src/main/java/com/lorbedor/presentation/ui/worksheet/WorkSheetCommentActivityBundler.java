/*
 * Packs a work sheet detail, an extends id and a project id into an intent for
 * WorkSheetCommentActivity and reads them back out. Builder collects the values along with launch
 * flags, options and transition animations, writes each non-null value under a Keys name, and
 * starts the activity. Parser wraps the received bundle, tolerates a null one, and its into method
 * copies each present value onto the activity's fields. saveState and restoreState carry no
 * fields, so these three values come only from the launch intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

public class WorkSheetCommentActivityBundler {
  public static final String TAG = "WorkSheetCommentActivityBundler";

  /**
   * Returns the given bundle unchanged, or a new empty bundle when it is null.
   */
  public static Bundle saveState(WorkSheetCommentActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(WorkSheetCommentActivity target, Bundle state) {
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle. Its getters then return null and its has
    // checks return false.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Builder.bundle and Parser both use these names, so a key changed here changes it for writing
   * and reading alike.
   */
  public interface Keys {
    String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";

    String M_EXTENDS_ID = "m_extends_id";

    String M_PROJECT_ID = "m_project_id";
  }

  public static class Builder {
    private WorkSheetDetail mWorkSheetDetail;

    private String mExtendsId;

    private String mProjectId;

    private Bundle options;

    private int flags;

    /**
     * The value -1 marks an animation as unset, and start overrides the transition only when at
     * least one of the two is set.
     */
    private int exitAnimRes = -1;

    private int enterAnimRes = -1;

    private Builder() {
    }

    public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
      this.mWorkSheetDetail = mWorkSheetDetail;
      return this;
    }

    public Builder mExtendsId(String mExtendsId) {
      this.mExtendsId = mExtendsId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR. intent() then replaces the intent's flags with this
      // combined set instead of adding to them.
      flags |= flag;
      return this;
    }

    public Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out of the bundle. The matching has check on the Parser side is then
      // false, and into keeps the activity's existing field.
      if (mWorkSheetDetail != null) bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
      if (mExtendsId != null) bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
      if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      return bundle;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // Options are passed to startActivity together with the intent only when they were set.
        context.startActivity(intent(context), options);
      }
      // Overriding the transition needs an Activity; with any other Context the animation settings
      // are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetCommentActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Returns true if {@link Keys#M_WORK_SHEET_DETAIL} exists in the bundle.
     */
    public boolean hasMWorkSheetDetail() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
    }

    /**
     * Returns the value associated with {@link Keys#M_WORK_SHEET_DETAIL}.
     * @return The value if exists, null otherwise.
     */
    public WorkSheetDetail mWorkSheetDetail() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
    }

    /**
     * Returns true if {@link Keys#M_EXTENDS_ID} exists in the bundle.
     */
    public boolean hasMExtendsId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
    }

    /**
     * Returns the value associated with {@link Keys#M_EXTENDS_ID}.
     * @return The value if exists, null otherwise.
     */
    public String mExtendsId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EXTENDS_ID);
    }

    /**
     * Returns true if {@link Keys#M_PROJECT_ID} exists in the bundle.
     */
    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    /**
     * Returns the value associated with {@link Keys#M_PROJECT_ID}.
     * @return The value if exists, null otherwise.
     */
    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * A value overwrites its field only when its key is present in the bundle, so absent keys
     * leave the target's fields untouched.
     */
    public void into(WorkSheetCommentActivity target) {
      if (hasMWorkSheetDetail()) {
        target.mWorkSheetDetail = mWorkSheetDetail();
      }
      if (hasMExtendsId()) {
        target.mExtendsId = mExtendsId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
