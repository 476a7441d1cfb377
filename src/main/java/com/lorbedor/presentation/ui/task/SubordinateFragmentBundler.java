/*
 * Packs a Company, a list of Contact objects and a Class into a Bundle for a SubordinateFragment,
 * and reads them back out. Builder gathers values through chained setters; bundle() writes only
 * the non-null ones under the Keys constants, and create() makes a fragment that carries that
 * Bundle as its arguments. Parser wraps a Bundle that may be null, and into() copies each key it
 * finds into the matching fragment field. saveState and restoreState store and restore no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
public class SubordinateFragmentBundler {
  public static final String TAG = "SubordinateFragmentBundler";

  // Key strings shared by Builder and Parser; changing one means Bundles written with the old key
  // are no longer found by Parser.
  public interface Keys {
    String M_COMPANY = "m_company";

    String LIST = "list";

    String M_FROM_CLASS = "m_from_class";
  }

  // Writes nothing into the Bundle, but never returns null: a null state is replaced by a new
  // empty Bundle.
  @SuppressWarnings("UnusedParameters")
  public static Bundle saveState(SubordinateFragment injectionTarget, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  // Reads nothing: a null state returns early, and a non-null one has no effect either.
  @SuppressWarnings("UnusedParameters")
  public static void restoreState(SubordinateFragment injectionTarget, Bundle state) {
    if(state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static class Builder {
    private Company mCompany;

    private ArrayList<Contact> list;

    private Class mFromClass;

    private Builder() {
    }

    /**
     * Null fields are left out rather than written as null, so the matching has* check in Parser
     * returns false for them. The company cast fails with ClassCastException if Company is not
     * Parcelable; the list cast is unchecked and does not check the elements.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mCompany != null) {
        bundle.putParcelable(Keys.M_COMPANY, (android.os.Parcelable) mCompany);
      }
      if(list != null) {
        bundle.putParcelableArrayList(Keys.LIST, (java.util.ArrayList<? extends android.os.Parcelable>) list);
      }
      if(mFromClass != null) {
        // Class implements Serializable, so the class object itself is stored rather than its
        // name.
        bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }
      return bundle;
    }

    /**
     * The arguments are built by bundle(), so the same rule about leaving out null values applies
     * to the fragment.
     */
    public SubordinateFragment create() {
      SubordinateFragment fragment = new SubordinateFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    /**
     * Each setter returns this for chaining, and passing null makes bundle() leave that key out.
     */
    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }
    public Builder list(ArrayList<Contact> list) {
      this.list = list;
      return this;
    }
    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }
  }

  // Every accessor handles a null Bundle by returning false or null instead of throwing.
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMCompany() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY);
    }

    /**
     * Returns null both when the Bundle is null and when the key is absent, so use hasMCompany()
     * to tell those cases from a stored value.
     */
    public Company mCompany() {
      if(isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_COMPANY);
    }

    public boolean hasList() {
      return !isNull() && bundle.containsKey(Keys.LIST);
    }

    public ArrayList<Contact> list() {
      if(isNull()) {
        return null;
      }
      return bundle.<Contact>getParcelableArrayList(Keys.LIST);
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    /**
     * result starts as null and stays null when the key is absent. Otherwise the stored
     * Serializable goes through Utils.silentCast together with the field name, the expected type
     * name, that null default and TAG.
     */
    public Class mFromClass() {
      Class result = null;
      if(hasMFromClass()) {
        final java.io.Serializable $value = bundle.getSerializable(Keys.M_FROM_CLASS);
        result = Utils.silentCast("mFromClass", $value, "java.lang.Class", result, TAG);
      }
      return result;
    }

    /**
     * Only keys that are present overwrite fields, so a field whose key is missing keeps its
     * current value instead of being reset to null. A null Bundle leaves the target unchanged.
     */
    public void into(SubordinateFragment injectionTarget) {
      if(bundle == null) {
        return;
      }
      if(hasMCompany()) {
        injectionTarget.mCompany = mCompany();
      }
      if(hasList()) {
        injectionTarget.list = list();
      }
      if(hasMFromClass()) {
        injectionTarget.mFromClass = mFromClass();
      }
    }
  }
}
