/*
 * Carries the comment fragment's arguments in a Bundle. Builder collects the company id, folder
 * id, member list and folder name, writes the non-null ones under Keys and attaches the bundle to
 * a new fragment. Parser reads them back, and its into copies each present key onto the fragment's
 * fields. saveState and restoreState are a separate pair for saved state. They store only
 * companyId and folderId under the literal keys "companyId" and "folderId", not the Keys values,
 * so their bundles are read only by restoreState.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class ProjectCommentsFragmentBundler {
  public interface Keys {
    String COMPANY_ID = "company_id";
    String FOLDER_ID = "folder_id";
    String M_MEMBERS = "m_members";
    String M_FOLDER_NAME = "m_folder_name";
  }

  public static final String TAG = "ProjectCommentsFragmentBundler";

  /**
   * Puts the fields of {@link ProjectCommentsFragment} into a {@link Bundle}.
   */
  public static Bundle saveState(ProjectCommentsFragment target, Bundle bundle) {
    // A null bundle gets a new one, so callers must use the returned bundle.
    if (bundle == null) bundle = new Bundle();

    if (target.companyId != null)
      bundle.putString("companyId", target.companyId);
    if (target.folderId != null)
      bundle.putString("folderId", target.folderId);

    return bundle;
  }

  /**
   * Returns the {@link Bundle} fields into the {@link ProjectCommentsFragment}.
   */
  public static void restoreState(final ProjectCommentsFragment target, Bundle bundle) {
    // With no bundle the fragment's fields keep their current values.
    if (bundle == null) return ;

    if (bundle.containsKey("companyId"))
      target.companyId = bundle.getString("companyId");
    if (bundle.containsKey("folderId"))
      target.folderId = bundle.getString("folderId");
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * The Builder class can be used to create a {@link Bundle} and set
   * fields using the builder's setter functions. A fragment
   * instance can then be created with the final {@link #create()} function.
   */
  public static class Builder {
    private String companyId;
    private String folderId;
    private ArrayList<Contact> mMembers;
    private String mFolderName;

    private Builder() {
    }

    /**
     * Null values write no key at all, so the matching Parser check returns false and into leaves
     * that field alone. For example, setting only folderId yields a one-key bundle.
     */
    public Bundle bundle() {
      Bundle b = new Bundle();

      if (companyId != null) {
        b.putString(Keys.COMPANY_ID, companyId);
      }
      if (folderId != null) {
        b.putString(Keys.FOLDER_ID, folderId);
      }
      if (mMembers != null) {
        b.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
      }
      if (mFolderName != null) {
        b.putString(Keys.M_FOLDER_NAME, mFolderName);
      }

      return b;
    }

    /**
     * Each call builds a new fragment and a new bundle, so one builder can create several
     * fragments.
     */
    public ProjectCommentsFragment create() {
      ProjectCommentsFragment result = new ProjectCommentsFragment();
      result.setArguments(bundle());
      return result;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }
    public Builder folderId(String folderId) {
      this.folderId = folderId;
      return this;
    }
    public Builder mMembers(ArrayList<Contact> mMembers) {
      this.mMembers = mMembers;
      return this;
    }
    public Builder mFolderName(String mFolderName) {
      this.mFolderName = mFolderName;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasCompanyId() {
      // A missing bundle is treated as empty: every check returns false and every getter returns
      // null.
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasFolderId() {
      return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
    }

    public String folderId() {
      if (isNull()) return null;
      return bundle.getString(Keys.FOLDER_ID);
    }

    public boolean hasMMembers() {
      return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
    }

    public ArrayList<Contact> mMembers() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_MEMBERS);
    }

    public boolean hasMFolderName() {
      return !isNull() && bundle.containsKey(Keys.M_FOLDER_NAME);
    }

    public String mFolderName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_FOLDER_NAME);
    }

    /**
     * Only keys present in the bundle overwrite fields, so fields set beforehand survive a partial
     * bundle.
     */
    public void into(final ProjectCommentsFragment target) {
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasFolderId()) {
        target.folderId = folderId();
      }
      if (hasMMembers()) {
        target.mMembers = mMembers();
      }
      if (hasMFolderName()) {
        target.mFolderName = mFolderName();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
