/*
 * Carries the launch arguments of SelectWorkSheetControlsActivity through an Intent or Bundle.
 * Builder collects an id, a Class and a list of WorksheetTemplateControl and writes only the
 * non-null ones under the Keys names. It can also start the activity with flags, options and
 * transition animations. Parser reads the same keys back, and into copies each key that is present
 * onto the activity's fields, leaving the others untouched. saveState and restoreState store and
 * restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectWorkSheetControlsActivityBundler {
    public static final String TAG = "SelectWorkSheetControlsActivityBundler";

    /**
     * Writes no fields. The result is the given bundle, or a new empty one when state is null, so
     * the return value is never null.
     */
    public static Bundle saveState(SelectWorkSheetControlsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkSheetControlsActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null bundle, so every has method returns false and
     * every getter returns null instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this checks for the key and not just for a null bundle, so a
         * missing key gives null before the stored value reaches Utils.silentCast.
         */
        public java.lang.Class mClass() {
            if (!hasMClass()) return null;
            return Utils.<java.lang.Class>silentCast(
                    "mClass",
                    bundle.getSerializable(Keys.M_CLASS),
                    "java.lang.Class",
                    null,
                    "SelectWorkSheetControlsActivityBundler");
        }

        public boolean hasMControls() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROLS);
        }

        public ArrayList<WorksheetTemplateControl> mControls() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_CONTROLS);
        }

        /**
         * Assigns a field only when its key exists, so an Intent that omits m_controls keeps the
         * activity's current mControls rather than setting it to null.
         */
        public void into(SelectWorkSheetControlsActivity target) {
            if (hasMId()) target.mId = mId();
            if (hasMClass()) target.mClass = mClass();
            if (hasMControls()) target.mControls = mControls();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private String mId;

        private java.lang.Class mClass;

        private ArrayList<WorksheetTemplateControl> mControls;

        /**
         * Combined by addFlag with bitwise OR, then applied to the intent with setFlags, which
         * replaces any flags the new Intent had.
         */
        private int flags;

        /**
         * -1 means not set. start overrides the transition only if at least one of the two
         * animation values differs from -1, and it passes the other one as is.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(java.lang.Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mControls(ArrayList<WorksheetTemplateControl> mControls) {
            this.mControls = mControls;
            return this;
        }

        /**
         * Null values are skipped, so the Parser's has methods report them as absent and into
         * leaves those fields alone.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mId != null) bundle.putString(Keys.M_ID, mId);
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mControls != null) bundle.putParcelableArrayList(Keys.M_CONTROLS, mControls);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetControlsActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * options is passed to startActivity only when it is set. The transition override happens
         * after the launch and only when context is an Activity; for any other Context the
         * animation values are ignored.
         */
        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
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

    public interface Keys {
        String M_ID = "m_id";

        String M_CLASS = "m_class";

        String M_CONTROLS = "m_controls";
    }
}
