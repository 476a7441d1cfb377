/*
 * Builds and reads the intent extras of SelectAtMembersActivity. Builder collects the four
 * arguments plus launch settings. bundle() writes only the values that were set, intent() puts
 * them in an explicit intent, and start() launches it with optional options and a transition
 * override. Parser wraps a Bundle or an intent's extras, either of which may be null, and into()
 * copies each key that is present onto the activity's fields. saveState and restoreState keep no
 * fields.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectAtMembersActivityBundler {
  public static final String TAG = "SelectAtMembersActivityBundler";

  public static void restoreState(final SelectAtMembersActivity src, final Bundle inState) {}

  public static Bundle saveState(final SelectAtMembersActivity src, final Bundle outState) {
    // A null outState gives a new empty Bundle, so the caller never gets null back.
    if (outState == null) return new Bundle();
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(final Intent source) {
    // A null intent gives a parser over null; every has-check on it returns false, so into()
    // changes nothing.
    if (source == null) return new Parser(null);
    return parse(source.getExtras());
  }

  public interface Keys {
    String M_TYPE = "m_type";

    String M_DATA_LIST = "m_data_list";

    String M_CLASS = "m_class";

    String M_SOURCE_ID = "m_source_id";
  }

  public static class Builder {
    private Integer mType;

    private ArrayList<Contact> mDataList;

    private Class mClass;

    private String mSourceId;

    /**
     * flags starts at 0, and intent() replaces the intent's flags with whatever addFlag has
     * combined.
     */
    private int flags;

    private Bundle options;

    /**
     * -1 means "not set". start() overrides the transition only if at least one of the two was
     * set, and then passes both values as they stand.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mType(int mType) {
      this.mType = Integer.valueOf(mType);
      return this;
    }

    public Builder mDataList(ArrayList<Contact> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      if (mType != null) {
        bundle.putInt(Keys.M_TYPE, mType);
      }
      if (mDataList != null) {
        // The contacts are stored as a parcelable list, so Contact has to be Parcelable for this
        // call to compile.
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      if (mClass != null) {
        // The Class is stored as a Serializable, which java.lang.Class implements.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      return bundle;
    }

    public Intent intent(final Context context) {
      final Intent intent = new Intent(context, SelectAtMembersActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(final Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // Any options bundle goes to startActivity unchanged along with the built intent.
        context.startActivity(intent(context), options);
      }
      // The transition override runs after startActivity, and only when the context is an
      // Activity; from any other context the animation values are ignored.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags are combined with bitwise OR; for example, addFlag(0x1) then addFlag(0x4) gives 0x5.
      flags |= flag;
      return this;
    }

    public Builder options(Bundle bundle) {
      this.options = bundle;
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

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMType() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_TYPE);
    }

    public int mType(final int defValue) {
      if (isNull()) return defValue;
      return bundle.getInt(Keys.M_TYPE, defValue);
    }

    public boolean hasMDataList() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_DATA_LIST);
    }

    public ArrayList<Contact> mDataList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMClass() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this checks hasMClass, which also covers a null Bundle. It
      // passes the stored value to Utils.silentCast with null as the fallback argument.
      if (hasMClass()) return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      return null;
    }

    public boolean hasMSourceId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public void into(final SelectAtMembersActivity target) {
      // Each field changes only when its key exists; mType passes the current field value as its
      // default.
      if (hasMType()) target.mType = mType(target.mType);
      if (hasMDataList()) target.mDataList = mDataList();
      if (hasMClass()) target.mClass = mClass();
      if (hasMSourceId()) target.mSourceId = mSourceId();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
