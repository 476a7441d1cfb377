/*
 * Packs a filter type and a WorkFlowFilter into a Bundle and reads them back for
 * WorkFlowToDoFilterFirstFragment. Builder collects the values and either returns the Bundle or
 * sets it as the arguments of a new fragment. Parser wraps a Bundle that may be null and copies
 * each entry that is present into the fragment's fields. Writer and reader meet only through the
 * string constants in Keys, so each value is read back under the same key it was written with.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

public class WorkFlowToDoFilterFirstFragmentBundler {
    public static final String TAG = "WorkFlowToDoFilterFirstFragmentBundler";

    public static class Builder {
        /**
         * Boxed so that null means never set; bundle() then leaves the key out, and Parser.into
         * keeps the fragment's current value.
         */
        private Integer mFilterType;

        private WorkFlowFilter mWorkFlowFilter;

        private Builder() {
        }

        public Builder mFilterType(int mFilterType) {
            this.mFilterType = mFilterType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // For example, build().mFilterType(2).create() gives arguments holding only
            // m_filter_type = 2, with the filter key absent.
            if (mFilterType != null) {
                bundle.putInt(Keys.M_FILTER_TYPE , mFilterType);
            }
            if (mWorkFlowFilter != null) {
                bundle.putParcelable(Keys.M_WORK_FLOW_FILTER ,  mWorkFlowFilter);
            }
            return bundle;
        }

        public WorkFlowToDoFilterFirstFragment create() {
            WorkFlowToDoFilterFirstFragment fragment = new WorkFlowToDoFilterFirstFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Builder mWorkFlowFilter(WorkFlowFilter value) {
            this.mWorkFlowFilter = value;
            return this;
        }
    }

    public interface Keys {
        String M_FILTER_TYPE = "m_filter_type";
        String M_WORK_FLOW_FILTER = "m_work_flow_filter";
    }

    public static Bundle saveState(WorkFlowToDoFilterFirstFragment target,
                                   Bundle state) {
        final Bundle bundle;
        // Hands back the caller's Bundle, or a new empty one when state is null, so the result is
        // never null; no field of target is written.
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
        }

        /**
         * The default covers a null bundle, a missing key, or an entry of another type stored
         * under the key.
         */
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
            //noinspection ResourceType
            return bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }

        public void into(WorkFlowToDoFilterFirstFragment target) {
            if (hasMFilterType()) {
                // Passing the current field as the default keeps it unchanged if the entry cannot
                // be read as an int.
                target.mFilterType = mFilterType(target.mFilterType);
            }
            if (hasMWorkFlowFilter()) {
                target.mWorkFlowFilter = mWorkFlowFilter();
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(WorkFlowToDoFilterFirstFragment target, Bundle state) {

    }
}
