package com.lorbedor.presentation.service;

import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

/**
 * Auto Generated Class
 * DO NOT MODERATE
 */
public class NotificationClickReceiverBundler {

  public static final String TAG = "NotificationClickReceiverBundler";

  /**
   * Nothing is restored here; the null checks only make the call a no-op for a missing state or
   * receiver.
   */
  public static void restoreState(NotificationClickReceiver object, Bundle state) {
    if (state == null || object == null) return;
  }

  /**
   * Never writes any field; it only guarantees a non-null Bundle comes back, creating one when
   * given null.
   */
  public static Bundle saveState(NotificationClickReceiver object, Bundle state) {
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

  public static interface Keys {

    String M_PUSH_ENTITY = "m_push_entity";
  }

  public static class Builder {
    private PushEntity mPushEntity;

    private Builder() {
    }

    public Builder mPushEntity(PushEntity value) {
      mPushEntity = value;
      return this;
    }

    /**
     * A null entity leaves the key absent, so a parser sees hasMPushEntity() as false rather than
     * a stored null.
     */
    public  Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mPushEntity != null) {
        bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
      }
      return bundle;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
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
     * The receiver's field is only overwritten when the key exists, so an absent key keeps its
     * current value.
     */
    public void into(NotificationClickReceiver object) {
      if (hasMPushEntity()) {
        object.mPushEntity = mPushEntity();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }

  }
}
