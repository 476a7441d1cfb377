/*
 * Carries four dialog arguments, app id, worksheet id, worksheet view and an int get type, through
 * a Bundle. Builder stores whichever values are given and bundle() writes only the non-null ones,
 * so each key exists only for a value that was set. Parser.into then copies into the dialog
 * fragment exactly the fields whose keys exist. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkFlowDoDetailsDialogFragmentBundler {
    public static final String TAG = "WorkFlowDoDetailsDialogFragmentBundler";

    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_GET_TYPE = "m_get_type";
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private String mAppId;
        private String mWorksheetId;
        private WorkSheetView mWorkSheetView;
        /**
         * Boxed so an unset type is told apart from 0 and not written.
         */
        private Integer mGetType;

        private Builder() {
        }

        public WorkFlowDoDetailsDialogFragmentBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public WorkFlowDoDetailsDialogFragmentBundler.Builder mWorksheetId(
                String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public WorkFlowDoDetailsDialogFragmentBundler.Builder mWorkSheetView(
                WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public WorkFlowDoDetailsDialogFragmentBundler.Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mAppId != null) {
                // String keys are written only when non-null, so a key's presence means a real
                // value was given.
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (this.mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (this.mWorkSheetView != null) {
                // The worksheet view is stored as a Parcelable, so it is rebuilt from the parcel
                // when read.
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (this.mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            return bundle;
        }

        public WorkFlowDoDetailsDialogFragment create() {
            WorkFlowDoDetailsDialogFragment fragment = new WorkFlowDoDetailsDialogFragment();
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

        public boolean hasMAppId() {
            // Returns false for a null bundle, which is how an argument-less fragment is handled
            // without throwing.
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            // Returns null if the key is absent; into() calls this only after hasMAppId confirms
            // the key.
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        public int mGetType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // Falls back to defaultValue when the key is missing or not an int.
            return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public void into(WorkFlowDoDetailsDialogFragment target) {
            if (hasMAppId()) {
                // Each field is set only when its key exists, so missing arguments keep the
                // fragment's defaults.
                target.mAppId = mAppId();
            }
            if (hasMWorksheetId()) {
                target.mWorksheetId = mWorksheetId();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMGetType()) {
                // Passing the current field as default means an unreadable entry leaves it
                // unchanged, e.g. 0 stays 0.
                target.mGetType = mGetType(target.mGetType);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Bundle saveState(WorkFlowDoDetailsDialogFragment target, Bundle state) {
        // Returns the caller's bundle unchanged, creating one only for null input.
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(WorkFlowDoDetailsDialogFragment target, Bundle state) {
    }
}
