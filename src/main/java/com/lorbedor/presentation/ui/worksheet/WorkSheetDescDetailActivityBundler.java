/*
 * Writes and reads the launch extras for WorkSheetDescDetailActivity, a single Parcelable
 * WorksheetTemplateControl under the key m_control. A caller chains Builder setters and then calls
 * bundle, intent or start. The receiving side wraps the Intent or Bundle in a Parser and calls
 * into to copy the control onto the activity. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorkSheetDescDetailActivityBundler {
  public static final String TAG = "WorkSheetDescDetailActivityBundler";

  public interface Keys {
    String M_CONTROL = "m_control";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser over no bundle, so its has and get methods report absent
    // instead of throwing.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) { return new Parser(bundle); }

  public static void restoreState(WorkSheetDescDetailActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(WorkSheetDescDetailActivity target, Bundle state) {
    // Only a null state is replaced with a new Bundle; a given Bundle comes back unchanged because
    // nothing is saved into it.
    if(state == null) return new Bundle();
    return state;
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMControl() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      if (this.isNull()) return null;
      Parcelable arg = bundle.getParcelable(Keys.M_CONTROL);
      return (WorksheetTemplateControl)arg;
    }

    public void into(WorkSheetDescDetailActivity target) {
      // The field is assigned only when the key exists, so a missing extra keeps the activity's
      // current value rather than writing null.
      if(hasMControl()) target.mControl = mControl();
    }
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 marks an animation as unset; start overrides the transition only if at least one of the
     * two was set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private WorksheetTemplateControl mControl;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      // A null control is left out entirely, so the receiving Parser reports hasMControl as false.
      if(mControl != null) bundle_.putParcelable(Keys.M_CONTROL, mControl);
      return bundle_;
    }

    public Intent intent(Context context_) {
      Intent intent = new Intent(context_, WorkSheetDescDetailActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context_) {
      if(options == null) {
        context_.startActivity(intent(context_));
      } else {
        context_.startActivity(intent(context_), options);
      }
      // The transition override needs an Activity; when started from any other Context, the
      // animation settings are ignored.
      if(context_ instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context_).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }
  }
}
