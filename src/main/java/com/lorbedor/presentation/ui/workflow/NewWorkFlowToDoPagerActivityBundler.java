/*
 * Builds and reads the Intent extras for NewWorkFlowToDoPagerActivity: an optional unread-count
 * Parcelable plus parent and child index ints. Builder gathers the values together with launch
 * settings (flags, an options Bundle, enter and exit animations). intent puts the set values into
 * a new Intent, and start launches it and applies the animations. On arrival, parse turns the
 * Intent or a Bundle into a Parser whose into copies the present values onto the activity's
 * fields. Both sides share the key strings in Keys.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class NewWorkFlowToDoPagerActivityBundler {

    public static final String TAG = "NewWorkFlowToDoPagerActivityBundler";

    public static void restoreState(NewWorkFlowToDoPagerActivity target, Bundle savedState) {
    }

    public static Bundle saveState(NewWorkFlowToDoPagerActivity target, Bundle inState) {
        final Bundle state;
        if (inState != null) {
            state = inState;
        } else {
            state = new Bundle();
        }
        return state;
    }

    public interface Keys {

        String M_WORK_FLOW_UNREAD_COUNT = "m_work_flow_unread_count";

        String PARENT_INDEX = "parent_index";

        String CHILD_INDEX = "child_index";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser with no Bundle, so every has-check returns false and every read
     * returns null or its default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMWorkFlowUnreadCount() {
                return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public WorkFlowUnreadCount mWorkFlowUnreadCount() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT);
            }
        }

        public boolean hasParentIndex() {
                return !isNull() && bundle.containsKey(Keys.PARENT_INDEX);
        }

        public int parentIndex(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getInt(Keys.PARENT_INDEX, defaultValue);
            }
        }

        public boolean hasChildIndex() {
                return !isNull() && bundle.containsKey(Keys.CHILD_INDEX);
        }

        public int childIndex(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getInt(Keys.CHILD_INDEX, defaultValue);
            }
        }

        public void into(NewWorkFlowToDoPagerActivity target) {
            if (hasMWorkFlowUnreadCount()) {
                target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
            }
            if (hasParentIndex()) {
                // The current field value is the default, so a missing key leaves parentIndex and
                // childIndex as they were.
                target.parentIndex = parentIndex(target.parentIndex);
            }
            if (hasChildIndex()) {
                target.childIndex = childIndex(target.childIndex);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private WorkFlowUnreadCount mWorkFlowUnreadCount;

        /**
         * Boxed so that unset indices stay out of the extras; an unset index is absent, not stored
         * as 0.
         */
        private Integer parentIndex;

        private Integer childIndex;

        private Bundle options;

        /**
         * -1 marks an animation that was not chosen; start skips overridePendingTransition only
         * when both stay at -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * Starts at 0 and only gains bits through addFlag.
         */
        private int flags;

        private Builder() {
        }

        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
            return this;
        }

        public Builder parentIndex(int parentIndex) {
            this.parentIndex = parentIndex;
            return this;
        }

        public Builder childIndex(int childIndex) {
            this.childIndex = childIndex;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkFlowUnreadCount != null) {
                bundle.putParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT, mWorkFlowUnreadCount);
            }
            if (parentIndex != null) {
                bundle.putInt(Keys.PARENT_INDEX, parentIndex);
            }
            if (childIndex != null) {
                bundle.putInt(Keys.CHILD_INDEX, childIndex);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewWorkFlowToDoPagerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with the accumulated value, which is 0
            // when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the two-argument startActivity only when an options Bundle was given.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity, so launching from another kind of Context
            // skips the animations. If only one animation was set, the other is still passed as
            // -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Bits accumulate by OR: adding 1 and then 4 leaves flags at 5, and adding the same
            // flag twice changes nothing.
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
