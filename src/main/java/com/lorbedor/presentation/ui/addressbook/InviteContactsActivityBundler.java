/*
 * Carries the invite screen's launch arguments (invite type, source id, multiple-choice flag and a
 * guide-to-contact-page flag) between a caller and InviteContactsActivity through Intent extras.
 * The caller fills a Builder, which writes only the values it was given into a Bundle, wraps that
 * in an Intent and starts the activity, optionally with options, flags and transition animations.
 * On the receiving side, a Parser reads the same keys back and into() copies only the keys present
 * onto the activity's fields. saveState writes nothing into the state bundle.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InviteContactsActivityBundler {
  public static final String TAG = "InviteContactsActivityBundler";

  public static void restoreState(InviteContactsActivity activity, Bundle savedInstanceState) {
  }

  /**
   * Builder.bundle() writes these key strings and Parser reads them back, so both sides must keep
   * the same values.
   */
  public interface Keys {
    String INVITE_TYPE = "invite_type";
    String SOURCE_ID = "source_id";
    String IS_MULTIPLE_CHOICE = "is_multiple_choice";
    String IS_FROM_GUIDE_TO_CONTACT_PAGE = "is_from_guide_to_contact_page";
  }

  /**
   * Returns the given bundle unchanged, or a fresh empty one when outState is null, so callers
   * never get null back.
   */
  public static Bundle saveState(InviteContactsActivity activity, Bundle outState) {
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over a null bundle, whose has* methods return false and whose
   * getters return their defaults, so callers need no null check.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasInviteType() {
      return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
    }

    /**
     * Returns def when the bundle is null or has no invite_type; for example, with no bundle,
     * inviteType(3) returns 3.
     */
    public int inviteType(int def) {
      if (isNull()) return def;
      return bundle.getInt(Keys.INVITE_TYPE, def);
    }

    public boolean hasSourceId() {
      return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
    }

    /**
     * Returns null both when there is no bundle and when source_id is absent, so use hasSourceId
     * to tell those apart from a stored null.
     */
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

    public boolean hasIsFromGuideToContactPage() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE);
    }

    public boolean isFromGuideToContactPage(boolean def) {
      if (isNull()) return def;
      return bundle.getBoolean(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE, def);
    }

    /**
     * Only keys present in the bundle overwrite fields, and each current field value is passed as
     * the default, so absent extras leave the activity's own values untouched; for example, extras
     * holding only source_id change sourceId and nothing else.
     */
    public void into(InviteContactsActivity activity) {
      if (hasInviteType()) activity.inviteType = inviteType(activity.inviteType);
      if (hasSourceId()) activity.sourceId = sourceId();
      if (hasIsMultipleChoice()) activity.isMultipleChoice = isMultipleChoice(activity.isMultipleChoice);
      if (hasIsFromGuideToContactPage()) activity.isFromGuideToContactPage = isFromGuideToContactPage(activity.isFromGuideToContactPage);
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    /**
     * Boxed types keep null as "not set", so bundle() can leave out unset keys and the parser's
     * has* checks stay false for them.
     */
    private Integer inviteType;
    private String sourceId;
    private Boolean isMultipleChoice;
    private Boolean isFromGuideToContactPage;
    private Bundle options;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
      // -1 marks an animation as unset; start() overrides the transition only when at least one of
      // the two differs from -1.
      enterAnimRes = -1;
      exitAnimRes = -1;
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

    public Builder isFromGuideToContactPage(boolean isFromGuideToContactPage) {
      this.isFromGuideToContactPage = isFromGuideToContactPage;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (inviteType != null) bundle.putInt(Keys.INVITE_TYPE, inviteType);
      if (sourceId != null) bundle.putString(Keys.SOURCE_ID, sourceId);
      if (isMultipleChoice != null) bundle.putBoolean(Keys.IS_MULTIPLE_CHOICE, isMultipleChoice);
      if (isFromGuideToContactPage != null)
        bundle.putBoolean(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE, isFromGuideToContactPage);
      return bundle;
    }

    public Intent intent(Context context) {
      // The Intent targets InviteContactsActivity explicitly, and setFlags replaces any flags on
      // the new Intent with the value accumulated by addFlag.
      Intent intent = new Intent(context, InviteContactsActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * A null options bundle uses the plain startActivity overload; otherwise the options go to the
     * two-argument form.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a non-Activity context such as an
      // application context skips the animation.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flags) {
      // Flags are OR-ed in, so repeated calls add up; for example, flags 0x1 and then 0x4 give
      // 0x5.
      this.flags |= flags;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
