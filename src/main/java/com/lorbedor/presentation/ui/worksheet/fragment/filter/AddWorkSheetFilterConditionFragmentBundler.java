/*
 * Packs the list of selectable controls into a fragment's arguments and reads it back into
 * AddWorkSheetFilterConditionFragment. Builder collects the list and writes it to a new Bundle
 * only when it is set, and create attaches that Bundle as a new fragment's arguments. Parser wraps
 * a Bundle that may be null, and into copies the list only when its key is present. saveState and
 * restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class AddWorkSheetFilterConditionFragmentBundler {
  public static final String TAG = "AddWorkSheetFilterConditionFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static void restoreState(AddWorkSheetFilterConditionFragment fragment,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(AddWorkSheetFilterConditionFragment fragment,
      Bundle outState) {
    return (outState == null) ? new Bundle() : outState;
  }

  public interface Keys {
    String M_CAN_SELECT_CONTROLS = "m_can_select_controls";
  }

  public static class Builder {
    private ArrayList<WorksheetTemplateControl> mCanSelectControls;

    private Builder() {
    }

    public Builder mCanSelectControls(
        ArrayList<WorksheetTemplateControl> mCanSelectControls) {
      this.mCanSelectControls = mCanSelectControls;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null list leaves the key out, so Parser.into later leaves the fragment's field untouched
      // instead of setting it to null.
      if (mCanSelectControls != null) {
        bundle.putParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS, mCanSelectControls);
      }
      return bundle;
    }

    public AddWorkSheetFilterConditionFragment create() {
      AddWorkSheetFilterConditionFragment fragment = new AddWorkSheetFilterConditionFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMCanSelectControls() {
      // Returns false for a null bundle as well as for a missing key, so into needs no separate
      // null check.
      return !isNull() && bundle.containsKey(Keys.M_CAN_SELECT_CONTROLS);
    }

    public ArrayList<WorksheetTemplateControl> mCanSelectControls() {
      return (isNull()) ? null : bundle.getParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS);
    }

    public void into(AddWorkSheetFilterConditionFragment fragment) {
      if (hasMCanSelectControls()) {
        fragment.mCanSelectControls = mCanSelectControls();
      }
    }
  }
}
