/*
 * Packs the launch arguments for SelectWorkSheetRowOwnerActivity into a Bundle or Intent and reads
 * them back into the activity. Builder collects optional values, and bundle() writes only the
 * non-null ones under the Keys strings. intent() wraps that Bundle with the accumulated flags, and
 * start() launches it and can override the transition. Parser wraps a Bundle that may be null, and
 * into() copies each key that is present onto the activity's fields, so absent keys leave the
 * activity's own defaults in place. saveState and restoreState keep no instance state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetRowOwnerActivityBundler {
  public static final String TAG = "SelectWorkSheetRowOwnerActivityBundler";

  /**
   * Returns the given Bundle untouched, or a new empty one when state is null; target is never
   * read, so nothing is added.
   */
  public static Bundle saveState(SelectWorkSheetRowOwnerActivity target, Bundle state) {
    final Bundle data = state == null ? new Bundle() : state;

    return data;
  }

  public static void restoreState(SelectWorkSheetRowOwnerActivity target, Bundle state) {
    // Ignore state.
  }

  /**
   * These key strings are shared by Builder.bundle and Parser, so renaming one means extras
   * written under the old name are no longer found.
   */
  public interface Keys {
    String M_OWN_ACCOUNT = "m_own_account";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ROW_ID = "m_row_id";

    String M_ASSOCIATE_ALL = "m_associate_all";

    String M_CLASS = "m_class";

    String M_APP_ID = "m_app_id";

    String M_VIEW_ID = "m_view_id";

    String M_WAIT_REMOVE_CONTACT = "m_wait_remove_contact";
  }

  public static class Builder {
    private Contact mOwnAccount;

    private String mWorkSheetId;

    private String mRowId;

    /**
     * A boxed Boolean lets null mean "never set", so bundle() writes the key only after the setter
     * is called, and into() then keeps the activity's default.
     */
    private Boolean mAssociateAll;

    private Class mClass;

    private String mAppId;

    private String mViewId;

    private Contact mWaitRemoveContact;

    /**
     * Starts at 0, meaning no flags; addFlag ORs values in, and intent() applies the total.
     */
    private int flags;

    /**
     * -1 marks "no animation"; start overrides the transition only when at least one of the two
     * differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mOwnAccount(Contact mOwnAccount) {
      this.mOwnAccount = mOwnAccount;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mAssociateAll(boolean mAssociateAll) {
      this.mAssociateAll = mAssociateAll;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mWaitRemoveContact(Contact mWaitRemoveContact) {
      this.mWaitRemoveContact = mWaitRemoveContact;
      return this;
    }

    /**
     * Builds a new Bundle on each call and skips null fields, so for any unset value the Parser's
     * matching has-check returns false.
     */
    public Bundle bundle() {
      final Bundle bundle_ = new Bundle();
      if (mOwnAccount != null) {
        bundle_.putParcelable(Keys.M_OWN_ACCOUNT, mOwnAccount);
      }
      if (mWorkSheetId != null) {
        bundle_.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mRowId != null) {
        bundle_.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mAssociateAll != null) {
        bundle_.putBoolean(Keys.M_ASSOCIATE_ALL, mAssociateAll);
      }
      if (mClass != null) {
        bundle_.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mAppId != null) {
        bundle_.putString(Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle_.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mWaitRemoveContact != null) {
        bundle_.putParcelable(Keys.M_WAIT_REMOVE_CONTACT, mWaitRemoveContact);
      }
      return bundle_;
    }

    /**
     * Calls bundle() afresh each time; setFlags replaces the intent's flags with the accumulated
     * value rather than adding to them.
     */
    public Intent intent(Context context) {
      Intent intent_ = new Intent(context, SelectWorkSheetRowOwnerActivity.class);
      intent_.putExtras(bundle());
      intent_.setFlags(flags);
      return intent_;
    }

    /**
     * Uses the options overload only when options were given; the transition override runs after
     * startActivity, and only when context is an Activity.
     */
    public void start(Context context) {
      if (options== null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Bitwise OR lets repeated calls combine flags; for example, 0x10000000 and then 0x04000000
     * gives 0x14000000.
     */
    public Builder addFlag(int flag) {
      this.flags = flags | flag;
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  /**
   * Each getter checks isNull first, so a Parser over a null Bundle returns null or the default
   * instead of dereferencing it.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMOwnAccount() {
      return !isNull() && bundle.containsKey(Keys.M_OWN_ACCOUNT);
    }

    public Contact mOwnAccount() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_OWN_ACCOUNT);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMAssociateAll() {
      return !isNull() && bundle.containsKey(Keys.M_ASSOCIATE_ALL);
    }

    /**
     * Returns default_ when the Bundle is null or the key is missing; into() passes the activity's
     * current value so that it survives.
     */
    public boolean mAssociateAll(boolean default_) {
      if (isNull()) {
        return default_;
      }
      return bundle.getBoolean(Keys.M_ASSOCIATE_ALL, default_);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this one checks for the key before reading, then passes the stored
     * Serializable to Utils.silentCast along with the field name, the expected type name and TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    public String mViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMWaitRemoveContact() {
      return !isNull() && bundle.containsKey(Keys.M_WAIT_REMOVE_CONTACT);
    }

    public Contact mWaitRemoveContact() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WAIT_REMOVE_CONTACT);
    }

    /**
     * Assigns only the keys that are present, so a null Bundle or a missing extra leaves the
     * matching field as it was.
     */
    public void into(SelectWorkSheetRowOwnerActivity target) {
      if (hasMOwnAccount()) {
        target.mOwnAccount = mOwnAccount();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMAssociateAll()) {
        target.mAssociateAll = mAssociateAll(target.mAssociateAll);
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMWaitRemoveContact()) {
        target.mWaitRemoveContact = mWaitRemoveContact();
      }
    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over a null Bundle, so every has-check is false; otherwise it
   * reads the intent's extras, which may themselves be null.
   */
  public static Parser parse(Intent intent) {
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }
}
