/*
 * Carries the sort fragment's four inputs through a Bundle. Builder collects values and returns
 * either the Bundle itself or a new fragment with it as arguments. Parser reads a Bundle and
 * copies the keys it finds onto a fragment's fields. Only non-null values are written, so a
 * missing key means the value was null at build time. saveState and restoreState keep no fields of
 * their own, so instance state adds nothing beyond the arguments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetListSortControlsFragmentBundler {

  /**
   * Builder.bundle writes with these strings and Parser reads with them, so both sides must use
   * the same values.
   */
  public interface Keys {
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    String M_SELECT_CONTROL_ID = "m_select_control_id";

    String IS_ASNC = "is_asnc";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
  }

  public static final String TAG = "WorkSheetListSortControlsFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
   * Restores no fields.
   */
  public static void restoreState(WorkSheetListSortControlsFragment target, Bundle savedInstanceState) {
  }

  /**
   * Returns the given bundle unchanged, or a new empty one when null is passed.
   */
  public static Bundle saveState(WorkSheetListSortControlsFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Builder {
    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private String mSelectControlId;

    private Boolean isAsnc;

    private WorkSheetView mWorkSheetView;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle extras = new Bundle();
      if (mWorksheetTemplateEntity != null) extras.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      if (mSelectControlId != null) extras.putString(Keys.M_SELECT_CONTROL_ID, mSelectControlId);
      // Stored as Serializable, so Parser.isAsnc reads it back with getSerializable and a cast to
      // Boolean.
      if (isAsnc != null) extras.putSerializable(Keys.IS_ASNC, isAsnc);
      if (mWorkSheetView != null) extras.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      return extras;
    }

    /**
     * Each call builds a new Bundle, so setter calls made after create don't reach this fragment.
     */
    public WorkSheetListSortControlsFragment create() {
      WorkSheetListSortControlsFragment fragment = new WorkSheetListSortControlsFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mSelectControlId(String mSelectControlId) {
      this.mSelectControlId = mSelectControlId;
      return this;
    }

    public Builder isAsnc(Boolean isAsnc) {
      this.isAsnc = isAsnc;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    /**
     * A key is present only if the builder held a non-null value for it.
     */
    public boolean hasMWorksheetTemplateEntity() {
        return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    /**
     * Returns null for a null bundle or a missing key.
     */
    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
        if (isNull()) {
            return null;
        }
        return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMSelectControlId() {
        return !isNull() && bundle.containsKey(Keys.M_SELECT_CONTROL_ID);
    }

    public String mSelectControlId() {
        if (isNull()) {
            return null;
        }
        return bundle.getString(Keys.M_SELECT_CONTROL_ID);
    }

    public boolean hasIsAsnc() {
        return !isNull() && bundle.containsKey(Keys.IS_ASNC);
    }

    /**
     * When the key is missing, returns null without touching the bundle.
     */
    public Boolean isAsnc() {
      if (hasIsAsnc()) {
        Object asObject = bundle.getSerializable(Keys.IS_ASNC);
        return Utils.silentCast("isAsnc", asObject, "java.lang.Boolean", null, TAG);
      } else {
        return null;
      }
    }

    public boolean hasMWorkSheetView() {
        return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
        if (isNull()) {
            return null;
        }
        return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    /**
     * Each field is assigned only when its key exists, so fields keep their values under a partial
     * bundle. For example, a bundle holding only is_asnc changes isAsnc and nothing else.
     */
    public void into(WorkSheetListSortControlsFragment target) {
      if (hasMWorksheetTemplateEntity()) {
          target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMSelectControlId()) {
          target.mSelectControlId = mSelectControlId();
      }
      if (hasIsAsnc()) {
          target.isAsnc = isAsnc();
      }
      if (hasMWorkSheetView()) {
          target.mWorkSheetView = mWorkSheetView();
      }
    }

    /**
     * A Parser over a null bundle answers false to every has check and returns null from every
     * getter.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
