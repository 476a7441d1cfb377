/*
 * Launch helper for KnowledgeActivity that carries no arguments. The Builder only sets flags,
 * start options and transition animations, and the Bundle it attaches is always empty. The Parser,
 * saveState and restoreState have nothing to read or write.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KnowledgeActivityBundler {
  public static final String TAG = "KnowledgeActivityBundler";

  public static Bundle saveState(KnowledgeActivity target, Bundle state) {
    // Returns the given state unchanged, or a new empty bundle when it is null, so callers always
    // get a bundle they can add to.
    return state != null ? state : new Bundle();
  }

  public static void restoreState(KnowledgeActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, KnowledgeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Passes the options bundle only when one was set. The pending transition is overridden only
     * for an Activity context with at least one animation resource other than -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      }else {
        context.startActivity(intent(context),options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Flags are ORed together here and applied by intent() through setFlags, which replaces
     * whatever the new Intent held.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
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

    private Parser(Bundle b) {
      this.bundle = b;
    }

    public void into(KnowledgeActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
  }
}
