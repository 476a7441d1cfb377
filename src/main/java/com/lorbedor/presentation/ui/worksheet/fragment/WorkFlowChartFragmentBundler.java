/*
 * Carries one workflow detail entity as a Parcelable argument into a new WorkFlowChartFragment and
 * reads it back out. Builder.bundle() stores the entity under its key only when it is set, and
 * create() attaches that bundle with setArguments. Parser.into() assigns the fragment's mEntity
 * only when the key is present, so a missing entity leaves the field as it was. saveState and
 * restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;

public class WorkFlowChartFragmentBundler {
    @SuppressWarnings("UnusedDeclaration")
    public static final String TAG = "WorkFlowChartFragmentBundler";

    public interface Keys {
        String M_ENTITY = "m_entity";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder  {
        private NewWorkflowDetailInfoEntity mEntity;

        private Builder() {
        }

        public Builder mEntity(NewWorkflowDetailInfoEntity mEntity) {
            this.mEntity = mEntity;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mEntity != null) {
                bundle.putParcelable(Keys.M_ENTITY, mEntity);
            }
            return bundle;
        }

        public WorkFlowChartFragment create() {
            WorkFlowChartFragment workFlowChartFragment = new WorkFlowChartFragment();
            workFlowChartFragment.setArguments(bundle());
            return workFlowChartFragment;
        }
    }

    public static class Parser {
        private Bundle mBundle;

        /**
         * A null Bundle is allowed; hasMEntity then answers false and mEntity answers null.
         */
        private Parser(Bundle bundle) {
            mBundle = bundle;
        }

        public boolean hasMEntity() {
            return !isNull() && mBundle.containsKey(Keys.M_ENTITY);
        }

        public NewWorkflowDetailInfoEntity mEntity() {
            // Returns null when the Bundle is null or the key is absent; the cast relies on
            // Builder having stored a NewWorkflowDetailInfoEntity there.
            return isNull() ? null : (NewWorkflowDetailInfoEntity) mBundle.getParcelable("m_entity");
        }

        public void into(WorkFlowChartFragment workFlowChartFragment) {
            if (hasMEntity()) {
                workFlowChartFragment.mEntity = mEntity();
            }
        }

        public boolean isNull() {
            return mBundle == null;
        }

    }

    public static Bundle saveState(WorkFlowChartFragment workFlowChartFragment, Bundle bundle) {
        if (bundle != null) {
            return bundle;
        }
        return new Bundle();
    }

    public static void restoreState(WorkFlowChartFragment workFlowChartFragment, Bundle bundle) {
    }

}
