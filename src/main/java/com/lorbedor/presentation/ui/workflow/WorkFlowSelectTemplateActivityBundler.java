/*
 * Writes and reads the intent extras for the template-selection screen. Builder collects optional
 * values, bundle() stores only the non-null ones under the Keys names, and intent() or start()
 * launch the activity with them. Parser reads the same keys back, and into() copies only the keys
 * that are present into the activity's fields, leaving the rest at their defaults. The Keys
 * constants are therefore the only contract between sender and receiver. Saved instance state
 * carries nothing, so after re-creation the fields come from the intent alone.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.OpinionTemplate;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkFlowSelectTemplateActivityBundler {
    public static final String TAG = "WorkFlowSelectTemplateActivityBundler";

    public static Parser parse(Intent intent) {
        // A null intent still yields a usable Parser whose getters return null or their fallback
        // value.
        if (intent == null) return new WorkFlowSelectTemplateActivityBundler.Parser(null);
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new WorkFlowSelectTemplateActivityBundler.Parser(bundle);
    }

    /**
     * Nothing is restored, because saveState writes nothing.
     */
    public static void restoreState(WorkFlowSelectTemplateActivity target, Bundle savedInstanceState) {
        // noop
    }

    /**
     * Returns the given bundle, or a new empty one, without adding any values.
     */
    public static Bundle saveState(WorkFlowSelectTemplateActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        return savedInstanceState;
    }

    public static WorkFlowSelectTemplateActivityBundler.Builder build() {
        return new WorkFlowSelectTemplateActivityBundler.Builder();
    }

    public interface Keys {
        String M_DATA_LIST = "m_data_list";
        String M_CLASS = "m_class";
        String M_SOURCE_ID = "m_source_id";
        String M_IS_HAND_ENABLED = "m_is_hand_enabled";
    }

    public static class Builder {
        private java.util.ArrayList<OpinionTemplate> mDataList;
        private java.lang.Class mClass;
        private java.lang.String mSourceId;
        /**
         * Boxed so that "never set" (null) differs from false; only a value that was actually set
         * reaches the bundle.
         */
        private java.lang.Boolean mIsHandEnabled;
        /**
         * Accumulated by addFlag and applied with setFlags, which replaces whatever flags the new
         * intent had.
         */
        private int flags;
        private android.os.Bundle options;

        /**
         * -1 means no animation was requested; start overrides the transition when either value
         * differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkFlowSelectTemplateActivity.class);
            intent.putExtras(bundle());
            // Flags from addFlag become the intent's complete flag set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // The options bundle is passed to startActivity only when one was set.
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so with any other context the
            // animation values are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // putParcelableArrayList requires the elements to be Parcelable, so OpinionTemplate
            // must implement it.
            if (mDataList != null) bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
            // Stored as a Serializable, which java.lang.Class is.
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mSourceId != null) bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            if (mIsHandEnabled != null)
                bundle.putBoolean(Keys.M_IS_HAND_ENABLED, mIsHandEnabled);

            return bundle;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed, never replaced; for example, addFlag(1) then addFlag(2) leaves
            // flags at 3.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int value) {
            this.enterAnimRes = value;
            return this;
        }

        public Builder exitAnimRes(int value) {
            this.exitAnimRes = value;
            return this;
        }

        public Builder mDataList(ArrayList<OpinionTemplate> value) {
            this.mDataList = value;
            return this;
        }

        public Builder mClass(java.lang.Class value) {
            this.mClass = value;
            return this;
        }

        public Builder mSourceId(java.lang.String value) {
            this.mSourceId = value;
            return this;
        }

        public Builder mIsHandEnabled(boolean value) {
            this.mIsHandEnabled = value;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(WorkFlowSelectTemplateActivity target) {
            // Only keys present in the bundle are assigned, so absent extras keep the target's
            // current field values.
            if (hasMDataList()) {
                target.mDataList = mDataList();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMIsHandEnabled()) {
                // The field's current value is passed as fallback, although the key is already
                // known to be present here.
                target.mIsHandEnabled = mIsHandEnabled(target.mIsHandEnabled);
            }
        }

        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
        }

        public java.util.ArrayList<OpinionTemplate> mDataList() {
            // A null bundle yields null, the same result as a missing key.
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public java.lang.Class mClass() {
            // Returns null when the key is absent; otherwise the stored value goes through
            // Utils.silentCast with null as its fallback.
            if (hasMClass()) {
                return (java.lang.Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            } else
                return null;
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public java.lang.String mSourceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMIsHandEnabled() {
            return !isNull() && bundle.containsKey(Keys.M_IS_HAND_ENABLED);
        }

        /**
         * orElse is returned both for a null bundle and for a missing key.
         */
        public boolean mIsHandEnabled(boolean orElse) {
            if (isNull()) return orElse;
            return bundle.getBoolean(Keys.M_IS_HAND_ENABLED, orElse);
        }

    }
}
