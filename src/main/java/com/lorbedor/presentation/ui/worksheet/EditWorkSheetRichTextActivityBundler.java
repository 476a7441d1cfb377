/*
 * Builds the launch intent for the rich-text activity and reads it back, using three optional
 * string extras. Builder collects the values and launch settings; bundle() writes only the
 * non-null values under the Keys names; intent() wraps them with the accumulated flags; start()
 * launches and may override the transition. Parser wraps a Bundle or an intent's extras, and
 * into() copies only keys that are present onto the activity's fields, so absent extras never
 * overwrite a field with null. saveState and restoreState carry no fields for this activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The automatic bundler.
 *
 * <p>Allows you to <ul> <li> Guarantee type safety when working with Bundle objects manually. You
 * don't have to relay on string arguments. <li> Create intent for starting EditWorkSheetRichTextActivity
 * activity. </p>
 *
 * <p>Example of generated intent builder for com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity activity:
 *
 * <pre>
 * EditWorkSheetRichTextActivityBundler.build()
 *     .mEventBusId(mEventBusId)
 *     .mControlId(mControlId)
 *     .mValue(mValue)
 *     .exitAnimRes(R.anim.exit_anim)
 *     .enterAnimRes(R.anim.enter_anim)
 *     .start(context);
 * </pre>
 *
 * <p>Methods are build this way:
 *
 * <pre>
 * EditWorkSheetRichTextActivityBundler.build()
 *     .setter("value") // return Builder
 *     .otherSetter("value2") // return Builder
 *     ...
 *     .intent(context); // generated line
 * </pre>
 *
 * <p>Also method <code>parse</code> is generated which can be used to fill the arguments of <code>EditWorkSheetRichTextActivity</code>:
 *
 * <pre>
 * EditWorkSheetRichTextActivityBundler.parse(getIntent())
 *     .into(this);
 * </pre>
 */
public class EditWorkSheetRichTextActivityBundler {
  /**
   * Fixed name of this bundler class.
   */
  public static final String TAG = "EditWorkSheetRichTextActivityBundler";

