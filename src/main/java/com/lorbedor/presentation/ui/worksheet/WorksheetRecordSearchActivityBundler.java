package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

/**
 * Same contract as the batch bundler: absent keys leave activity fields untouched and a null
 * bundle makes every getter return its default.
 */
public class WorksheetRecordSearchActivityBundler {

    /**
     * The interface Keys.
     */
    public interface Keys {
        /**
         * The constant M_WORKSHEET_ID.
         */
        String M_WORKSHEET_ID = "m_worksheet_id";
        /**
         * The constant M_CLASS.
         */
        String M_CLASS = "m_class";
        /**
         * The constant M_ID.
         */
        String M_ID = "m_id";
        /**
         * The constant M_TEMPLATE_ENTITY.
         */
        String M_TEMPLATE_ENTITY = "m_template_entity";

        /**
         * The constant M_GET_TYPE.
         */
        String M_GET_TYPE = "m_get_type";
        /**
         * The constant M_WORK_SHEET_VIEW.
         */
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";

        String M_APP_ID = "m_app_id";
        /**
         * The key string differs in style from its peers, so the Builder and Parser must both use
         * this constant rather than a literal.
         */
        String IS_APP_EXPIRE = "is_app_expire";

        String M_KEY_WORDS = "m_key_words";

        String M_BUTTON_BTN = "m_button_btn";

    }

    /**
     * The constant TAG.
     */
    public static final String TAG = "WorksheetRecordSearchActivityBundler";

    /**
     * Save state bundle.
     *
     * @param activity     the activity
     * @param initialState the initial state
     * @return the bundle
     */
    public static Bundle saveState(WorksheetRecordSearchActivity activity, Bundle initialState) {
        // Passes the given bundle through, allocating only for null; no search state is saved
        // here.
        Bundle state = initialState;
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restore state.
     *
     * @param activity the activity
     * @param state    the state
     */
    public static void restoreState(WorksheetRecordSearchActivity activity, Bundle state) {
    }

    /**
     * Parse parser.
     *
     * @param intent the intent
     * @return the parser
     */
    public static Parser parse(Intent intent) {
        // A null intent becomes a Parser over a null bundle instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Parse parser.
     *
     * @param extras the extras
     * @return the parser
     */
    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * The type Parser.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Has m worksheet id boolean.
         *
         * @return the boolean
         */
        public boolean hasMWorksheetId() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        /**
         * M worksheet id string.
         *
         * @return the string
         */
        public String mWorksheetId() {
            if (this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_WORKSHEET_ID);
        }

        /**
         * Has m class boolean.
         *
         * @return the boolean
         */
        public boolean hasMClass() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * M class class.
         *
         * @return the class
         */
        public Class mClass() {
            if (!this.hasMClass()) {
                return null;
            }
            // A stored value that is not a Class yields null through silentCast instead of
            // throwing ClassCastException.
            return Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetRecordSearchActivityBundler");
        }

        /**
         * Has m id boolean.
         *
         * @return the boolean
         */
        public boolean hasMId() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_ID);
        }

        /**
         * M id string.
         *
         * @return the string
         */
        public String mId() {
            if (this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_ID);
        }


