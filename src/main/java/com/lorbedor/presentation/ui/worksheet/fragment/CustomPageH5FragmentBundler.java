/*
 * Moves CustomPageH5Fragment's five arguments into and out of a Bundle, under the string keys
 * declared in Keys. Builder collects values, bundle() writes only the ones that were set, and
 * create attaches that bundle as the arguments of a new fragment. Parser reads the bundle back,
 * treating a null bundle as empty, and into copies only the keys that are present onto the
 * fragment. The create type is the one primitive argument: the builder boxes it, and the parser
 * reads it with a caller-supplied default.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class CustomPageH5FragmentBundler {
  public static final String TAG = "CustomPageH5FragmentBundler";

  public static CustomPageH5FragmentBundler.Builder build() {
    return new CustomPageH5FragmentBundler.Builder();
  }

  public static CustomPageH5FragmentBundler.Parser parse(Bundle bundle) {
    return new CustomPageH5FragmentBundler.Parser(bundle);
  }

  /**
   * Returns the given state, or a new Bundle when none is passed, with nothing from the fragment
   * added.
   */
  public static Bundle saveState(CustomPageH5Fragment mCustomPageH5Fragment, Bundle state) {
    Bundle savedState = state == null ? new Bundle() : state;
    return savedState;
  }

  public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment mCustomPageH5Fragment, Bundle savedState) {
  }

  public static class Builder {
    private String mUrlTemplate;

    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private String mGroupId;

    /**
     * Kept boxed so that "never set" (null) can be told apart from zero, while the setter still
     * takes a plain int.
     */
    private Integer mCreateType;

    private Builder() {
    }

    public com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment create() {
      com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment mCustomPageH5Fragment = new com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment();
      mCustomPageH5Fragment.setArguments(this.bundle());
      return mCustomPageH5Fragment;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mAppWorkSheet != null) {
      // Stored as a Parcelable, so the parser's getParcelable hands back the object typed as
      // AppWorkSheet.
      bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if(mAppId != null) {
      bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if(mGroupId != null) {
      bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }
      if(mCreateType != null) {
      // Unboxed here, and reached only when mCreateType was set, so a bundle never holds this key
      // for an unset type.
      bundle.putInt(Keys.M_CREATE_TYPE, mCreateType);
      }
      if(mUrlTemplate != null) {
      bundle.putString(Keys.M_URL_TEMPLATE, mUrlTemplate);
      }
      return bundle;
    }

    public CustomPageH5FragmentBundler.Builder mUrlTemplate(String mUrlTemplate) {
      this.mUrlTemplate = mUrlTemplate;
      return this;
    }

    public CustomPageH5FragmentBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public CustomPageH5FragmentBundler.Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public CustomPageH5FragmentBundler.Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public CustomPageH5FragmentBundler.Builder mCreateType(int mCreateType) {
      this.mCreateType = mCreateType;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    /**
     * The bundle may be null, which is why every accessor checks isNull before reading it.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    @Nullable
    public String mUrlTemplate() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_URL_TEMPLATE);
    }

    public boolean hasMUrlTemplate() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_URL_TEMPLATE);
    }

    @Nullable
    public String mAppId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMAppId() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_APP_ID);
    }

    @Nullable
    public AppWorkSheet mAppWorkSheet() {
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMAppWorkSheet() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    @Nullable
    public String mGroupId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasMGroupId() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_GROUP_ID);
    }

    public boolean hasMCreateType() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_CREATE_TYPE);
    }

    /**
     * The default covers both a null bundle and a missing key. Example: mCreateType(0) on a bundle
     * without m_create_type returns 0.
     */
    public int mCreateType(int defaultValue) {
      if(isNull()) return defaultValue;
      return bundle.getInt(Keys.M_CREATE_TYPE, defaultValue);
    }

    public void into(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment mCustomPageH5Fragment) {
      // Only keys present in the bundle overwrite fields, so a field whose key is absent keeps the
      // value the fragment already holds.
      if(hasMUrlTemplate()) mCustomPageH5Fragment.mUrlTemplate = mUrlTemplate();
      if(hasMAppId()) mCustomPageH5Fragment.mAppId = mAppId();
      if(hasMAppWorkSheet()) mCustomPageH5Fragment.mAppWorkSheet = mAppWorkSheet();
      if(hasMGroupId()) mCustomPageH5Fragment.mGroupId = mGroupId();
      // The fragment's current mCreateType is passed as the default. Because hasMCreateType has
      // already confirmed the key, the stored int is normally used. Example: with the field at 0
      // and the bundle holding 2, the field becomes 2.
      if(hasMCreateType()) mCustomPageH5Fragment.mCreateType = mCreateType(mCustomPageH5Fragment.mCreateType);
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Builder and Parser share these keys, so changing one makes bundles written with the old key
   * unreadable for that field.
   */
  public interface Keys {
    public static final String M_URL_TEMPLATE = "m_url_template";
    public static final String M_APP_ID = "m_app_id";
    public static final String M_APP_WORK_SHEET = "m_app_work_sheet";
    public static final String M_GROUP_ID = "m_group_id";
    public static final String M_CREATE_TYPE = "m_create_type";
  }
}
