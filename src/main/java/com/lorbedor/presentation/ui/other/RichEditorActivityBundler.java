/*
 * Moves the launch arguments of RichEditorActivity between an intent and the activity's fields,
 * using one fixed set of bundle keys. Builder collects values, writes only the non-null ones into
 * a Bundle, and wraps it in an explicit intent with any flags. It then starts that intent with
 * optional options and transition animations. Parser reads the same keys back from a Bundle or an
 * intent and returns null or the given default when there is no bundle. Its into method copies
 * only the keys that are present, so absent ones leave the target's field untouched. Instance
 * state is neither saved nor restored.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class RichEditorActivityBundler {
    public static final String TAG = "RichEditorActivityBundler";
    /**
     * Shared by Builder.bundle and Parser. A key changed on only one side makes that value vanish,
     * because Parser then finds nothing.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_CONTENT = "m_content";
        String M_CAN_EDIT = "m_can_edit";
        String M_CONTROL_ID = "m_control_id";
        String M_CONTROL_NAME = "m_control_name";
    }

    public static void restoreState(RichEditorActivity target, Bundle state) {
        
    }


    /**
     * Returns the given bundle, or a new one when it is null, with nothing added.
     */
    public static Bundle saveState(RichEditorActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null intent, or one without extras, gives a Parser whose isNull is true, so every getter
     * returns null or its default.
     */
    public static Parser parse(Intent source) {
        if (source == null) {
            return new Parser(null);
        }
        return parse(source.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Reads the Serializable stored by Builder.bundle and passes it through Utils.silentCast
         * with java.lang.Class as the expected type.
         */
        public Class mClass() {
            if (!hasMClass()) {
                return null;
            }
            return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * Unlike mClass, this getter skips the has check, since Bundle.getString already returns
         * null for a missing key.
         */
        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMContent() {
            return !isNull() && bundle.containsKey(Keys.M_CONTENT);
        }

        public String mContent() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_CONTENT);
        }

        public boolean hasMCanEdit() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        /**
         * Bundle.getBoolean returns defaultValue when the key is missing or holds a non-boolean.
         */
        public boolean mCanEdit(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMControlName() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_NAME);
        }

        public String mControlName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_CONTROL_NAME);
        }


        /**
         * Copies only the present keys. For example, an intent carrying just m_id changes mId and
         * leaves the other five fields as they were.
         */
        public void into(RichEditorActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMContent()) {
                target.mContent = mContent();
            }
            if (hasMCanEdit()) {
                // The current field is used as the default, so a non-boolean under this key leaves
                // mCanEdit unchanged.
                target.mCanEdit = mCanEdit(target.mCanEdit);
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
            if (hasMControlName()) {
                target.mControlName = mControlName();
            }
        }

        
        public boolean isNull() {
            return bundle == null;
        }

    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private String mContent;
        /**
         * Boxed so an unset value stays null and is left out of the bundle, which lets the
         * receiver keep its own default instead of an explicit false.
         */
        private Boolean mCanEdit;
        private String mControlId;
        private String mControlName;

        private Bundle options;
        private int flags;
        /**
         * -1 marks an animation as not set; start only overrides the transition when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mContent(String mContent) {
            this.mContent = mContent;
            return this;
        }

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder mControlName(String mControlName) {
            this.mControlName = mControlName;
            return this;
        }


        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate: addFlag(A) then addFlag(B) gives A | B.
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

        /**
         * Only the non-null values are written, so a Parser's has checks tell set values apart
         * from unset ones.
         */
        public Bundle bundle() {
            Bundle mBundle = new Bundle();
            if (this.mClass != null) {
                mBundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (this.mId != null) {
                mBundle.putString(Keys.M_ID, mId);
            }
            if (this.mContent != null) {
                mBundle.putString(Keys.M_CONTENT, mContent);
            }
            if (this.mCanEdit != null) {
                mBundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            if (this.mControlId != null) {
                mBundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (this.mControlName != null) {
                mBundle.putString(Keys.M_CONTROL_NAME, mControlName);
            }
            return mBundle;
        }

        public Intent intent(Context context) {
            Intent mIntent = new Intent(context, RichEditorActivity.class);
            mIntent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with exactly the accumulated set.
            mIntent.setFlags(flags);
            return mIntent;
        }

        public void start(Context context) {
            // The options bundle picks which startActivity overload is used. Without options the
            // plain form is called.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                // Transitions can only be overridden from an Activity, so other contexts skip the
                // animations. If only enterAnimRes was set, exitAnimRes is still passed as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

}
