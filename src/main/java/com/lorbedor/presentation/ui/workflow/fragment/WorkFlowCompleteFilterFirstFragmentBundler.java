/*
 * Does the same argument packing and unpacking as the container's bundler, but for the first
 * filter page: the same two keys, a workflow filter and an int filter type, are written by Builder
 * and copied back by Parser.into. create() returns a first-page fragment with the bundle as its
 * arguments. saveState only supplies a bundle, creating one for null input, and restoreState
 * changes nothing.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

public class WorkFlowCompleteFilterFirstFragmentBundler {
    public static final String TAG = "WorkFlowCompleteFilterFirstFragmentBundler";

    public interface Keys {
        String M_WORK_FLOW_FILTER = "m_work_flow_filter";
        String M_FILTER_TYPE = "m_filter_type";
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private WorkFlowFilter mWorkFlowFilter;
        /**
         * Integer rather than int so an unset type is left out of the bundle entirely.
         */
        private Integer mFilterType;

        private Builder() {
        }

        public WorkFlowCompleteFilterFirstFragmentBundler.Builder mWorkFlowFilter(WorkFlowFilter mWorkFlowFilter) {
            this.mWorkFlowFilter = mWorkFlowFilter;
            return this;
        }

        public WorkFlowCompleteFilterFirstFragmentBundler.Builder mFilterType(int mFilterType) {
            this.mFilterType = mFilterType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mWorkFlowFilter != null) {
                bundle.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
            }
            // Unboxed here; the null check above keeps this from throwing.
            if (this.mFilterType != null) {
                bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
            }
            return bundle;
        }

        public WorkFlowCompleteFilterFirstFragment create() {
            WorkFlowCompleteFilterFirstFragment fragment = new WorkFlowCompleteFilterFirstFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMFilterType() {
            // Needed before reading because mFilterType(int) cannot tell a stored value from its
            // default.
            return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
        }

        public int mFilterType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_FILTER_TYPE, defaultValue);
        }

        public boolean hasMWorkFlowFilter() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FILTER);
        }

        public WorkFlowFilter mWorkFlowFilter() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }

        public void into(WorkFlowCompleteFilterFirstFragment target) {
            if (hasMFilterType()) {
                // The fragment's own value serves as the fallback, e.g. a field already 1 stays 1
                // if the entry is not an int.
                target.mFilterType = mFilterType(target.mFilterType);
            }
            if (hasMWorkFlowFilter()) {
                // A missing key keeps the fragment's existing filter rather than setting it to
                // null.
                target.mWorkFlowFilter = mWorkFlowFilter();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Bundle saveState(WorkFlowCompleteFilterFirstFragment target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(WorkFlowCompleteFilterFirstFragment target, Bundle state) {
    }
}
