/*
 * Moves SelectFolderFragment's launch arguments and saved state in and out of Bundles. Builder
 * collects optional values, writes only those that were set into an arguments Bundle, and attaches
 * it to a new fragment in create. Parser reads such a Bundle back, and into copies the values
 * whose keys are present onto the fragment's fields. saveState and restoreState write and read
 * company, node, location type, move flag and company id under literal keys; some of these
 * ("locationType", "isMove", "companyId") are not the Keys strings used for arguments.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;

public class SelectFolderFragmentBundler {
  public static final String TAG = "SelectFolderFragmentBundler";

  /**
   * The key strings Parser reads. Builder.bundle writes the same strings as literals, so a renamed
   * key must change in both places.
   */
  public interface Keys {
    String LOCATION_TYPE = "location_type";

    String NODE = "node";

    String M_SAVE_FILE_NAME = "m_save_file_name";

    String IS_MOVE = "is_move";

    String COMPANY_ID = "company_id";

    String COMPANY = "company";

    String M_SHOW_CHANGE_FILE_NAME = "m_show_change_file_name";
  }

  /**
   * Returns the given Bundle, or a new one when state is null. A null company, node or companyId
   * is skipped rather than stored, while locationType and isMove are always written.
   */
  public static Bundle saveState(SelectFolderFragment inst, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    if (inst.company != null) {
      state.putParcelable("company", inst.company);
    }
    if (inst.node != null) {
      state.putParcelable("node", inst.node);
    }
    state.putInt("locationType", inst.locationType);
    state.putBoolean("isMove", inst.isMove);
    if (inst.companyId != null) {
      state.putString("companyId", inst.companyId);
    }
    return state;
  }

  /**
   * A null Bundle is ignored, and object fields change only when their key is present. The
   * primitives use the fragment's current value as default, so a Bundle without that key leaves,
   * for example, locationType 3 at 3.
   */
  public static void restoreState(SelectFolderFragment inst, Bundle state) {
    if (state == null) {
      return;
    }

    if (state.containsKey("company")) {
      inst.company = state.getParcelable("company");
    }
    if (state.containsKey("node")) {
      inst.node = state.getParcelable("node");
    }
    inst.locationType = state.getInt("locationType", inst.locationType);
    inst.isMove = state.getBoolean("isMove", inst.isMove);
    if (state.containsKey("companyId")) {
      inst.companyId = state.getString("companyId");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private Company company;

    private Node node;

    /**
     * Boxed types let bundle tell an unset value (null) from a set false or 0, so only the values
     * the caller supplied reach the arguments.
     */
    private Integer locationType;

    private Boolean isMove;

    private String companyId;

    private Boolean mShowChangeFileName;

    private String mSaveFileName;

    private Builder() {
    }

    public Builder company(Company company) {
      this.company = company;
      return this;
    }

    public Builder node(Node node) {
      this.node = node;
      return this;
    }

    public Builder locationType(int locationType) {
      this.locationType = locationType;
      return this;
    }

    public Builder isMove(boolean isMove) {
      this.isMove = isMove;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder mShowChangeFileName(boolean mShowChangeFileName) {
      this.mShowChangeFileName = mShowChangeFileName;
      return this;
    }

    public Builder mSaveFileName(String mSaveFileName) {
      this.mSaveFileName = mSaveFileName;
      return this;
    }

    /**
     * For example, build().node(n).locationType(3).bundle() holds only node and location_type, so
     * Parser later leaves every other field untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (company != null) {
        bundle.putParcelable("company", company);
      }
      if (node != null) {
        bundle.putParcelable("node", node);
      }
      if (locationType != null) {
        bundle.putInt("location_type", locationType);
      }
      if (isMove != null) {
        bundle.putBoolean("is_move", isMove);
      }
      if (companyId != null) {
        bundle.putString("company_id", companyId);
      }
      if (mShowChangeFileName != null) {
        bundle.putBoolean("m_show_change_file_name", mShowChangeFileName);
      }
      if (mSaveFileName != null) {
        bundle.putString("m_save_file_name", mSaveFileName);
      }
      return bundle;
    }

    /**
     * create assigns no fragment fields; they are set only when these arguments are parsed into
     * the fragment.
     */
    public SelectFolderFragment create() {
      SelectFolderFragment fragment = new SelectFolderFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * Read-only view over an arguments Bundle that may be null. Every accessor checks isNull first
   * and answers false, null or the caller's default instead of touching a missing Bundle.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompany() {
      if (isNull()) {
        return false;
      }

      return bundle.containsKey(Keys.COMPANY);
    }

    public Company company() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.COMPANY);
    }

    public boolean hasNode() {
      if (isNull()) {
        return false;
      }

      return bundle.containsKey(Keys.NODE);
    }

    public Node node() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.NODE);
    }

    public boolean hasLocationType() {
      if (isNull()) {
        return false;
      }

      return bundle.containsKey(Keys.LOCATION_TYPE);
    }

    /**
     * Gives defaultValue both for a null Bundle and for an absent key, since Bundle.getInt falls
     * back to it.
     */
    public int locationType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getInt(Keys.LOCATION_TYPE, defaultValue);
    }

    public boolean hasIsMove() {
      if (isNull()) {
        return false;
      }

      return bundle.containsKey(Keys.IS_MOVE);
    }

    public boolean isMove(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean(Keys.IS_MOVE, defaultValue);
    }

    public boolean hasCompanyId() {
      if (isNull()) {
        return false;
      }

      return bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasMShowChangeFileName() {
      if (isNull()) {
        return false;
      }

      return bundle.containsKey(Keys.M_SHOW_CHANGE_FILE_NAME);
    }

    public boolean mShowChangeFileName(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, defaultValue);
    }

    public boolean hasMSaveFileName() {
      if (isNull()) {
        return false;
      }

      return bundle.containsKey(Keys.M_SAVE_FILE_NAME);
    }

    public String mSaveFileName() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_SAVE_FILE_NAME);
    }

    /**
     * Each field is assigned only when its key is present, so a value set on the fragment
     * beforehand survives an absent key. The primitive readers get the current field as their
     * default.
     */
    public void into(SelectFolderFragment inst) {
      if (hasCompany()) {
        inst.company = company();
      }
      if (hasNode()) {
        inst.node = node();
      }
      if (hasLocationType()) {
        inst.locationType = locationType(inst.locationType);
      }
      if (hasIsMove()) {
        inst.isMove = isMove(inst.isMove);
      }
      if (hasCompanyId()) {
        inst.companyId = companyId();
      }
      if (hasMShowChangeFileName()) {
        inst.mShowChangeFileName = mShowChangeFileName(inst.mShowChangeFileName);
      }
      if (hasMSaveFileName()) {
        inst.mSaveFileName = mSaveFileName();
      }
    }
  }
}
