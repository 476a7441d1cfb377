/*
 * Packs the launch arguments of WorkSheetGunterViewFragment into an Android Bundle and reads them
 * back. A caller chains Builder setters, then calls bundle(), or create(), which also attaches
 * that Bundle as the new fragment's arguments. On the receiving side parse() wraps a Bundle, and
 * Parser.into() copies each value whose key is present into the fragment's fields. Builder and
 * Parser are linked only by matching key strings, so both sides must spell a key the same way for
 * its value to survive the round trip.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;

import java.util.ArrayList;

public class WorkSheetGunterViewFragmentBundler {
  public static final String TAG = "WorkSheetGunterViewFragmentBundler";

  /**
   * Writes nothing from target into the Bundle: it returns state unchanged, or a new empty Bundle
   * when state is null, so the caller never gets null back.
   */
  public static Bundle saveState(WorkSheetGunterViewFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetGunterViewFragment target, Bundle state) {

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * bundle() and Parser write these same strings as literals rather than using the constants, so
   * renaming a constant here alone changes nothing that is stored or read.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_VIEW_ID = "m_view_id";

    String M_IS_FULL_SCREEN = "m_is_full_screen";

    String M_CONTROL_PERMISSIONS = "m_control_permissions";

    String M_GROUP_ID = "m_group_id";

    String M_PAGE_TYPE = "m_page_type";
  }

  /**
   * Fields are boxed so that null means never set; bundle() writes only non-null fields, so an
   * unset argument is absent from the Bundle rather than stored as false, 0 or null.
   */
  public static class Builder {
    private String mAppId;

    private String mWorkSheetId;

    private String mViewId;

    private Boolean mIsFullScreen;

    private ArrayList<WorkSheetControlPermission> mControlPermissions;

    private String mGroupId;

    private Integer mPageType;

    private Builder() {
    }

    public Builder mIsFullScreen(boolean mIsFullScreen) {
      this.mIsFullScreen = mIsFullScreen;
      return this;
    }

    public Builder mPageType(int mPageType) {
      this.mPageType = mPageType;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
      this.mControlPermissions = mControlPermissions;
      return this;
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    /**
     * Example: build().mAppId("a").mPageType(2).bundle() yields a Bundle holding only m_app_id="a"
     * and m_page_type=2, with the other five keys missing.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString("m_app_id", mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString("m_work_sheet_id", mWorkSheetId);
      }
      if (mViewId != null) {
        bundle.putString("m_view_id", mViewId);
      }
      if (mIsFullScreen != null) {
        bundle.putBoolean("m_is_full_screen", mIsFullScreen);
      }
      if (mControlPermissions != null) {
        bundle.putParcelableArrayList("m_control_permissions", mControlPermissions);
      }
      if (mGroupId != null) {
        bundle.putString("m_group_id", mGroupId);
      }
      if (mPageType != null) {
        bundle.putInt("m_page_type", mPageType);
      }
      return bundle;
    }

    /**
     * The fragment is made with its no-argument constructor, so it receives every value only
     * through this arguments Bundle.
     */
    public WorkSheetGunterViewFragment create() {
      WorkSheetGunterViewFragment target = new WorkSheetGunterViewFragment();
      target.setArguments(bundle());
      return target;
    }
  }

  /**
   * Accepts a null Bundle: every has-method then returns false and every getter returns null or
   * its default, so parse(null).into(target) leaves target unchanged.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_app_id");
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey("m_work_sheet_id");
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_work_sheet_id");
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey("m_view_id");
    }

    public String mViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_view_id");
    }

    public boolean hasMIsFullScreen() {
      return !isNull() && bundle.containsKey("m_is_full_screen");
    }

    /**
     * Bundle.getBoolean also returns defaultValue when the key is absent or holds a non-boolean
     * value.
     */
    public boolean mIsFullScreen(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean("m_is_full_screen", defaultValue);
    }

    public boolean hasMControlPermissions() {
      return !isNull() && bundle.containsKey("m_control_permissions");
    }

    public ArrayList<WorkSheetControlPermission> mControlPermissions() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList("m_control_permissions");
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey("m_group_id");
    }

    public String mGroupId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_group_id");
    }

    public boolean hasMPageType() {
      return !isNull() && bundle.containsKey("m_page_type");
    }

    public int mPageType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt("m_page_type", defaultValue);
    }

    /**
     * A field is overwritten only when its key is present, so fields the Bundle lacks keep the
     * fragment's own initial values. The boolean and int fields pass their current value as the
     * default, so a mistyped entry also leaves them unchanged.
     */
    public void into(WorkSheetGunterViewFragment target) {
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMIsFullScreen()) {
        target.mIsFullScreen = mIsFullScreen(target.mIsFullScreen);
      }
      if (hasMControlPermissions()) {
        target.mControlPermissions = mControlPermissions();
      }
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      if (hasMPageType()) {
        target.mPageType = mPageType(target.mPageType);
      }
    }
  }
}
