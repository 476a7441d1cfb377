/*
 * Moves launch arguments for QRCodeScannerActivity through an Android Bundle in both directions. A
 * caller gets a Builder from build(), sets any subset of eighteen values along with intent flags,
 * options and transition animations, then calls intent() or start(). Those calls put every value
 * that was set into the intent extras under the names in Keys. The receiving activity calls
 * parse() on its intent or a Bundle and then into(), which copies each value whose key is present
 * onto the activity's fields and leaves the fields for absent keys at their current values.
 * Builder and Parser share the Keys constants, so a name changed here changes both sides together.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.ComponentButton;

import in.workarounds.bundler.annotations.Utils;

/** <p>Bundler class providing a Builder and a Parser for the Activity: <b>QRCodeScannerActivity</b></p>
 * <p>It stores and retrieves the Activity's data from a Bundle.</p>
 */
public class QRCodeScannerActivityBundler {
  public final static String TAG = "QRCodeScannerActivityBundler";

  /**
   * Builder.bundle() writes each value under one of these constants and Parser reads it back with
   * the same one; a Bundle written with an older name would no longer be found after a rename.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_IS_INPUT_TEXT = "m_is_input_text";
    String M_IS_H5_GET_CONTENT = "m_is_h5_get_content";
    String IS_ADD_RELEVANCE_ROW = "is_add_relevance_row";
    String PHOTO_DISABLED = "photo_disabled";
    String M_SEARCH_TYPE = "m_search_type";
    String M_TITLE = "m_title";
    String M_CONTROL_ID = "m_control_id";
    String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
    String M_IS_FRONT_INPUT = "m_is_front_input";
    String M_IS_FIRST_SCAN = "m_is_first_scan";
    String M_IS_PRIVATE_SETTING = "m_is_private_setting";
    String M_H5_SCAN_CODE_TYPE = "m_h5_scan_code_type";
    String M_COMPONENT_BTN_LIST_BEAN = "m_component_btn_list_bean";
    String M_APP_ID = "m_app_id";
    String M_PROJECT_ID = "m_project_id";
    String M_PUSH_ID = "m_push_id";
  }

  /**
   * Adds nothing to the state: it returns the passed Bundle unchanged, or a new empty one when it
   * is null, so the caller always gets a non-null Bundle to add to.
   */
  public static Bundle saveState(QRCodeScannerActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Reads nothing back; both target and state are left untouched.
   */
  public static void restoreState(QRCodeScannerActivity target, Bundle state) {
  }

  /**
   * <p>If your Activity needs to use the builder to populate the data members,
   * use this method to get it.</p>
   * @return The builder used to populate the Activity
   */
  public static Builder build() {
    return new Builder();
  }

  /** <p>A parser that sets values from the bundle into your Activity.</p>
   * @param bundle Bundle to be parsed
   * @return An intermediate Parser object
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /** 
   * <p>Creates a Parser from the intent's extras. Used to get values
   * if the Activity was called by passing in an intent via startActivity.</p>
   * <p>This method just uses {@link #parse(Bundle bundle)} internally. <code>QRCodeScannerActivityBundler.parse(getIntent())</code> is equivalent to 
   * <code>QRCodeScannerActivityBundler.parse(getIntent().getExtras())</code></p>
   * @param intent Fetches a Bundle to be parsed.
   * @return An intermediate Parser object 
   */
  public static Parser parse(Intent intent) {
    // A null intent still yields a Parser holding a null Bundle, so isNull() is true and every
    // getter gives null or its default instead of throwing. An intent without extras ends the same
    // way, since getExtras() returns null then.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Wraps one Bundle that may be null. Each has...() check tests for a non-null Bundle and for the
   * key, so it tells an absent key apart from one stored with a default-like value such as false
   * or 0.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
     this.bundle = bundle;
    }

    /** 
     * A check for non null Bundle 
     * @return true if the contained Bundle is null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (hasMClass()) {
      // Only mClass() guards with hasMClass() rather than isNull(), so a missing key returns null
      // without reading. The stored value goes through Utils.silentCast with the field name, the
      // expected type name, null as the fallback argument and TAG.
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
      // Bundle.getString gives null both for a missing key and for a key stored with a null value;
      // hasMId() tells the two apart. The other String getters behave the same way.
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMIsInputText() {
      return !isNull() && bundle.containsKey(Keys.M_IS_INPUT_TEXT);
    }

    public boolean mIsInputText(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // The caller's defaultValue comes back when the Bundle is null or the key is missing, and
      // also when the key holds a non-boolean value, as Bundle's typed getters do.
      return bundle.getBoolean(Keys.M_IS_INPUT_TEXT, defaultValue);
    }

    public boolean hasMIsH5GetContent() {
      return !isNull() && bundle.containsKey(Keys.M_IS_H5_GET_CONTENT);
    }

    public boolean mIsH5GetContent(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_H5_GET_CONTENT, defaultValue);
    }

    public boolean hasIsAddRelevanceRow() {
      return !isNull() && bundle.containsKey(Keys.IS_ADD_RELEVANCE_ROW);
    }

    public boolean isAddRelevanceRow(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_ADD_RELEVANCE_ROW, defaultValue);
    }

    public boolean hasPhotoDisabled() {
      return !isNull() && bundle.containsKey(Keys.PHOTO_DISABLED);
    }

    public boolean photoDisabled(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.PHOTO_DISABLED, defaultValue);
    }

    public boolean hasMSearchType() {
      return !isNull() && bundle.containsKey(Keys.M_SEARCH_TYPE);
    }

    /**
     * The one int value follows the same pattern: with no M_SEARCH_TYPE key, mSearchType(3)
     * returns 3.
     */
    public int mSearchType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_SEARCH_TYPE, defaultValue);
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMShowContinueCreate() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
    }

    public boolean mShowContinueCreate(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
    }

    public boolean hasMIsFrontInput() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FRONT_INPUT);
    }

    public boolean mIsFrontInput(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_FRONT_INPUT, defaultValue);
    }

    public boolean hasMIsFirstScan() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FIRST_SCAN);
    }

    public boolean mIsFirstScan(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_FIRST_SCAN, defaultValue);
    }

    public boolean hasMIsPrivateSetting() {
      return !isNull() && bundle.containsKey(Keys.M_IS_PRIVATE_SETTING);
    }

    public boolean mIsPrivateSetting(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_PRIVATE_SETTING, defaultValue);
    }

    public boolean hasMH5ScanCodeType() {
      return !isNull() && bundle.containsKey(Keys.M_H5_SCAN_CODE_TYPE);
    }

    public String mH5ScanCodeType() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_H5_SCAN_CODE_TYPE);
    }

    public boolean hasMComponentBtnListBean() {
      return !isNull() && bundle.containsKey(Keys.M_COMPONENT_BTN_LIST_BEAN);
    }

    public com.lorbedor.data.model.net.worksheet.ComponentButton.ButtonListBean mComponentBtnListBean() {
      if (isNull()) {
        return null;
      }
      // The Parcelable is cast to ButtonListBean. A different Parcelable type under this key
      // raises ClassCastException here, while a missing key gives null.
      return ((com.lorbedor.data.model.net.worksheet.ComponentButton.ButtonListBean)bundle.getParcelable(Keys.M_COMPONENT_BTN_LIST_BEAN));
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

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMPushId() {
      return !isNull() && bundle.containsKey(Keys.M_PUSH_ID);
    }

    public String mPushId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PUSH_ID);
    }

    /**
     * Copies only the keys that are present, so target fields set earlier, for example by field
     * initializers, survive when the launcher omitted them. For primitives the current field value
     * is passed as the default; since has...() already confirmed the key, that default only
     * matters if the key holds a value of another type.
     */
    public void into(QRCodeScannerActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMIsInputText()) {
        target.mIsInputText = mIsInputText(target.mIsInputText);
      }
      if (hasMIsH5GetContent()) {
        target.mIsH5GetContent = mIsH5GetContent(target.mIsH5GetContent);
      }
      if (hasIsAddRelevanceRow()) {
        target.isAddRelevanceRow = isAddRelevanceRow(target.isAddRelevanceRow);
      }
      if (hasPhotoDisabled()) {
        target.photoDisabled = photoDisabled(target.photoDisabled);
      }
      if (hasMSearchType()) {
        target.mSearchType = mSearchType(target.mSearchType);
      }
      if (hasMTitle()) {
        target.mTitle = mTitle();
      }
      if (hasMControlId()) {
        target.mControlId = mControlId();
      }
      if (hasMShowContinueCreate()) {
        target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
      }
      if (hasMIsFrontInput()) {
        target.mIsFrontInput = mIsFrontInput(target.mIsFrontInput);
      }
      if (hasMIsFirstScan()) {
        target.mIsFirstScan = mIsFirstScan(target.mIsFirstScan);
      }
      if (hasMIsPrivateSetting()) {
        target.mIsPrivateSetting = mIsPrivateSetting(target.mIsPrivateSetting);
      }
      if (hasMH5ScanCodeType()) {
        target.mH5ScanCodeType = mH5ScanCodeType();
      }
      if (hasMComponentBtnListBean()) {
        target.mComponentBtnListBean = mComponentBtnListBean();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMPushId()) {
        target.mPushId = mPushId();
      }
    }

  }
  /**<p>A builder class to start the associated Activity</p> */
  public static class Builder {
    /**
     * Flags accumulate by bitwise OR in addFlag and are applied to the intent with setFlags.
     */
    private int flags;
    private android.os.Bundle options;
    /**
     * -1 marks an animation that was not chosen; start() checks for it before overriding the
     * transition.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Class mClass;
    private String mId;
    /**
     * Boxed types make null mean "not set": bundle() writes a key only for non-null fields, while
     * a value explicitly set to false or 0 is still written. This lets Parser.into keep the
     * activity's own defaults for anything the caller left out.
     */
    private Boolean mIsInputText;
    private Boolean mIsH5GetContent;
    private Boolean isAddRelevanceRow;
    private Boolean photoDisabled;
    private Integer mSearchType;
    private String mTitle;
    private String mControlId;
    private Boolean mShowContinueCreate;
    private Boolean mIsFrontInput;
    private Boolean mIsFirstScan;
    private Boolean mIsPrivateSetting;
    private String mH5ScanCodeType;
    private com.lorbedor.data.model.net.worksheet.ComponentButton.ButtonListBean mComponentBtnListBean;
    private String mAppId;
    private String mProjectId;
    private String mPushId;

    private Builder() {
    }

    /**
     * Builds a fresh Bundle from the current fields on every call, so calling it again after more
     * setters reflects the newer values.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mClass != null) {
      // Class is Serializable, so it goes in through putSerializable and comes back through
      // getSerializable in Parser.mClass().
      bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
      bundler.putString(Keys.M_ID, mId);
      }
      if (mIsInputText != null) {
      // The null check above keeps auto-unboxing from throwing NullPointerException; the same
      // holds for each Boolean and Integer field below.
      bundler.putBoolean(Keys.M_IS_INPUT_TEXT, mIsInputText);
      }
      if (mIsH5GetContent != null) {
      bundler.putBoolean(Keys.M_IS_H5_GET_CONTENT, mIsH5GetContent);
      }
      if (isAddRelevanceRow != null) {
      bundler.putBoolean(Keys.IS_ADD_RELEVANCE_ROW, isAddRelevanceRow);
      }
      if (photoDisabled != null) {
      bundler.putBoolean(Keys.PHOTO_DISABLED, photoDisabled);
      }
      if (mSearchType != null) {
      bundler.putInt(Keys.M_SEARCH_TYPE, mSearchType);
      }
      if (mTitle != null) {
      bundler.putString(Keys.M_TITLE, mTitle);
      }
      if (mControlId != null) {
      bundler.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mShowContinueCreate != null) {
      bundler.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
      }
      if (mIsFrontInput != null) {
      bundler.putBoolean(Keys.M_IS_FRONT_INPUT, mIsFrontInput);
      }
      if (mIsFirstScan != null) {
      bundler.putBoolean(Keys.M_IS_FIRST_SCAN, mIsFirstScan);
      }
      if (mIsPrivateSetting != null) {
      bundler.putBoolean(Keys.M_IS_PRIVATE_SETTING, mIsPrivateSetting);
      }
      if (mH5ScanCodeType != null) {
      bundler.putString(Keys.M_H5_SCAN_CODE_TYPE, mH5ScanCodeType);
      }
      if (mComponentBtnListBean != null) {
      bundler.putParcelable(Keys.M_COMPONENT_BTN_LIST_BEAN, mComponentBtnListBean);
      }
      if (mAppId != null) {
      bundler.putString(Keys.M_APP_ID, mAppId);
      }
      if (mProjectId != null) {
      bundler.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mPushId != null) {
      bundler.putString(Keys.M_PUSH_ID, mPushId);
      }
      return bundler;
    }

    /** 
      * <p>Method to generate an intent using all the variables stored in this Builder object.
      * @param context The context required for creating the intent
      * @return An intent with all the bundled values passed to the Activity via putExtras.
      */
      public android.content.Intent intent(android.content.Context context) {
       // An explicit intent for QRCodeScannerActivity whose extras are taken from bundle() at the
       // moment of the call.
       android.content.Intent intent = new android.content.Intent(context, QRCodeScannerActivity.class);
        intent.putExtras(bundle());
        // setFlags replaces any flags on the intent with the accumulated value, which is 0 when
        // addFlag was never called.
        intent.setFlags(flags);
        return intent;
      }

     /** 
       * <p>Method to start an Activity using all the variables stored in this Builder object.</p>
       * <p>If enter/exit animations are set and the context is an Activity,
       * overridePendingTransition is called after starting.</p>
       * @param context The context required for creating the intent
       */
      public void start(android.content.Context context) {
       // Options go to the two-argument startActivity only when options() supplied a non-null
       // Bundle.
       if (options == null) {
          context.startActivity(intent(context));
        } else {
          context.startActivity(intent(context), options);
        }
        // The transition is overridden only for an Activity context and only when at least one
        // animation was set; a non-Activity context, such as the application context, skips this
        // step.
        if (context instanceof android.app.Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
          ((android.app.Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }

      /**
       * ORs into the existing flags rather than replacing them: addFlag(0x10000000) followed by
       * addFlag(0x04000000) leaves 0x14000000.
       */
      public Builder addFlag(int flags) {
        this.flags |= flags;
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

      /**
       * Passing null here clears the value, so mClass is then left out of the bundle; the String
       * and ButtonListBean setters work the same way.
       */
      public Builder mClass(Class mClass) {
        this.mClass = mClass;
        return this;
      }

      public Builder mId(String mId) {
        this.mId = mId;
        return this;
      }

      /**
       * Taking a primitive means that, once set, this field cannot be cleared back to null; a new
       * Builder is needed to leave the key out again.
       */
      public Builder mIsInputText(boolean mIsInputText) {
        this.mIsInputText = mIsInputText;
        return this;
      }

      public Builder mIsH5GetContent(boolean mIsH5GetContent) {
        this.mIsH5GetContent = mIsH5GetContent;
        return this;
      }

      public Builder isAddRelevanceRow(boolean isAddRelevanceRow) {
        this.isAddRelevanceRow = isAddRelevanceRow;
        return this;
      }

      public Builder photoDisabled(boolean photoDisabled) {
        this.photoDisabled = photoDisabled;
        return this;
      }

      public Builder mSearchType(int mSearchType) {
        this.mSearchType = mSearchType;
        return this;
      }

      public Builder mTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
      }

      public Builder mControlId(String mControlId) {
        this.mControlId = mControlId;
        return this;
      }

      public Builder mShowContinueCreate(boolean mShowContinueCreate) {
        this.mShowContinueCreate = mShowContinueCreate;
        return this;
      }

      public Builder mIsFrontInput(boolean mIsFrontInput) {
        this.mIsFrontInput = mIsFrontInput;
        return this;
      }

      public Builder mIsFirstScan(boolean mIsFirstScan) {
        this.mIsFirstScan = mIsFirstScan;
        return this;
      }

      public Builder mIsPrivateSetting(boolean mIsPrivateSetting) {
        this.mIsPrivateSetting = mIsPrivateSetting;
        return this;
      }

      public Builder mH5ScanCodeType(String mH5ScanCodeType) {
        this.mH5ScanCodeType = mH5ScanCodeType;
        return this;
      }

      public Builder mComponentBtnListBean(com.lorbedor.data.model.net.worksheet.ComponentButton.ButtonListBean mComponentBtnListBean) {
        this.mComponentBtnListBean = mComponentBtnListBean;
        return this;
      }

      public Builder mAppId(String mAppId) {
        this.mAppId = mAppId;
        return this;
      }

      public Builder mProjectId(String mProjectId) {
        this.mProjectId = mProjectId;
        return this;
      }

      public Builder mPushId(String mPushId) {
        this.mPushId = mPushId;
        return this;
      }

    /**
     * Sets the options passed to startActivity when starting the Activity.
     * @param opts The options to pass to startActivity.
     */
    public Builder options(android.os.Bundle opts) {
      // A null opts sends start() back to the single-argument startActivity.
      options = opts;
      return this;
    }

  }

}
