package com.lorbedor.presentation.ui.workflow.widget;

import android.os.Bundle;

/**
 * Argument and state helper for the dialog. No keys are declared, so nothing is written to or read
 * from the bundles.
 */
public class SelectBatchBottomDialogBundler {
    public static final String TAG = "SelectBatchBottomDialogBundler";

    public interface Keys {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when state is null.
     */
    public static Bundle saveState(SelectBatchBottomDialog target, Bundle state) {
        Bundle bundle = state != null ? state : new Bundle();
        return bundle;
    }

    public static void restoreState(SelectBatchBottomDialog target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when no bundle was passed in. An empty bundle is not null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Writes nothing into the dialog, because there are no keys.
         */
        public void into(SelectBatchBottomDialog dialog) {
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        /**
         * The dialog always gets a non-null arguments bundle, though the bundle is empty.
         */
        public SelectBatchBottomDialog create() {
            SelectBatchBottomDialog fragment = new SelectBatchBottomDialog();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
