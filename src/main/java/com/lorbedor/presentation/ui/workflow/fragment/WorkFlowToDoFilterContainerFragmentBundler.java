/*
 * Builds the argument Bundle for the to-do filter container fragment and reads it back into that
 * fragment's fields. Builder holds an optional filter type and an optional WorkFlowFilter. It
 * writes only the values that were set, so the Parser's has-checks can tell a missing key from a
 * default value. saveState and restoreState carry no fields: saveState returns the given bundle,
 * or a new empty one, unchanged.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

/**
 * Builds and parses the arguments of
 * {@link com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment},
 * exposing {@code mFilterType} and {@code mWorkFlowFilter}.
 */
@SuppressWarnings("all")
public class WorkFlowToDoFilterContainerFragmentBundler {
    public static final String TAG = "WorkFlowToDoFilterContainerFragmentBundler";

    /**
     * These keys are shared by Builder.bundle and Parser, so a key renamed on only one side breaks
     * the round trip.
     */
    public interface Keys {
        String M_FILTER_TYPE = "m_filter_type";
        String M_WORK_FLOW_FILTER = "m_work_flow_filter";
    }

    /**
     * Nothing is written here; a null savedInstanceState yields a fresh empty Bundle instead of
     * null.
     */
    public static Bundle saveState(WorkFlowToDoFilterContainerFragment target, Bundle savedInstanceState) {
        Bundle state = savedInstanceState != null ? savedInstanceState : new Bundle();
        return state;
    }

    public static void restoreState(WorkFlowToDoFilterContainerFragment target, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static WorkFlowToDoFilterContainerFragmentBundler.Parser parse(Bundle extras) {
        return new WorkFlowToDoFilterContainerFragmentBundler.Parser(extras);
    }

    /**
     * Builder used for programmatically filling
     * {@link com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment} arguments.
     */
    public static class Builder {
        /**
         * Boxed Integer, so null can mean "never set" and bundle() can leave the key out.
         */
        private Integer mFilterType;

        private WorkFlowFilter mWorkFlowFilter;

        private Builder() {
        }

        public WorkFlowToDoFilterContainerFragmentBundler.Builder mFilterType(int mFilterType) {
            this.mFilterType = mFilterType;
            return this;
        }

        public WorkFlowToDoFilterContainerFragmentBundler.Builder mWorkFlowFilter(WorkFlowFilter mWorkFlowFilter) {
            this.mWorkFlowFilter = mWorkFlowFilter;
            return this;
        }

        /**
         * @return The new {@link com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment} with all the arguments applied.
         */
        public WorkFlowToDoFilterContainerFragment create() {
            WorkFlowToDoFilterContainerFragment fragment = new WorkFlowToDoFilterContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        /**
         * Example: build().mFilterType(5).bundle() holds only m_filter_type = 5, so a Parser over
         * it reports hasMWorkFlowFilter() as false.
         */
        public Bundle bundle() {
            Bundle args = new Bundle();
            if (mFilterType != null) {
                args.putInt(Keys.M_FILTER_TYPE, mFilterType);
            }
            if (mWorkFlowFilter != null) {
                args.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
            }
            return args;
        }
    }

    /**
     * Reads the arguments used for creating
     * {@link com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment} and populates its fields
     * with them.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
        }

        /**
         * Returns defaultValue when there is no bundle or the key is absent.
         */
        public int mFilterType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_FILTER_TYPE, defaultValue);
        }

        public boolean hasMWorkFlowFilter() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FILTER);
        }

        /**
         * Returns null both when there is no bundle and when the filter key is absent.
         */
        public WorkFlowFilter mWorkFlowFilter() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }

        /**
         * Overwrites only the fields whose keys are present, so fields left out of the Builder
         * keep the target's current values.
         */
        public void into(WorkFlowToDoFilterContainerFragment target) {
            if (hasMFilterType()) target.mFilterType = mFilterType(target.mFilterType);
            if (hasMWorkFlowFilter()) target.mWorkFlowFilter = mWorkFlowFilter();
        }

        /**
         * A Parser made from parse(null) answers false to every has-check and returns defaults
         * from every getter.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
