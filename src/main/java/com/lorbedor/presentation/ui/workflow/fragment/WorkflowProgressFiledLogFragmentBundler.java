/*
 * Packs a list of WorkflowFiledLogEntity and an account name into a Bundle and reads them back for
 * WorkflowProgressFiledLogFragment. Builder collects the values and returns either the Bundle or a
 * new fragment carrying it as arguments. Parser wraps a Bundle that may be null and copies each
 * entry that is present into the fragment's fields. Keys holds the shared names, so writer and
 * reader must use the same constants.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;

import java.util.ArrayList;

public class WorkflowProgressFiledLogFragmentBundler {
    public static final String TAG = "WorkflowProgressFiledLogFragmentBundler";

    public static class Builder {
        private ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;

        private String mAccountName;

        private Builder() {
        }

        public Bundle bundle() {
            // Null values are left out instead of stored, so Parser reports them as absent; for
            // example, build().mAccountName("a").bundle() holds only m_account_name.
            Bundle bundle = new Bundle();
            if (mAccountName != null) {
                bundle.putString(Keys.M_ACCOUNT_NAME ,  mAccountName);
            }
            if (mWorkflowFiledLogEntities != null) {
                bundle.putParcelableArrayList(Keys.M_WORKFLOW_FILED_LOG_ENTITIES, mWorkflowFiledLogEntities);
            }
            return bundle;
        }

        public WorkflowProgressFiledLogFragment create() {
            WorkflowProgressFiledLogFragment fragment = new WorkflowProgressFiledLogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Builder mAccountName(String value) {
            this.mAccountName = value;
            return this;
        }

        public Builder mWorkflowFiledLogEntities(ArrayList<WorkflowFiledLogEntity> value) {
            this.mWorkflowFiledLogEntities = value;
            return this;
        }
    }

    public interface Keys {
        String M_ACCOUNT_NAME = "m_account_name";
        String M_WORKFLOW_FILED_LOG_ENTITIES = "m_workflow_filed_log_entities";
    }

    public static Bundle saveState(WorkflowProgressFiledLogFragment target,
                                   Bundle state) {
        final Bundle bundle;
        // Returns the caller's Bundle unchanged, or a new empty one for null, so the result is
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

        public boolean hasMAccountName() {
            return !isNull() && bundle.containsKey(Keys.M_ACCOUNT_NAME);
        }

        /**
         * Returns null both for a null bundle and for a missing key; use hasMAccountName to tell
         * absence apart from presence.
         */
        public String mAccountName() {
            if (isNull()) {
                return null;
            }
            //noinspection ResourceType
            return bundle.getString(Keys.M_ACCOUNT_NAME);
        }

        public boolean hasMWorkflowFiledLogEntities() {
            return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_FILED_LOG_ENTITIES);
        }

        public ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities() {
            if (isNull()) {
                return null;
            }
            //noinspection ResourceType
            return bundle.getParcelableArrayList(Keys.M_WORKFLOW_FILED_LOG_ENTITIES);
        }

        public void into(WorkflowProgressFiledLogFragment target) {
            // Only keys present in the bundle overwrite fields; absent ones keep whatever the
            // fragment already holds, and a null bundle changes nothing.
            if (hasMAccountName()) {
                target.mAccountName = mAccountName();
            }
            if (hasMWorkflowFiledLogEntities()) {
                target.mWorkflowFiledLogEntities = mWorkflowFiledLogEntities();
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(WorkflowProgressFiledLogFragment target, Bundle state) {

    }
}
