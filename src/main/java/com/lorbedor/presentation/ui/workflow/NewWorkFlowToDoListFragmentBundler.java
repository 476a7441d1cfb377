/*
 * Moves a NewWorkFlowToDoListFragment's arguments through a Bundle: a to-do type int, a finished
 * flag and an optional unread-count Parcelable. Builder records only the values that were set and
 * writes just those keys, and create hands the result to a new fragment as its arguments. parse
 * wraps a Bundle in a Parser whose into copies each present value onto the fragment. Both
 * directions use the strings in Keys. saveState returns the given Bundle, or a new one when it is
 * null, and adds nothing.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class NewWorkFlowToDoListFragmentBundler {

    public static final String TAG = "NewWorkFlowToDoListFragmentBundler";

    public static void restoreState(NewWorkFlowToDoListFragment target, Bundle savedState) {
    }

    public static Bundle saveState(NewWorkFlowToDoListFragment target, Bundle inState) {
        final Bundle state;
        if (inState != null) {
            state = inState;
        } else {
            state = new Bundle();
        }
        return state;
    }

    public interface Keys {

        String M_TO_DO_TYPE = "m_to_do_type";

        String M_IS_FINISHED = "m_is_finished";

        String M_WORK_FLOW_UNREAD_COUNT = "m_work_flow_unread_count";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMToDoType() {
                return !isNull() && bundle.containsKey(Keys.M_TO_DO_TYPE);
        }

        /**
         * Returns defaultValue when there is no Bundle or when m_to_do_type is missing; for
         * example, parse(null).mToDoType(1) yields 1.
         */
        public int mToDoType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getInt(Keys.M_TO_DO_TYPE, defaultValue);
            }
        }

        public boolean hasMIsFinished() {
                return !isNull() && bundle.containsKey(Keys.M_IS_FINISHED);
        }

        /**
         * Same fallback rule as mToDoType. With a Bundle that lacks m_is_finished,
         * mIsFinished(false) yields false.
         */
        public boolean mIsFinished(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(Keys.M_IS_FINISHED, defaultValue);
            }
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

        /**
         * Each has-check comes before its read, so a missing key leaves the fragment's field
         * untouched instead of replacing it. The two primitive reads pass the field's current
         * value as their default.
         */
        public void into(NewWorkFlowToDoListFragment target) {
            if (hasMToDoType()) {
                target.mToDoType = mToDoType(target.mToDoType);
            }
            if (hasMIsFinished()) {
                target.mIsFinished = mIsFinished(target.mIsFinished);
            }
            if (hasMWorkFlowUnreadCount()) {
                target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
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

        /**
         * Integer and Boolean are boxed so that null means never set; only non-null values reach
         * the Bundle, which keeps a has-check false for values the caller skipped.
         */
        private Integer mToDoType;

        private Boolean mIsFinished;

        private WorkFlowUnreadCount mWorkFlowUnreadCount;

        private Builder() {
        }

        public Builder mToDoType(int mToDoType) {
            this.mToDoType = mToDoType;
            return this;
        }

        public Builder mIsFinished(boolean mIsFinished) {
            this.mIsFinished = mIsFinished;
            return this;
        }

        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
            return this;
        }

        /**
         * Builds a new Bundle on each call. With only mIsFinished(true) set, it holds just
         * m_is_finished = true, and the other two keys are absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mToDoType != null) {
                bundle.putInt(Keys.M_TO_DO_TYPE, mToDoType);
            }
            if (mIsFinished != null) {
                bundle.putBoolean(Keys.M_IS_FINISHED, mIsFinished);
            }
            if (mWorkFlowUnreadCount != null) {
                bundle.putParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT, mWorkFlowUnreadCount);
            }
            return bundle;
        }

        /**
         * The fragment receives a Bundle built from the values that are set at the moment create
         * is called.
         */
        public NewWorkFlowToDoListFragment create() {
            NewWorkFlowToDoListFragment fragment = new NewWorkFlowToDoListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }
}
