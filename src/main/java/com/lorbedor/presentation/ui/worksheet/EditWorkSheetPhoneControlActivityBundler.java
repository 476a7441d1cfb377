/*
 * Packs and reads the launch arguments for EditWorkSheetPhoneControlActivity: phone number, class,
 * id and worksheet control. Builder setters collect values, and bundle() writes the non-null ones
 * under the shared Keys. intent() and start() wrap that Bundle into a launch of the activity with
 * optional flags, options and transition animations. A Parser built from the incoming Intent or
 * Bundle reads each key back, and into() copies only the present ones onto the activity's @Arg
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({"unused"})
public class EditWorkSheetPhoneControlActivityBundler {
    public static final String TAG = EditWorkSheetPhoneControlActivityBundler.class.getSimpleName();

    public static class Builder {

        private String mPhone;

        private Class mClass;

        private String mId;

        /**
         * Stored with putParcelable, so WorksheetTemplateControl must be Parcelable for bundle()
         * to compile.
         */
        private WorksheetTemplateControl mControl;

        private int flags;

        private Bundle options;

        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mPhone(String mPhone) {
            this.mPhone = mPhone;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        /**
         * Absent keys mean "not set": the Parser's has* checks return false and into() keeps the
         * target's existing value. mClass goes in as a Serializable because Class implements
         * Serializable.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mPhone != null) {
                bundle.putString(Keys.M_PHONE, mPhone);
            }

            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }

            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }

            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditWorkSheetPhoneControlActivity.class);
            intent.putExtras(bundle());
            // Overwrites any flags on the intent with the OR of all addFlag calls, 0 by default.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            // The transition override applies only to an Activity context and only when at least
            // one animation is not -1; an unset one is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // OR-accumulates, so flags 0x2 then 0x8 give 0x a.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static final Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle: has* all return false, and getters
        // return null.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMPhone() {
            return !isNull() && bundle.containsKey(Keys.M_PHONE);
        }

        public String mPhone() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PHONE);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one checks hasMClass. It hands the stored
            // Serializable to Utils.silentCast along with the argument name, the expected type
            // name and this class's name, and returns null when the key is absent.
            if (hasMClass()) return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "EditWorkSheetPhoneControlActivityBundler");
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) return null;
            // Returns null when the key is missing. Otherwise the stored Parcelable is cast to
            // WorksheetTemplateControl.
            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        /**
         * Copies each argument only if its key exists, so absent keys leave the activity's field
         * values unchanged.
         */
        public void into(EditWorkSheetPhoneControlActivity target) {
            if (hasMPhone()) target.mPhone = mPhone();
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMControl()) target.mControl = mControl();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static interface Keys {
        public static final String M_PHONE = "m_phone";

        public static final String M_CLASS = "m_class";

        public static final String M_ID = "m_id";

        public static final String M_CONTROL = "m_control";

    }

    // No state is kept across recreation. saveState only replaces a null state with an empty
    // Bundle.
    public static void restoreState(EditWorkSheetPhoneControlActivity target, Bundle state) {

    }

    public static Bundle saveState(EditWorkSheetPhoneControlActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }
}
