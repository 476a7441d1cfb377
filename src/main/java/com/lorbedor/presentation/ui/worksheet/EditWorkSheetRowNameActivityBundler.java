/*
 * Builds the launch intent for the row-name activity and reads it back, using one optional string
 * extra. Builder collects the old name and launch settings; bundle() writes the name only when it
 * is non-null; intent() adds the accumulated flags; start() launches and may override the
 * transition. Parser wraps a Bundle or an intent's extras, and into() sets mOldName only when the
 * key is present. saveState and restoreState carry no fields.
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
 * don't have to relay on string arguments. <li> Create intent for starting EditWorkSheetRowNameActivity
 * activity. </p>
 *
 * <p>Example of generated intent builder for com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity activity:
 *
 * <pre>
 * EditWorkSheetRowNameActivityBundler.build()
 *     .mOldName(mOldName)
 *     .exitAnimRes(R.anim.exit_anim)
 *     .enterAnimRes(R.anim.enter_anim)
 *     .start(context);
 * </pre>
 *
 * <p>Methods are build this way:
 *
 * <pre>
 * EditWorkSheetRowNameActivityBundler.build()
 *     .setter("value") // return Builder
 *     .otherSetter("value2") // return Builder
 *     ...
 *     .intent(context); // generated line
 * </pre>
 *
 * <p>Also method <code>parse</code> is generated which can be used to fill the arguments of <code>EditWorkSheetRowNameActivity</code>:
 *
 * <pre>
 * EditWorkSheetRowNameActivityBundler.parse(getIntent())
 *     .into(this);
 * </pre>
 */
public class EditWorkSheetRowNameActivityBundler {
  /**
   * Fixed name of this bundler class.
   */
  public static final String TAG = "EditWorkSheetRowNameActivityBundler";

  /**
   * Returns the given Bundle, or a new empty one when it is null; nothing is written into it.
   */
  public static Bundle saveState(EditWorkSheetRowNameActivity object, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * No-op, since saveState writes nothing.
   */
  public static void restoreState(EditWorkSheetRowNameActivity target, Bundle state) {
  }

  /**
   * Using this method you can set all or some arguments
   * of EditWorkSheetRowNameActivity, generate Bundle to restore state or
   * generate intent for starting EditWorkSheetRowNameActivity.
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
   * @return Parser object that can be "poured" into activity using {@link Parser#into(EditWorkSheetRowNameActivity)}.
   */
  public static Parser parse(Bundle state) {
    // Accepts null; the resulting Parser reports the key as absent.
    return new Parser(state);
  }

  /**
   * Use this method to restore state of activity or fragment which
   * was saved using generated <code>saveState(T object, Bundle state)</code> method.
   *
   * @param intent Intent object with saved state of activity or fragment.
   * @return Parser object that can be "poured" into activity using {@link Parser#into(EditWorkSheetRowNameActivity)}.
   */
  public static Parser parse(Intent intent) {
    // A null intent is treated like an empty one rather than throwing.
    if (intent == null) {
      return new Parser(null);
    }
    // An intent without extras gives a null Bundle here, which Parser.isNull then covers.
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mOldName;
    /**
     * OR-accumulated launch flags, 0 until addFlag is called.
     */
    private int flags;

    /**
     * -1 means not requested; start checks both values against it.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder mOldName(String mOldName) {
      this.mOldName = mOldName;
      return this;
    }

    /**
     * Add flags to intent for starting activity.
     *
     * @see Intent#setFlags(int)
     */
    public Builder addFlag(int flag) {
      // Bits are only ever added, so addFlag(A).addFlag(B) yields A|B.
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
      // A null name leaves the key out, so the started activity keeps mOldName null; its setView
      // then calls length() on that null.
      if (mOldName != null) {
        state.putString(Keys.M_OLD_NAME, mOldName);
      }
      return state;
    }

    /**
     * Return intent for starting EditWorkSheetRowNameActivity Activity with
     * arguments that was set using methods of this Builder. Will pass them as extras
     * in intent.
     *
     * @param context The Context in which have EditWorkSheetRowNameActivity started.
     * @return Intent for EditWorkSheetRowNameActivity Activity with extras and the flags
     * added with {@link #addFlag(int)}.
     * @see #addFlag(int)
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditWorkSheetRowNameActivity.class);
      intent.putExtras(bundle());
      // Replaces the new intent's flags with exactly those gathered by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start EditWorkSheetRowNameActivity Activity with arguments that was set using methods of
     * this Builder.
     *
     * @param context The Context in which have EditWorkSheetRowNameActivity started.
     */
    public void start(Context context) {
      // Uses the startActivity overload that takes options only when options were given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only when starting from an Activity and at least one
      // animation was set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Wraps a possibly null Bundle; every accessor checks isNull first so reads never throw.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMOldName() {
      // Presence is decided by the key alone, whatever value it holds.
      return !isNull() && bundle.containsKey(Keys.M_OLD_NAME);
    }

    public String mOldName() {
      // Returns null when the bundle is null or lacks the key.
      return isNull() ? null : bundle.getString(Keys.M_OLD_NAME);
    }

    /**
     * Checks if state Bundle of Parser is null.
     *
     * @return True if state bundle is null, False otherwise.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * In-jects arguments to activity using those parsed from bundle used to create this
     * Parser object.
     *
     * @param target Activity that need to be supplied with arguments.
     */
    public void into(EditWorkSheetRowNameActivity target) {
      // Leaves the target's current mOldName in place when the key is missing.
      if (hasMOldName()) {
        target.mOldName = mOldName();
      }
    }

  }

  /**
   * Extra name used on both the writing and the reading side; intents built elsewhere must use the
   * same string.
   */
  public interface Keys {
    String M_OLD_NAME = "m_old_name";
  }
}
