/*
 * Moves launch arguments into SetWorkSheetAttachmentInputTypeActivity through Intent extras. On
 * the caller side, build() returns a Builder that collects the control, flags, options and
 * transition animations and then starts the activity. On the receiving side, parse() wraps the
 * extras in a Parser, and Parser.into copies the control into the activity's mControl field. Both
 * sides share only the key string in Keys.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SetWorkSheetAttachmentInputTypeActivityBundler {
  public static final String TAG = "SetWorkSheetAttachmentInputTypeActivityBundler";

  /**
   * The activity keeps no saved-state fields, so the given bundle, or a new one when it is null,
   * goes back untouched.
   */
  public static Bundle saveState(
      SetWorkSheetAttachmentInputTypeActivity source, Bundle inState) {
    Bundle outState = (inState == null) ? new Bundle() : inState;
    return outState;
  }

  /**
   * Nothing to restore, because saveState writes nothing.
   */
  public static void restoreState(SetWorkSheetAttachmentInputTypeActivity target,
      Bundle savedState) {
  }

  public static interface Keys {
    String M_CONTROL = "m_control";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle: every has method then returns false, every
    // getter returns null, and into changes nothing.
    if (intent == null) return new Parser(null);
    final Bundle extras = intent.getExtras();
    return parse(extras);
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static class Builder {
    /**
     * The value -1 means "not set". start only overrides the transition when at least one of the
     * two animations has been given a real value.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private WorksheetTemplateControl mControl;

    private Builder() {
    }

    /**
     * Builds a Bundle holding the set extras.
     */
    public Bundle bundle() {
      Bundle result = new Bundle();
      // A null control is left out of the bundle entirely, so the parser's hasMControl is false
      // and into leaves the target field alone.
      if (mControl != null) {
        result.putParcelable(Keys.M_CONTROL, mControl);
      }
      return result;
    }

    /**
     * Builds an Intent for the activity carrying the extras and flags.
     */
    public Intent intent(final Context ctx) {
      Intent result = new Intent(ctx, SetWorkSheetAttachmentInputTypeActivity.class);
      result.putExtras(bundle());
      // setFlags replaces any flags on the new intent with exactly the value built up through
      // addFlag.
      result.setFlags(flags);
      return result;
    }

    public void start(final Context ctx) {
      if (options == null) {
        ctx.startActivity(intent(ctx));
      } else {
        ctx.startActivity(intent(ctx), options);
      }
      // The transition is only overridden when the context is an Activity. If only one animation
      // was set, the other is passed as -1.
      if (ctx instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)ctx).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Special animation resources to run while this transition is happening.
     *
     * @param enterAnimRes the animation resource for the incoming Activity.
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Special animation resources to run while this transition is happening.
     *
     * @param exitAnimRes the animation resource for the outgoing Activity.
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR. For example, addFlag(0x1).addFlag(0x4) gives 0x5, and
      // adding the same flag twice changes nothing.
      this.flags |= flag;
      return this;
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return whether the key "m_control" is mapped to a value.
     */
    public boolean hasMControl() {
      // True only when a bundle exists and holds the key, even if the value stored under it is
      // null.
      return !isNull() && this.bundle.containsKey(Keys.M_CONTROL);
    }

    /**
     * @return value of the mapped key "m_control" or null if there is no such key.
     */
    public WorksheetTemplateControl mControl() {
      if (isNull()) return null;
      return (WorksheetTemplateControl) this.bundle.getParcelable(Keys.M_CONTROL);
    }

    /**
     * @return whether or not the Bundle is null. If the bundle is null, then all mapped values will be null.
     */
    public boolean isNull() {
      return this.bundle == null;
    }

    /**
     * Assigns only when the key is present, so a field that is already set is not overwritten with
     * null from missing extras.
     */
    public void into(SetWorkSheetAttachmentInputTypeActivity target) {
      if (hasMControl()) {
        target.mControl = mControl();
      }
    }
  }
}
