/*
 * Carries a Company list into the container fragment's arguments under the key companies. Builder
 * holds the list, bundle() stores it only when it is non-null, and create() sets that bundle as
 * the new fragment's arguments. Parser reads the key back, and into() assigns the fragment's
 * companies field only when the key exists. saveState and restoreState touch no fields of the
 * target.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AddDelegationOriganSelectorContainerFragmentBundler {
  public static final String TAG = "AddDelegationOriganSelectorContainerFragmentBundler";

  /**
   * Hands back the given state, or a new empty Bundle when it is null; nothing from target is
   * written into it.
   */
  public static Bundle saveState(AddDelegationOriganSelectorContainerFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(AddDelegationOriganSelectorContainerFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  /**
   * <p>Interface containing keys used in the extras bundles for the annotated class.</p>
   */
  public interface Keys {
    String COMPANIES = "companies";
  }

  /**
   * <p>Builder class for the annotated class.</p>
   */
  public static class Builder {
    private ArrayList<Company> companies;

    private Builder() {
      // Private constructor to prevent instantiation
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Leaving a null list out keeps the key absent, so into() will not overwrite the fragment's
      // companies field.
      if (companies != null) bundle.putParcelableArrayList(AddDelegationOriganSelectorContainerFragmentBundler.Keys.COMPANIES, companies);
      return bundle;
    }

    public AddDelegationOriganSelectorContainerFragment create() {
      AddDelegationOriganSelectorContainerFragment fragment = new AddDelegationOriganSelectorContainerFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder companies(ArrayList<Company> companies) {
      this.companies = companies;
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
    /**
     * Returns false both for a null bundle and for a bundle without the key; into() relies on this
     * to decide whether to assign.
     */
    public boolean hasCompanies() {
      return !isNull() && this.bundle.containsKey(AddDelegationOriganSelectorContainerFragmentBundler.Keys.COMPANIES);
    }

    public ArrayList<Company> companies() {
      if (isNull()) return null;
      return this.bundle.getParcelableArrayList(AddDelegationOriganSelectorContainerFragmentBundler.Keys.COMPANIES);
    }

    public void into(AddDelegationOriganSelectorContainerFragment fragment) {
      if (hasCompanies()) fragment.companies = companies();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
}
