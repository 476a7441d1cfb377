/*
 * Carries the launch arguments of WorksheetRecycleBinActivity through Intent extras. Builder
 * collects optional values and launch settings, bundle() writes only the values that were set
 * under the names in Keys, and intent() or start() launches the activity with them. On the
 * receiving side parse() wraps the extras in a Parser, whose has* methods report whether a key is
 * present and whose getters read it back. into() then copies each present value onto the
 * activity's fields, so both sides must agree on the Keys strings.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecycleBinActivityBundler {

    /**
     * Passed as the last argument of Utils.silentCast in Parser.mClass().
     */
    public static final String TAG = "WorksheetRecycleBinActivityBundler";

    public static void restoreState(final WorksheetRecycleBinActivity object, final Bundle state) {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when state is null, so the caller
     * always gets a non-null Bundle; no activity field is written into it.
     */
    public static Bundle saveState(final WorksheetRecycleBinActivity object, final Bundle state) {
        Bundle b = state;
        if (b == null) {
            b = new Bundle();
        }
        return b;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * -1 marks an animation as not chosen; start() overrides the transition only when at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * When null, start() uses the one-argument startActivity; otherwise these options go along
         * with the intent.
         */
        private Bundle options;
        private String mWorksheetEntityName;
        private WorksheetTemplateEntity mTemplateEntity;
        private String mAppId;
        /**
         * Starts at 0 and gains bits only through addFlag.
         */
        private int flags;
        private String mWorksheetId;
        private Class mClass;
        private String mId;
        private WorksheetRecordFilter mFilter;
        /**
         * Boxed so that null can mean never set; bundle() skips null fields, which lets the
         * receiver's hasMPermissionTye and hasMGetType tell an unset value from an explicit 0.
         */
        private Integer mPermissionTye;
        private Integer mGetType;
        private WorkSheetView mWorkSheetView;

        /**
         * Private, so builders come only from build().
         */
        private Builder() {
        }

        public Intent intent(final Context context) {
            // Each call builds a fresh Bundle from the current fields, so later setter calls
            // affect only intents created after them.
            Intent intent = new Intent(context, WorksheetRecycleBinActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated mask.
            intent.setFlags(flags);
            return intent;
        }

        public void start(final Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity; from any other Context the animation
            // values are ignored. Both stored values are passed as they are: enterAnimRes(a) alone
            // gives overridePendingTransition(a, -1), and with neither set the call is skipped.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Only non-null fields are written, so a key that was never set stays absent and the
         * Parser's has* check returns false for it. mClass goes in as a Serializable; the filter,
         * template and view go in as Parcelables.
         */
        public Bundle bundle() {
            Bundle b = new Bundle();

            if (mWorksheetId != null) {
                b.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mClass != null) {
                b.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                b.putString(Keys.M_ID, mId);
            }
            if (mFilter != null) {
                b.putParcelable(Keys.M_FILTER, mFilter);
            }
            if (mPermissionTye != null) {
                b.putInt(Keys.M_PERMISSION_TYE, mPermissionTye);
            }

            if (mGetType != null) {
                b.putInt(Keys.M_GET_TYPE, mGetType);
            }

            if (mWorksheetEntityName != null) {
                b.putString(Keys.M_WORKSHEET_ENTITY_NAME, mWorksheetEntityName);
            }

            if (mTemplateEntity != null) {
                b.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }

            if (mAppId != null) {
                b.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetView != null) {
                b.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }


            return b;
        }

        public Builder addFlag(final int flag) {
            // Bits accumulate: addFlag(FLAG_ACTIVITY_NEW_TASK) then
            // addFlag(FLAG_ACTIVITY_CLEAR_TOP) leaves both bits set.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }
        
        public Builder mWorksheetEntityName(final String mWorksheetEntityName) {
            this.mWorksheetEntityName = mWorksheetEntityName;
            return this;
        }

        public Builder mTemplateEntity(final WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public Builder mAppId(final String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorksheetId(final String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public Builder mClass(final Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(final String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mFilter(final WorksheetRecordFilter mFilter) {
            this.mFilter = mFilter;
            return this;
        }

        /**
         * The int is autoboxed into the Integer field, so any call, even with 0, marks the value
         * as set and bundle() will write it.
         */
        public Builder mPermissionTye(final int mPermissionTye) {
            this.mPermissionTye = mPermissionTye;
            return this;
        }
        
        public Builder mGetType(final int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mWorkSheetView(final WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }
    }

    public static Parser parse(final Intent intent) {
        // A null intent still yields a Parser. Its bundle is null, so every has* returns false and
        // every getter returns null or its default.
        if (intent == null) return parse((Bundle) null);
        return parse(intent.getExtras());
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        /**
         * May be null; each accessor checks isNull() before touching it.
         */
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one tests hasMClass(), so it returns null when the
            // key is absent. A present value goes through Utils.silentCast with the field name,
            // the expected type name and TAG.
            return !hasMClass() ? null :
                    Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetRecycleBinActivityBundler");
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMFilter() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER);
        }

        /**
         * Bundle.getParcelable returns null when the key is missing, so an absent filter reads as
         * null, the same as a missing bundle.
         */
        public WorksheetRecordFilter mFilter() {
            return isNull() ? null : bundle.getParcelable(Keys.M_FILTER);
        }

        public boolean hasMPermissionTye() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYE);
        }
        
        /**
         * Falls back to defaultValue when there is no bundle, and Bundle.getInt returns it too
         * when the key is missing.
         */
        public int mPermissionTye(final int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_PERMISSION_TYE, defaultValue);
        }
        
        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }
        
        public int mGetType(final int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMWorksheetEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ENTITY_NAME);
        }

        public String mWorksheetEntityName() {
            return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ENTITY_NAME);
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            return isNull() ? null : bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }


        /**
         * Each block assigns its field only when the key is present, so a field whose key was
         * never put keeps the value the activity already had. The do/while(false) runs once, and
         * break only leaves that one block. For the two int values the current field is passed as
         * the default, so a missing entry leaves it unchanged.
         */
        public void into(final WorksheetRecycleBinActivity object) {
            do {
                if (hasMWorksheetId()) {
                    object.mWorksheetId = this.mWorksheetId();
                    break;
                }
            } while (false);
            do {
                if (hasMClass()) {
                    object.mClass = this.mClass();
                    break;
                }
            } while (false);
            do {
                if (hasMId()) {
                    object.mId = this.mId();
                    break;
                }
            } while (false);
            do {
                if (hasMFilter()) {
                    object.mFilter = this.mFilter();
                    break;
                }
            } while (false);
            do {
                if (hasMPermissionTye()) {
                    object.mPermissionTye = this.mPermissionTye(object.mPermissionTye);
                    break;
                }
            } while (false);
            do {
                if (hasMGetType()) {
                    object.mGetType = this.mGetType(object.mGetType);
                    break;
                }
            } while (false);
            do {
                if (hasMWorksheetEntityName()) {
                    object.mWorksheetEntityName = this.mWorksheetEntityName();
                    break;
                }
            } while (false);
            do {
                if (hasMTemplateEntity()) {
                    object.mTemplateEntity = this.mTemplateEntity();
                    break;
                }
            } while (false);
            do {
                if (hasMAppId()) {
                    object.mAppId = this.mAppId();
                    break;
                }
            } while (false);
            do {
                if (hasMWorkSheetView()) {
                    object.mWorkSheetView = this.mWorkSheetView();
                    break;
                }
            } while (false);
        }

        /**
         * True when parse() got a null Intent or a null extras Bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Extra names shared by Builder.bundle() and Parser. Renaming one stops values written under
     * the old name from being read back.
     */
    public interface Keys {
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_FILTER = "m_filter";
        String M_PERMISSION_TYE = "m_permission_tye";
        String M_GET_TYPE = "m_get_type";
        String M_WORKSHEET_ENTITY_NAME = "m_worksheet_entity_name";
        String M_TEMPLATE_ENTITY = "m_template_entity";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }
}