        /**
         * Has m template entity boolean.
         *
         * @return the boolean
         */
        public boolean hasMTemplateEntity() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        /**
         * M template entity worksheet template entity.
         *
         * @return the worksheet template entity
         */
        public WorksheetTemplateEntity mTemplateEntity() {
            if (this.isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        /**
         * Has m get type boolean.
         *
         * @return the boolean
         */
        public boolean hasMGetType() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * M get type int.
         *
         * @param defaultIfNull the default value
         * @return the int
         */
        public int mGetType(int defaultIfNull) {
            if (this.isNull()) {
                return defaultIfNull;
            }
            // Returns the default both when the bundle is null and when the key is absent.
            return this.bundle.getInt(Keys.M_GET_TYPE, defaultIfNull);
        }

        /**
         * Has m work sheet view boolean.
         *
         * @return the boolean
         */
        public boolean hasMWorkSheetView() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * M work sheet view work sheet view.
         *
         * @return the work sheet view
         */
        public WorkSheetView mWorkSheetView() {
            if (this.isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMAppId() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasIsAppExpire() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        public boolean isAppExpire(boolean defaultIfNull) {
            if (this.isNull()) {
                return defaultIfNull;
            }
            // Mismatched stored types fall back to the default; the boolean keys are written only
            // through putBoolean.
            return this.bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultIfNull);
        }

        public boolean hasMKeyWords() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_KEY_WORDS);
        }

        public String mKeyWords() {
            if (this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_KEY_WORDS);
        }

        public boolean hasMButtonBtn() {
            if (isNull()) {
                return false;
            }
            return this.bundle.containsKey(Keys.M_BUTTON_BTN);
        }

        public ComponentButton.ButtonListBean mButtonBtn() {
            if (this.isNull()) {
                return null;
            }
            // The caller gets whatever Parcelable is stored under this key, cast to ButtonListBean
            // on assignment.
            return this.bundle.getParcelable(Keys.M_BUTTON_BTN);
        }

        /**
         * Into.
         *
         * @param activity the activity
         */
        public void into(WorksheetRecordSearchActivity activity) {
            // Presence-guarded copy: an intent without a key leaves the matching field's current
            // value in place.
            if (hasMWorksheetId()) {
                activity.mWorksheetId = this.mWorksheetId();
            }
            if (hasMClass()) {
                activity.mClass = this.mClass();
            }
            if (hasMId()) {
                activity.mId = this.mId();
            }
            if (hasMTemplateEntity()) {
                activity.mTemplateEntity = this.mTemplateEntity();
            }
            if (hasMGetType()) {
                activity.mGetType = this.mGetType(activity.mGetType);
            }
            if (hasMWorkSheetView()) {
                activity.mWorkSheetView = this.mWorkSheetView();
            }
            if (hasMAppId()) {
                activity.mAppId = this.mAppId();
            }
            if (hasIsAppExpire()) {
                // The activity's current value serves as the fallback if the stored value is not a
                // boolean.
                activity.isAppExpire = this.isAppExpire(activity.isAppExpire);
            }
            if (hasMKeyWords()) {
                activity.mKeyWords = this.mKeyWords();
            }
            if (hasMButtonBtn()) {
                activity.mButtonBtn = this.mButtonBtn();
            }
        }

        /**
         * Is null boolean.
         *
         * @return the boolean
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Build builder.
     *
     * @return the builder
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * The type Builder.
     */
    public static class Builder {
        private String mWorksheetId;
        private Class mClass;
        private String mId;
        private WorksheetTemplateEntity mTemplateEntity;
        /**
         * Boxed so an unset value adds no key and 0 stays distinct from "not given".
         */
        private Integer mGetType;
        private WorkSheetView mWorkSheetView;
        private String mAppId;
        /**
         * Null means not set; when null, into() leaves the activity's own default in place.
         */
        private Boolean isAppExpire;
        private Bundle options;
        private String mKeyWords;
        private ComponentButton.ButtonListBean mButtonBtn;
        private int flags;
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {
        }

        /**
         * M worksheet id builder.
         *
         * @param mWorksheetId the m worksheet id
         * @return the builder
         */
        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        /**
         * M class builder.
         *
         * @param mClass the m class
         * @return the builder
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * M id builder.
         *
         * @param mId the m id
         * @return the builder
         */
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        /**
         * M template entity builder.
         *
         * @param mTemplateEntity the m template entity
         * @return the builder
         */
        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        /**
         * M get type builder.
         *
         * @param mGetType the m get type
         * @return the builder
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        /**
         * M work sheet view builder.
         *
         * @param mWorkSheetView the m work sheet view
         * @return the builder
         */
        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        /**
         * An empty string is still non-null and so is written as a key, which the Parser then
         * reports as present.
         */
        public Builder mKeyWords(String keyWords) {
            this.mKeyWords = keyWords;
            return this;
        }

        public Builder mButtonBtn(ComponentButton.ButtonListBean button) {
            this.mButtonBtn = button;
            return this;
        }


        /**
         * Options builder.
         *
         * @param options the options
         * @return the builder
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Bundle bundle.
         *
         * @return the bundle
         */
        public Bundle bundle() {
            // Only non-null fields are added, so absence in the bundle mirrors absence in the
            // builder.
            Bundle bundle = new Bundle();
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTemplateEntity != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (isAppExpire != null) {
                bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }
            if (mKeyWords != null) {
                bundle.putString(Keys.M_KEY_WORDS, mKeyWords);
            }
            if (mButtonBtn != null) {
                bundle.putParcelable(Keys.M_BUTTON_BTN, mButtonBtn);
            }
            return bundle;
        }

        /**
         * Intent intent.
         *
         * @param context the context
         * @return the intent
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetRecordSearchActivity.class);
            intent.putExtras(this.bundle());
            // Sets the OR of every addFlag value and replaces any flags already on the intent.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Start.
         *
         * @param context the context
         */
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Needs an Activity context and at least one resource set from -1; otherwise the
            // default transition stays.
            if (context instanceof Activity && ( enterAnimRes != -1 || exitAnimRes != -1) ) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Add flag builder.
         *
         * @param flag the flag
         * @return the builder
         */
        public Builder addFlag(int flag) {
            // Flags accumulate across calls and cannot be removed once added.
            this.flags |= flag;
            return this;
        }

        /**
         * Enter anim res builder.
         *
         * @param enterAnimRes the enter anim res
         * @return the builder
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Exit anim res builder.
         *
         * @param exitAnimRes the exit anim res
         * @return the builder
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }
    }

}
