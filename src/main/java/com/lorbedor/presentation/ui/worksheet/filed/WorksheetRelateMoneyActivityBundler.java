/*
 * Builds and reads launch extras for WorksheetRelateMoneyActivity under the five Keys: a Class
 * stored as a Serializable, three strings, and a parcelable list of WorksheetTemplateControl.
 * Builder writes only non-null values and starts the activity with optional flags, options and
 * animations. Parser reads each key from an Intent or Bundle, and into copies only the keys that
 * are present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRelateMoneyActivityBundler {
  public static final String TAG = "WorksheetRelateMoneyActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  /**
   * Reads nothing from savedState, so the arguments come only from the launch extras through
   * Parser.
   */
  public static void restoreState(final WorksheetRelateMoneyActivity target,
      final Bundle savedState) {
  }

  /**
   * Returns the given bundle, or a new empty one when it is null, without writing any field into
   * it.
   */
  public static Bundle saveState(final WorksheetRelateMoneyActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent, or an intent with no extras, gives a Parser over a null bundle. Every has-check
   * is then false and every getter returns null.
   */
  public static Parser parse(final Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }


  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);

    }

    /**
     * Unlike the string getters, this checks the key first and passes the Serializable value to
     * Utils.silentCast with the expected type name. An absent key or a null bundle returns null.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);

    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_ID);
    }

    public boolean hasMControlArrayList() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ARRAY_LIST);

    }

    /**
     * A null bundle or a missing key gives null. The activity treats that like an empty list and
     * shows its empty layout.
     */
    public ArrayList<WorksheetTemplateControl> mControlArrayList() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
    }

    public boolean hasMRelateFiledId() {
      return !isNull() && bundle.containsKey(Keys.M_RELATE_FILED_ID);

    }

    public String mRelateFiledId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_RELATE_FILED_ID);
    }

    public boolean hasMCapitalMoneyFiledId() {
      return !isNull() && bundle.containsKey(Keys.M_CAPITAL_MONEY_FILED_ID);

    }

    public String mCapitalMoneyFiledId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_CAPITAL_MONEY_FILED_ID);
    }

    /**
     * Each assignment is guarded by its has-check, so a key that Builder left out keeps the target
     * field at its current value. For example, launching without mRelateFiledId leaves it null,
     * and then no control is preselected.
     */
    public void into(final WorksheetRelateMoneyActivity target) {
      if (hasMClass()) target.mClass = mClass();
      if (hasMId()) target.mId = mId();
      if (hasMControlArrayList()) target.mControlArrayList = mControlArrayList();
      if (hasMRelateFiledId()) target.mRelateFiledId = mRelateFiledId();
      if (hasMCapitalMoneyFiledId()) target.mCapitalMoneyFiledId = mCapitalMoneyFiledId();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private Bundle options;
    private int flags;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Class mClass;
    private String mId;
    private ArrayList<WorksheetTemplateControl> mControlArrayList;
    private String mRelateFiledId;
    private String mCapitalMoneyFiledId;

    private Builder() {}

    public Builder mClass(final Class value) {
      mClass = value;
      return this;
    }

    public Builder mId(final String value) {
      mId = value;
      return this;
    }

    public Builder mControlArrayList(final ArrayList<WorksheetTemplateControl> value) {
      mControlArrayList = value;
      return this;
    }

    public Builder mRelateFiledId(final String value) {
      mRelateFiledId = value;
      return this;
    }

    public Builder mCapitalMoneyFiledId(final String value) {
      mCapitalMoneyFiledId = value;
      return this;
    }

    public Builder options(final Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * ORs the flag in, so addFlag(A).addFlag(B) gives A|B. intent() then sets exactly this value
     * with setFlags.
     */
    public Builder addFlag(final int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(final int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(final int res) {
      this.exitAnimRes = res;
      return this;
    }

    /**
     * Skips null values, so their keys are absent and Parser's has-checks report false rather than
     * finding a stored null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }

      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }

      if (mControlArrayList != null) {
        bundle.putParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST, mControlArrayList);
      }

      if (mRelateFiledId != null) {
        bundle.putString(Keys.M_RELATE_FILED_ID, mRelateFiledId);
      }

      if (mCapitalMoneyFiledId != null) {
        bundle.putString(Keys.M_CAPITAL_MONEY_FILED_ID, mCapitalMoneyFiledId);
      }

      return bundle;
    }

    public Intent intent(final Context context) {
      final Intent starter = new Intent(context, WorksheetRelateMoneyActivity.class);
      starter.putExtras(bundle());
      starter.setFlags(flags);
      return starter;
    }

    /**
     * Passes options to startActivity only when they are set. Afterwards, for an Activity context
     * where either animation resource differs from the -1 default, it overrides the pending
     * transition with both values.
     */
    public void start(final Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * Builder.bundle and Parser share these key strings, so a value is found only by reading the
   * same constant it was written under.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_CONTROL_ARRAY_LIST = "m_control_array_list";

    String M_RELATE_FILED_ID = "m_relate_filed_id";

    String M_CAPITAL_MONEY_FILED_ID = "m_capital_money_filed_id";
  }
}
