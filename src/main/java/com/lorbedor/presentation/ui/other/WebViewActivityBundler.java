/*
 * Carries WebViewActivity's settings in Android Bundles along two separate paths. Callers chain
 * Builder setters, then call bundle(), intent() or start() to write each value that was set into
 * launch extras under the Keys names. In the activity, parse() wraps those extras in a Parser
 * whose into() copies only the keys that are present onto the activity's fields. saveState and
 * restoreState form a second pair that stores a smaller set of fields under keys spelled like the
 * field names, so data written by one pair is not read by the other. Both paths read and write the
 * activity's fields directly, so those fields must stay visible to this package.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;

import in.workarounds.bundler.annotations.Utils;

public class WebViewActivityBundler {

  /**
   * Passed to Utils.silentCast in Parser.mFromClass.
   */
  public static final String TAG = "WebViewActivityBundler";

  /**
   * Writes eight activity fields into state, creating a new Bundle when none is given, and returns
   * it so a caller can chain. The three object fields are skipped when null, while the five
   * booleans are always written. Keys such as "mUrl" are not the "m_url" names the Builder uses,
   * and fields like mAddToken or mSearchType are not saved here.
   */
  public static Bundle saveState(WebViewActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (target.mUrl != null) {
      state.putString("mUrl", target.mUrl);
    }
    if (target.mFromClass != null) {
      state.putSerializable("mFromClass", target.mFromClass);
    }
    if (target.mFromId != null) {
      state.putString("mFromId", target.mFromId);
    }
    state.putBoolean("listenUrlLoading", target.listenUrlLoading);
    state.putBoolean("listenExit", target.listenExit);
    state.putBoolean("allowGoBack", target.allowGoBack);
    state.putBoolean("mShowShareItem", target.mShowShareItem);
    state.putBoolean("mHideOption", target.mHideOption);
    return state;
  }

  /**
   * A null state, as on a first launch, leaves the target untouched. Object fields are assigned
   * only when their key exists, and each boolean read passes the field's current value as its
   * default, so a missing key keeps it; for example, a state without "allowGoBack" leaves
   * allowGoBack as it was.
   */
  public static void restoreState(WebViewActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("mUrl")) {
      target.mUrl = state.getString("mUrl");
    }
    if (state.containsKey("mFromClass")) {
      // A plain cast, so a value of another type stored under this key throws ClassCastException
      // here.
      target.mFromClass = (Class) state.getSerializable("mFromClass");
    }
    if (state.containsKey("mFromId")) {
      target.mFromId = state.getString("mFromId");
    }
    target.listenUrlLoading = state.getBoolean("listenUrlLoading", target.listenUrlLoading);
    target.listenExit = state.getBoolean("listenExit", target.listenExit);
    target.allowGoBack = state.getBoolean("allowGoBack", target.allowGoBack);
    target.mShowShareItem = state.getBoolean("mShowShareItem", target.mShowShareItem);
    target.mHideOption = state.getBoolean("mHideOption", target.mHideOption);
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent, or one whose getExtras() returns null, yields a Parser whose isNull() is true
   * and whose getters all return their defaults.
   */
  public static Parser parse(final Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Extra names read and written by Builder.bundle() and Parser, which use the same strings as
   * literals, so renaming a constant means changing those literals as well.
   */
  public interface Keys {

    String M_URL = "m_url";
    String M_ADD_TOKEN = "m_add_token";
    String M_IS_FROM_CHART = "m_is_from_chart";
    String M_FROM_CLASS = "m_from_class";
    String M_FROM_ID = "m_from_id";
    String LISTEN_URL_LOADING = "listen_url_loading";
    String LISTEN_EXIT = "listen_exit";
    String ALLOW_GO_BACK = "allow_go_back";
    String M_SHOW_SHARE_ITEM = "m_show_share_item";
    String M_HIDE_OPTION = "m_hide_option";
    String M_FROM_SCAN = "m_from_scan";
    String M_SEARCH_TYPE = "m_search_type";
    String M_NO_PARSE_URL_LOAD = "m_no_parse_url_load";
    String M_IS_PRINT_CODE = "m_is_print_code";
    String M_CODE_PRINT_MODEL = "m_code_print_model";
    String M_NEED_FINISH_LOGIN = "m_need_finish_login";
  }

  /**
   * Collects launch settings in fields that stay unset until a setter is called; bundle() copies
   * them out.
   */
  public static class Builder {

    /**
     * -1 marks that no animation was chosen; start() calls overridePendingTransition only when at
     * least one of the two differs from -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    /**
     * Accumulated with bitwise OR, so addFlag(0x10000000) followed by addFlag(0x04000000) leaves
     * 0x14000000. intent() then replaces any flags on the new Intent with this value.
     */
    private int flags;
    private Bundle options;
    private String mUrl;
    /**
     * Boxed so that null can mean "never set". bundle() omits such keys, and Parser.into then
     * leaves the activity's own default in place; for example, without a call to mAddToken(true)
     * no "m_add_token" extra exists.
     */
    private Boolean mAddToken;
    private Boolean mIsFromChart;
    private Class mFromClass;
    private String mFromId;
    private Boolean listenUrlLoading;
    private Boolean listenExit;
    private Boolean allowGoBack;
    private Boolean mShowShareItem;
    private Boolean mHideOption;
    private Boolean mFromScan;
    private Integer mSearchType;
    private Boolean mNoParseUrlLoad;
    private Boolean mIsPrintCode;
    private WorkSheetPrintModel mCodePrintModel;
    private Boolean mNeedFinishLogin;

    private Builder() {

    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder addFlag(int flags) {
      this.flags |= flags;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Passes options to startActivity only when they were given. The transition override follows
     * startActivity and runs only when context is an Activity, so from any other Context the
     * animation values are ignored.
     */
    public void start(Context context) {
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

    /**
     * Creates an explicit Intent aimed at WebViewActivity that holds bundle()'s extras and the
     * OR-ed flags.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WebViewActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Builds a fresh Bundle on each call, so the same Builder can produce several intents. Only
     * non-null fields are written; mFromClass goes in as a Serializable and mCodePrintModel as a
     * Parcelable.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mUrl != null) {
        bundle.putString("m_url", mUrl);
      }
      if (mAddToken != null) {
        bundle.putBoolean("m_add_token", mAddToken);
      }
      if (mIsFromChart != null) {
        bundle.putBoolean("m_is_from_chart", mIsFromChart);
      }
      if (mFromClass != null) {
        bundle.putSerializable("m_from_class", mFromClass);
      }
      if (mFromId != null) {
        bundle.putString("m_from_id", mFromId);
      }
      if (listenUrlLoading != null) {
        bundle.putBoolean("listen_url_loading", listenUrlLoading);
      }
      if (listenExit != null) {
        bundle.putBoolean("listen_exit", listenExit);
      }
      if (allowGoBack != null) {
        bundle.putBoolean("allow_go_back", allowGoBack);
      }
      if (mShowShareItem != null) {
        bundle.putBoolean("m_show_share_item", mShowShareItem);
      }
      if (mHideOption != null) {
        bundle.putBoolean("m_hide_option", mHideOption);
      }
      if (mFromScan != null) {
        bundle.putBoolean("m_from_scan", mFromScan);
      }
      if (mSearchType != null) {
        bundle.putInt("m_search_type", mSearchType);
      }
      if (mNoParseUrlLoad != null) {
        bundle.putBoolean("m_no_parse_url_load", mNoParseUrlLoad);
      }
      if (mIsPrintCode != null) {
        bundle.putBoolean("m_is_print_code", mIsPrintCode);
      }
      if (mCodePrintModel != null) {
        bundle.putParcelable("m_code_print_model", mCodePrintModel);
      }
      if (mNeedFinishLogin != null) {
        bundle.putBoolean("m_need_finish_login", mNeedFinishLogin);
      }
      return bundle;
    }

    public Builder mUrl(String mUrl) {
      this.mUrl = mUrl;
      return this;
    }

    /**
     * The boolean and int setters take primitives, so once one is called its field cannot go back
     * to null through this Builder.
     */
    public Builder mAddToken(boolean mAddToken) {
      this.mAddToken = mAddToken;
      return this;
    }

    public Builder mIsFromChart(boolean mIsFromChart) {
      this.mIsFromChart = mIsFromChart;
      return this;
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Builder mFromId(String mFromId) {
      this.mFromId = mFromId;
      return this;
    }

    public Builder listenUrlLoading(boolean listenUrlLoading) {
      this.listenUrlLoading = listenUrlLoading;
      return this;
    }

    public Builder listenExit(boolean listenExit) {
      this.listenExit = listenExit;
      return this;
    }

    public Builder allowGoBack(boolean allowGoBack) {
      this.allowGoBack = allowGoBack;
      return this;
    }

    public Builder mShowShareItem(boolean mShowShareItem) {
      this.mShowShareItem = mShowShareItem;
      return this;
    }

    public Builder mHideOption(boolean mHideOption) {
      this.mHideOption = mHideOption;
      return this;
    }

    public Builder mFromScan(boolean mFromScan) {
      this.mFromScan = mFromScan;
      return this;
    }

    public Builder mSearchType(int mSearchType) {
      this.mSearchType = mSearchType;
      return this;
    }

    public Builder mNoParseUrlLoad(boolean mNoParseUrlLoad) {
      this.mNoParseUrlLoad = mNoParseUrlLoad;
      return this;
    }

    public Builder mIsPrintCode(boolean mIsPrintCode) {
      this.mIsPrintCode = mIsPrintCode;
      return this;
    }

    public Builder mCodePrintModel(WorkSheetPrintModel mCodePrintModel) {
      this.mCodePrintModel = mCodePrintModel;
      return this;
    }

    public Builder mNeedFinishLogin(boolean mNeedFinishLogin) {
      this.mNeedFinishLogin = mNeedFinishLogin;
      return this;
    }
  }

  /**
   * Reads launch extras. Every getter checks isNull, directly or through a has* method, before
   * touching the bundle, so a Parser without a bundle returns defaults instead of throwing.
   */
  @SuppressWarnings({"TryWithIdenticalCatches", "unused"})
  public static class Parser {

    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    // Copies each value onto the target only when its key exists, so absent extras keep the
    // activity's field initialisers. The boolean and int getters receive the current field as
    // their default, and that default also applies when a key holds a value of another type,
    // because Bundle's typed getters return the default on a type mismatch.
    public void into(WebViewActivity target) {
      if (hasMUrl()) {
        target.mUrl = mUrl();
      }
      if (hasMAddToken()) {
        target.mAddToken = mAddToken(target.mAddToken);
      }
      if (hasMIsFromChart()) {
        target.mIsFromChart = mIsFromChart(target.mIsFromChart);
      }
      if (hasMFromClass()) {
        target.mFromClass = mFromClass();
      }
      if (hasMFromId()) {
        target.mFromId = mFromId();
      }
      if (hasListenUrlLoading()) {
        target.listenUrlLoading = listenUrlLoading(target.listenUrlLoading);
      }
      if (hasListenExit()) {
        target.listenExit = listenExit(target.listenExit);
      }
      if (hasAllowGoBack()) {
        target.allowGoBack = allowGoBack(target.allowGoBack);
      }
      if (hasMShowShareItem()) {
        target.mShowShareItem = mShowShareItem(target.mShowShareItem);
      }
      if (hasMHideOption()) {
        target.mHideOption = mHideOption(target.mHideOption);
      }
      if (hasMFromScan()) {
        target.mFromScan = mFromScan(target.mFromScan);
      }
      if (hasMSearchType()) {
        target.mSearchType = mSearchType(target.mSearchType);
      }
      if (hasMNoParseUrlLoad()) {
        target.mNoParseUrlLoad = mNoParseUrlLoad(target.mNoParseUrlLoad);
      }
      if (hasMIsPrintCode()) {
        target.mIsPrintCode = mIsPrintCode(target.mIsPrintCode);
      }
      if (hasMCodePrintModel()) {
        target.mCodePrintModel = mCodePrintModel();
      }
      if (hasMNeedFinishLogin()) {
        target.mNeedFinishLogin = mNeedFinishLogin(target.mNeedFinishLogin);
      }
    }

    // The has* methods tell "absent" apart from "present with the default value": a stored false
    // and a missing key both make mAddToken(false) return false.
    public boolean hasMUrl() {
      return !isNull() && bundle.containsKey("m_url");
    }

    // Returns null when the bundle is null, the key is missing, or the key maps to null.
    public String mUrl() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_url");
    }

    public boolean hasMAddToken() {
      return !isNull() && bundle.containsKey("m_add_token");
    }

    public boolean mAddToken(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("m_add_token", def);
    }

    public boolean hasMIsFromChart() {
      return !isNull() && bundle.containsKey("m_is_from_chart");
    }

    public boolean mIsFromChart(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("m_is_from_chart", def);
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey("m_from_class");
    }

    // Unlike restoreState's direct cast, the stored value goes through Utils.silentCast, which
    // receives the field name, the expected type name, null and TAG.
    public Class mFromClass() {
      if (hasMFromClass()) {
        return Utils.silentCast("mFromClass",
            bundle.getSerializable("m_from_class"),
            "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }

    public boolean hasMFromId() {
      return !isNull() && bundle.containsKey("m_from_id");
    }

    public String mFromId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_from_id");
    }

    public boolean hasListenUrlLoading() {
      return !isNull() && bundle.containsKey("listen_url_loading");
    }

    public boolean listenUrlLoading(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("listen_url_loading", def);
    }

    public boolean hasListenExit() {
      return !isNull() && bundle.containsKey("listen_exit");
    }

    public boolean listenExit(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("listen_exit", def);
    }

    public boolean hasAllowGoBack() {
      return !isNull() && bundle.containsKey("allow_go_back");
    }

    public boolean allowGoBack(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("allow_go_back", def);
    }

    public boolean hasMShowShareItem() {
      return !isNull() && bundle.containsKey("m_show_share_item");
    }

    public boolean mShowShareItem(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("m_show_share_item", def);
    }

    public boolean hasMHideOption() {
      return !isNull() && bundle.containsKey("m_hide_option");
    }

    public boolean mHideOption(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("m_hide_option", def);
    }

    public boolean hasMFromScan() {
      return !isNull() && bundle.containsKey("m_from_scan");
    }

    public boolean mFromScan(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("m_from_scan", def);
    }

    public boolean hasMSearchType() {
      return !isNull() && bundle.containsKey("m_search_type");
    }

    // Follows the same default rules as the boolean getters; for example, mSearchType(0) with no
    // "m_search_type" extra returns 0.
    public int mSearchType(int def) {
      if (isNull()) {
        return def;
      }
      return bundle.getInt("m_search_type", def);
    }

    public boolean hasMNoParseUrlLoad() {
      return !isNull() && bundle.containsKey("m_no_parse_url_load");
    }

    public boolean mNoParseUrlLoad(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("m_no_parse_url_load", def);
    }

    public boolean hasMIsPrintCode() {
      return !isNull() && bundle.containsKey("m_is_print_code");
    }

    public boolean mIsPrintCode(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("m_is_print_code", def);
    }

    public boolean hasMCodePrintModel() {
      return !isNull() && bundle.containsKey("m_code_print_model");
    }

    // Returns null when the bundle is null or has no "m_code_print_model" entry; otherwise the
    // stored Parcelable comes back as a WorkSheetPrintModel.
    public WorkSheetPrintModel mCodePrintModel() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable("m_code_print_model");
    }

    public boolean hasMNeedFinishLogin() {
      return !isNull() && bundle.containsKey("m_need_finish_login");
    }

    // Like the other boolean getters, returns def when the bundle is null or the key is missing.
    public boolean mNeedFinishLogin(boolean def) {
      if (isNull()) {
        return def;
      }
      return bundle.getBoolean("m_need_finish_login", def);
    }
  }
}
