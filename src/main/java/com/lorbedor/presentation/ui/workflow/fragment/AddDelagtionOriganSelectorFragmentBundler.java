/*
 * Carries the fragment's Company list through its argument Bundle under the key
 * m_can_select_controls. Builder collects the list, bundle() writes it only when it is non-null,
 * and create() sets that bundle as the new fragment's arguments. Parser reads the same key back,
 * and into() copies it to mCanSelectControls only when the key is present, leaving the field alone
 * otherwise. saveState and restoreState read and write no fields of the fragment.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AddDelagtionOriganSelectorFragmentBundler {
  public static final String TAG = "AddDelagtionOriganSelectorFragmentBundler";

  /**
   * Returns the given state unchanged, or a new empty Bundle when state is null.
   */
  public static Bundle saveState(AddDelagtionOriganSelectorFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(AddDelagtionOriganSelectorFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  /**
   * <p>Interface containing keys used in the extras bundles for the annotated class.</p>
   */
  public interface Keys {
    String M_CAN_SELECT_CONTROLS = "m_can_select_controls";
  }

  /**
   * <p>Builder class for the annotated class.</p>
   */
  public static class Builder {
    private ArrayList<Company> mCanSelectControls;

    private Builder() {
      // Private constructor to prevent instantiation
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null list is left out rather than stored, so Parser.hasMCanSelectControls reports false
      // for this bundle and into() skips the field.
      if (mCanSelectControls != null) bundle.putParcelableArrayList(AddDelagtionOriganSelectorFragmentBundler.Keys.M_CAN_SELECT_CONTROLS, mCanSelectControls);
      return bundle;
    }

    public AddDelagtionOriganSelectorFragment create() {
      AddDelagtionOriganSelectorFragment fragment = new AddDelagtionOriganSelectorFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder mCanSelectControls(ArrayList<Company> mCanSelectControls) {
      this.mCanSelectControls = mCanSelectControls;
      return this;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * <p>Parser class for the annotated class.</p>
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    public boolean hasMCanSelectControls() {
      return !isNull() && this.bundle.containsKey(AddDelagtionOriganSelectorFragmentBundler.Keys.M_CAN_SELECT_CONTROLS);
    }

    public ArrayList<Company> mCanSelectControls() {
      // A Parser over a null bundle returns null here instead of throwing.
      if (isNull()) return null;
      return this.bundle.getParcelableArrayList(AddDelagtionOriganSelectorFragmentBundler.Keys.M_CAN_SELECT_CONTROLS);
    }

    public void into(AddDelagtionOriganSelectorFragment fragment) {
      if (hasMCanSelectControls()) fragment.mCanSelectControls = mCanSelectControls();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
}
