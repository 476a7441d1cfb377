/*
 * Moves the launch arguments of SetWorkSheetViewControlHideActivity, a template entity and a list
 * of hidden control ids, through Intent extras. A Builder from build() collects both values, plus
 * flags, options and transition animations, then creates the intent or starts the activity
 * directly. On the receiving side, parse() wraps the extras in a Parser, whose into copies each
 * value that is present into the matching activity field. The two sides agree only through the key
 * strings in Keys.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;

public class SetWorkSheetViewControlHideActivityBundler {
  public static final String TAG = "SetWorkSheetViewControlHideActivityBundler";

  public static Bundle saveState(
      SetWorkSheetViewControlHideActivity source, Bundle inState) {
    // The activity keeps no saved-state fields, so the given bundle, or a new one when it is null,
    // goes back untouched.
    Bundle outState = (inState == null) ? new Bundle() : inState;
    return outState;
  }

  /**
   * Nothing to restore, because saveState writes nothing.
   */
  public static void restoreState(SetWorkSheetViewControlHideActivity target,
      Bundle savedState) {
  }

  public static interface Keys {
    String M_HIDE_CONTROL_IDS = "m_hide_control_ids";

    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent is treated like missing extras: the Parser reports no keys and into leaves the
    // activity's fields unchanged.
    if (intent == null) return new Parser(null);
    final Bundle extras = intent.getExtras();
    return parse(extras);
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static class Builder {
    /**
     * The value -1 means "not set". start only overrides the transition when at least one of the
     * two animations has a real value.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private ArrayList<String> mHideControlIds;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    /**
     * Builds a Bundle holding the set extras.
     */
    public Bundle bundle() {
      Bundle result = new Bundle();
      // Null values are left out of the bundle, so the parser's has methods report them as missing
      // rather than as stored nulls.
      if (mWorksheetTemplateEntity != null) {
        result.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mHideControlIds != null) {
        result.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
      }
      return result;
    }

    /**
     * Builds an Intent for the activity carrying the extras and flags.
     */
    public Intent intent(final Context ctx) {
      Intent result = new Intent(ctx, SetWorkSheetViewControlHideActivity.class);
      result.putExtras(bundle());
      // setFlags replaces the intent's flags with exactly the OR of everything passed to addFlag.
      result.setFlags(flags);
      return result;
    }

    /**
     * Uses the options bundle only when one was given. The animation override needs an Activity
     * context, and an unset animation is passed as -1.
     */
    public void start(final Context ctx) {
      if (options == null) {
        ctx.startActivity(intent(ctx));
      } else {
        ctx.startActivity(intent(ctx), options);
      }
      if (ctx instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)ctx).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Special animation resources to run while this transition is happening.
     *
     * @param enterAnimRes the animation resource for the incoming Activity.
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Special animation resources to run while this transition is happening.
     *
     * @param exitAnimRes the animation resource for the outgoing Activity.
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR. For example, addFlag(0x1).addFlag(0x4) gives 0x5, and
      // repeating a flag changes nothing.
      this.flags |= flag;
      return this;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
      this.mHideControlIds = mHideControlIds;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return whether the key "m_worksheet_template_entity" is mapped to a value.
     */
    public boolean hasMWorksheetTemplateEntity() {
      // True only when a bundle exists and contains the key, whatever value is stored under it.
      return !isNull() && this.bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    /**
     * @return value of the mapped key "m_worksheet_template_entity" or null if there is no such key.
     */
    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) return null;
      return (WorksheetTemplateEntity) this.bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    /**
     * @return whether the key "m_hide_control_ids" is mapped to a value.
     */
    public boolean hasMHideControlIds() {
      return !isNull() && this.bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
    }

    /**
     * @return value of the mapped key "m_hide_control_ids" or null if there is no such key.
     */
    public ArrayList<String> mHideControlIds() {
      if (isNull()) return null;
      // Returns null both when the bundle is null and when the key is absent. Use
      // hasMHideControlIds to tell "no list" from an absent key.
      return this.bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
    }

    /**
     * @return whether or not the Bundle is null. If the bundle is null, then all mapped values will be null.
     */
    public boolean isNull() {
      return this.bundle == null;
    }

    /**
     * Each field is assigned only when its key is present, so the activity's values are never
     * overwritten with null from absent extras. A missing id list leaves mHideControlIds null,
     * which makes the activity keep each control's existing isHide.
     */
    public void into(SetWorkSheetViewControlHideActivity target) {
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMHideControlIds()) {
        target.mHideControlIds = mHideControlIds();
      }
    }
  }
}
