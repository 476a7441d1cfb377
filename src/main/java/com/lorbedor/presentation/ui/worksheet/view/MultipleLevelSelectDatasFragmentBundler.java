/*
 * Moves the fragment's seven arguments in and out of a Bundle. Builder collects the values and
 * writes each non-null one under its key in Keys, either into a bare Bundle or into a new
 * fragment's arguments. Parser reads the values back and copies into a fragment only the keys that
 * are present. A value left unset on the builder therefore keeps the fragment field's default
 * instead of overwriting it with null. The save and restore hooks keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

/**
 * Class containing setter/getter methods for fields available inside a Bundle
 *
 * @see Keys
 */
public class MultipleLevelSelectDatasFragmentBundler {

    public static final String TAG = "MultipleLevelSelectDatasFragmentBundler";

    /**
     * bundle() and Parser use these same constants, so both sides read and write the same keys.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CONTROL_ID = "m_control_id";
        String MORE_ENTITY = "more_entity";
        String M_SELECT_ROW_ID = "m_select_row_id";
        String M_TOP_FILTER_JSON = "m_top_filter_json";
        String M_DATA_SOURCE_FILTER_JSON = "m_data_source_filter_json";
    }

    /**
     * Restores saved state into the target; the fragment keeps no saved-state fields.
     * @see in.workarounds.bundler.Bundler#inject(Object)
     */
    public static void restoreState(MultipleLevelSelectDatasFragment target, Bundle state) {
    }

    /**
     * Returns the given bundle, or a new one if it is null; the fragment keeps no saved-state fields.
     * @see in.workarounds.bundler.Bundler#save(Object, Bundle)
     */
    public static Bundle saveState(MultipleLevelSelectDatasFragment requestor, Bundle state) {
        Bundle bundle = state;

        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * A builder class to put values to arguments of {@link MultipleLevelSelectDatasFragment}
     */
    public static class Builder {
        private String mAppId;
        private String mWorkSheetId;
        private String mControlId;
        private WorksheetRecordListEntity moreEntity;
        private String mSelectRowId;
        private String mTopFilterJson;
        private String mDataSourceFilterJson;

        /**
         * Private, so a builder can only be made through build().
         */
        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder moreEntity(WorksheetRecordListEntity moreEntity) {
            this.moreEntity = moreEntity;
            return this;
        }

        public Builder mSelectRowId(String mSelectRowId) {
            this.mSelectRowId = mSelectRowId;
            return this;
        }

        public Builder mTopFilterJson(String mTopFilterJson) {
            this.mTopFilterJson = mTopFilterJson;
            return this;
        }

        public Builder mDataSourceFilterJson(String mDataSourceFilterJson) {
            this.mDataSourceFilterJson = mDataSourceFilterJson;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are skipped, so the key is absent and the matching has-check in Parser
            // returns false.
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (moreEntity != null) {
                // The parent entity is stored as a Parcelable, not as a string.
                bundle.putParcelable(Keys.MORE_ENTITY, moreEntity);
            }
            if (mSelectRowId != null) {
                bundle.putString(Keys.M_SELECT_ROW_ID, mSelectRowId);
            }
            if (mTopFilterJson != null) {
                bundle.putString(Keys.M_TOP_FILTER_JSON, mTopFilterJson);
            }
            if (mDataSourceFilterJson != null) {
                bundle.putString(Keys.M_DATA_SOURCE_FILTER_JSON, mDataSourceFilterJson);
            }
            return bundle;
        }

        public MultipleLevelSelectDatasFragment create() {
            MultipleLevelSelectDatasFragment fragment = new MultipleLevelSelectDatasFragment();
            // The arguments are attached before the fragment is returned to the caller.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A parser class to get values from arguments of {@link MultipleLevelSelectDatasFragment}
     */
    public static class Parser {
        private Bundle bundle;

        /**
         * A null bundle is allowed; each accessor checks isNull first and answers false or null.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMAppId() {
            // containsKey is true even for a key stored with a null value, but bundle() never
            // writes one.
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) { return null; }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) { return null; }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            if (isNull()) { return null; }
            return bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMoreEntity() {
            return !isNull() && bundle.containsKey(Keys.MORE_ENTITY);
        }

        public WorksheetRecordListEntity moreEntity() {
            if (isNull()) { return null; }
            // The cast relies on MORE_ENTITY holding a WorksheetRecordListEntity, which is how
            // bundle() writes it.
            return (WorksheetRecordListEntity) bundle.getParcelable(Keys.MORE_ENTITY);
        }

        public boolean hasMSelectRowId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_ROW_ID);
        }

        public String mSelectRowId() {
            if (isNull()) { return null; }
            return bundle.getString(Keys.M_SELECT_ROW_ID);
        }

        public boolean hasMTopFilterJson() {
            return !isNull() && bundle.containsKey(Keys.M_TOP_FILTER_JSON);
        }

        public String mTopFilterJson() {
            if (isNull()) { return null; }
            return bundle.getString(Keys.M_TOP_FILTER_JSON);
        }

        public boolean hasMDataSourceFilterJson() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_SOURCE_FILTER_JSON);
        }

        public String mDataSourceFilterJson() {
            if (isNull()) { return null; }
            return bundle.getString(Keys.M_DATA_SOURCE_FILTER_JSON);
        }

        public void into(MultipleLevelSelectDatasFragment target) {
            // Each field is assigned only when its key is present, so a missing argument leaves
            // the fragment's current value in place.
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
            if (hasMoreEntity()) {
                target.moreEntity = moreEntity();
            }
            if (hasMSelectRowId()) {
                target.mSelectRowId = mSelectRowId();
            }
            if (hasMTopFilterJson()) {
                target.mTopFilterJson = mTopFilterJson();
            }
            if (hasMDataSourceFilterJson()) {
                target.mDataSourceFilterJson = mDataSourceFilterJson();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Create a parser to get values from arguments of {@link MultipleLevelSelectDatasFragment}
     * @param bundle instance of Bundle in which values are stored
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
