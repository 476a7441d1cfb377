/*
 * Carries the invitation screen's company name, id, code and invite URL between callers and
 * CompanyInvitationActivity. Callers chain setters on a Builder, which packs the non-null values
 * into intent extras under the Keys names and starts the activity. The activity reads them back
 * through a Parser, whose into copies only keys that are present. restoreState and saveState
 * separately keep the three company fields across recreation under camel-case keys, which differ
 * from the underscore extra keys, so the two paths never read each other's entries.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class CompanyInvitationActivityBundler {

  public static final String TAG = CompanyInvitationActivityBundler.class.getSimpleName();

  /**
   * Returns at once on a null state. A field whose key is absent keeps its current value, so a
   * bundle without companyCode leaves whatever Parser.into already set.
   */
  public static void restoreState(CompanyInvitationActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("companyName")) {
      target.companyName = state.getString("companyName");
    }
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
    if (state.containsKey("companyCode")) {
      target.companyCode = state.getString("companyCode");
    }
  }

  /**
   * Reuses the given bundle or creates one, and always returns a non-null bundle. A null field
   * writes no key, so a later restoreState leaves that field alone instead of setting it to null.
   */
  public static android.os.Bundle saveState(CompanyInvitationActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (target.companyName != null) {
      state.putString("companyName", target.companyName);
    }
    if (target.companyId != null) {
      state.putString("companyId", target.companyId);
    }
    if (target.companyCode != null) {
      state.putString("companyCode", target.companyCode);
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over null, so every getter returns null and every has-check
   * returns false, with no exception.
   */
  public static Parser parse(Intent intent) {
    if (null == intent) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Mutable collector of extras and launch options; each setter returns the same builder so calls
   * can be chained.
   */
  public static class Builder {

    /**
     * -1 means unset; start calls overridePendingTransition only if at least one of the two
     * animations was changed from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Accumulated intent flags; zero means none.
     */
    private int flags;

    private Bundle options;

    private java.lang.String companyId;

    private java.lang.String companyName;

    private java.lang.String companyCode;

    private java.lang.String inviteUrl;

    private Builder() {
    }

    /**
     * Builds a fresh bundle on every call and skips null values, so Parser's has-checks report
     * unset values as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (null != companyName) {
        bundle.putString("company_name", companyName);
      }
      if (null != companyId) {
        bundle.putString("company_id", companyId);
      }
      if (null != companyCode) {
        bundle.putString("company_code", companyCode);
      }
      if (null != inviteUrl) {
        bundle.putString("invite_url", inviteUrl);
      }
      return bundle;
    }

    /**
     * setFlags replaces any flags on the new intent with the accumulated value.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, CompanyInvitationActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the startActivity overload with options only when options were set. The transition
     * override needs an Activity, so a plain Context skips it. Setting only enterAnimRes still
     * triggers the call, with exitAnimRes passed as -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Flags combine with OR, so repeated calls accumulate: adding 1 and then 4 gives 5.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder companyCode(java.lang.String companyCode) {
      this.companyCode = companyCode;
      return this;
    }

    public Builder companyId(java.lang.String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder companyName(java.lang.String companyName) {
      this.companyName = companyName;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder inviteUrl(java.lang.String inviteUrl) {
      this.inviteUrl = inviteUrl;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  /**
   * Read-only view over an extras bundle that may be null; every accessor checks isNull first.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public java.lang.String companyCode() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("company_code");
    }

    public java.lang.String companyId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("company_id");
    }

    public java.lang.String companyName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("company_name");
    }

    /**
     * Tests only whether the key exists. Builder never writes a key with a null value.
     */
    public boolean hasCompanyCode() {
      return !isNull() && bundle.containsKey("company_code");
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey("company_id");
    }

    public boolean hasCompanyName() {
      return !isNull() && bundle.containsKey("company_name");
    }

    public boolean hasInviteUrl() {
      return !isNull() && bundle.containsKey("invite_url");
    }

    public java.lang.String inviteUrl() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("invite_url");
    }

    /**
     * Copies only the keys that are present, so fields the activity already holds are not cleared.
     * Unlike restoreState, it also sets inviteUrl.
     */
    public void into(CompanyInvitationActivity target) {
      if (hasCompanyName()) {
        target.companyName = companyName();
      }
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasCompanyCode()) {
        target.companyCode = companyCode();
      }
      if (hasInviteUrl()) {
        target.inviteUrl = inviteUrl();
      }
    }

    public boolean isNull() {
      return null == bundle;
    }
  }

  /**
   * Extra names shared by Builder and Parser. They match the strings those methods use but not the
   * keys in restoreState and saveState.
   */
  public interface Keys {

    String COMPANY_CODE = "company_code";

    String COMPANY_ID = "company_id";

    String COMPANY_NAME = "company_name";

    String INVITE_URL = "invite_url";
  }
}
