/*
 * Moves DialogActivity's launch arguments in and out of an Intent. Builder collects the show type,
 * event and extra string, writes only the ones that were set into a Bundle under the Keys names,
 * and starts the activity with optional flags, options and transition animations. Parser reads the
 * same keys back, and into copies each present value onto the activity's fields. Instance state is
 * not used here: saveState returns the given or a fresh empty bundle and restoreState does
 * nothing.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;

public class DialogActivityBundler {
    public static final String TAG = "DialogActivityBundler";

    /**
     * Extra names shared by Builder.bundle and Parser, so both sides must use these constants for
     * the values to round-trip.
     */
    public interface Keys {
        String M_SHOW_TYPE = "m_show_type";

        String M_EVENT = "m_event";

        String M_EXT = "m_ext";

    }

    public static Bundle saveState(DialogActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(DialogActivity target, Bundle bundle) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());

    }

    public static class Builder {
        private Bundle options;

        private int flags;

        /**
         * Boxed so that an unset show type is left out of the bundle instead of being written as
         * 0.
         */
        private Integer mShowType;

        private ShowDownDialogEvent mEvent;

        private String mExt;

        /**
         * -1 means no animation was chosen; start checks both values against it.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;


        private Builder() {
        }


        public Builder mShowType(int mShowType) {
            this.mShowType = mShowType;
            return this;
        }


        public Builder mEvent(ShowDownDialogEvent mEvent) {
            this.mEvent = mEvent;
            return this;
        }


        public Builder mExt(String mExt) {
            this.mExt = mExt;
            return this;
        }


        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Flags are OR-ed together, so repeated calls accumulate, and intent applies the total
         * with setFlags, replacing any flags the Intent had.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mShowType != null) {
                bundle.putInt(Keys.M_SHOW_TYPE, mShowType);
            }
            if (mEvent != null) {
                bundle.putParcelable(Keys.M_EVENT, mEvent);
            }
            if (mExt != null) {
                bundle.putString(Keys.M_EXT, mExt);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DialogActivity.class);
            Bundle extras = bundle();
            intent.putExtras(extras);
            intent.setFlags(flags);
            return intent;
        }


        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                // The transition override needs an Activity and at least one chosen animation; if
                // only one is set, the other is passed as -1 as it stands.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    Activity activity = (Activity) context;
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMShowType() {
            if (isNull()) return false;
            return (this.bundle.containsKey(Keys.M_SHOW_TYPE));
        }

        /**
         * With no bundle or no key the caller's default comes back, which into supplies as the
         * field's current value.
         */
        public int mShowType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getInt(Keys.M_SHOW_TYPE, defaultValue);
        }


        public boolean hasMEvent() {
            if (isNull()) return false;
            return (this.bundle.containsKey(Keys.M_EVENT));
        }

        public ShowDownDialogEvent mEvent() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_EVENT);
        }


        public boolean hasMExt() {
            if (isNull()) return false;
            return (this.bundle.containsKey(Keys.M_EXT));
        }

        public String mExt() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_EXT);
        }


        /**
         * Only keys present in the bundle overwrite fields, so absent ones keep whatever the
         * activity already held; a null bundle changes nothing.
         */
        public void into(DialogActivity target) {
            if (hasMShowType()) {
                target.mShowType = mShowType(target.mShowType);
            }
            if (hasMEvent()) {
                target.mEvent = mEvent();
            }
            if (hasMExt()) {
                target.mExt = mExt();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
