package com.lorbedor.presentation.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.io.Serializable;

/**
* Injector for {@link com.lorbedor.presentation.ui.map.LocationActivity}
*/

public class LocationActivityBundler {
  public static final String TAG = "LocationActivityBundler";

  /**
   * @param activity Activity
   * @param savedInstanceState SavedInstance Bundle
   */
  public static void restoreState(final LocationActivity activity, Bundle savedInstanceState) {
  }

  /**
   * @param activity activity
   * @param outState outState bundle
   * @return Bundle
   */
  public static Bundle saveState(final LocationActivity activity, Bundle outState) {
    // A null outState is replaced with an empty Bundle, so callers always get a non-null Bundle
    // back even though nothing is stored in it.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * helper method to get parser
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * helper method to get parser
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every has method returns false and every
    // getter returns null.
    if (intent == null) {
      return new Parser((Bundle) null);
    } else {
      return parse(intent.getExtras());
    }
  }

  /**
   * Builder.bundle writes under these names and Parser reads under them, so renaming one key
   * breaks values already written under the old name.
   */
  public interface Keys {
    String ID = "id";
    String CLAZZ = "clazz";
    String INITIAL_LOCATION = "initial_location";

  }

  /**
   * Parser
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      if (isNull()) return null;
      return bundle.getString(Keys.ID);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    public java.lang.Class clazz() {
      if (hasClazz()) {
        // The raw Serializable is passed to Utils.silentCast with a null fallback and TAG, rather
        // than cast directly.
        Serializable val = bundle.getSerializable(Keys.CLAZZ);
        return Utils.<java.lang.Class>silentCast(Keys.CLAZZ, val, "java.lang.Class", (Class) null, TAG);
      }
      return null;
    }

    public boolean hasInitialLocation() {
      return !isNull() && bundle.containsKey(Keys.INITIAL_LOCATION);
    }

    public Location initialLocation() {
      if (hasInitialLocation()) {
        Serializable val = bundle.getSerializable(Keys.INITIAL_LOCATION);
        return Utils.<Location>silentCast(Keys.INITIAL_LOCATION, val, "com.lorbedor.presentation.ui.map.Location", (Location) null, TAG);
      }
      return null;
    }

    /**
     * Only fields whose key is present are overwritten, so absent keys leave the activity's
     * current values alone; a key that is present but holds null still sets the field to null.
     */
    public void into(LocationActivity activity) {
      if (hasId()) {
        activity.id = id();
      }
      if (hasClazz()) {
        activity.clazz = clazz();
      }
      if (hasInitialLocation()) {
        activity.initialLocation = initialLocation();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private String id;
    private java.lang.Class clazz;
    private Location initialLocation;
    /**
     * -1 marks an animation as unset; start calls overridePendingTransition when either one
     * differs from -1, so setting only the enter animation still passes -1 for the exit one.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;
    private int flags;

    private Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clazz(java.lang.Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder initialLocation(Location initialLocation) {
      this.initialLocation = initialLocation;
      return this;
    }

    /**
     * Null values are skipped, so for a value that was never set the Parser's has method returns
     * false rather than finding a stored null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (id != null) {
        bundle.putString(Keys.ID, id);
      }
      if (clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, clazz);
      }
      if (initialLocation != null) {
        bundle.putSerializable(Keys.INITIAL_LOCATION, initialLocation);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, LocationActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the bits gathered by addFlag, which are 0 if
      // none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition override needs an Activity; from any other Context the activity starts with
      // no override.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags are ORed together, so calling addFlag with 0x1 and then 0x4 leaves 0x5.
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
