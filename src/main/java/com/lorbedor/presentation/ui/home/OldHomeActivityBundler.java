/*
 * Carries OldHomeActivity's start arguments, a PushEntity and a tab index, through Android Bundles
 * and Intents. Builder collects those values along with intent flags, start options and transition
 * animations, and bundle(), intent() or start() write them under the Keys strings. Parser reads
 * the same keys back, and into() copies only the values that are present onto the activity's
 * fields. Keys is the single source of the key names for both writer and reader. saveState always
 * returns a non-null Bundle.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.presentation.util.push.PushEntity;

public class OldHomeActivityBundler {

  public static final String TAG = OldHomeActivityBundler.class.getSimpleName();

  public interface Keys {
    String M_PUSH_ENTITY = "m_push_entity";
    String M_TAB_INDEX = "m_tab_index";
  }

  @NonNull
  public static Builder build() {
    return new Builder();
  }

  @Nullable
  public static Parser parse(@NonNull Bundle source) {
    return new Parser(source);
  }

  @Nullable
  public static Parser parse(@NonNull Intent intent) {
    // A null intent, or an intent with no extras, gives a Parser over no Bundle. Its has-checks
    // then return false, and its getters return null or the supplied default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static void restoreState(@NonNull OldHomeActivity target, @NonNull Bundle state) {
  }

  @NonNull
  public static Bundle saveState(@NonNull OldHomeActivity target,
      @Nullable Bundle state) {
    // A null state is replaced with a fresh empty Bundle, so callers always get a usable Bundle
    // back.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Builder {

    private PushEntity mPushEntity;

    /**
     * The index is boxed so that an unset value stays null and is left out of the Bundle instead
     * of being written as 0.
     */
    private Integer mTabIndex;

    private int flags;

    private Bundle options;

    /**
     * -1 means not set. start() overrides the transition only when at least one of these two
     * values has been set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    @NonNull
    public Builder mTabIndex(int mTabIndex) {
      this.mTabIndex = mTabIndex;
      return this;
    }

    @NonNull
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only values that were set are written, which lets Parser's has-checks tell an absent value
      // apart from a default.
      if (mPushEntity != null) bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
      if (mTabIndex != null) bundle.putInt(Keys.M_TAB_INDEX, mTabIndex);
      return bundle;
    }

    @NonNull
    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, OldHomeActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags with the OR of every addFlag call, or 0 if addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(@NonNull Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so the animation settings have no effect when
      // start() is given any other Context.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    @NonNull
    public Builder addFlag(int flag) {
      // The flags are OR-ed together, so repeated calls combine their flags and adding the same
      // flag twice changes nothing.
      this.flags |= flag;
      return this;
    }

    @NonNull
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    @NonNull
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    @NonNull
    public Builder mPushEntity(PushEntity mPushEntity) {
      this.mPushEntity = mPushEntity;
      return this;
    }

    @NonNull
    public Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMPushEntity() {
      return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
    }

    @Nullable
    public PushEntity mPushEntity() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_PUSH_ENTITY);
    }

    public boolean hasMTabIndex() {
      return !isNull() && bundle.containsKey(Keys.M_TAB_INDEX);
    }

    public int mTabIndex(int defaultValue) {
      if (isNull()) return defaultValue;
      // getInt returns defaultValue when the key is absent.
      return bundle.getInt(Keys.M_TAB_INDEX, defaultValue);
    }

    public void into(@NonNull OldHomeActivity target) {
      if (hasMPushEntity()) target.mPushEntity = mPushEntity();
      // The current field value is passed as the default, so the field is only ever replaced by a
      // value that is actually stored.
      if (hasMTabIndex()) target.mTabIndex = mTabIndex(target.mTabIndex);
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
