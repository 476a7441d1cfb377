/*
 * Moves a folder id between EditShareFolderActivity and Bundles. Builder packs the id under
 * Keys.FOLDER_ID into an Intent and starts the activity. Parser reads it back from extras into the
 * activity's folderId. saveState and restoreState carry it across instance-state saves under a
 * separate "folderId" key. Every reader tolerates a null Bundle or Intent and leaves the field
 * untouched when the key is missing.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditShareFolderActivityBundler {
  public static final String TAG = "EditShareFolderActivityBundler";

  public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    // A null folderId is not written, so restoreState later finds no key and keeps whatever value
    // the field already has.
    if (target.folderId != null) {
      state.putString("folderId", target.folderId);
    }
    return state;
  }

  public static void restoreState(EditShareFolderActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("folderId")) {
      target.folderId
          = state.getString("folderId");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public interface Keys {
    String FOLDER_ID = "folder_id";
  }

  public static class Builder {
    /**
     * -1 means no animation was chosen; start overrides the transition only when at least one of
     * the two has been set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private String folderId;

    private android.os.Bundle options;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle args = new Bundle();
      if (folderId != null) {
        args.putString(Keys.FOLDER_ID, folderId);
      }
      return args;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditShareFolderActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with those collected by addFlag; with none
      // added, the value is 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity, so a plain Context, such as an
      // application context, starts the screen without them.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so addFlag(A).addFlag(B) sends A|B.
      flags |= flag;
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

    public Builder folderId(String folderId) {
      this.folderId = folderId;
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

    public boolean hasFolderId() {
      return !isNull()
          && bundle.containsKey(Keys.FOLDER_ID);
    }

    public String folderId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.FOLDER_ID);
    }

    public void into(EditShareFolderActivity target) {
      if (hasFolderId()) {
        target.folderId = folderId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
