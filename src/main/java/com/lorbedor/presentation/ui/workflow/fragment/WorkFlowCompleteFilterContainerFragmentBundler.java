/*
 * Packs a workflow filter and an integer filter type into an Android Bundle used as fragment
 * arguments, then reads them back into the container fragment's fields. Builder collects optional
 * values, bundle() writes only the ones that were set, and create() puts that bundle on a new
 * fragment as its arguments. Parser wraps a bundle that may be null, and into() copies each value
 * whose key is present. saveState returns the given bundle, or a new one when given null, without
 * adding anything, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

public class WorkFlowCompleteFilterContainerFragmentBundler {
    public static final String TAG = "WorkFlowCompleteFilterContainerFragmentBundler";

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
         * Boxed so that null means never set: bundle() then leaves the key out instead of writing
         * 0.
         */
        private Integer mFilterType;

        private Builder() {
        }

        public WorkFlowCompleteFilterContainerFragmentBundler.Builder mWorkFlowFilter(WorkFlowFilter mWorkFlowFilter) {
            this.mWorkFlowFilter = mWorkFlowFilter;
            return this;
        }

        public WorkFlowCompleteFilterContainerFragmentBundler.Builder mFilterType(int mFilterType) {
            this.mFilterType = mFilterType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mWorkFlowFilter != null) {
                // A null filter is skipped, so the key's absence and not a null value tells the
                // parser nothing was given.
                bundle.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
            }
            if (this.mFilterType != null) {
                bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
            }
            return bundle;
        }

        public WorkFlowCompleteFilterContainerFragment create() {
            WorkFlowCompleteFilterContainerFragment fragment = new WorkFlowCompleteFilterContainerFragment();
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
            // False both for a null bundle and for a bundle without the key.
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

        public void into(WorkFlowCompleteFilterContainerFragment target) {
            if (hasMFilterType()) {
                // The field's current value is passed as the default, so it is kept if getInt
                // cannot read an int under the key.
                target.mFilterType = mFilterType(target.mFilterType);
            }
            if (hasMWorkFlowFilter()) {
                // Assigned only when the key exists, so an absent filter leaves whatever the
                // fragment already held.
                target.mWorkFlowFilter = mWorkFlowFilter();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Bundle saveState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
    }
}
