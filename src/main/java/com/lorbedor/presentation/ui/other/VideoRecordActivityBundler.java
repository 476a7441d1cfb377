/*
 * Carries an id string and a Class to VideoRecordActivity through a Bundle. Builder writes
 * whichever values were set into an Intent aimed at VideoRecordActivity and starts it, with
 * optional flags, options and transition animations. Parser reads the same two keys from an Intent
 * or a Bundle, and into copies the keys present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class VideoRecordActivityBundler {

  /**
   * Parser and Builder use these key strings as literals, so all three places must agree.
   */
  public interface Keys {
    String M_ID = "m_id";
    String M_CLASS = "m_class";
  }

  public static final String TAG = "VideoRecordActivityBundler";

  /**
   * Returns the given state, or a new empty Bundle when none is passed; target is not read.
   */
  public static Bundle saveState(VideoRecordActivity target, Bundle state) {
    Bundle bundle = state;
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(VideoRecordActivity target, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  /**
   * A null Intent, or a null getExtras result, gives a Parser over null, whose getters return
   * null.
   */
  public static Parser parse(Intent data) {
    Bundle bundle = null;

    if(data != null) {
      bundle = data.getExtras();
    }

    return parse(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle data) {
      bundle = data;
    }

    /**
     *
     * @return true if parser has no internal bundle
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * Null comes back both when the key is missing and when null was stored; hasMId tells them
     * apart.
     */
    public String mId() {
      if(isNull()) {
        return null;
      }

      return bundle.getString("m_id");
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    /**
     * Class is read back as a Serializable only when the key exists, through silentCast with a
     * null fallback and TAG.
     */
    public Class mClass() {
      if(hasMClass()) {
        return  Utils.<Class>silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      }

      return null;
    }

    /**
     * Only keys present in the Bundle overwrite fields, so an absent id or class keeps the
     * activity's own value.
     */
    public void into(VideoRecordActivity target) {
      if(hasMId()) {
        target.mId = mId();
      }
      if(hasMClass()) {
        target.mClass = mClass();
      }
    }
  }

  public static class Builder {
    private String mId;
    private Class mClass;
    private int flags;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    /**
     * Builds a bundle with all non-null properties set
     * @return result bundle
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mId != null) {
        bundle.putString("m_id", mId);
      }
      if(mClass != null) {
        // A Class is Serializable, which is how it fits in the Bundle.
        bundle.putSerializable("m_class", mClass );
      }
      return bundle;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }
    /**
     * Creates an intent with initialized extras of bundle
     * @param context intent context
     * @return result intent
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, VideoRecordActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * A new Intent is built on each call; options, when set, go to the two-argument startActivity.
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so adding one twice changes nothing.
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
