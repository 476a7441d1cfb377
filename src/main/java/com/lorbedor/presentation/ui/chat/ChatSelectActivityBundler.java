/*
 * Packs the launch arguments for ChatSelectActivity into a Bundle and reads them back out on the
 * receiving side. Builder collects optional values, bundle() writes only the ones that were set
 * under the Keys strings, and intent() and start() wrap that bundle with flags, options and
 * transition animations. Parser wraps a Bundle that may be null; each has-method checks that the
 * key is present, and each getter falls back to null or to the caller's default. into() copies
 * only the keys that are present onto the activity's fields, so arguments that were never sent
 * leave the field initial values in place.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Generated code from Bundler. Do not modify!
 */
public class ChatSelectActivityBundler {
  public static final String TAG = "ChatSelectActivityBundler";

  /**
   * Returns the caller's state, or a new empty Bundle when state is null; no field of target is
   * written, so nothing from the activity is kept this way.
   */
  public static Bundle saveState(ChatSelectActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  /**
   * Reads nothing, matching saveState, which stores no fields.
   */
  public static void restoreState(ChatSelectActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent, or one whose getExtras() yields null, gives a Parser over a null bundle, so
   * every getter returns null or its default instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * These strings are the only link between Builder.bundle() and Parser; if a value changes on one
   * side only, the argument is silently lost in the round trip.
   */
  public static interface Keys {
    public static final String M_FROM_SOURCE_TYPE = "m_from_source_type";

    public static final String M_ID = "m_id";

    public static final String M_CLASS = "m_class";

    public static final String M_SHARE_TEXT = "m_share_text";

    public static final String M_SHARE_UR_L = "m_share_ur_l";

    public static final String M_SHARE_FILES = "m_share_files";

    public static final String M_SHARE_ENTITY = "m_share_entity";

    public static final String SHARE_THAN_INTO_CHAT = "share_than_into_chat";

    public static final String M_IS_INNER_OR_PUBLIC = "m_is_inner_or_public";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Presence check shared by every has-method: false for a null bundle, otherwise true only if
     * the key was put, whatever its type.
     */
    public boolean hasMFromSourceType() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_SOURCE_TYPE);
    }

    /**
     * Bundle.getInt returns def when the key is missing or holds a non-int, e.g. no
     * m_from_source_type entry with defValue 3 gives 3.
     */
    public int mFromSourceType(int defValue) {
      if (isNull()) return defValue;
      int defaultValue = defValue;
      int def = defaultValue;
      int val = bundle.getInt(Keys.M_FROM_SOURCE_TYPE, def);
      return val;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Returns null both for a null bundle and for a missing key, so call hasMId() to tell the two
     * cases apart from a real value.
     */
    public String mId() {
      if (isNull()) return null;
      String val = bundle.getString(Keys.M_ID);
      return val;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the String getters, this checks presence first, then passes the stored Serializable
     * through Utils.silentCast with the field name, expected type name, null and TAG instead of a
     * plain cast.
     */
    public Class mClass() {
      if (!hasMClass()) return null;
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMShareText() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
    }

    public String mShareText() {
      if (isNull()) return null;
      String val = bundle.getString(Keys.M_SHARE_TEXT);
      return val;
    }

    public boolean hasMShareURL() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_UR_L);
    }

    public String mShareURL() {
      if (isNull()) return null;
      String val = bundle.getString(Keys.M_SHARE_UR_L);
      return val;
    }

    public boolean hasMShareFiles() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_FILES);
    }

    /**
     * Same presence check and silentCast path as mClass(), because Builder stores the list with
     * putSerializable rather than as a typed list.
     */
    public ArrayList<File> mShareFiles() {
      if (!hasMShareFiles()) return null;
      return Utils.silentCast("mShareFiles", bundle.getSerializable(Keys.M_SHARE_FILES), "java.util.ArrayList<java.io.File>", null, TAG);
    }

    public boolean hasMShareEntity() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_ENTITY);
    }

    /**
     * Read with getParcelable because Builder writes this value with putParcelable under the same
     * key.
     */
    public ChatShareEntity mShareEntity() {
      if (isNull()) return null;
      ChatShareEntity val = bundle.getParcelable(Keys.M_SHARE_ENTITY);
      return val;
    }

    public boolean hasShareThanIntoChat() {
      return !isNull() && bundle.containsKey(Keys.SHARE_THAN_INTO_CHAT);
    }

    /**
     * Same fallback as mFromSourceType: a missing key or a non-boolean entry yields defValue.
     */
    public boolean shareThanIntoChat(boolean defValue) {
      if (isNull()) return defValue;
      boolean defaultValue = defValue;
      boolean def = defaultValue;
      boolean val = bundle.getBoolean(Keys.SHARE_THAN_INTO_CHAT, def);
      return val;
    }

    public boolean hasMIsInnerOrPublic() {
      return !isNull() && bundle.containsKey(Keys.M_IS_INNER_OR_PUBLIC);
    }

    public boolean mIsInnerOrPublic(boolean defValue) {
      if (isNull()) return defValue;
      boolean defaultValue = defValue;
      boolean def = defaultValue;
      boolean val = bundle.getBoolean(Keys.M_IS_INNER_OR_PUBLIC, def);
      return val;
    }

    /**
     * Each field is set only when its key is present, and the primitive getters get the field's
     * current value as default, so a key holding the wrong type leaves that field unchanged; e.g.
     * a bundle with only m_id sets mId and keeps the other eight fields as they were.
     */
    public void into(ChatSelectActivity target) {
      if (hasMFromSourceType()) {
        target.mFromSourceType = mFromSourceType(target.mFromSourceType);
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMShareText()) {
        target.mShareText = mShareText();
      }
      if (hasMShareURL()) {
        target.mShareURL = mShareURL();
      }
      if (hasMShareFiles()) {
        target.mShareFiles = mShareFiles();
      }
      if (hasMShareEntity()) {
        target.mShareEntity = mShareEntity();
      }
      if (hasShareThanIntoChat()) {
        target.shareThanIntoChat = shareThanIntoChat(target.shareThanIntoChat);
      }
      if (hasMIsInnerOrPublic()) {
        target.mIsInnerOrPublic = mIsInnerOrPublic(target.mIsInnerOrPublic);
      }
    }
  }

  /**
   * Collects launch arguments for ChatSelectActivity; each call returns this so settings chain,
   * and nothing is sent until intent() or start().
   */
  public static class Builder {
    /**
     * Boxed Integer and Boolean fields stay null until set, so bundle() can leave out a value
     * never given instead of writing 0 or false.
     */
    private Integer mFromSourceType;

    private String mId;

    private Class mClass;

    private String mShareText;

    private String mShareURL;

    private ArrayList<File> mShareFiles;

    private ChatShareEntity mShareEntity;

    private Boolean shareThanIntoChat;

    private Boolean mIsInnerOrPublic;

    /**
     * Starts at 0 and is only ever ORed; there is no way to remove a flag once added.
     */
    private int flags;

    private Bundle options;

    /**
     * -1 means no animation was given; start() overrides the transition only if at least one of
     * the two is not -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mFromSourceType(int val) {
      mFromSourceType = val;
      return this;
    }

    public Builder mId(String val) {
      mId = val;
      return this;
    }

    public Builder mClass(Class val) {
      mClass = val;
      return this;
    }

    public Builder mShareText(String val) {
      mShareText = val;
      return this;
    }

    public Builder mShareURL(String val) {
      mShareURL = val;
      return this;
    }

    public Builder mShareFiles(ArrayList<File> val) {
      mShareFiles = val;
      return this;
    }

    public Builder mShareEntity(ChatShareEntity val) {
      mShareEntity = val;
      return this;
    }

    public Builder shareThanIntoChat(boolean val) {
      shareThanIntoChat = val;
      return this;
    }

    public Builder mIsInnerOrPublic(boolean val) {
      mIsInnerOrPublic = val;
      return this;
    }

    /**
     * Flags accumulate, e.g. addFlag(0x1) then addFlag(0x4) leaves flags at 0x5.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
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

    /**
     * Builds a new Bundle on each call and puts only non-null values, so anything left unset reads
     * as absent through Parser's has-methods.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFromSourceType != null) {
        bundle.putInt(Keys.M_FROM_SOURCE_TYPE, mFromSourceType);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mShareText != null) {
        bundle.putString(Keys.M_SHARE_TEXT, mShareText);
      }
      if (mShareURL != null) {
        bundle.putString(Keys.M_SHARE_UR_L, mShareURL);
      }
      if (mShareFiles != null) {
        bundle.putSerializable(Keys.M_SHARE_FILES, mShareFiles);
      }
      if (mShareEntity != null) {
        bundle.putParcelable(Keys.M_SHARE_ENTITY, mShareEntity);
      }
      if (shareThanIntoChat != null) {
        bundle.putBoolean(Keys.SHARE_THAN_INTO_CHAT, shareThanIntoChat);
      }
      if (mIsInnerOrPublic != null) {
        bundle.putBoolean(Keys.M_IS_INNER_OR_PUBLIC, mIsInnerOrPublic);
      }
      return bundle;
    }

    /**
     * setFlags replaces any flags on the new Intent with the accumulated set, which is 0 when
     * addFlag was never called.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatSelectActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options pick the two-argument startActivity; the transition is applied only when context is
     * an Activity and an animation was set, and an unset one is passed through as -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          activity.overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
