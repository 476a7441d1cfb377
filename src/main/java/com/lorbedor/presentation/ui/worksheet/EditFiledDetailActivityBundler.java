/*
 * Moves the four arguments of `EditFiledDetailActivity` into and out of an intent. `Builder`
 * collects the arguments plus launch flags, options and transition animations. `bundle()` writes
 * only the non-null values, and `start()` launches the activity. `Parser` reads the same keys
 * back, and `into()` copies the ones present onto the activity's fields. `saveState` and
 * `restoreState` keep nothing between instances.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class EditFiledDetailActivityBundler {
  public static final String TAG = "EditFiledDetailActivityBundler";

  /**
   * Nothing is restored, matching `saveState`, which stores nothing.
   */
  public static void restoreState(EditFiledDetailActivity target, Bundle state) {
  }

  public static Bundle saveState(EditFiledDetailActivity target, Bundle state) {
    // Creates a bundle when given null, so callers always get a non-null one back.
    if(state == null) state = new Bundle();
    return state;
  }

  /**
   * These values match the literal keys used in `bundle()` and `Parser`; renaming a key means
   * changing all three places.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TEMPLATE_CONTROL = "m_template_control";

    String M_CONTROL_ARRAY_LIST = "m_control_array_list";
  }

  public static class Builder {
    private Class mClass;

    private java.lang.String mId;

    private WorksheetTemplateControl mTemplateControl;

    private java.util.ArrayList<WorksheetTemplateControl> mControlArrayList;

    /**
     * Bits are combined with OR in `addFlag`. `intent()` then replaces the intent's flags with
     * this value.
     */
    private int flags;

    private Bundle options;

    /**
     * -1 means not set; a transition override happens only if at least one animation is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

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

    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    public Builder mControlArrayList(ArrayList<WorksheetTemplateControl> mControlArrayList) {
      this.mControlArrayList = mControlArrayList;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate rather than replace each other: `addFlag(1)` followed by `addFlag(4)`
      // leaves `flags` at 5.
      flags |= flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null arguments are skipped, so `Parser.has*` reports false for them instead of finding a
      // stored null.
      if(mClass != null) bundle.putSerializable("m_class", (Serializable) mClass);
      if(mId != null) bundle.putString("m_id", (String) mId);
      if(mTemplateControl != null) bundle.putParcelable("m_template_control", (Parcelable) mTemplateControl);
      if(mControlArrayList != null) bundle.putParcelableArrayList("m_control_array_list", (ArrayList<? extends Parcelable>) mControlArrayList);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditFiledDetailActivity.class);
      intent.putExtras(bundle());
      // Uses `setFlags`, not `addFlags`, so the intent carries exactly the accumulated bits, or 0
      // if none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Uses the `startActivity` overload with options only when options were given.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition is overridden only when the context is an `Activity` and at least one
      // animation was set.
      if((enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    /**
     * The bundle may be null; every `has*` method then returns false and every getter returns
     * null.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      // Returns null when the key is absent. Otherwise it leaves the cast to `Utils.silentCast`,
      // passing the field and type names.
      return hasMClass() ? (Class) Utils.<Class>silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, "EditFiledDetailActivityBundler") : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    public String mId() {
      // Unlike `mClass()`, this does not check the key first; `Bundle.getString` already returns
      // null for a missing key.
      return isNull() ? null: bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey("m_template_control");
    }

    public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null: (com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl) bundle.getParcelable("m_template_control");
    }

    public boolean hasMControlArrayList() {
      return !isNull() && bundle.containsKey("m_control_array_list");
    }

    public ArrayList<WorksheetTemplateControl> mControlArrayList() {
      return isNull() ? null: bundle.<WorksheetTemplateControl>getParcelableArrayList("m_control_array_list");
    }

    /**
     * Only fields whose keys are present are overwritten. A missing key leaves the target's
     * current value, which is null on a freshly created activity.
     */
    public void into(EditFiledDetailActivity target) {
      if(hasMClass()) target.mClass = (Class) mClass();
      if(hasMId()) target.mId = (String) mId();
      if(hasMTemplateControl()) target.mTemplateControl = (WorksheetTemplateControl) mTemplateControl();
      if(hasMControlArrayList()) target.mControlArrayList = (ArrayList<WorksheetTemplateControl>) mControlArrayList();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser over no bundle, so every argument reads as absent.
    if(intent == null) return new Parser(null);
    return new Parser(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
}
