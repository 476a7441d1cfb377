/*
 * Carries the launch arguments of MdFileOrImagePrintActivity, a Base64 string and a
 * WorkSheetPrintModel, from the caller to the activity. A caller chains Builder setters and then
 * calls bundle(), intent() or start(); bundle() writes only the values that were set, under the
 * names in Keys. On the receiving side, parse() wraps the intent extras or a Bundle in a Parser,
 * and into() copies the present values onto the activity's fields. A null intent or bundle gives a
 * Parser whose checks return false and whose getters return null, so reading never needs a null
 * check first.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;

public class MdFileOrImagePrintActivityBundler {
    public static final String TAG = "MdFileOrImagePrintActivityBundler";

    /**
     * Extra names shared by Builder.bundle and Parser; both sides must use the same constant for a
     * value to survive the trip.
     */
    public interface Keys {

        String M_BASE64_VALUE = "m_base64_value";
        String M_WORK_SHEET_PRINT_MODEL = "m_work_sheet_print_model";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, without writing any activity
     * field into it.
     */
    public static Bundle saveState(MdFileOrImagePrintActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(MdFileOrImagePrintActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    /**
     * A null intent becomes a Parser over null rather than an exception, so has* answers false and
     * the getters return null.
     */
    public static Parser parse(Intent arg) {
        if (arg == null) {
            return new Parser(null);
        }
        return parse(arg.getExtras());
    }

    public static class Builder {

        private String mBase64Value;
        private WorkSheetPrintModel mWorkSheetPrintModel;

        /**
         * -1 marks an animation as unset; start only overrides the transition when at least one of
         * the two differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        /**
         * Built up by addFlag and applied by intent() through setFlags, which replaces any flags
         * already on the intent.
         */
        private int flags;

        public Bundle bundle() {
            Bundle args = new Bundle();

            // A null value is left out entirely, so the key is absent and Parser.into keeps the
            // activity's current field value.
            if (mBase64Value != null) {
                args.putString(Keys.M_BASE64_VALUE, mBase64Value);
            }
            if (mWorkSheetPrintModel != null) {
                args.putParcelable(Keys.M_WORK_SHEET_PRINT_MODEL, mWorkSheetPrintModel);
            }

            return args;
        }

        /**
         * @return  the initialized intent
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, MdFileOrImagePrintActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts activity using the specified {@code context}
         */
        public void start(Context context) {
            // The two-argument startActivity is used only when launch options were given.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition can only be overridden on an Activity; a plain Context, or both
            // animations left at -1, skips it.
            if (context instanceof Activity
                    && (enterAnimRes != -1 || exitAnimRes != -1)) {


                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Bitwise OR lets repeated calls combine, for example addFlag(1) then addFlag(4)
            // leaves flags at 5.
            flags |= flag;
            return this;
        }

        private Builder() {
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder mBase64Value(String mBase64Value) {
            this.mBase64Value = mBase64Value;
            return this;
        }

        public Builder mWorkSheetPrintModel(WorkSheetPrintModel mWorkSheetPrintModel) {
            this.mWorkSheetPrintModel = mWorkSheetPrintModel;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMBase64Value() {
            return !isNull() && bundle.containsKey(Keys.M_BASE64_VALUE);
        }

        public String mBase64Value() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_BASE64_VALUE);
        }

        public boolean hasMWorkSheetPrintModel() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_PRINT_MODEL);
        }

        public WorkSheetPrintModel mWorkSheetPrintModel() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_PRINT_MODEL);
        }

        /**
         * Only keys present in the bundle are copied, so a missing extra leaves the matching
         * activity field as it was.
         */
        public void into(MdFileOrImagePrintActivity target) {
            if (hasMBase64Value()) {
                target.mBase64Value = mBase64Value();
            }
            if (hasMWorkSheetPrintModel()) {
                target.mWorkSheetPrintModel = mWorkSheetPrintModel();
            }

        }

        public boolean isNull() {
            return bundle == null;
        }

    }



}
