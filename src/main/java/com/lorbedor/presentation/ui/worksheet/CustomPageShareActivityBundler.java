/*
 * Carries the launch arguments of CustomPageShareActivity. Builder collects optional values,
 * writes only the ones that were set into a Bundle under the Keys names, then builds the Intent
 * and starts it with any options, flags and transition animations. Parser reads such a Bundle
 * back, and into copies each present value onto the activity's @Arg fields, leaving absent ones as
 * they were. saveState and restoreState carry no fields, so the arguments come only from the
 * launching intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;

import in.workarounds.bundler.annotations.Utils;

public class CustomPageShareActivityBundler {
  public static final String TAG = "CustomPageShareActivityBundler";

  /**
   * Key strings read by Parser. Builder.bundle writes the same strings as literals, so a change
   * here must be made there too.
   */
  public static interface Keys {
    public static final String M_CLASS = "m_class";

    public static final String M_ID = "m_id";

    public static final String M_PAGE_ID = "m_page_id";

    public static final String M_CHART_ID = "m_chart_id";

    public static final String M_CUSTOM_PAGE_SHARE_ENTITY = "m_custom_page_share_entity";

    public static final String M_CAN_EDIT_STATUS = "m_can_edit_status";

    public static final String M_SHARE_TITLE = "m_share_title";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over no bundle. isNull is then true, every has* check is false,
   * and every getter returns null or its default.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Only guarantees a non-null Bundle; no activity field is written into it.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity activity, Bundle state) {
    if (state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity activity, Bundle savedInstanceState) {
    if(savedInstanceState == null) {
      return;
    }
  }

  public static class Builder {
    /**
     * Boxed so that an unset value is left out of the bundle, while an explicit false is still
     * written.
     */
    private Boolean mCanEditStatus;

    private Class mClass;

    private CustomPageShareEntity mCustomPageShareEntity;

    private String mChartId;

    private String mId;

    private String mPageId;

    private String mShareTitle;

    private Bundle options;

    /**
     * -1 means no animation was requested; start checks for it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Starts at 0, so intent() sets no flags unless addFlag was called.
     */
    private int flags;

    private Builder() {
    }

    public Builder mCanEditStatus(boolean mCanEditStatus) {
      this.mCanEditStatus = mCanEditStatus;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mCustomPageShareEntity(CustomPageShareEntity mCustomPageShareEntity) {
      this.mCustomPageShareEntity = mCustomPageShareEntity;
      return this;
    }

    public Builder mChartId(String mChartId) {
      this.mChartId = mChartId;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mPageId(String mPageId) {
      this.mPageId = mPageId;
      return this;
    }

    public Builder mShareTitle(String mShareTitle) {
      this.mShareTitle = mShareTitle;
      return this;
    }

    /**
     * Null values are skipped rather than written as null keys. For example,
     * mId("a").mCanEditStatus(false) yields a Bundle holding only m_id="a" and
     * m_can_edit_status=false, and Parser.hasMPageId then reports false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mClass != null) {
        bundle.putSerializable("m_class", mClass);
      }
      if(mId != null) {
        bundle.putString("m_id", mId);
      }
      if(mPageId != null) {
        bundle.putString("m_page_id", mPageId);
      }
      if(mChartId != null) {
        bundle.putString("m_chart_id", mChartId);
      }
      if(mCustomPageShareEntity != null) {
        bundle.putParcelable("m_custom_page_share_entity", mCustomPageShareEntity);
      }
      if(mCanEditStatus != null) {
        bundle.putBoolean("m_can_edit_status", mCanEditStatus);
      }
      if(mShareTitle != null) {
        bundle.putString("m_share_title", mShareTitle);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only when context is an Activity and at least one animation
      // was set. In that case the side that was not set is passed as -1.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Flags accumulate by OR, so repeated calls combine and setting the same flag twice changes
     * nothing.
     */
    public Builder addFlag(int flag){
      flags |= flag;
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

    /**
     * Only keys present in the bundle overwrite fields. For mCanEditStatus, the field's current
     * value is the fallback.
     */
    public void into(com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity activity) {
      if(hasMClass()) {
        activity.mClass = mClass();
      }
      if(hasMId()) {
        activity.mId = mId();
      }
      if(hasMPageId()) {
        activity.mPageId = mPageId();
      }
      if(hasMChartId()) {
        activity.mChartId = mChartId();
      }
      if(hasMCustomPageShareEntity()) {
        activity.mCustomPageShareEntity = mCustomPageShareEntity();
      }
      if(hasMCanEditStatus()) {
        activity.mCanEditStatus = mCanEditStatus(activity.mCanEditStatus);
      }
      if(hasMShareTitle()) {
        activity.mShareTitle = mShareTitle();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if(hasMClass()) {
        // The stored Serializable goes through Utils.silentCast, with null given as the fallback
        // value and TAG used for reporting.
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Unlike mClass, this getter and the ones below do not check for the key first; they rely on
     * Bundle returning null for a missing key.
     */
    public String mId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMPageId() {
      return !isNull() && bundle.containsKey(Keys.M_PAGE_ID);
    }

    public String mPageId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_PAGE_ID);
    }

    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
    }

    public String mChartId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_CHART_ID);
    }

    public boolean hasMCustomPageShareEntity() {
      return !isNull() && bundle.containsKey(Keys.M_CUSTOM_PAGE_SHARE_ENTITY);
    }

    public CustomPageShareEntity mCustomPageShareEntity() {
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_CUSTOM_PAGE_SHARE_ENTITY);
    }

    public boolean hasMCanEditStatus() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT_STATUS);
    }

    /**
     * defaultValue comes back when there is no bundle or no such key. For example,
     * mCanEditStatus(true) on an empty bundle gives true.
     */
    public boolean mCanEditStatus(boolean defaultValue) {
      if(isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_CAN_EDIT_STATUS, defaultValue);
    }

    public boolean hasMShareTitle() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_TITLE);
    }

    public String mShareTitle() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_SHARE_TITLE);
    }
  }
}
