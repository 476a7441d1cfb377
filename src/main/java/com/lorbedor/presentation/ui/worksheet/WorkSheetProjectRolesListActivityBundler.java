/*
 * Carries the inputs of WorkSheetProjectRolesListActivity (a template control, a Class, two id
 * strings and a list of role ids) through Intent extras under the string keys declared here. A
 * caller chains Builder setters and then calls bundle(), intent() or start(). The receiving side
 * wraps the extras with parse() and either reads single values or calls Parser.into() to copy
 * every present value onto the activity's fields. Builder and Parser only agree through the shared
 * key constants, so a key changed in one place must change for both. saveState and restoreState
 * keep no activity state at all.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

//noinspection all
public class WorkSheetProjectRolesListActivityBundler {
  /**
   * Passed to Utils.silentCast in Parser.mClass() as its tag argument.
   */
  public static final String TAG = "WorkSheetProjectRolesListActivityBundler";

  /**
   * The key used to save field m_control to a Bundle
   */
  private static final String M_CONTROL_KEY = "m_control";

  /**
   * The key used to save field m_class to a Bundle
   */
  private static final String M_CLASS_KEY = "m_class";

  /**
   * The key used to save field m_id to a Bundle
   */
  private static final String M_ID_KEY = "m_id";

  /**
   * The key used to save field m_projectId to a Bundle
   */
  private static final String M_PROJECT_ID_KEY = "m_project_id";

  /**
   * The key used to save field m_filterRolesIds to a Bundle
   */
  private static final String M_FILTER_ROLES_IDS_KEY = "m_filter_roles_ids";

  /**
   * The keys available to be used during save/restore operations
   */
  public interface Keys {
    /**
     * These mirror the private key constants, so outside code that reads or writes the same extras
     * by hand stays in step with bundle() and the Parser getters.
     */
    String M_CONTROL = M_CONTROL_KEY;
    String M_CLASS = M_CLASS_KEY;
    String M_ID = M_ID_KEY;
    String M_PROJECT_ID = M_PROJECT_ID_KEY;
    String M_FILTER_ROLES_IDS = M_FILTER_ROLES_IDS_KEY;
  }

  /**
   * No fields of a WorkSheetProjectRolesListActivity are saved.
   *
   * @param input the activity
   * @param output the Bundle to return (if null, a new Bundle will be created)
   *
   * @return the given Bundle, or a new one
   */
  public static Bundle saveState(WorkSheetProjectRolesListActivity input, Bundle output) {
    // Nothing is written, so the result is exactly the given Bundle, or a fresh empty one when
    // null is passed; callers can always use the return value without a null check.
    return output == null ? new Bundle() : output;
  }

  /**
   * No fields of a WorkSheetProjectRolesListActivity are restored.
   *
   * @param target the activity
   * @param savedState the saved Bundle
   */
  public static void restoreState(WorkSheetProjectRolesListActivity target, Bundle savedState) {
  }

  /**
   * Collects optional launch values; every setter returns this so calls chain, and nothing is sent
   * until bundle(), intent() or start() is called.
   */
  public static class Builder {
    private WorksheetTemplateControl mControl;

    private Class mClass;

    private String mId;

    private String mProjectId;

    private ArrayList<String> mFilterRolesIds;

    /**
     * Starts at 0 and only grows through addFlag, which ORs bits in; no method clears a bit once
     * set.
     */
    private int flags;

    /**
     * When left null, start() uses the one-argument startActivity; otherwise these options go with
     * the launch.
     */
    private Bundle options;

    /**
     * -1 marks "not set" for both animation fields; start() overrides the transition only when at
     * least one of them differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    /**
     * Allows to set an int flag to be set when launching the intent
     */
    public Builder addFlag(int flag) {
      // Bits accumulate: addFlag(1) then addFlag(4) leaves flags at 5, and repeating a flag
      // changes nothing.
      this.flags |= flag;
      return this;
    }

    /**
     * Allows to set a custom enter animation when launching the intent
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Allows to set a custom exit animation when launching the intent
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Packs the values provided via the setters into a Bundle.
     *
     * @return a new {@link Bundle} instance with its extras set as provided
     */
    public Bundle bundle() {
      // Each call builds a new Bundle and puts only non-null values, so an unset field has no key
      // at all and the matching Parser.has* method later returns false.
      Bundle savedState = new Bundle();
      if (mControl != null) {
        savedState.putParcelable(M_CONTROL_KEY, mControl);
      }
      if (mClass != null) {
        // A Class is Serializable, so it is stored with putSerializable; Parser.mClass() reads it
        // back with getSerializable and silentCast.
        savedState.putSerializable(M_CLASS_KEY, mClass);
      }
      if (mId != null) {
        savedState.putString(M_ID_KEY, mId);
      }
      if (mProjectId != null) {
        savedState.putString(M_PROJECT_ID_KEY, mProjectId);
      }
      if (mFilterRolesIds != null) {
        savedState.putStringArrayList(M_FILTER_ROLES_IDS_KEY, mFilterRolesIds);
      }
      return savedState;
    }

    /**
     * Creates an Intent for the activity with the values provided via the setters.
     *
     * @return a new {@link Intent} instance with its extras set as provided
     */
    public Intent intent(Context context) {
      // The extras come from a fresh bundle() call, and setFlags replaces the flags of this new
      // Intent with the accumulated value, which is 0 if addFlag was never called.
      Intent intent = new Intent(context, WorkSheetProjectRolesListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * This method allows to directly launch an activity with the values provided via the setters.
     *
     * @param context the context from which the intent will be launched
     */
    public void start(Context context) {
      // Builds the Intent through intent(), so flags and extras match what intent() would return
      // for the same Builder.
      Intent intent = intent(context);
      if (options == null) {
        context.startActivity(intent);
      } else {
        context.startActivity(intent, options);
      }
      // The transition is overridden only for an Activity context and after startActivity; if just
      // one resource was set, the other is passed as -1.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Sets a field to be saved or restored with name (and the same we specified)
     */
    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    /**
     * Sets a field to be saved or restored with name (and the same we specified)
     */
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /**
     * Sets a field to be saved or restored with name (and the same we specified)
     */
    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    /**
     * Sets a field to be saved or restored with name (and the same we specified)
     */
    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    /**
     * Sets a field to be saved or restored with name (and the same we specified)
     */
    public Builder mFilterRolesIds(ArrayList<String> mFilterRolesIds) {
      this.mFilterRolesIds = mFilterRolesIds;
      return this;
    }

    /**
     * Sets a Bundle with custom options as arguments for the activity
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  /**
   * Creates a builder of {@link Intent} and {@link Bundle}
   * which passes values as optional arguments.
   * The method consisting with the name of each field will be generated
   * for setting the desired common values.
   *
   * @return a {@link Builder} instance to be used to set each desired field
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Reads values lazily from a Bundle that may be null; every accessor checks isNull first, so a
   * null Bundle gives false from each has* method and null from each getter.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Checks if the current {@link Parser} contains
     * a field named {@link Keys#M_CONTROL}.
     *
     * @return
     *         {@code true} if the field exists in the bundle
     *          or {@code false} otherwise
     */
    public boolean hasMControl() {
      return (!isNull() && bundle.containsKey(M_CONTROL_KEY));
    }

    /**
     * Retrieves a value for field {@link Keys#M_CONTROL} from the Bundle or null if not found.
     *
     * @return      a value of type WorksheetTemplateControl or null if not found
     */
    public WorksheetTemplateControl mControl() {
      if (isNull()) {
        return null;
      }
      // getParcelable returns null when the key is missing as well, so hasMControl() is the way to
      // tell an absent value from one that is present.
      return (WorksheetTemplateControl) bundle.getParcelable(M_CONTROL_KEY);
    }

    /**
     * Checks if the current {@link Parser} contains
     * a field named {@link Keys#M_CLASS}.
     *
     * @return
     *         {@code true} if the field exists in the bundle
     *          or {@code false} otherwise
     */
    public boolean hasMClass() {
      return (!isNull() && bundle.containsKey(M_CLASS_KEY));
    }

    /**
     * Retrieves a value for field {@link Keys#M_CLASS} from the Bundle or null if not found.
     *
     * @return      a value of type Class or null if not found
     */
    public Class mClass() {
      // Unlike the other getters, this checks hasMClass() first, then passes the field name, the
      // expected type name, null and TAG to Utils.silentCast together with the stored value.
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(M_CLASS_KEY), "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }

    /**
     * Checks if the current {@link Parser} contains
     * a field named {@link Keys#M_ID}.
     *
     * @return
     *         {@code true} if the field exists in the bundle
     *          or {@code false} otherwise
     */
    public boolean hasMId() {
      return (!isNull() && bundle.containsKey(M_ID_KEY));
    }

    /**
     * Retrieves a value for field {@link Keys#M_ID} from the Bundle or null if not found.
     *
     * @return      a value of type String or null if not found
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(M_ID_KEY);
    }

    /**
     * Checks if the current {@link Parser} contains
     * a field named {@link Keys#M_PROJECT_ID}.
     *
     * @return
     *         {@code true} if the field exists in the bundle
     *          or {@code false} otherwise
     */
    public boolean hasMProjectId() {
      return (!isNull() && bundle.containsKey(M_PROJECT_ID_KEY));
    }

    /**
     * Retrieves a value for field {@link Keys#M_PROJECT_ID} from the Bundle or null if not found.
     *
     * @return      a value of type String or null if not found
     */
    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(M_PROJECT_ID_KEY);
    }

    /**
     * Checks if the current {@link Parser} contains
     * a field named {@link Keys#M_FILTER_ROLES_IDS}.
     *
     * @return
     *         {@code true} if the field exists in the bundle
     *          or {@code false} otherwise
     */
    public boolean hasMFilterRolesIds() {
      return (!isNull() && bundle.containsKey(M_FILTER_ROLES_IDS_KEY));
    }

    /**
     * Retrieves a value for field {@link Keys#M_FILTER_ROLES_IDS} from the Bundle or null if not found.
     *
     * @return      a value of type ArrayList<String> or null if not found
     */
    public ArrayList<String> mFilterRolesIds() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList(M_FILTER_ROLES_IDS_KEY);
    }

    /**
     * Injects all matching fields from the Bundle into a WorkSheetProjectRolesListActivity.
     *
     * @param target the WorkSheetProjectRolesListActivity where values will be injected into
     */
    public void into(WorkSheetProjectRolesListActivity target) {
      // Only keys present in the Bundle are copied, so missing extras leave the target's existing
      // field values untouched, while a present key always overwrites them.
      if (hasMControl()) {
        target.mControl = mControl();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMFilterRolesIds()) {
        target.mFilterRolesIds = mFilterRolesIds();
      }
    }

    /**
     * Retrieves a boolean value representing whether the
     * base {@link Bundle} being parsed is null or not.
     *
     * @return      true if the base bundle is null
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Retrieves a new instance of {@link Parser}, which takes
   * an Intent as base to retrieve values to be used.
   * It allows to check and use the values of any of the
   * fields that were exported for an Activity.
   *
   * @param intent The intent with contains the field extras as extras
   *
   * @return a new instance of {@link Parser} which will use the given intent as source of data
   *
   * @see {@link Parser} to retrieve the possible values of the intent
   */
  public static Parser parse(Intent intent) {
    // A null Intent becomes a Parser over a null Bundle, so reading from it yields false and null
    // rather than throwing.
    return parse(intent != null ? intent.getExtras() : null);
  }

  /**
   * Retrieves a new instance of {@link Parser}, which takes
   * a Bundle as base to retrieve values to be used.
   * It allows to check and use the values of any of the fields
   * that were exported for an Activity.
   *
   * @param bundle The bundle which contains the field extras as extras
   *
   * @return a new instance of {@link Parser} which will use the given bundle as source of data
   *
   * @see {@link Parser} to retrieve the possible values of the extras
   */
  public static Parser parse(Bundle bundle) {
    // The Bundle is kept by reference and read on each call, so later changes to it show up in
    // later reads.
    return new Parser(bundle);
  }
}
