/*
 * Moves a NewWorkFlowToDoFragment's arguments in and out of an Android Bundle. Builder collects an
 * optional unread-count Parcelable and a selection index, writes only the ones that were set, and
 * create attaches that Bundle to a new fragment. On the fragment's side, parse wraps the argument
 * Bundle in a Parser, and into copies each value that is present back onto the fragment's fields.
 * Both sides read the same key strings from Keys, so a key changed in one place must be changed
 * for both. saveState returns the given Bundle, or a new empty one when it is null, without adding
 * anything.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class NewWorkFlowToDoFragmentBundler {

    public static final String TAG = "NewWorkFlowToDoFragmentBundler";

    public static void restoreState(NewWorkFlowToDoFragment target, Bundle savedState) {
    }

    public static Bundle saveState(NewWorkFlowToDoFragment target, Bundle inState) {
        final Bundle state;
        if (inState != null) {
            state = inState;
        } else {
            state = new Bundle();
        }
        return state;
    }

    public interface Keys {

        String SELECT_INDEX = "select_index";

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

        public boolean hasMWorkFlowUnreadCount() {
                return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public WorkFlowUnreadCount mWorkFlowUnreadCount() {
            if (isNull()) {
                return null;
            } else {
                // Bundle.getParcelable returns null when the key is absent, so a null here can
                // mean either no Bundle or no stored count.
                return bundle.getParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT);
            }
        }

        public boolean hasSelectIndex() {
                return !isNull() && bundle.containsKey(Keys.SELECT_INDEX);
        }

        /**
         * Falls back to defaultValue both when there is no Bundle and, through Bundle.getInt, when
         * the key is absent: a Bundle without select_index and a default of 2 yields 2.
         */
        public int selectIndex(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getInt(Keys.SELECT_INDEX, defaultValue);
            }
        }

        /**
         * A field is written only when its key is present, so values the arguments leave out keep
         * what the fragment already holds.
         */
        public void into(NewWorkFlowToDoFragment target) {
            if (hasMWorkFlowUnreadCount()) {
                target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
            }
            if (hasSelectIndex()) {
                target.selectIndex = selectIndex(target.selectIndex);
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
         * Boxed so that null means never set, which keeps select_index out of the Bundle rather
         * than writing 0.
         */
        private Integer selectIndex;

        private Builder() {
        }

        public Builder selectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            return this;
        }

        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkFlowUnreadCount != null) {
                bundle.putParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT, mWorkFlowUnreadCount);
            }
            if (selectIndex != null) {
                bundle.putInt(Keys.SELECT_INDEX, selectIndex);
            }
            return bundle;
        }

        public NewWorkFlowToDoFragment create() {
            NewWorkFlowToDoFragment fragment = new NewWorkFlowToDoFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }
}
