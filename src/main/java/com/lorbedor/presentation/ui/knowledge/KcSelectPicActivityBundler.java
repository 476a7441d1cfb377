/*
 * Carries the launch arguments of KcSelectPicActivity in both directions. Builder turns fluent
 * setter calls into an Intent whose extras use the Keys names, and Parser reads those extras back,
 * one value at a time or all at once through into(). saveState and restoreState are a separate
 * pair: they copy the same eight activity fields to and from a saved-state Bundle under keys
 * spelled like the field names, so restoreState only reads what saveState wrote. A typical path is
 * Builder.start in the launching screen, then Parser.into in the picker, then saveState and
 * restoreState when the activity is recreated.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class KcSelectPicActivityBundler {
  public static final String TAG = "KcSelectPicActivityBundler";

  /**
   * Writes into the given state bundle when there is one, otherwise into a new one, and returns
   * it. Reference fields are put only when non-null, so restoreState can tell an unset field from
   * a stored value.
   */
  public static Bundle saveState(KcSelectPicActivity target, Bundle state) {
    Bundle bundle = state != null ? state : new Bundle();
    if (target.fromClass != null) {
      bundle.putSerializable("fromClass", target.fromClass);
    }
    if (target.fromId != null) {
      bundle.putString("fromId", target.fromId);
    }
    bundle.putBoolean("isFromHome", target.isFromHome);
    bundle.putBoolean("mIsShowCamera", target.mIsShowCamera);
    if (target.mFolder != null) {
      bundle.putParcelable("mFolder", target.mFolder);
    }
    bundle.putInt("mImageCount", target.mImageCount);
    bundle.putInt("selectMode", target.selectMode);
    if (target.defaultSelectedResult != null) {
      bundle.putStringArrayList("defaultSelectedResult", target.defaultSelectedResult);
    }
    return bundle;
  }

  /**
   * Overwrites a reference field only when its key is present. Primitives are read with the
   * field's current value as the default, so a missing key leaves that field as it was, and a null
   * bundle changes nothing.
   */
  public static void restoreState(KcSelectPicActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("fromClass")) {
      target.fromClass = (Class) state.getSerializable("fromClass");
    }
    if (state.containsKey("fromId")) {
      target.fromId = state.getString("fromId");
    }
    target.isFromHome = state.getBoolean("isFromHome", target.isFromHome);
    target.mIsShowCamera = state.getBoolean("mIsShowCamera", target.mIsShowCamera);
    if (state.containsKey("mFolder")) {
      target.mFolder = (Node) state.getParcelable("mFolder");
    }
    target.mImageCount = state.getInt("mImageCount", target.mImageCount);
    target.selectMode = state.getInt("selectMode", target.selectMode);
    if (state.containsKey("defaultSelectedResult")) {
      target.defaultSelectedResult = state.getStringArrayList("defaultSelectedResult");
    }
  }

  public static KcSelectPicActivityBundler.Builder build() {
    return new KcSelectPicActivityBundler.Builder();
  }

  public static KcSelectPicActivityBundler.Parser parse(Bundle bundle) {
    return new KcSelectPicActivityBundler.Parser(bundle);
  }

  /**
   * A null intent yields a parser over a null bundle. Its has methods then all answer false, and
   * its getters return null or the caller's default.
   */
  public static KcSelectPicActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new KcSelectPicActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Setters only record values; nothing reaches an Intent until bundle(), intent() or start()
   * runs, and each of those builds a fresh Bundle from the current fields.
   */
  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Class fromClass;

    private String fromId;

    /**
     * Boxed types let a primitive argument stay unset. Null means the key is left out, so the
     * receiving Parser keeps the activity's own value instead of reading false or 0.
     */
    private Boolean isFromHome;

    private Boolean mIsShowCamera;

    private Node mFolder;

    private Integer mImageCount;

    private Integer selectMode;

    private ArrayList<String> defaultSelectedResult;

    private Bundle options;

    private Builder() {
    }

    public KcSelectPicActivityBundler.Builder isFromHome(boolean isFromHome) {
      this.isFromHome = isFromHome;
      return this;
    }

    public KcSelectPicActivityBundler.Builder mIsShowCamera(boolean mIsShowCamera) {
      this.mIsShowCamera = mIsShowCamera;
      return this;
    }

    public KcSelectPicActivityBundler.Builder mImageCount(int mImageCount) {
      this.mImageCount = mImageCount;
      return this;
    }

    public KcSelectPicActivityBundler.Builder selectMode(int selectMode) {
      this.selectMode = selectMode;
      return this;
    }

    /**
     * Puts only the fields that were set. For example, calling only selectMode(1) yields a bundle
     * that holds just "select_mode" = 1.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (fromClass != null) {
        bundler.putSerializable(Keys.FROM_CLASS, fromClass);
      }
      if (fromId != null) {
        bundler.putString(Keys.FROM_ID, fromId);
      }
      if (isFromHome != null) {
        bundler.putBoolean(Keys.IS_FROM_HOME, isFromHome);
      }
      if (mIsShowCamera != null) {
        bundler.putBoolean(Keys.M_IS_SHOW_CAMERA, mIsShowCamera);
      }
      if (mFolder != null) {
        bundler.putParcelable(Keys.M_FOLDER, mFolder);
      }
      if (mImageCount != null) {
        bundler.putInt(Keys.M_IMAGE_COUNT, mImageCount);
      }
      if (selectMode != null) {
        bundler.putInt(Keys.SELECT_MODE, selectMode);
      }
      if (defaultSelectedResult != null) {
        bundler.putStringArrayList(Keys.DEFAULT_SELECTED_RESULT, defaultSelectedResult);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, KcSelectPicActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with everything collected by addFlag, which ORs in
      // each call, so flags accumulate and are never cleared.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Passes the options bundle only when one was given. The transition override applies only when
     * the context is an Activity and at least one animation resource differs from the -1 default.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      }else {
        context.startActivity(intent(context),options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public KcSelectPicActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public KcSelectPicActivityBundler.Builder defaultSelectedResult(
        ArrayList<String> defaultSelectedResult) {
      this.defaultSelectedResult = defaultSelectedResult;
      return this;
    }

    public KcSelectPicActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public KcSelectPicActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public KcSelectPicActivityBundler.Builder fromClass(Class fromClass) {
      this.fromClass = fromClass;
      return this;
    }

    public KcSelectPicActivityBundler.Builder fromId(String fromId) {
      this.fromId = fromId;
      return this;
    }

    public KcSelectPicActivityBundler.Builder mFolder(Node mFolder) {
      this.mFolder = mFolder;
      return this;
    }

    public KcSelectPicActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  /**
   * Wraps a possibly null bundle, and every accessor checks isNull first, so a Parser built from a
   * missing intent or missing extras never dereferences null.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle b) {
      this.bundle = b;
    }

    public boolean hasFromClass() {
      return isNull() ? false : bundle.containsKey(Keys.FROM_CLASS);
    }

    /**
     * Returns null when the key is absent; otherwise the stored value goes through
     * Utils.silentCast with null as the fallback.
     */
    public Class fromClass() {
      return hasFromClass() ? Utils.silentCast(
          "fromClass",
          bundle.getSerializable(Keys.FROM_CLASS),
          "java.lang.Class",
          null,
          TAG
      ) : null;
    }

    public boolean hasFromId() {
      return isNull() ? false : bundle.containsKey(Keys.FROM_ID);
    }

    /**
     * Unlike fromClass, this does not consult hasFromId and returns whatever getString yields for
     * a missing key.
     */
    public String fromId() {
      return isNull() ? null : bundle.getString(Keys.FROM_ID);
    }

    public boolean hasIsFromHome() {
      return isNull() ? false : bundle.containsKey(Keys.IS_FROM_HOME);
    }

    /**
     * The default comes back both for a null bundle and for a missing key, so callers that must
     * tell these apart use hasIsFromHome.
     */
    public boolean isFromHome(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_HOME, defaultValue);
    }

    public boolean hasMIsShowCamera() {
      return isNull() ? false : bundle.containsKey(Keys.M_IS_SHOW_CAMERA);
    }

    public boolean mIsShowCamera(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_SHOW_CAMERA, defaultValue);
    }

    public boolean hasMFolder() {
      return isNull() ? false : bundle.containsKey(Keys.M_FOLDER);
    }

    public Node mFolder() {
      return isNull() ? null : (Node) bundle.getParcelable(Keys.M_FOLDER);
    }

    public boolean hasMImageCount() {
      return isNull() ? false : bundle.containsKey(Keys.M_IMAGE_COUNT);
    }

    public int mImageCount(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_IMAGE_COUNT, defaultValue);
    }

    public boolean hasSelectMode() {
      return isNull() ? false : bundle.containsKey(Keys.SELECT_MODE);
    }

    public int selectMode(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.SELECT_MODE, defaultValue);
    }

    public boolean hasDefaultSelectedResult() {
      return isNull() ? false : bundle.containsKey(Keys.DEFAULT_SELECTED_RESULT);
    }

    public ArrayList<String> defaultSelectedResult() {
      return isNull() ? null : bundle.getStringArrayList(Keys.DEFAULT_SELECTED_RESULT);
    }

    /**
     * Assigns only fields whose keys are present and passes each primitive field as its own
     * default, so absent extras keep the activity's initial values. For example, extras holding
     * only "m_image_count" = 9 set mImageCount to 9 and leave the other seven fields untouched.
     */
    public void into(KcSelectPicActivity target) {
      if (hasFromClass()) {
        target.fromClass = fromClass();
      }
      if (hasFromId()) {
        target.fromId = fromId();
      }
      if (hasIsFromHome()) {
        target.isFromHome = isFromHome(target.isFromHome);
      }
      if (hasMIsShowCamera()) {
        target.mIsShowCamera = mIsShowCamera(target.mIsShowCamera);
      }
      if (hasMFolder()) {
        target.mFolder = mFolder();
      }
      if (hasMImageCount()) {
        target.mImageCount = mImageCount(target.mImageCount);
      }
      if (hasSelectMode()) {
        target.selectMode = selectMode(target.selectMode);
      }
      if (hasDefaultSelectedResult()) {
        target.defaultSelectedResult = defaultSelectedResult();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Extra names shared by Builder and Parser; renaming one stops intents built with the old name
   * from being read. saveState and restoreState do not use them.
   */
  public interface Keys {
    String FROM_CLASS = "from_class";

    String FROM_ID = "from_id";

    String IS_FROM_HOME = "is_from_home";

    String M_IS_SHOW_CAMERA = "m_is_show_camera";

    String M_FOLDER = "m_folder";

    String M_IMAGE_COUNT = "m_image_count";

    String SELECT_MODE = "select_mode";

    String DEFAULT_SELECTED_RESULT = "default_selected_result";
  }
}