  /**
   * Stores nothing; it only guarantees a non-null Bundle is returned, creating one when state is
   * null.
   */
  public static Bundle saveState(EditWorkSheetRichTextActivity object, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * No-op, matching saveState, which writes no fields.
   */
  public static void restoreState(EditWorkSheetRichTextActivity target, Bundle state) {
  }

  /**
   * Using this method you can set all or some arguments
   * of EditWorkSheetRichTextActivity, generate Bundle to restore state or
   * generate intent for starting EditWorkSheetRichTextActivity.
   *
   * @return Builder object for settings arguments.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Use this method to restore state of activity or fragment which
   * was saved using generated <code>saveState(T object, Bundle state)</code> method.
   *
   * @param state Bundle object with saved state of activity or fragment.
   * @return Parser object that can be "poured" into activity using {@link Parser#into(EditWorkSheetRichTextActivity)}.
   */
  public static Parser parse(Bundle state) {
    // A null state is accepted; the Parser then reports every key as absent.
    return new Parser(state);
  }

  /**
   * Use this method to restore state of activity or fragment which
   * was saved using generated <code>saveState(T object, Bundle state)</code> method.
   *
   * @param intent Intent object with saved state of activity or fragment.
   * @return Parser object that can be "poured" into activity using {@link Parser#into(EditWorkSheetRichTextActivity)}.
   */
  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, so each has* check returns false and each
    // getter returns null.
    if (intent == null) {
      return new Parser(null);
    }
    // getExtras returns null for an intent without extras, which the Parser handles through
    // isNull.
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mEventBusId;

    private String mControlId;

    private String mValue;
    /**
     * Starts at 0; addFlag ORs bits in and intent() applies the result.
     */
    private int flags;

    /**
     * -1 means no animation was requested; start compares against it.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mValue(String mValue) {
      this.mValue = mValue;
      return this;
    }

    /**
     * Add flags to intent for starting activity.
     *
     * @see Intent#setFlags(int)
     */
    public Builder addFlag(int flag) {
      // Flags accumulate: addFlag(A).addFlag(B) gives A|B, and no method clears a bit once added.
      flags |= flag;
      return this;
    }

    /**
     * Resource id of animation that will be used for enter animation
     * when starting activity. Will be passed as arguments in
     * {@link android.app.Activity#overridePendingTransition(int, int)} method
     * along with {@link #exitAnimRes(int)}.
     *
     * @see android.app.Activity#overridePendingTransition(int, int)
     */
    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    /**
     * Resource id of animation that will be used for exit animation
     * when starting activity. Will be passed as arguments in
     * {@link android.app.Activity#overridePendingTransition(int, int)} method
     * along with {@link #enterAnimRes(int)}.
     *
     * @see android.app.Activity#overridePendingTransition(int, int)
     */
    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    /**
     * Set options bundle that will be passed to {@link android.app.Activity#startActivity(Intent, Bundle)}
     * when starting activity.
     *
     * @see android.app.Activity#startActivity(Intent, Bundle)
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Return Bundle object with arguments that was set using
     * methods of this Builder.
     */
    public Bundle bundle() {
      Bundle state = new Bundle();
      // Null values are skipped so the key is absent, which makes Parser.into leave the target
      // field untouched rather than writing null.
      if (mEventBusId != null) {
        state.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mControlId != null) {
        state.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mValue != null) {
        state.putString(Keys.M_VALUE, mValue);
      }
      return state;
    }

    /**
     * Return intent for starting EditWorkSheetRichTextActivity Activity with
     * arguments that was set using methods of this Builder. Will pass them as extras
     * in intent.
     *
     * @param context The Context in which have EditWorkSheetRichTextActivity started.
     * @return Intent for EditWorkSheetRichTextActivity Activity with extras and the flags
     * added with {@link #addFlag(int)}.
     * @see #addFlag(int)
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditWorkSheetRichTextActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the new intent with the accumulated set; with no addFlag
      // calls it is 0.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start EditWorkSheetRichTextActivity Activity with arguments that was set using methods of
     * this Builder.
     *
     * @param context The Context in which have EditWorkSheetRichTextActivity started.
     */
    public void start(Context context) {
      // Chooses the startActivity overload according to whether options were supplied.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Runs only for an Activity context and only when at least one animation was set; any other
      // context starts the activity with the default transition.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Read-only view of one Bundle; every accessor checks isNull first, so a null bundle never
   * throws.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMEventBusId() {
      // Presence is decided by containsKey, not by the stored value.
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      // Bundle.getString returns null for a missing key, so this and the other getters never
      // throw.
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMValue() {
      return !isNull() && bundle.containsKey(Keys.M_VALUE);
    }

    public String mValue() {
      return isNull() ? null : bundle.getString(Keys.M_VALUE);
    }

    /**
     * Checks if state Bundle of Parser is null.
     *
     * @return True if state bundle is null, False otherwise.
     */
    public boolean isNull() {
      // True for parse(null) and for an intent with no extras.
      return bundle == null;
    }

    /**
     * In-jects arguments to activity using those parsed from bundle used to create this
     * Parser object.
     *
     * @param target Activity that need to be supplied with arguments.
     */
    public void into(EditWorkSheetRichTextActivity target) {
      // Each field is copied only when its key is present; absent keys leave the activity's
      // current values in place.
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMControlId()) {
        target.mControlId = mControlId();
      }
      if (hasMValue()) {
        target.mValue = mValue();
      }
    }

  }

  /**
   * Extra names shared by Builder.bundle and Parser; code that builds the intent by hand must use
   * these same strings.
   */
  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_CONTROL_ID = "m_control_id";

    String M_VALUE = "m_value";
  }
}
