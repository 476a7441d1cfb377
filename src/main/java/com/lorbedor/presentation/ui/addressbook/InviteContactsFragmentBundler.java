/*
 * Passes the invite type, source id and multiple-choice flag to InviteContactsFragment as fragment
 * arguments. Builder.create() makes a new fragment and attaches a Bundle holding only the values
 * that were set; Parser reads those keys back and into() copies the ones present onto the
 * fragment's package-visible fields. The key strings match those used for the activity's extras,
 * so one Bundle can be read by either parser.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class InviteContactsFragmentBundler {
  public static final String TAG = "InviteContactsFragmentBundler";

  /**
   * Does nothing, so no field of the fragment is restored from savedInstanceState here.
   */
  public static void restoreState(InviteContactsFragment fragment, Bundle savedInstanceState) {
  }

  public interface Keys {
    String INVITE_TYPE = "invite_type";
    String SOURCE_ID = "source_id";
    String IS_MULTIPLE_CHOICE = "is_multiple_choice";
  }

  /**
   * Writes nothing; it returns outState, or a new empty Bundle when outState is null.
   */
  public static Bundle saveState(InviteContactsFragment fragment, Bundle outState) {
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null bundle gives a Parser whose has* checks are all false and whose getters return the
   * supplied default, or null for sourceId.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasInviteType() {
      return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
    }

    public int inviteType(int def) {
      if (isNull()) return def;
      return bundle.getInt(Keys.INVITE_TYPE, def);
    }

    public boolean hasSourceId() {
      return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
    }

    public String sourceId() {
      if (isNull()) return null;
      return bundle.getString(Keys.SOURCE_ID);
    }

    public boolean hasIsMultipleChoice() {
      return !isNull() && bundle.containsKey(Keys.IS_MULTIPLE_CHOICE);
    }

    public boolean isMultipleChoice(boolean def) {
      if (isNull()) return def;
      return bundle.getBoolean(Keys.IS_MULTIPLE_CHOICE, def);
    }

    /**
     * Assigns a field only when its key exists and passes the field's current value as the
     * default, so a missing isMultipleChoice key keeps the fragment's own false.
     */
    public void into(InviteContactsFragment fragment) {
      if (hasInviteType()) fragment.inviteType = inviteType(fragment.inviteType);
      if (hasSourceId()) fragment.sourceId = sourceId();
      if (hasIsMultipleChoice()) fragment.isMultipleChoice = isMultipleChoice(fragment.isMultipleChoice);
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    /**
     * Null means unset, so bundle() leaves that key out and the parser's matching has* returns
     * false.
     */
    private Integer inviteType;
    private String sourceId;
    private Boolean isMultipleChoice;

    private Builder() {
    }

    public Builder inviteType(int inviteType) {
      this.inviteType = inviteType;
      return this;
    }

    public Builder sourceId(String sourceId) {
      this.sourceId = sourceId;
      return this;
    }

    public Builder isMultipleChoice(boolean isMultipleChoice) {
      this.isMultipleChoice = isMultipleChoice;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (inviteType != null) bundle.putInt(Keys.INVITE_TYPE, inviteType);
      if (sourceId != null) bundle.putString(Keys.SOURCE_ID, sourceId);
      if (isMultipleChoice != null) bundle.putBoolean(Keys.IS_MULTIPLE_CHOICE, isMultipleChoice);
      return bundle;
    }

    /**
     * The arguments are attached before the fragment is returned, so they are in place for the
     * fragment's lifecycle callbacks.
     */
    public InviteContactsFragment create() {
      InviteContactsFragment fragment = new InviteContactsFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
