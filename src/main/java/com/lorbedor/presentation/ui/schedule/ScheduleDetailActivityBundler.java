/*
 * Carries ScheduleDetailActivity's launch arguments through an Intent. Builder collects the
 * optional values along with launch flags, options and transition animations. It packs the
 * non-null values into a Bundle under the Keys names and starts the activity. On the receiving
 * side, Parser reads that Bundle back, and into copies each key that is present onto the
 * activity's fields. Both sides depend on the same Keys strings, so renaming one breaks the round
 * trip.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleDetailActivityBundler {
  public static final String TAG = "ScheduleDetailActivityBundler";

  public static void restoreState(ScheduleDetailActivity target, Bundle savedInstanceState) {
  }

  /**
   * Only guarantees a non-null Bundle: it returns the given one unchanged, or a new empty one when
   * the argument is null.
   */
  public static Bundle saveState(ScheduleDetailActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  /**
   * A null Intent, or one whose getExtras is null, gives a Parser with no bundle. Every has check
   * on it is false, every getter returns null, and into changes nothing.
   */
  public static Parser parse(Intent source) {
    if (source == null) {
      return new Parser(null);
    }
    return parse(source.getExtras());
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one of the
     * two has been set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private ScheduleDetailVM scheduleDetailVM;

    private String scheduleId;

    private String recurTime;

    private Class clazz;

    private String id;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out rather than stored, so the Parser's has check stays false for
      // them and into keeps the activity's existing field value.
      if (scheduleDetailVM != null) {
        bundle.putParcelable(Keys.SCHEDULE_DETAIL_VM, scheduleDetailVM);
      }
      if (scheduleId != null) {
        bundle.putString(Keys.SCHEDULE_ID, scheduleId);
      }
      if (recurTime != null) {
        bundle.putString(Keys.RECUR_TIME, recurTime);
      }
      if (clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, clazz);
      }
      if (id != null) {
        bundle.putString(Keys.ID, id);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleDetailActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value; for example, addFlag(0x1)
      // then addFlag(0x4) gives 0x5.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity; with a plain Context the stored
      // animations are ignored. When only one animation is set, the other is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so adding the same flag twice has no further effect.
      this.flags |= flag;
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

    public Builder scheduleDetailVM(ScheduleDetailVM value) {
      scheduleDetailVM = value;
      return this;
    }

    public Builder scheduleId(String value) {
      scheduleId = value;
      return this;
    }

    public Builder recurTime(String value) {
      recurTime = value;
      return this;
    }

    public Builder clazz(Class value) {
      clazz = value;
      return this;
    }

    public Builder id(String value) {
      id = value;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Copies only the keys present in the bundle, so absent arguments leave the target's default
     * values untouched.
     */
    public void into(ScheduleDetailActivity target) {
      if (hasScheduleDetailVM()) target.scheduleDetailVM = scheduleDetailVM();
      if (hasScheduleId()) target.scheduleId = scheduleId();
      if (hasRecurTime()) target.recurTime = recurTime();
      if (hasClazz()) target.clazz = clazz();
      if (hasId()) target.id = id();
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasScheduleDetailVM() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_DETAIL_VM);
    }

    public ScheduleDetailVM scheduleDetailVM() {
      if (isNull()) {
        return null;
      }
      return (ScheduleDetailVM) bundle.getParcelable(Keys.SCHEDULE_DETAIL_VM);
    }

    public boolean hasScheduleId() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_ID);
    }

    public String scheduleId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.SCHEDULE_ID);
    }

    public boolean hasRecurTime() {
      return !isNull() && bundle.containsKey(Keys.RECUR_TIME);
    }

    public String recurTime() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.RECUR_TIME);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    public Class clazz() {
      // Unlike the other getters, this one checks for the key itself and not just for a bundle, so
      // a missing key returns null before the cast helper is reached.
      if (!hasClazz()) {
        return null;
      }
      // The stored Serializable is cast to Class through the library helper, which receives the
      // field name, the expected type name and TAG.
      return Utils.silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.ID);
    }
  }

  /**
   * Shared by Builder and Parser; the same key strings must be used on both sides of the intent.
   */
  public interface Keys {
    String SCHEDULE_DETAIL_VM = "schedule_detail_vm";

    String SCHEDULE_ID = "schedule_id";

    String RECUR_TIME = "recur_time";

    String CLAZZ = "clazz";

    String ID = "id";
  }
}
