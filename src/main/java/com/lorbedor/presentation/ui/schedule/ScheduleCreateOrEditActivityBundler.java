/*
 * Carries the launch arguments for the schedule create-or-edit activity through an Intent's extras
 * bundle. A caller gets a Builder from build(), sets any of seven values plus flags, options and
 * transition animations, then calls bundle(), intent() or start(). On the receiving side, parse()
 * wraps an Intent or Bundle in a Parser, and into() copies each present value onto the activity's
 * fields. Both sides use the same strings from Keys, so a key renamed in one place must match the
 * other. The saveState and restoreState pair keeps no values of its own.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleCreateOrEditActivityBundler {
  public final static String TAG = "ScheduleCreateOrEditActivityBundler";

  /**
   * Returns the passed state unchanged, or a new empty Bundle when state is null, so callers
   * always get a non-null Bundle back.
   */
  public static Bundle saveState(ScheduleCreateOrEditActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ScheduleCreateOrEditActivity target, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static interface Keys {
    public final static String TYPE = "type";

    public final static String CLAZZ = "clazz";

    public final static String ID = "id";

    public final static String M_SCHEDULE_DETAIL = "m_schedule_detail";

    public final static String DEFAULT_DATE = "default_date";

    public final static String MEMBERS = "members";

    public final static String DESCRIPTION = "description";
  }

  public static class Builder {
    /**
     * Boxed Integer so that "never set" (null) can be told apart from a real 0, which decides
     * whether TYPE is written at all.
     */
    private Integer type;

    private Class clazz;

    private String id;

    private ScheduleDetailVM mScheduleDetail;

    private String defaultDate;

    private ArrayList<Contact> members;

    private String description;

    private int flags;

    private Bundle options;

    /**
     * -1 means "not set"; start() only overrides the transition when at least one of the two
     * animation fields differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {}

    public Builder type(int type) {
    this.type = type;
    return this;
    }

    public Builder clazz(Class clazz) {
    this.clazz = clazz;
    return this;
    }

    public Builder id(String id) {
    this.id = id;
    return this;
    }

    public Builder mScheduleDetail(ScheduleDetailVM mScheduleDetail) {
    this.mScheduleDetail = mScheduleDetail;
    return this;
    }

    public Builder defaultDate(String defaultDate) {
    this.defaultDate = defaultDate;
    return this;
    }

    public Builder members(ArrayList<Contact> members) {
    this.members = members;
    return this;
    }

    public Builder description(String description) {
    this.description = description;
    return this;
    }

    /**
     * Flags accumulate by bitwise OR rather than replacing, e.g. addFlag(0x1) then addFlag(0x4)
     * leaves flags at 0x5.
     */
    public Builder addFlag(int flag) {
    flags |= flag;
    return this;
    }

    /**
     * Writes only the non-null values, so an unset field leaves its key out entirely and the
     * Parser's has...() checks then report it as absent.
     */
    public Bundle bundle() {
    Bundle bundle = new Bundle();
    if (type != null) {
      bundle.putInt(Keys.TYPE, this.type);
    }
    if (clazz != null) {
      bundle.putSerializable(Keys.CLAZZ, this.clazz);
    }
    if (id != null) {
      bundle.putString(Keys.ID, this.id);
    }
    if (mScheduleDetail != null) {
      bundle.putParcelable(Keys.M_SCHEDULE_DETAIL, this.mScheduleDetail);
    }
    if (defaultDate != null) {
      bundle.putString(Keys.DEFAULT_DATE, this.defaultDate);
    }
    if (members != null) {
      bundle.putParcelableArrayList(Keys.MEMBERS, this.members);
    }
    if (description != null) {
      bundle.putString(Keys.DESCRIPTION, this.description);
    }
    return bundle;
    }

    /**
     * setFlags replaces the intent's flags with the accumulated value, which is 0 if addFlag was
     * never called.
     */
    public Intent intent(Context context) {
    Intent intent = new Intent(context, ScheduleCreateOrEditActivity.class);
    intent.putExtras(bundle());
    intent.setFlags(flags);
    return intent;
    }

    /**
     * Without options the single-argument startActivity is used. The transition override needs an
     * Activity, so with any other Context the animation fields are ignored.
     */
    public void start(Context context) {
    if (options == null) {
      context.startActivity(intent(context));
    } else {
      context.startActivity(intent(context), options);
    }
    if(context instanceof Activity) {
      if(enterAnimRes != -1 || exitAnimRes != -1) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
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
  }

  /**
   * A null Intent still yields a Parser, backed by a null bundle, whose has...() methods all
   * return false and whose getters return null or the given default.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
    this.bundle = bundle;
    }

    /**
     * Only fields whose keys are present are overwritten, so the activity's existing values
     * survive for absent keys. For type, the current field value is passed as the fallback.
     */
    public void into(ScheduleCreateOrEditActivity target) {
    if (hasType())  {
      target.type = type(target.type);
    }
    if (hasClazz())  {
      target.clazz = clazz();
    }
    if (hasId())  {
      target.id = id();
    }
    if (hasMScheduleDetail())  {
      target.mScheduleDetail = mScheduleDetail();
    }
    if (hasDefaultDate())  {
      target.defaultDate = defaultDate();
    }
    if (hasMembers())  {
      target.members = members();
    }
    if (hasDescription())  {
      target.description = description();
    }
    }

    public boolean isNull() {
    return bundle == null;
    }

    public boolean hasType() {
    return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    /**
     * Falls back to defaultValue both when there is no bundle and when TYPE is missing, e.g.
     * type(5) on an empty bundle returns 5.
     */
    public int type(int defaultValue) {
    if(isNull()) {
      return defaultValue;
    } else {
      return bundle.getInt(Keys.TYPE, defaultValue);
    }
    }

    public boolean hasClazz() {
    return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    /**
     * The stored Serializable goes through Utils.silentCast with the expected type name
     * "java.lang.Class" and a null fallback, and null is returned when the key is absent.
     */
    public Class clazz() {
    if(hasClazz()) {
      return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
    } else {
      return null;
    }
    }

    public boolean hasId() {
    return !isNull() && bundle.containsKey(Keys.ID);
    }

    /**
     * Bundle.getString returns null for a missing key, so null here can mean no bundle, no ID key,
     * or a stored null.
     */
    public String id() {
    if(isNull()) {
      return null;
    } else {
      return bundle.getString(Keys.ID);
    }
    }

    public boolean hasMScheduleDetail() {
    return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL);
    }

    public ScheduleDetailVM mScheduleDetail() {
    if(isNull()) {
      return null;
    } else {
      return bundle.getParcelable(Keys.M_SCHEDULE_DETAIL);
    }
    }

    public boolean hasDefaultDate() {
    return !isNull() && bundle.containsKey(Keys.DEFAULT_DATE);
    }

    public String defaultDate() {
    if(isNull()) {
      return null;
    } else {
      return bundle.getString(Keys.DEFAULT_DATE);
    }
    }

    public boolean hasMembers() {
    return !isNull() && bundle.containsKey(Keys.MEMBERS);
    }

    /**
     * Returns the stored Contact list as the Bundle gives it back, or null when there is no bundle
     * or no MEMBERS entry.
     */
    public ArrayList<Contact> members() {
    if(isNull()) {
      return null;
    } else {
      return bundle.getParcelableArrayList(Keys.MEMBERS);
    }
    }

    public boolean hasDescription() {
    return !isNull() && bundle.containsKey(Keys.DESCRIPTION);
    }

    public String description() {
    if(isNull()) {
      return null;
    } else {
      return bundle.getString(Keys.DESCRIPTION);
    }
    }
  }
}
