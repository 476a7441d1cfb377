package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

/**
 * Auto Generated Class
 * DO NOT MODERATE
 */
public class PushExecuteIntentServiceBundler {

  public static final String TAG = "PushExecuteIntentServiceBundler";

  public static void restoreState(PushExecuteIntentService object, Bundle state) {
    if (state == null || object == null) return;
  }

  public static Bundle saveState(PushExecuteIntentService object, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static interface Keys {

    String M_COMMAND = "m_command";

    String M_PUSH_ENTITY = "m_push_entity";
  }

  public static class Builder {
    private Integer mCommand;

    private PushEntity mPushEntity;

    private Builder() {
    }

    /**
     * Held as Integer so an unset command writes no key and the reader's default applies.
     */
    public Builder mCommand(int value) {
      mCommand = value;
      return this;
    }

    public Builder mPushEntity(PushEntity value) {
      mPushEntity = value;
      return this;
    }

    public  Bundle bundle() {
      Bundle bundle = new Bundle();
      // Absent keys rather than defaults are written for unset values; hasMCommand() distinguishes
      // the two.
      if (mCommand != null) {
        bundle.putInt(Keys.M_COMMAND, mCommand);
      }
      if (mPushEntity != null) {
        bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
      }
      return bundle;
    }

    /**
     * The intent targets PushExecuteIntentService with every set value copied into its extras.
     */
    public  Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, PushExecuteIntentService.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startService(intent(context));
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMCommand() {
      return !isNull() && bundle.containsKey(Keys.M_COMMAND);
    }

    /**
     * Returns defaultValue both when the bundle is null and when the key is absent.
     */
    public int mCommand(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_COMMAND, defaultValue);
    }

    public boolean hasMPushEntity() {
      return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
    }

    public PushEntity mPushEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_PUSH_ENTITY);
    }

    /**
     * The current field value is passed as the default, so a present key replaces it and an absent
     * one leaves it.
     */
    public void into(PushExecuteIntentService object) {
      if (hasMCommand()) {
        // Only reached when the key exists, so the default here matters only for a non-int stored
        // value.
        object.mCommand = mCommand(object.mCommand);
      }
      if (hasMPushEntity()) {
        object.mPushEntity = mPushEntity();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }

  }
}
