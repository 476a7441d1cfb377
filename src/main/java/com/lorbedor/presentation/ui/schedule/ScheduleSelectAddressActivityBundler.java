package com.lorbedor.presentation.ui.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Packs ScheduleSelectAddressActivity's launch extras: mClass, the screen that receives the
 * address, and mId.
 */
public class ScheduleSelectAddressActivityBundler {

    public static final String TAG = "ScheduleSelectAddressActivityBundler";

    public static void restoreState(ScheduleSelectAddressActivity instance, Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        if (savedInstanceState.containsKey(Keys.M_CLASS)) {
            instance.mClass = (Class) savedInstanceState.getSerializable(Keys.M_CLASS);
        }
        if (savedInstanceState.containsKey(Keys.M_ID)) {
            instance.mId = savedInstanceState.getString(Keys.M_ID);
        }
    }

    public static Bundle saveState(ScheduleSelectAddressActivity instance, Bundle outState) {
        if (outState == null) outState = new Bundle();
        if (instance.mClass != null) outState.putSerializable(Keys.M_CLASS, instance.mClass);
        if (instance.mId != null) outState.putString(Keys.M_ID, instance.mId);
        return outState;
    }

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        return new Parser(intent == null ? null : intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            return hasMClass() ? (Class) bundle.getSerializable(Keys.M_CLASS) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return hasMId() ? bundle.getString(Keys.M_ID) : null;
        }

        public void into(ScheduleSelectAddressActivity instance) {
            if (hasMClass()) instance.mClass = mClass();
            if (hasMId()) instance.mId = mId();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private Class mClass;
        private String mId;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null) bundle.putString(Keys.M_ID, mId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleSelectAddressActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
