/*
 * Packs and unpacks the one launch argument of WorkSheetDetailActivity: a worksheet id String
 * under m_work_sheet_id. Builder collects the id, Intent flags, optional start options and
 * transition animations, then start builds the Intent and launches it. Parser reads the id back
 * from an Intent or Bundle, and into writes it onto the activity's mWorkSheetId. No instance state
 * is saved or restored.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetDetailActivityBundler {
  public static final String TAG = "WorkSheetDetailActivityBundler";

  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null Intent gives a Parser whose isNull is true, so hasMWorkSheetId is false and into
    // changes nothing.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) { return new Parser(bundle); }

  public static void restoreState(WorkSheetDetailActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(WorkSheetDetailActivity target, Bundle state) {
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

    public boolean hasMWorkSheetId() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (this.isNull()) return null;
      // getString returns null when the key is missing, so hasMWorkSheetId is the way to tell
      // whether an id was sent.
      String arg = bundle.getString(Keys.M_WORK_SHEET_ID);
      return (String) arg;
    }

    public void into(WorkSheetDetailActivity target) {
      // Assigning only when the key is present keeps any id the activity already holds if the
      // extra is absent.
      if(hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
    }
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private String mWorkSheetId;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      // A null id is not written, so the receiver sees the key as absent rather than holding a
      // null value.
      if(mWorkSheetId != null) bundle_.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      return bundle_;
    }

    public Intent intent(Context context_) {
      Intent intent = new Intent(context_, WorkSheetDetailActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags with the value built by addFlag, which is zero when
      // no flag was added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context_) {
      // Start options are handed to startActivity only when they were set; otherwise the
      // one-argument form is used.
      if(options == null) {
        context_.startActivity(intent(context_));
      } else {
        context_.startActivity(intent(context_), options);
      }
      if(context_ instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context_).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so adding 0x1 and then 0x4 leaves 0x5, and adding the same flag
      // twice has no further effect.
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

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }
  }
}
