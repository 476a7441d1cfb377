/*
 * Packs the launch arguments for EditWorkSheetDescActivity (an old description and a page type)
 * into a Bundle and reads them back out. Callers chain Builder setters, then call bundle(),
 * intent() or start(). The receiving side wraps an Intent or Bundle in a Parser and calls into()
 * to copy only the keys that are present onto the activity's fields. Both sides share the key
 * strings in Keys, so renaming one key breaks the round trip.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"unused"})
public class EditWorkSheetDescActivityBundler {
    public static final String TAG = EditWorkSheetDescActivityBundler.class.getSimpleName();

    public static class Builder {

        private String mOldDesc;

        /**
         * Boxed so that null means "never set"; bundle() then leaves the key out instead of
         * writing 0.
         */
        private Integer pageType;

        private int flags;

        private Bundle options;

        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mOldDesc(String mOldDesc) {
            this.mOldDesc = mOldDesc;
            return this;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        /**
         * Only non-null values are written, so a key that was never set is absent. The Parser's
         * has* checks then return false for it, and into() leaves the target's field unchanged.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mOldDesc != null) {
                bundle.putString(Keys.M_OLD_DESC, mOldDesc);
            }

            if (pageType != null) {
                bundle.putInt(Keys.PAGE_TYPE, pageType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditWorkSheetDescActivity.class);
            intent.putExtras(bundle());
            // Replaces the intent's flags with those gathered by addFlag; this is 0 when none were
            // added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            // Runs right after startActivity and only for an Activity context. If only one
            // animation is set, the other is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, so adding 0x1 and then 0x4 leaves 0x5.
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
        // A null intent yields a Parser with a null bundle, so every has* returns false and every
        // getter returns null or its default.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMOldDesc() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_DESC);
        }

        public String mOldDesc() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_OLD_DESC);
        }

        public boolean hasPageType() {
            return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
        }

        public int pageType(int defaultReturn) {
            if (isNull()) return defaultReturn;
            return bundle.getInt(Keys.PAGE_TYPE, defaultReturn);
        }

        public void into(EditWorkSheetDescActivity target) {
            if (hasMOldDesc()) target.mOldDesc = mOldDesc();
            // The target's current pageType is passed as the default. Bundle.getInt returns that
            // default if the stored value under the key is not an int.
            if (hasPageType()) target.pageType = pageType(target.pageType);
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static interface Keys {
        public static final String M_OLD_DESC = "m_old_desc";

        public static final String PAGE_TYPE = "page_type";

    }

    // No instance state is kept. saveState only turns a null state into an empty Bundle and
    // returns it.
    public static void restoreState(EditWorkSheetDescActivity target, Bundle state) {

    }

    public static Bundle saveState(EditWorkSheetDescActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }
}
