/*
 * Carries the launch arguments of NewSendPostActivity through an Intent's extras under the fixed
 * string keys in Keys. On the sending side, Builder collects optional values and bundle() writes
 * only the non-null ones into a Bundle. intent() wraps that Bundle in an explicit Intent with the
 * accumulated flags, and start() launches it with optional options and transition animations. On
 * the receiving side, parse wraps the extras in a Parser whose has/get pairs tolerate a missing
 * Bundle, and Parser.into copies each present key onto the activity's fields. saveState and
 * restoreState carry no state: the first only guarantees a non-null Bundle and the second does
 * nothing.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

public class NewSendPostActivityBundler {

  /**
   * Passed as the tag argument to Utils.silentCast in mClass() and mShareFileList().
   */
  public static final String TAG = "NewSendPostActivityBundler";

  /**
   * A null Intent still yields a Parser, built over a null Bundle, so callers need no null check:
   * every has method returns false and every getter returns its default or null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Restores nothing; within this class only Parser.into writes the activity's fields.
   */
  public static void restoreState(NewSendPostActivity target, Bundle bundle) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Writes nothing from target and returns the given Bundle, or a new empty one when it is null,
   * so the result is never null.
   */
  public static Bundle saveState(NewSendPostActivity target, Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  /**
   * Builder.bundle() writes under these strings and Parser reads under them. Both sides must match
   * exactly as written, including "m_share_link_ur_l". Changing a value stops intents built with
   * the old string from being read.
   */
  public interface Keys {

    String M_SEND_TYPE = "m_send_type";
    String M_SOURCE_ID = "m_source_id";
    String M_SOURCE_NAME = "m_source_name";
    String M_REPLY_ID = "m_reply_id";
    String IS_SHARE = "is_share";
    String M_CLASS = "m_class";
    String M_REPLY2_USER_NAME = "m_reply2_user_name";
    String M_REPLY2_USER_ID = "m_reply2_user_id";
    String M_DEFAULT_SHARE_GROUP_ID = "m_default_share_group_id";
    String M_SELECTED_IMAGE_FILE_LIST = "m_selected_image_file_list";
    String M_SHARE_FILE_LIST = "m_share_file_list";
    String M_SELECT_NODE_LIST = "m_select_node_list";
    String M_SHARE_TEXT = "m_share_text";
    String M_SHARE_LINK_TITLE = "m_share_link_title";
    String M_SHARE_LINK_UR_L = "m_share_link_ur_l";
    String M_MEMBERS = "m_members";
    String M_EXTENDS_ID = "m_extends_id";
    String M_MEMBER_JSON = "m_member_json";
    String M_PROJECT_ID = "m_project_id";
    String M_RECUR_TIME = "m_recur_time";
  }

  /**
   * Read-only view over a Bundle that may be null. Each argument has a has method, which is true
   * only when the key is present, and a getter that falls back to a default or null.
   */
  public static class Parser {

    /**
     * May be null; every accessor checks isNull() before touching it.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSendType() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SEND_TYPE);
    }

    /**
     * Primitive getters take a caller-supplied default, returned when the Bundle is null or the
     * key is missing. into passes the field's current value here, so the field is unchanged unless
     * the key exists. Example: target.mSendType is 0 and the Bundle holds 3, so the result is 3;
     * with the key absent, into never calls this at all.
     */
    public int mSendType(int def) {
      if (isNull()) return def;
      return bundle.getInt(Keys.M_SEND_TYPE, def);
    }

    public boolean hasMSourceId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SOURCE_ID);
    }

    /**
     * Object getters return null both for a null Bundle and for an absent key. Use the paired has
     * method to tell those cases apart from a present value.
     */
    public String mSourceId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMSourceName() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public String mSourceName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_NAME);
    }

    public boolean hasMReplyId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_REPLY_ID);
    }

    public String mReplyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_REPLY_ID);
    }

    public boolean hasIsShare() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.IS_SHARE);
    }

    /**
     * Same default rule as mSendType: getBoolean returns def when the key is missing.
     */
    public boolean isShare(boolean def) {
      if (isNull()) return def;
      return bundle.getBoolean(Keys.IS_SHARE, def);
    }

    public boolean hasMClass() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * The Class was stored with putSerializable, so it is read back with getSerializable and
     * passed through Utils.silentCast with the expected type name. The has check here, rather than
     * only isNull, means the lookup runs only when the key exists.
     */
    public Class mClass() {
      if (hasMClass()) return Utils.silentCast("mClass",bundle.getSerializable(Keys.M_CLASS),"java.lang.Class",null,TAG);
      return null;
    }

    public boolean hasMReply2UserName() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_REPLY2_USER_NAME);
    }

    public String mReply2UserName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_REPLY2_USER_NAME);
    }

    public boolean hasMReply2UserId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_REPLY2_USER_ID);
    }

    public String mReply2UserId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_REPLY2_USER_ID);
    }

    public boolean hasMDefaultShareGroupId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_DEFAULT_SHARE_GROUP_ID);
    }

    public String mDefaultShareGroupId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_DEFAULT_SHARE_GROUP_ID);
    }

    public boolean hasMSelectedImageFileList() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SELECTED_IMAGE_FILE_LIST);
    }

    /**
     * Returns the list stored by putParcelableArrayList under this key, or null when the Bundle or
     * the key is missing.
     */
    public ArrayList<ImageFile> mSelectedImageFileList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_SELECTED_IMAGE_FILE_LIST);
    }

    public boolean hasMShareFileList() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SHARE_FILE_LIST);
    }

    public ArrayList<File> mShareFileList() {
      // java.io.File is Serializable but not Parcelable, so this list travels through
      // putSerializable/getSerializable. It is then cast back to ArrayList<File> by silentCast,
      // unlike the Parcelable lists read with getParcelableArrayList.
      if (hasMShareFileList()) return Utils.silentCast("mShareFileList",bundle.getSerializable(Keys.M_SHARE_FILE_LIST),"java.util.ArrayList<java.io.File>",null,TAG);
      return null;
    }

    public boolean hasMSelectNodeList() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SELECT_NODE_LIST);
    }

    public ArrayList<Node> mSelectNodeList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_SELECT_NODE_LIST);
    }

    public boolean hasMShareText() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SHARE_TEXT);
    }

    public String mShareText() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SHARE_TEXT);
    }

    public boolean hasMShareLinkTitle() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SHARE_LINK_TITLE);
    }

    public String mShareLinkTitle() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SHARE_LINK_TITLE);
    }

    public boolean hasMShareLinkURL() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SHARE_LINK_UR_L);
    }

    public String mShareLinkURL() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SHARE_LINK_UR_L);
    }

    public boolean hasMMembers() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_MEMBERS);
    }

    public ArrayList<Contact> mMembers() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_MEMBERS);
    }

    public boolean hasMExtendsId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_EXTENDS_ID);
    }

    public String mExtendsId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_EXTENDS_ID);
    }

    public boolean hasMMemberJson() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_MEMBER_JSON);
    }

    public ArrayList<WorkSheetMemberControl> mMemberJson() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_MEMBER_JSON);
    }

    public boolean hasMProjectId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMRecurTime() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_RECUR_TIME);
    }

    public String mRecurTime() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_RECUR_TIME);
    }

    /**
     * Assigns a field only when its key is present, so fields whose keys were never set by the
     * sender keep the activity's own initial values. When the Bundle is null, every has check
     * fails and target is never dereferenced.
     */
    public void into(NewSendPostActivity target) {
      if (hasMSendType()) target.mSendType = mSendType(target.mSendType);
      if (hasMSourceId()) target.mSourceId = mSourceId();
      if (hasMSourceName()) target.mSourceName = mSourceName();
      if (hasMReplyId()) target.mReplyId = mReplyId();
      if (hasIsShare()) target.isShare = isShare(target.isShare);
      if (hasMClass()) target.mClass = mClass();
      if (hasMReply2UserName()) target.mReply2UserName = mReply2UserName();
      if (hasMReply2UserId()) target.mReply2UserId = mReply2UserId();
      if (hasMDefaultShareGroupId()) target.mDefaultShareGroupId = mDefaultShareGroupId();
      if (hasMSelectedImageFileList()) target.mSelectedImageFileList = mSelectedImageFileList();
      if (hasMShareFileList()) target.mShareFileList = mShareFileList();
      if (hasMSelectNodeList()) target.mSelectNodeList = mSelectNodeList();
      if (hasMShareText()) target.mShareText = mShareText();
      if (hasMShareLinkTitle()) target.mShareLinkTitle = mShareLinkTitle();
      if (hasMShareLinkURL()) target.mShareLinkURL = mShareLinkURL();
      if (hasMMembers()) target.mMembers = mMembers();
      if (hasMExtendsId()) target.mExtendsId = mExtendsId();
      if (hasMMemberJson()) target.mMemberJson = mMemberJson();
      if (hasMProjectId()) target.mProjectId = mProjectId();
      if (hasMRecurTime()) target.mRecurTime = mRecurTime();
    }
  }

  /**
   * Fluent builder for the launch Intent. The argument setters, flags, options and animation
   * resources are independent and may be called in any order before bundle(), intent() or start().
   */
  public static class Builder {

    /**
     * Boxed Integer and Boolean let "not set" (null) differ from 0 or false. Example: never
     * calling isShare(...) leaves IS_SHARE out of the Bundle, so Parser.into keeps target.isShare
     * as it was.
     */
    private Integer mSendType;
    private String mSourceId;
    private String mSourceName;
    private String mReplyId;
    private Boolean isShare;
    private Class mClass;
    private String mReply2UserName;
    private String mReply2UserId;
    private String mDefaultShareGroupId;
    private ArrayList<ImageFile> mSelectedImageFileList;
    private ArrayList<File> mShareFileList;
    private ArrayList<Node> mSelectNodeList;
    private String mShareText;
    private String mShareLinkTitle;
    private String mShareLinkURL;
    private ArrayList<Contact> mMembers;
    private String mExtendsId;
    private ArrayList<WorkSheetMemberControl> mMemberJson;
    private String mProjectId;
    private String mRecurTime;

    /**
     * Starts at 0 and collects addFlag values by bitwise OR; applied by intent() through setFlags.
     */
    private int flags;

    /**
     * When non-null, start() passes this to the startActivity overload that takes an options
     * Bundle.
     */
    private Bundle options;

    /**
     * -1 marks "not set"; start() overrides the transition only if at least one of the two differs
     * from -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    /**
     * Each setter stores the value and returns this for chaining. A later call for the same
     * argument replaces the earlier value.
     */
    public Builder mSendType(int mSendType) {
      this.mSendType = mSendType;
      return this;
    }

    /**
     * Passing null here, or to any object setter, leaves the key out of the Bundle, exactly as if
     * the setter had not been called.
     */
    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    public Builder mReplyId(String mReplyId) {
      this.mReplyId = mReplyId;
      return this;
    }

    public Builder isShare(boolean isShare) {
      this.isShare = isShare;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mReply2UserName(String mReply2UserName) {
      this.mReply2UserName = mReply2UserName;
      return this;
    }

    public Builder mReply2UserId(String mReply2UserId) {
      this.mReply2UserId = mReply2UserId;
      return this;
    }

    public Builder mDefaultShareGroupId(String mDefaultShareGroupId) {
      this.mDefaultShareGroupId = mDefaultShareGroupId;
      return this;
    }

    public Builder mSelectedImageFileList(
        ArrayList<ImageFile> mSelectedImageFileList) {
      this.mSelectedImageFileList = mSelectedImageFileList;
      return this;
    }

    public Builder mShareFileList(ArrayList<File> mShareFileList) {
      this.mShareFileList = mShareFileList;
      return this;
    }

    public Builder mSelectNodeList(
        ArrayList<Node> mSelectNodeList) {
      this.mSelectNodeList = mSelectNodeList;
      return this;
    }

    public Builder mShareText(String mShareText) {
      this.mShareText = mShareText;
      return this;
    }

    public Builder mShareLinkTitle(String mShareLinkTitle) {
      this.mShareLinkTitle = mShareLinkTitle;
      return this;
    }

    public Builder mShareLinkURL(String mShareLinkURL) {
      this.mShareLinkURL = mShareLinkURL;
      return this;
    }

    public Builder mMembers(
        ArrayList<Contact> mMembers) {
      this.mMembers = mMembers;
      return this;
    }

    public Builder mExtendsId(String mExtendsId) {
      this.mExtendsId = mExtendsId;
      return this;
    }

    public Builder mMemberJson(
        ArrayList<WorkSheetMemberControl> mMemberJson) {
      this.mMemberJson = mMemberJson;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mRecurTime(String mRecurTime) {
      this.mRecurTime = mRecurTime;
      return this;
    }

    /**
     * Builds a new Bundle on each call from the current field values, skipping nulls. A key's
     * presence therefore means a non-null value was set, which is what Parser's has methods test.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSendType != null) {
        bundle.putInt(Keys.M_SEND_TYPE, mSendType);
      }
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mSourceName != null) {
        bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      if (mReplyId != null) {
        bundle.putString(Keys.M_REPLY_ID, mReplyId);
      }
      if (isShare != null) {
        bundle.putBoolean(Keys.IS_SHARE, isShare);
      }
      if (mClass != null) {
        // Class implements Serializable, hence putSerializable here and getSerializable in
        // Parser.mClass().
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mReply2UserName != null) {
        bundle.putString(Keys.M_REPLY2_USER_NAME, mReply2UserName);
      }
      if (mReply2UserId != null) {
        bundle.putString(Keys.M_REPLY2_USER_ID, mReply2UserId);
      }
      if (mDefaultShareGroupId != null) {
        bundle.putString(Keys.M_DEFAULT_SHARE_GROUP_ID, mDefaultShareGroupId);
      }
      if (mSelectedImageFileList != null) {
        bundle.putParcelableArrayList(Keys.M_SELECTED_IMAGE_FILE_LIST, mSelectedImageFileList);
      }
      if (mShareFileList != null) {
        // Stored as a Serializable because File is not Parcelable; Parser.mShareFileList() reads
        // it back the same way.
        bundle.putSerializable(Keys.M_SHARE_FILE_LIST, mShareFileList);
      }
      if (mSelectNodeList != null) {
        bundle.putParcelableArrayList(Keys.M_SELECT_NODE_LIST, mSelectNodeList);
      }
      if (mShareText != null) {
        bundle.putString(Keys.M_SHARE_TEXT, mShareText);
      }
      if (mShareLinkTitle != null) {
        bundle.putString(Keys.M_SHARE_LINK_TITLE, mShareLinkTitle);
      }
      if (mShareLinkURL != null) {
        bundle.putString(Keys.M_SHARE_LINK_UR_L, mShareLinkURL);
      }
      if (mMembers != null) {
        bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
      }
      if (mExtendsId != null) {
        bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
      }
      if (mMemberJson != null) {
        bundle.putParcelableArrayList(Keys.M_MEMBER_JSON, mMemberJson);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mRecurTime != null) {
        bundle.putString(Keys.M_RECUR_TIME, mRecurTime);
      }
      return bundle;
    }

    /**
     * Explicit Intent aimed at NewSendPostActivity. setFlags replaces any existing flags with the
     * accumulated value, so flags must be added through addFlag before this call.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewSendPostActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Picks the startActivity overload by whether options were given. The transition override
     * follows startActivity because it applies to the transition just started. It is skipped for a
     * non-Activity Context, which has no overridePendingTransition. Example: enterAnimRes set and
     * exitAnimRes left at -1 still triggers the override, with -1 passed as the exit resource.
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Flags accumulate: addFlag(1) then addFlag(4) leaves flags at 5, and adding the same flag
     * twice changes nothing.
     */
    public Builder addFlag(int flag) {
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
  }
}
