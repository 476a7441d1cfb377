/*
 * Carries launch arguments into TaskCreateActivity and reads them back out. The Builder collects
 * optional values, and bundle() writes only the non-null ones under fixed string keys. intent()
 * wraps that bundle with the accumulated flags, and start() launches it with optional options and
 * transition animations. On the receiving side, parse() wraps the intent extras, or a Bundle, in a
 * Parser. The Parser's has/get pairs read each key, and into() copies only the keys that are
 * present onto the activity's fields. saveState and restoreState store nothing, so fields survive
 * only through the launch extras.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings({
        "ParameterNameDiffersFromOverriddenParameter",
        "RedundantSuppression"
})
public class TaskCreateActivityBundler {
  public static final String TAG = "TaskCreateActivityBundler";

  // Returns the given bundle unchanged, or a new empty one when it is null. No activity field is
  // written, so nothing extra is saved through this path.
  @NonNull
  public static Bundle saveState(TaskCreateActivity auraType, @Nullable Bundle inState) {
    Bundle outState = inState;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  // Intentionally empty: no field is restored from savedState here.
  public static void restoreState(@NonNull TaskCreateActivity aura, Bundle savedState) {
  }

  // These constants mirror the literal keys used in bundle() and Parser. Those methods use their
  // own string literals, so editing a constant here alone does not change what is written or read.
  public interface Keys {
    String M_TYPE = "m_type";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_COMPANY_ID = "m_company_id";

    String M_FOLDER = "m_folder";

    String M_STAGE = "m_stage";

    String M_TITLE = "m_title";

    String M_DESCRIPTION = "m_description";

    String M_TASK_MEMBERS = "m_task_members";

    String M_FIXED_COMPANY = "m_fixed_company";

    String M_FIXED_FOLDER = "m_fixed_folder";

    String M_FIXED_STAGE = "m_fixed_stage";

    String M_ITEM_ID = "m_item_id";

    String M_SCHEDULE_DETAIL = "m_schedule_detail";

    String M_POST = "m_post";
  }

  public static class Builder {
    /**
     * Boxed so that null means "never set". A null field makes bundle() omit the key, and the
     * receiving activity's own default stays in place.
     */
    private Integer mType;

    private Class mClass;

    private String mId;

    private String mCompanyId;

    private ProjectDetail mFolder;

    private ProjectBoard mStage;

    private String mTitle;

    private String mDescription;

    private ArrayList<Contact> mTaskMembers;

    /**
     * The three Boolean flags are boxed for the same reason as mType. Once a setter has been
     * called, the key is written even when the value is false.
     */
    private Boolean mFixedCompany;

    private Boolean mFixedFolder;

    private Boolean mFixedStage;

    private String mItemId;

    private ScheduleDetail mScheduleDetail;

    private Post mPost;

    /**
     * Starts at 0, so the intent carries no flags unless addFlag is called.
     */
    private int flags;

    /**
     * -1 marks "no animation requested" for both enterAnimRes and exitAnimRes; start() checks for
     * it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * When this stays null, start() uses the startActivity overload without options.
     */
    private Bundle options;

    /**
     * Private, so instances come only from build().
     */
    private Builder() {
    }

    /**
     * Each setter stores one value and returns this so calls chain. Calling the same setter twice
     * keeps the last value.
     */
    @NonNull public TaskCreateActivityBundler.Builder mType(int value) {
      mType = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mClass(Class value) {
      mClass = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mId(String value) {
      mId = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mCompanyId(String value) {
      mCompanyId = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mFolder(ProjectDetail value) {
      mFolder = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mStage(ProjectBoard value) {
      mStage = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mTitle(String value) {
      mTitle = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mDescription(String value) {
      mDescription = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mTaskMembers(ArrayList<Contact> value) {
      mTaskMembers = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mFixedCompany(boolean value) {
      mFixedCompany = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mFixedFolder(boolean value) {
      mFixedFolder = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mFixedStage(boolean value) {
      mFixedStage = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mItemId(String value) {
      mItemId = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mScheduleDetail(ScheduleDetail value) {
      mScheduleDetail = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder mPost(Post value) {
      mPost = value;
      return this;
    }

    /**
     * Flags accumulate with bitwise OR, and none can be removed. For example, addFlag(0x10)
     * followed by addFlag(0x20) leaves flags at 0x30.
     */
    @NonNull public TaskCreateActivityBundler.Builder addFlag(int value) {
      this.flags |= value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder enterAnimRes(int value) {
      this.enterAnimRes = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder exitAnimRes(int value) {
      this.exitAnimRes = value;
      return this;
    }

    @NonNull public TaskCreateActivityBundler.Builder options(Bundle value) {
      this.options = value;
      return this;
    }

    /**
     * Builds a fresh Bundle on every call. A key is present only when its field was set to a
     * non-null value.
     */
    @NonNull public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mType != null) bundle.putInt("m_type", this.mType);
      if (this.mClass != null) bundle.putSerializable("m_class", this.mClass);
      if (this.mId != null) bundle.putString("m_id", this.mId);
      if (this.mCompanyId != null) bundle.putString("m_company_id", this.mCompanyId);
      if (this.mFolder != null) bundle.putParcelable("m_folder", this.mFolder);
      if (this.mStage != null) bundle.putParcelable("m_stage", this.mStage);
      if (this.mTitle != null) bundle.putString("m_title", this.mTitle);
      if (this.mDescription != null) bundle.putString("m_description", this.mDescription);
      if (this.mTaskMembers != null) bundle.putParcelableArrayList("m_task_members", this.mTaskMembers);
      if (this.mFixedCompany != null) bundle.putBoolean("m_fixed_company", this.mFixedCompany);
      if (this.mFixedFolder != null) bundle.putBoolean("m_fixed_folder", this.mFixedFolder);
      if (this.mFixedStage != null) bundle.putBoolean("m_fixed_stage", this.mFixedStage);
      if (this.mItemId != null) bundle.putString("m_item_id", this.mItemId);
      if (this.mScheduleDetail != null) bundle.putParcelable("m_schedule_detail", this.mScheduleDetail);
      if (this.mPost != null) bundle.putParcelable("m_post", this.mPost);
      return bundle;
    }

    /**
     * setFlags replaces any flags on the intent with the builder's accumulated value.
     */
    @NonNull public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, TaskCreateActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Launches through intent(), so the same bundle and flags apply with or without options.
     */
    public void start(@NonNull Context packageContext) {
      if (options == null) {
        packageContext.startActivity(intent(packageContext));
      } else {
        packageContext.startActivity(intent(packageContext), options);
      }
      // Transitions are overridden only when the context is an Activity and at least one animation
      // differs from -1. The other value is then passed as it stands.
      if (packageContext instanceof Activity) {
        if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {((Activity) packageContext).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);}
      }
    }
  }

  @NonNull
  public static TaskCreateActivityBundler.Builder build() {
    return new TaskCreateActivityBundler.Builder();
  }

  // A null bundle is accepted: the Parser then reports every key as absent and returns defaults or
  // null.
  @NonNull
  public static TaskCreateActivityBundler.Parser parse(@Nullable Bundle bundle) {
    return new TaskCreateActivityBundler.Parser(bundle);
  }

  // A null intent and an intent without extras both yield a Parser over a null bundle.
  @NonNull
  public static TaskCreateActivityBundler.Parser parse(@Nullable Intent intent) {
    if (intent == null) return new TaskCreateActivityBundler.Parser(null);
    Bundle bundle = intent.getExtras();
    return parse(bundle);
  }

  public static class Parser {
    /**
     * May be null; every accessor checks isNull() before touching it.
     */
    private Bundle bundle = null;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMType() {
      if (isNull()) return false;
      return bundle.containsKey("m_type");
    }

    /**
     * Returns defaultValue when the bundle is null or lacks the key. into() passes the field's
     * current value as the default, so an absent key leaves it unchanged.
     */
    public int mType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt("m_type", defaultValue);
    }

    public boolean hasMClass() {
      if (isNull()) return false;
      return bundle.containsKey("m_class");
    }

    /**
     * Reads the serialized value and passes it through Utils.silentCast with the expected type
     * name "java.lang.Class". The result is null when the key is absent.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, "TaskCreateActivityBundler");
      }
      else {
        return null;
      }
    }

    public boolean hasMId() {
      if (isNull()) return false;
      return bundle.containsKey("m_id");
    }

    /**
     * Returns null both for a null bundle and for a missing key. hasMId() is what tells these
     * cases apart from a present value.
     */
    public String mId() {
      if (isNull()) return null;
      return bundle.getString("m_id");
    }

    public boolean hasMCompanyId() {
      if (isNull()) return false;
      return bundle.containsKey("m_company_id");
    }

    public String mCompanyId() {
      if (isNull()) return null;
      return bundle.getString("m_company_id");
    }

    public boolean hasMFolder() {
      if (isNull()) return false;
      return bundle.containsKey("m_folder");
    }

    public ProjectDetail mFolder() {
      if (isNull()) return null;
      return (ProjectDetail) bundle.getParcelable("m_folder");
    }

    public boolean hasMStage() {
      if (isNull()) return false;
      return bundle.containsKey("m_stage");
    }

    public ProjectBoard mStage() {
      if (isNull()) return null;
      return (ProjectBoard) bundle.getParcelable("m_stage");
    }

    public boolean hasMTitle() {
      if (isNull()) return false;
      return bundle.containsKey("m_title");
    }

    public String mTitle() {
      if (isNull()) return null;
      return bundle.getString("m_title");
    }

    public boolean hasMDescription() {
      if (isNull()) return false;
      return bundle.containsKey("m_description");
    }

    public String mDescription() {
      if (isNull()) return null;
      return bundle.getString("m_description");
    }

    public boolean hasMTaskMembers() {
      if (isNull()) return false;
      return bundle.containsKey("m_task_members");
    }

    public ArrayList<Contact> mTaskMembers() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList("m_task_members");
    }

    public boolean hasMFixedCompany() {
      if (isNull()) return false;
      return bundle.containsKey("m_fixed_company");
    }

    public boolean mFixedCompany(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("m_fixed_company", defaultValue);
    }

    public boolean hasMFixedFolder() {
      if (isNull()) return false;
      return bundle.containsKey("m_fixed_folder");
    }

    public boolean mFixedFolder(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("m_fixed_folder", defaultValue);
    }

    public boolean hasMFixedStage() {
      if (isNull()) return false;
      return bundle.containsKey("m_fixed_stage");
    }

    public boolean mFixedStage(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("m_fixed_stage", defaultValue);
    }

    public boolean hasMItemId() {
      if (isNull()) return false;
      return bundle.containsKey("m_item_id");
    }

    public String mItemId() {
      if (isNull()) return null;
      return bundle.getString("m_item_id");
    }

    public boolean hasMScheduleDetail() {
      if (isNull()) return false;
      return bundle.containsKey("m_schedule_detail");
    }

    public ScheduleDetail mScheduleDetail() {
      if (isNull()) return null;
      return (ScheduleDetail) bundle.getParcelable("m_schedule_detail");
    }

    public boolean hasMPost() {
      if (isNull()) return false;
      return bundle.containsKey("m_post");
    }

    public Post mPost() {
      if (isNull()) return null;
      return (Post) bundle.getParcelable("m_post");
    }

    /**
     * Overwrites only the fields whose keys are present, so launch values replace the activity's
     * defaults. For example, extras holding just m_title and m_fixed_stage=true change only mTitle
     * and mFixedStage.
     */
    public void into(TaskCreateActivity aura) {
      if (hasMType()) aura.mType = mType(aura.mType);
      if (hasMClass()) aura.mClass = mClass();
      if (hasMId()) aura.mId = mId();
      if (hasMCompanyId()) aura.mCompanyId = mCompanyId();
      if (hasMFolder()) aura.mFolder = mFolder();
      if (hasMStage()) aura.mStage = mStage();
      if (hasMTitle()) aura.mTitle = mTitle();
      if (hasMDescription()) aura.mDescription = mDescription();
      if (hasMTaskMembers()) aura.mTaskMembers = mTaskMembers();
      if (hasMFixedCompany()) aura.mFixedCompany = mFixedCompany(aura.mFixedCompany);
      if (hasMFixedFolder()) aura.mFixedFolder = mFixedFolder(aura.mFixedFolder);
      if (hasMFixedStage()) aura.mFixedStage = mFixedStage(aura.mFixedStage);
      if (hasMItemId()) aura.mItemId = mItemId();
      if (hasMScheduleDetail()) aura.mScheduleDetail = mScheduleDetail();
      if (hasMPost()) aura.mPost = mPost();
    }

    /**
     * True when the Parser was created from a null bundle or from an intent without extras.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
