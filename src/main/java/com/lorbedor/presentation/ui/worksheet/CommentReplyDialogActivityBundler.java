/*
 * Carries the launch arguments of CommentReplyDialogActivity through an Android Bundle under the
 * string keys in Keys. A caller chains setters on Builder, then calls bundle(), intent() or
 * start(), and Builder writes only the values that were set. On the receiving side parse() wraps
 * the intent extras or a bundle in a Parser. Its getters read single values, and into() copies
 * every present value onto the activity's fields. A missing intent or missing extras give a Parser
 * over null, which reports no fields and leaves the activity untouched.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

public class CommentReplyDialogActivityBundler {
  public static final String TAG = CommentReplyDialogActivityBundler.class.getSimpleName();

  /**
   * Returns the given bundle, or a new empty one when it is null, without writing any activity
   * field into it. restoreState below likewise reads nothing back, so no argument survives through
   * these two calls.
   */
  public static Bundle saveState(CommentReplyDialogActivity target,
                                 Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(CommentReplyDialogActivity target,
                                  @NonNull Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(@NonNull Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent and an intent with no extras both end in a Parser over a null bundle, because
   * getExtras() returns null when no extras were put. Such a Parser answers false to every has
   * check.
   */
  public static Parser parse(@Nullable Intent intent) {
    if (intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * Builder writes with these keys and Parser reads with them, so both sides must use the same
   * string for a value to arrive.
   */
  public interface Keys {
    String M_REPLY_MESSAGE_ID = "m_reply_message_id";

    String M_SOURCE_TYPE = "m_source_type";

    String M_IS_FROM_BIN = "m_is_from_bin";

    String M_CLASS = "m_class";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_IMG_TYPE_FROM = "m_img_type_from";

    String M_SOURCE_ID = "m_source_id";

    String M_SOURCE_NAME = "m_source_name";
  }

  public static class Builder {
    /**
     * -1 marks an animation as not chosen; start() skips the transition override while both stay
     * at -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private String mReplyMessageId;

    /**
     * Argument values are boxed so that null can mean not set, and bundle() writes only the
     * non-null ones. Once an int or boolean value is given, it cannot be unset again; the String
     * and Class setters accept null, which drops that key.
     */
    private Integer mSourceType;

    private Boolean mIsFromBin;

    private Class mClass;

    private String mEventBusId;

    private Integer mImgTypeFrom;

    private String mSourceId;

    private String mSourceName;

    private Builder() {

    }

    /**
     * @param mReplyMessageId <code>String</code> field
     */
    public Builder mReplyMessageId(String mReplyMessageId) {
      this.mReplyMessageId = mReplyMessageId;
      return this;
    }

    /**
     * @param mSourceType <code>int</code> field
     */
    public Builder mSourceType(int mSourceType) {
      this.mSourceType = mSourceType;
      return this;
    }

    /**
     * @param mIsFromBin <code>boolean</code> field
     */
    public Builder mIsFromBin(boolean mIsFromBin) {
      this.mIsFromBin = mIsFromBin;
      return this;
    }

    /**
     * @param mClass <code>Class</code> field
     */
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /**
     * @param mEventBusId <code>String</code> field
     */
    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    /**
     * @param mImgTypeFrom <code>int</code> field
     */
    public Builder mImgTypeFrom(int mImgTypeFrom) {
      this.mImgTypeFrom = mImgTypeFrom;
      return this;
    }

    /**
     * @param mSourceId <code>String</code> field
     */
    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    /**
     * @param mSourceName <code>String</code> field
     */
    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }


    /**
     * Construct the <code>Bundle</code> using current <code>Builder</code>
     *
     * @return constructed <code>Bundle</code>
     */
    public Bundle bundle() {
      // Builds a fresh Bundle on each call and skips every unset field, so the receiver's has
      // check stays false for it. For example, build().mSourceType(3).mSourceName("a").bundle()
      // holds only m_source_type = 3 and m_source_name = "a".
      final Bundle bundle = new Bundle();
      if (mReplyMessageId != null) {
        bundle.putString(Keys.M_REPLY_MESSAGE_ID, mReplyMessageId);
      }
      if (mSourceType != null) {
        bundle.putInt(Keys.M_SOURCE_TYPE, mSourceType);
      }
      if (mIsFromBin != null) {
        bundle.putBoolean(Keys.M_IS_FROM_BIN, mIsFromBin);
      }
      if (mClass != null) {
        // Class implements Serializable, so it is stored with putSerializable and read back in
        // Parser.mClass().
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mImgTypeFrom != null) {
        bundle.putInt(Keys.M_IMG_TYPE_FROM, mImgTypeFrom);
      }
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mSourceName != null) {
        bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      return bundle;
    }

    /**
     * Construct an <code>Intent</code> targeting <code>CommentReplyDialogActivity</code>,
     * using current state of the <code>Builder</code> and given
     * <code>Context</code>.
     *
     * @return constructed <code>Intent</code>
     */
    public Intent intent(Context context) {
      final Intent intent = new Intent(context, CommentReplyDialogActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with all the bits gathered by addFlag, or zero when
      // none were added.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts activity
     *
     * @param context context to start activity from
     */
    public void start(Context context) {

      // The overload with options is used only when options() was given a non-null bundle.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition applies to the activity start just requested, so it has to
      // follow startActivity. A context that is not an Activity gets no override.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Adds flags to be used in intent construction.
     */
    public Builder addFlag(int f) {
      // Flags accumulate with bitwise OR, so addFlag(0x1).addFlag(0x4) leaves 0x5, and adding the
      // same flag twice changes nothing.
      this.flags |= f;
      return this;
    }

    public Builder enterAnimRes(@AnimRes int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(@AnimRes int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    /**
     * Sets bundle of options to be used when starting the activity.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Tells whether bundle has field {@code mReplyMessageId}. Value is returned by {@code
     * mReplyMessageId()} Can be null
     */
    public boolean hasMReplyMessageId() {
      // The has checks test key presence only, not the stored value, and a Parser over null always
      // answers false.
      return !isNull() && bundle.containsKey(Keys.M_REPLY_MESSAGE_ID);
    }

    /**
     * Returns value of field {@code mReplyMessageId}
     */
    @Nullable
    public String mReplyMessageId() {
      return isNull() ? null : bundle.getString(Keys.M_REPLY_MESSAGE_ID);
    }

    /**
     * Tells whether bundle has field {@code mSourceType}. Value is returned by {@code mSourceType()}
     * Can be null
     */
    public boolean hasMSourceType() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_TYPE);
    }

    /**
     * Returns value of field {@code mSourceType}
     */
    public int mSourceType(int defaultValue) {
      // Returns defaultValue both when the bundle is null and when the key is absent.
      // Bundle.getInt also falls back to it when the stored value is not an int.
      return isNull() ? defaultValue : bundle.getInt(Keys.M_SOURCE_TYPE, defaultValue);
    }

    /**
     * Tells whether bundle has field {@code mIsFromBin}. Value is returned by {@code mIsFromBin()}
     * Can be null
     */
    public boolean hasMIsFromBin() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_BIN);
    }

    /**
     * Returns value of field {@code mIsFromBin}
     */
    public boolean mIsFromBin(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_FROM_BIN, defaultValue);
    }

    /**
     * Tells whether bundle has field {@code mClass}. Value is returned by {@code mClass()} Can be
     * null
     */
    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns value of field {@code mClass}
     */
    public Class mClass() {
      // Unlike the other getters, this one checks hasMClass() first. It then passes the stored
      // object to Utils.silentCast with the expected type name, null as the fallback and TAG.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS),
          "java.lang.Class",
          null, TAG) : null;
    }

    /**
     * Tells whether bundle has field {@code mEventBusId}. Value is returned by {@code mEventBusId
     * ()} Can be null
     */
    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Returns value of field {@code mEventBusId}
     */
    @Nullable
    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Tells whether bundle has field {@code mImgTypeFrom}. Value is returned by {@code
     * mImgTypeFrom()} Can be null
     */
    public boolean hasMImgTypeFrom() {
      return !isNull() && bundle.containsKey(Keys.M_IMG_TYPE_FROM);
    }

    /**
     * Returns value of field {@code mImgTypeFrom}
     */
    public int mImgTypeFrom(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_IMG_TYPE_FROM, defaultValue);
    }

    /**
     * Tells whether bundle has field {@code mSourceId}. Value is returned by {@code mSourceId()}
     * Can be null
     */
    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    /**
     * Returns value of field {@code mSourceId}
     */
    @Nullable
    public String mSourceId() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
    }

    /**
     * Tells whether bundle has field {@code mSourceName}. Value is returned by {@code mSourceName
     * ()} Can be null
     */
    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    /**
     * Returns value of field {@code mSourceName}
     */
    @Nullable
    public String mSourceName() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
    }


    /**
     * Copies onto the activity only the values whose keys are present, so fields the caller did
     * not set keep their in-class values. A Parser over null changes nothing.
     */
    public void into(CommentReplyDialogActivity target) {
      if (hasMReplyMessageId()) {
        target.mReplyMessageId = mReplyMessageId();
      }
      if (hasMSourceType()) {
        // The target's current value is passed as the default, so a present key holding a non-int
        // value leaves the field as it was.
        target.mSourceType = mSourceType(target.mSourceType);
      }
      if (hasMIsFromBin()) {
        target.mIsFromBin = mIsFromBin(target.mIsFromBin);
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMImgTypeFrom()) {
        target.mImgTypeFrom = mImgTypeFrom(target.mImgTypeFrom);
      }
      if (hasMSourceId()) {
        target.mSourceId = mSourceId();
      }
      if (hasMSourceName()) {
        target.mSourceName = mSourceName();
      }

    }

    /**
     * @return whether the source bundle is <code>null</code>
     */
    public boolean isNull() {
      // Every getter and has check goes through this test first, which is how a Parser over a
      // missing bundle avoids dereferencing null.
      return bundle == null;
    }
  }
}
