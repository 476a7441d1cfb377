/*
 * Carries the member list into ShareFolderMemberForCreateActivity through an Intent and reads it
 * back out. Builder collects the list, flags, start options and transition animations, writes the
 * list into a Bundle under "m_members" and starts the activity. Parser wraps the received Bundle
 * and copies the list into the activity's mMembers field. saveState and restoreState keep no state
 * of their own.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.FolderMember;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ShareFolderMemberForCreateActivityBundler {
  public static final String TAG = ShareFolderMemberForCreateActivityBundler.class.getSimpleName();

  public static interface Keys {
    /**
     * The same literal is used in Builder.bundle and in Parser, so changing one without the others
     * breaks the hand-off.
     */
    public static final String M_MEMBERS = "m_members";
  }

  /**
   * Nothing from the activity is saved; the method only ensures a non-null Bundle, creating an
   * empty one when state is null.
   */
  public static Bundle saveState(ShareFolderMemberForCreateActivity target, Bundle state) {
    Bundle outState = state != null ? state : new Bundle();
    return outState;
  }

  public static void restoreState(ShareFolderMemberForCreateActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser over null, whose isNull is true, so into leaves the target
    // untouched.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private ArrayList<FolderMember> mMembers = null;

    private int flags;

    /**
     * -1 means no animation was chosen; start uses this to decide whether to call
     * overridePendingTransition.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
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

    public Builder mMembers(ArrayList<FolderMember> mMembers) {
      this.mMembers = mMembers;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null list is left out entirely, so the receiving Parser reports hasMMembers as false and
      // the activity's mMembers stays null.
      if (mMembers != null) {
        bundle.putParcelableArrayList("m_members", mMembers);
      }
      return bundle;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate with OR across calls. intent then sets this total on the new Intent,
      // replacing any flags it had.
      this.flags |= flag;
      return this;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ShareFolderMemberForCreateActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity; with any other Context the animation settings
      // are ignored.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedInstanceState) {
      this.bundle = savedInstanceState;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMMembers() {
      // Tests for the key rather than for a non-null value, so into copies whatever is stored
      // under it.
      return isNull() ? false : bundle.containsKey("m_members");
    }


    public ArrayList<FolderMember> mMembers() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList("m_members");
    }

    public void into(ShareFolderMemberForCreateActivity target) {
      if (hasMMembers())
        target.mMembers = mMembers();
    }
  }
}
