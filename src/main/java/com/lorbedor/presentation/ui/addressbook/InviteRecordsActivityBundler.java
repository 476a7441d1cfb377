/*
 * Builds and parses the launch intent for InviteRecordsActivity, whose one extra is a company id
 * under the key company_id. Builder.companyId stores the value and bundle() writes it. Parser
 * reads it back, and into copies it onto the activity's public field. The same Builder also
 * carries flags, an options bundle and enter and exit animations.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InviteRecordsActivityBundler {
  public static final String TAG = "InviteRecordsActivityBundler";

  public static void restoreState(InviteRecordsActivity target, Bundle state) {
  }

  public static Bundle saveState(InviteRecordsActivity target, Bundle state) {
    // Returns the caller's bundle, or a new one when given null. companyId is not saved into it.
    state = state == null ? new Bundle() : state;
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser with no bundle, so hasCompanyId() is false and companyId() is
    // null.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String companyId;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle $ = new Bundle();
      // A null company id is left out of the bundle rather than stored as null, so the parser then
      // reports hasCompanyId() as false.
      if (companyId != null) {
        $.putString(Keys.COMPANY_ID, companyId);
      }
      return $;
    }

    public Intent intent(Context context) {
      Intent $ = new Intent(context, InviteRecordsActivity.class);
      $.putExtras(bundle());
      $.setFlags(flags);
      return $;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // -1 means an animation is unset. The transition override runs only for an Activity context
      // with at least one animation set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so repeated calls add bits and never clear them.
      this.flags |= flag;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasCompanyId() {
      // Checks that the key is present, not that its value is non-null.
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.COMPANY_ID);
    }

    public void into(InviteRecordsActivity target) {
      // Example: build().companyId("c1").intent(ctx) stores "c1" under company_id, and
      // parse(intent).into(activity) sets activity.companyId to "c1". With no key present, the
      // field keeps its current value.
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    public static final String COMPANY_ID = "company_id";
  }
}
