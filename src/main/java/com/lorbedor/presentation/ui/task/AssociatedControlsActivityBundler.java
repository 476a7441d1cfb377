/*
 * Carries AssociatedControlsActivity's launch arguments through Intent extras: two ints, a source
 * id, a Class, an id and a contact list. Builder puts each non-null value under its key and starts
 * the activity with optional options, flags and transition animations. Parser reads the keys back,
 * and into copies only the keys that are present onto the activity's fields. saveState and
 * restoreState keep no state; saveState only returns the given bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class AssociatedControlsActivityBundler {
  public static final String TAG = "AssociatedControlsActivityBundler";

  public static Bundle saveState(AssociatedControlsActivity activity, Bundle bundle) {
    Bundle outState = bundle != null ? bundle : new Bundle();
    return outState;
  }

  public static void restoreState(AssociatedControlsActivity activity, Bundle savedInstanceState) {
  }

  public static AssociatedControlsActivityBundler.Builder build() {
    return new AssociatedControlsActivityBundler.Builder();
  }

  public static AssociatedControlsActivityBundler.Parser parse(Bundle bundle) {
    return new AssociatedControlsActivityBundler.Parser(bundle);
  }

  /**
   * A null intent gives a parser with a null bundle, so every has... method returns false and
   * every read returns its default or null.
   */
  public static AssociatedControlsActivityBundler.Parser parse(Intent intent) {
    if(intent == null)
          return new AssociatedControlsActivityBundler.Parser(null);
        return parse(intent.getExtras());
  }

  /**
   * Key strings shared by Builder and Parser; changing one affects both sides, and extras written
   * under an old key would no longer be found.
   */
  public interface Keys {
    String TYPE = "type";

    String SOURCE_TYPE = "source_type";

    String SOURCE_ID = "source_id";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_MEMBERS = "m_members";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasType() {
      return !isNull() && bundle.containsKey(AssociatedControlsActivityBundler.Keys.TYPE);
    }

    /**
     * Returns defaultValue both when the bundle is null and when the key is missing.
     */
    public int type(int defaultValue) {
      if(isNull())
        return defaultValue;
        return bundle.getInt(AssociatedControlsActivityBundler.Keys.TYPE, defaultValue);
    }

    public boolean hasSourceType() {
      return !isNull() && bundle.containsKey(AssociatedControlsActivityBundler.Keys.SOURCE_TYPE);
    }

    public int source_type(int defaultValue) {
      if(isNull())
        return defaultValue;
        return bundle.getInt(AssociatedControlsActivityBundler.Keys.SOURCE_TYPE, defaultValue);
    }

    public boolean hasSourceId() {
      return !isNull() && bundle.containsKey(AssociatedControlsActivityBundler.Keys.SOURCE_ID);
    }

    public String source_id() {
      if(isNull())
        return null;
        return bundle.getString(AssociatedControlsActivityBundler.Keys.SOURCE_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(AssociatedControlsActivityBundler.Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this one checks that the key is present, not just that the bundle
     * exists. The serializable value is passed to Utils.silentCast with the expected type name and
     * a null fallback.
     */
    public Class mClass() {
      if(hasMClass()) {
        return Utils.<java.lang.Class>silentCast("mClass", bundle.getSerializable(AssociatedControlsActivityBundler.Keys.M_CLASS), "java.lang.Class", null, "AssociatedControlsActivityBundler");
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(AssociatedControlsActivityBundler.Keys.M_ID);
    }

    public String mId() {
      if(isNull())
        return null;
        return bundle.getString(AssociatedControlsActivityBundler.Keys.M_ID);
    }

    public boolean hasMMembers() {
      return !isNull() && bundle.containsKey(AssociatedControlsActivityBundler.Keys.M_MEMBERS);
    }

    public ArrayList<Contact> mMembers() {
      if(isNull())
        return null;
        return bundle.getParcelableArrayList(AssociatedControlsActivityBundler.Keys.M_MEMBERS);
    }

    public void into(AssociatedControlsActivity activity) {
      // The int fields pass their current value as the default, so a missing key leaves them as
      // they are. For example, if type is 0 and the extras hold no TYPE key, type stays 0.
      if (hasType()) activity.type = type(activity.type);
      if (hasSourceType()) activity.source_type = source_type(activity.source_type);
      if (hasSourceId()) activity.source_id = source_id();
      if (hasMClass()) activity.mClass = mClass();
      if (hasMId()) activity.mId = mId();
      if (hasMMembers()) activity.mMembers = mMembers();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    /**
     * Integer rather than int, so an unset value stays null and its key is left out of the bundle
     * rather than written as 0.
     */
    private Integer type;

    private Integer source_type;

    private String source_id;

    private Class mClass;

    private String mId;

    private ArrayList<Contact> mMembers;

    private int flags;

    /**
     * -1 marks an animation that was not set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public AssociatedControlsActivityBundler.Builder type(int type) {
      this.type = type;
      return this;
    }

    public AssociatedControlsActivityBundler.Builder source_type(int source_type) {
      this.source_type = source_type;
      return this;
    }

    public AssociatedControlsActivityBundler.Builder source_id(String source_id) {
      this.source_id = source_id;
      return this;
    }

    public AssociatedControlsActivityBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public AssociatedControlsActivityBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public AssociatedControlsActivityBundler.Builder mMembers(ArrayList<Contact> mMembers) {
      this.mMembers = mMembers;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (type != null) {
        // Unboxes the Integer; the null check above keeps this from being reached with no value.
        bundle.putInt(AssociatedControlsActivityBundler.Keys.TYPE, type);
      }
      if (source_type != null) {
        bundle.putInt(AssociatedControlsActivityBundler.Keys.SOURCE_TYPE, source_type);
      }
      if (source_id != null) {
        bundle.putString(AssociatedControlsActivityBundler.Keys.SOURCE_ID, source_id);
      }
      if (mClass != null) {
        // The Class is stored as a Serializable value; mClass reads it back from the same key.
        bundle.putSerializable(AssociatedControlsActivityBundler.Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(AssociatedControlsActivityBundler.Keys.M_ID, mId);
      }
      if (mMembers != null) {
        // Contact lists travel as a Parcelable ArrayList and are read back with
        // getParcelableArrayList.
        bundle.putParcelableArrayList(AssociatedControlsActivityBundler.Keys.M_MEMBERS, mMembers);
      }
      return bundle;
    }

    public AssociatedControlsActivityBundler.Builder addFlag(int flag) {
      // Each call ORs another flag into the set; calling it twice with the same flag has no
      // further effect.
      flags |= flag;
      return this;
    }

    public AssociatedControlsActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public AssociatedControlsActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public AssociatedControlsActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Options, when given, are passed together with the intent to startActivity.
     */
    public void start(Context context) {
      if (options == null)
        context.startActivity(intent(context));
      else
        context.startActivity(intent(context), options);

      if (context instanceof Activity) {
        // The transition is overridden only on an Activity context and only when at least one
        // animation was set.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }

    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AssociatedControlsActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags with the combined value from addFlag, or 0 when none
      // were added.
      intent.setFlags(flags);
      return intent;
    }
  }
}
