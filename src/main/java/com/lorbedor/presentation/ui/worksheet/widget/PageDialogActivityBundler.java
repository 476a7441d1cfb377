/*
 * Carries PageDialogActivity's three launch arguments through an Intent. Builder collects event,
 * mode and mClass, writes only the ones that were set into a Bundle under the names in Keys, and
 * starts the activity with optional flags, options and transition animations. Parser reads the
 * same keys back, and into copies each present value onto the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({"ConstantConditions", "unused"})
public class PageDialogActivityBundler {
  public static final String TAG = "PageDialogActivityBundler";

  // Returns the given bundle, or a new empty one, without writing anything, since none of the
  // activity's fields are stored here.
  public static Bundle saveState(PageDialogActivity injectable,
      Bundle state) {
    Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  // Nothing is restored; the method only checks for null.
  public static void restoreState(PageDialogActivity injectable,
      Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser with no bundle, whose has-methods all return false and whose
    // getters return null or the given default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  @SuppressWarnings({"unchecked", "SameReturnValue"})
  public static class Builder {
    private EventWorkFlowPushSocket event;

    // Boxed so that an unset mode can be told apart from 0 and left out of the bundle.
    private Integer mode;

    private Class mClass;

    private int flags;

    private Bundle options;

    // -1 means no animation was requested.
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder event(EventWorkFlowPushSocket event) {
      this.event = event;
      return this;
    }

    public Builder mode(int mode) {
      this.mode = mode;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    // Only set arguments are written, so the parser's has-checks can tell a missing argument from
    // one that was given.
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.event != null) {
        bundle.putParcelable(Keys.EVENT, this.event);
      }
      if (this.mode != null) {
        bundle.putInt(Keys.MODE, this.mode);
      }
      if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, PageDialogActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags on the intent with the bits gathered by addFlag.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is applied only when the caller is an Activity and at least one animation
      // resource was set.
      if (context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)){
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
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
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasEvent() {
      return !isNull() && bundle.containsKey(Keys.EVENT);
    }

    public EventWorkFlowPushSocket event() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.EVENT);
    }

    public boolean hasMode() {
      return !isNull() && bundle.containsKey(Keys.MODE);
    }

    /**
     * Returns defaultValue when there is no bundle or no mode key.
     */
    public int mode(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.MODE, defaultValue);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass",bundle.getSerializable(Keys.M_CLASS),"java.lang.Class",null,TAG);
      }
      return null;
    }

    /**
     * Each field is assigned only when its key is present, so absent arguments keep what the
     * activity already holds; mode passes the current value as its fallback.
     */
    public void into(PageDialogActivity injectable) {
      if (hasEvent()) {
        injectable.event = event();
      }
      if (hasMode()) {
        injectable.mode = mode(injectable.mode);
      }
      if (hasMClass()) {
        injectable.mClass = mClass();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  // Extra names shared by Builder.bundle and Parser; renaming one means intents written under the
  // old name are no longer read.
  public interface Keys {
    String EVENT = "event";

    String MODE = "mode";

    String M_CLASS = "m_class";
  }
}
