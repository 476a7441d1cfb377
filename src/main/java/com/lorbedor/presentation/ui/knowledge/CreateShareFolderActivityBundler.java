/*
 * Intent-extras glue for CreateShareFolderActivity. Builder collects defaultCompany, mAppId,
 * mProjectid and mClass along with launch flags, options and animations. It writes the non-null
 * values under the Keys names and starts the activity. Parser reads the values back, and into
 * copies each present key onto the activity's fields. saveState and restoreState keep only
 * defaultCompany across recreation, under the key "defaultCompany", which differs from the intent
 * key in Keys.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

public class CreateShareFolderActivityBundler {
  public static final String TAG = "CreateShareFolderActivityBundler";

  static public Builder build() {
    return new Builder();
  }

  static public Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  static public Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, so every has method returns false and
    // every getter returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  static public Bundle saveState(CreateShareFolderActivity target, Bundle bundle) {
    // A null bundle is replaced by a new one, so the returned bundle is never null.
    if (bundle == null) {
        bundle = new Bundle();
      }
    if (target.defaultCompany != null){ bundle.putParcelable("defaultCompany", target.defaultCompany); }
    return bundle;
  }

  static public void restoreState(CreateShareFolderActivity target, Bundle bundle) {
    // Nothing changes when there is no saved state or the key is missing, so the field keeps the
    // value the intent set.
    if (bundle == null) {
        return;
      }
    if (bundle.containsKey("defaultCompany")){
      target.defaultCompany = (com.lorbedor.data.model.local.Company) bundle.getParcelable("defaultCompany");
    }
  }

  public interface Keys {
    public static final String DEFAULT_COMPANY = "default_company";
    public static final String M_APP_ID = "m_app_id";
    public static final String M_PROJECTID = "m_projectid";
    public static final String M_CLASS = "m_class";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasDefaultCompany() {
      return !isNull() && this.bundle.containsKey(Keys.DEFAULT_COMPANY);
    }

    public com.lorbedor.data.model.local.Company defaultCompany() {
      if (isNull()) {
          return null;
        }
      return (com.lorbedor.data.model.local.Company) this.bundle.getParcelable(Keys.DEFAULT_COMPANY);
    }

    public boolean hasMAppId() {
      return !isNull() && this.bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
          return null;
        }
      return this.bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMProjectid() {
      return !isNull() && this.bundle.containsKey(Keys.M_PROJECTID);
    }

    public String mProjectid() {
      if (isNull()) {
          return null;
        }
      return this.bundle.getString(Keys.M_PROJECTID);
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    public java.lang.Class mClass() {
      // An absent key gives null. Otherwise the stored value goes through Utils.silentCast with
      // null as its fallback, with TAG passed along.
      return hasMClass() ? Utils.<java.lang.Class>silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), java.lang.Class.class.getName(), null, TAG) : null;
    }

    public void into(CreateShareFolderActivity target) {
      // Only keys present in the bundle are copied, so a missing extra leaves the target field
      // unchanged rather than nulling it.
      if (hasDefaultCompany()){
        target.defaultCompany = defaultCompany();
      }
      if (hasMAppId()){
        target.mAppId = mAppId();
      }
      if (hasMProjectid()){
        target.mProjectid = mProjectid();
      }
      if (hasMClass()){
        target.mClass = mClass();
      }
    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 means no animation was requested, and start checks for it before overriding the
     * transition.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    private com.lorbedor.data.model.local.Company defaultCompany;

    private String mAppId;

    private String mProjectid;

    private java.lang.Class mClass;

    private Builder() { }

    /**
     * Null values are left out, so the matching has method in Parser returns false for them.
     */
    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      if (this.defaultCompany != null){ bundle.putParcelable(Keys.DEFAULT_COMPANY, defaultCompany); }
      if (this.mAppId != null){ bundle.putString(Keys.M_APP_ID, mAppId); }
      if (this.mProjectid != null){ bundle.putString(Keys.M_PROJECTID, mProjectid); }
      if (this.mClass != null){ bundle.putSerializable(Keys.M_CLASS, mClass); }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any existing flags on the intent with the OR of all addFlag calls.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options go to startActivity only when they were set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only when the context is an Activity and at least one
      // animation resource was given.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder defaultCompany(com.lorbedor.data.model.local.Company defaultCompany){
      this.defaultCompany = defaultCompany; return this;
    }

    public Builder mAppId(String mAppId){
      this.mAppId = mAppId; return this;
    }

    public Builder mProjectid(String mProjectid){
      this.mProjectid = mProjectid; return this;
    }

    public Builder mClass(java.lang.Class mClass){
      this.mClass = mClass; return this;
    }

    public Builder options(Bundle options) {
      this.options = options; return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so addFlag(0x1).addFlag(0x4) gives 0x5.
      this.flags |= flag; return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res; return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res; return this;
    }
  }
}
