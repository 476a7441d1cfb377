/*
 * Passes a sort item, an id and a class to SelectWorkSheetViewSortControlActivity through Intent
 * extras and reads them back. Builder setters record values, bundle() writes the non-null ones
 * under the Keys names, and intent() or start() wraps them in an Intent for that activity. On
 * arrival, parse() gives a Parser over the extras, and into() copies each present value onto the
 * activity's @Arg fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetViewSortControlActivityBundler {
  public static final String TAG = "SelectWorkSheetViewSortControlActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  /**
   * getExtras() can also return null, which leads to the same Parser-over-null case as a null
   * intent.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static void restoreState(SelectWorkSheetViewSortControlActivity target, Bundle savedState) {
    if (savedState == null) return;
  }

  public static Bundle saveState(SelectWorkSheetViewSortControlActivity target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private WorkSheetFilterItem mSortItem;

    private String mId;

    private Class mClass;

    private Builder() {
    }

    public Builder mSortItem( WorkSheetFilterItem _mSortItem) {
      this.mSortItem = _mSortItem;
      return this;
    }


    public Builder mId( String _mId) {
      this.mId = _mId;
      return this;
    }


    public Builder mClass( Class _mClass) {
      this.mClass = _mClass;
      return this;
    }


    /**
     * mSortItem goes in as a Parcelable and mClass as a Serializable. Null values are skipped, so
     * the receiver keeps its own default for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mSortItem != null) {
        bundle.putParcelable(Keys.M_SORT_ITEM, this.mSortItem);
      }
      if (this.mId != null) {
        bundle.putString(Keys.M_ID, this.mId);
      }
      if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity.class)
          .putExtras(bundle())
          .setFlags(flags);
      return intent;
    }

    /**
     * The animation override happens only for an Activity context, and only when enterAnimRes or
     * exitAnimRes was set away from -1; the unset one is passed as -1.
     */
    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }

      if (context instanceof Activity) {
        if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
      }
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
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

  /**
   * Parser reads the same names as string literals, so both places must change together.
   */
  public interface Keys {
    String M_SORT_ITEM = "m_sort_item";

    String M_ID = "m_id";

    String M_CLASS = "m_class";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      this.bundle = savedState;
    }

    public boolean hasMSortItem() {
      return !isNull() && this.bundle.containsKey("m_sort_item");
    }

    /**
     * Unlike mClass(), this does not check the key first; with the key absent,
     * Bundle.getParcelable returns null.
     */
    public WorkSheetFilterItem mSortItem() {
      if (isNull()) return null;
      return this.bundle.getParcelable("m_sort_item");
    }

    public boolean hasMId() {
      return !isNull() && this.bundle.containsKey("m_id");
    }

    public String mId() {
      if (isNull()) return null;
      return this.bundle.getString("m_id");
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey("m_class");
    }

    /**
     * Returns null when the key is absent; otherwise it hands the stored value to Utils.silentCast
     * with the field name, the expected type name, a null fallback and TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.<Class>silentCast("mClass",this.bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      }
      return null;
    }

    /**
     * Only present keys overwrite the target. An activity started without mSortItem keeps it null,
     * and SelectWorkSheetViewSortControlActivity then creates a new item on the first tap.
     */
    public void into(SelectWorkSheetViewSortControlActivity target) {
      if (hasMSortItem()) {
        target.mSortItem = mSortItem();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }
}
