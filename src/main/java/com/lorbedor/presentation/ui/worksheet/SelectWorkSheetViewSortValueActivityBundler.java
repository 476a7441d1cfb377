/*
 * Moves this screen's four arguments between callers and the activity through a Bundle under fixed
 * keys. Builder collects the arguments plus intent flags, transition animations and launch
 * options, then builds and starts the Intent. Parser reads a Bundle or an intent's extras back and
 * copies into an activity only the keys that are present. saveState and restoreState carry no
 * extra state for this screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetViewSortValueActivityBundler {
  public static void restoreState(SelectWorkSheetViewSortValueActivity target,
      Bundle savedState) {
  }

  /**
   * Returns the given bundle, or a new empty one when it is null; nothing is written into it.
   */
  public static Bundle saveState(SelectWorkSheetViewSortValueActivity target, Bundle state) {
    Bundle outState = state;
    if (state == null) {
      outState = new Bundle();
    }
    return outState;
  }

  /**
   * Keys shared by Builder.bundle and Parser; changing a value breaks reading intents built with
   * the old key.
   */
  public static interface Keys {
    String M_SORT_ITEM = "m_sort_item";

    String M_CURRENT_SORT_CONTROL = "m_current_sort_control";

    String M_ID = "m_id";

    String M_CLASS = "m_class";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMSortItem() {
      // Returns false for a null bundle instead of throwing, as do the other has methods.
      return !isNull() && bundle.containsKey(Keys.M_SORT_ITEM);
    }

    public WorkSheetFilterItem mSortItem() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_SORT_ITEM);
    }

    public boolean hasMCurrentSortControl() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_SORT_CONTROL);
    }

    public WorksheetTemplateControl mCurrentSortControl() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_CURRENT_SORT_CONTROL);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters it checks the key first, then casts the serializable value to Class
     * through Utils.silentCast.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectWorkSheetViewSortValueActivityBundler");
      }
      return null;
    }

    /**
     * A field whose key is missing keeps its current value, so an absent mId leaves target.mId
     * untouched rather than nulling it.
     */
    public void into(SelectWorkSheetViewSortValueActivity target) {
      if (hasMSortItem()) {
        target.mSortItem = mSortItem();
      }
      if (hasMCurrentSortControl()) {
        target.mCurrentSortControl = mCurrentSortControl();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private WorkSheetFilterItem mSortItem;

    private WorksheetTemplateControl mCurrentSortControl;

    private String mId;

    private Class mClass;

    private int flags;

    /**
     * -1 means no animation chosen; start overrides the transition only when at least one of the
     * two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null arguments are left out of the bundle, so Parser's has methods report them as absent.
      if (mSortItem != null) {
        bundle.putParcelable(Keys.M_SORT_ITEM, mSortItem);
      }
      if (mCurrentSortControl != null) {
        bundle.putParcelable(Keys.M_CURRENT_SORT_CONTROL, mCurrentSortControl);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetViewSortValueActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with those combined by addFlag, which is 0 when none
      // were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity context can override its pending transition; if only one resource was
      // set, the other is passed still at -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder mSortItem(WorkSheetFilterItem mSortItem) {
      this.mSortItem = mSortItem;
      return this;
    }

    public Builder mCurrentSortControl(WorksheetTemplateControl mCurrentSortControl) {
      this.mCurrentSortControl = mCurrentSortControl;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add up, e.g. 0x4 then 0x10 gives 0x14.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, whose has methods all return false and
    // whose getters return null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static final String TAG = "SelectWorkSheetViewSortValueActivityBundler";
}
