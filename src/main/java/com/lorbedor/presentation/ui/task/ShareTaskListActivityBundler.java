/*
 * Moves ShareTaskListActivity's eight launch arguments through a Bundle. Builder collects values
 * and writes only the non-null ones under the Keys names; Parser reads them back. Parser.into
 * copies a value only when its key is present, so fields that were not sent keep their initial
 * values. The class and the file list travel as Serializable values read through silentCast; the
 * contact and image lists travel as parcelable lists. saveState and restoreState write and read
 * nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class ShareTaskListActivityBundler {
  /**
   * Passed to every silentCast call.
   */
  public static final String TAG = "ShareTaskListActivityBundler";

  public static Bundle saveState(ShareTaskListActivity target, Bundle state) {
    // Returns the given bundle, or a new empty one, with nothing added.
    if (state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(ShareTaskListActivity target, Bundle b) {

  }

  public static Builder build() {
    return new Builder();
              }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
              }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every getter returns its default or
    // null.
    if (intent==null) {
      return new Parser(null);
              }
    else {
      return parse(intent.getExtras());
              }
              }

  /**
   * Builder and Parser share these key strings; renaming one stops extras written under the old
   * key from being read.
   */
  public interface Keys {
    String M_FROM_SOURCE_TYPE = "m_from_source_type";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TASK_MEMBERS = "m_task_members";
    String M_IS_SHARE = "m_is_share";
    String M_SHARE_TEXT = "m_share_text";
    String M_SHARE_FILES = "m_share_files";
    String M_SHARE_IMAGES = "m_share_images";
              }

  public static class Parser   {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
              }

    public boolean hasMFromSourceType() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_SOURCE_TYPE);
              }

    /**
     * Returns the default when there is no bundle or no key; for example, an empty bundle with
     * default 0 gives 0.
     */
    public int mFromSourceType(int defaulValue) {
      if (isNull()) {
        return defaulValue;
              }
      else {
        return bundle.getInt(Keys.M_FROM_SOURCE_TYPE, defaulValue);
              }
              }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
              }

    /**
     * Reads only when the key exists and returns null otherwise.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass",bundle.getSerializable(Keys.M_CLASS), "java.lang.Class",null, TAG);
              }
      else {
        return null;
              }
              }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
              }

    public String mId() {
      if (isNull()) {
        return null;
              }
      else {
        return bundle.getString(Keys.M_ID);
              }
              }

    public boolean hasMTaskMembers() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_MEMBERS);
              }

    public ArrayList<Contact> mTaskMembers() {
      if (isNull()) {
        return null;
              }
      else {
        return bundle.getParcelableArrayList(Keys.M_TASK_MEMBERS);
              }
              }

    public boolean hasMIsShare() {
      return !isNull() && bundle.containsKey(Keys.M_IS_SHARE);
              }

    public boolean mIsShare(boolean defaulValue) {
      if (isNull()) {
        return defaulValue;
              }
      else {
        return bundle.getBoolean(Keys.M_IS_SHARE, defaulValue);
              }
              }

    public boolean hasMShareText() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
              }

    public String mShareText() {
      if (isNull()) {
        return null;
              }
      else {
        return bundle.getString(Keys.M_SHARE_TEXT);
              }
              }

    public boolean hasMShareFiles() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_FILES);
              }

    public ArrayList<File> mShareFiles() {
      // Like mClass, reads only when the key exists, because the value is stored as Serializable.
      if (hasMShareFiles()) {
        return Utils.silentCast("mShareFiles",bundle.getSerializable(Keys.M_SHARE_FILES), "java.util.ArrayList<java.io.File>",null, TAG);
              }
      else {
        return null;
              }
              }

    public boolean hasMShareImages() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_IMAGES);
              }

    public ArrayList<ImageFile> mShareImages() {
      if (isNull()) {
        return null;
              }
      else {
        return bundle.getParcelableArrayList(Keys.M_SHARE_IMAGES);
              }
              }

    public void into(ShareTaskListActivity target) {
      // into passes the target's current value as the default, so a present key always wins and a
      // missing one leaves the field unchanged.
      if (hasMFromSourceType()) { target.mFromSourceType=mFromSourceType(target.mFromSourceType); }
      if (hasMClass()) { target.mClass=mClass(); }
      if (hasMId()) { target.mId=mId(); }
      if (hasMTaskMembers()) { target.mTaskMembers=mTaskMembers(); }
      if (hasMIsShare()) { target.mIsShare=mIsShare(target.mIsShare); }
      if (hasMShareText()) { target.mShareText=mShareText(); }
      if (hasMShareFiles()) { target.mShareFiles=mShareFiles(); }
      if (hasMShareImages()) { target.mShareImages=mShareImages(); }
              }

    public boolean isNull() {
      return bundle==null;
              }
              }

  public static class Builder   {
    /**
     * Boxed Integer and Boolean let "not set" be told apart from 0 or false, so bundle() can leave
     * those keys out.
     */
    private Integer mFromSourceType;
    private Class mClass;
    private String mId;
    private ArrayList<Contact> mTaskMembers;
    private Boolean mIsShare;
    private String mShareText;
    private ArrayList<File> mShareFiles;
    private ArrayList<ImageFile> mShareImages;
    private Bundle options;
    /**
     * A value of -1 means no transition override for that direction.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    /**
     * Built up by addFlag and applied with setFlags, which replaces whatever flags the intent had.
     */
    private int flags;

    private Builder() {

    }

    public Builder mFromSourceType(int mFromSourceType) {
      this.mFromSourceType=mFromSourceType;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass=mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId=mId;
      return this;
    }

    public Builder mTaskMembers(ArrayList<Contact> mTaskMembers) {
      this.mTaskMembers=mTaskMembers;
      return this;
    }

    public Builder mIsShare(boolean mIsShare) {
      this.mIsShare=mIsShare;
      return this;
    }

    public Builder mShareText(String mShareText) {
      this.mShareText=mShareText;
      return this;
    }

    public Builder mShareFiles(ArrayList<File> mShareFiles) {
      this.mShareFiles=mShareFiles;
      return this;
    }

    public Builder mShareImages(ArrayList<ImageFile> mShareImages) {
      this.mShareImages=mShareImages;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle=new Bundle();
      // Each value is written only when it was set, which gives into() its copy-only-if-present
      // behaviour.
      if (mFromSourceType!=null) { bundle.putInt(Keys.M_FROM_SOURCE_TYPE,this.mFromSourceType); }
      if (mClass!=null) { bundle.putSerializable(Keys.M_CLASS,this.mClass); }
      if (mId!=null) { bundle.putString(Keys.M_ID,this.mId); }
      if (mTaskMembers!=null) { bundle.putParcelableArrayList(Keys.M_TASK_MEMBERS,this.mTaskMembers); }
      if (mIsShare!=null) { bundle.putBoolean(Keys.M_IS_SHARE,this.mIsShare); }
      if (mShareText!=null) { bundle.putString(Keys.M_SHARE_TEXT,this.mShareText); }
      if (mShareFiles!=null) { bundle.putSerializable(Keys.M_SHARE_FILES,this.mShareFiles); }
      if (mShareImages!=null) { bundle.putParcelableArrayList(Keys.M_SHARE_IMAGES,this.mShareImages); }
      return bundle;
              }

    public Intent intent(Context context) {
      Intent intent=new Intent(context, ShareTaskListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
              }

    /**
     * Passes options to startActivity only when they were set. The transition is overridden only
     * when the context is an Activity and at least one of the two animation ids is not -1.
     */
    public void start(Context context) {
      if (options ==null) {
        context.startActivity(intent(context));
              }
      else {
        context.startActivity(intent(context), options);
              }
      if (context instanceof Activity) {
        if (enterAnimRes!=-1||exitAnimRes!=-1) {
          ((Activity)context).overridePendingTransition(enterAnimRes,exitAnimRes);
              }
              }
              }

    public Builder addFlag(int flag) {
      // Flags add up with bitwise OR: addFlag(a).addFlag(b) stores a|b.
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
