/*
 * Carries PostActivity's three launch values through an Android Bundle under fixed string keys.
 * Builder collects them, writes only the non-null ones into a Bundle, and wraps that Bundle in an
 * explicit Intent, which start sends off with optional flags, options and transition animations.
 * On the receiving side, parse wraps a Bundle or an Intent's extras in a Parser. Its into copies
 * each key that is present onto the activity's fields and leaves the fields for absent keys
 * untouched. saveState returns the given Bundle, or a new empty one when it is null, without
 * writing any activity state; restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PostActivityBundler {

    public static final String TAG = "PostActivityBundler";

    public static void restoreState(PostActivity instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(PostActivity instance, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public interface Keys {
        String M_POST_TYE = "m_post_tye";

        String M_SOURCE_ID = "m_source_id";

        String M_SOURCE_TITLE = "m_source_title";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent yields a Parser over a null Bundle, so every has-check returns false and
        // every getter returns its default or null instead of throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMPostTye() {
            return !isNull() && bundle.containsKey(Keys.M_POST_TYE);
        }

        /**
         * Returns defaultValue both when there is no Bundle and when the key is missing; for
         * example, with no key and defaultValue 3, the result is 3.
         */
        public int mPostTye(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_POST_TYE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_TITLE);
        }

        public String mSourceTitle() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_TITLE);
        }

        public void into(PostActivity instance) {
            // The current field is passed as the default, so an entry that cannot be read as an
            // int keeps the value already on the activity. Each assignment is guarded by its
            // has-check, so an absent key leaves the field alone, while a key mapped to a null
            // String still overwrites the field with null.
            if (hasMPostTye()) instance.mPostTye = mPostTye(instance.mPostTye);
            if (hasMSourceId()) instance.mSourceId = mSourceId();
            if (hasMSourceTitle()) instance.mSourceTitle = mSourceTitle();
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static class Builder {
        /**
         * Boxed so that an unset value (null) can be told apart from a real 0, which lets bundle()
         * leave the key out entirely.
         */
        private Integer mPostTye;

        private String mSourceId;

        private String mSourceTitle;

        private int flags;

        private Bundle options;

        /**
         * -1 marks an animation as not set; start only calls overridePendingTransition when at
         * least one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {

        }

        public Builder mPostTye(int mPostTye) {
            this.mPostTye = mPostTye;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceTitle(String mSourceTitle) {
            this.mSourceTitle = mSourceTitle;
            return this;
        }

        /**
         * Only non-null values become entries, so Parser's has-checks reflect exactly which
         * setters were called with a value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mPostTye != null) {
                bundle.putInt(Keys.M_POST_TYE, mPostTye);
            }
            if(mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if(mSourceTitle != null) {
                bundle.putString(Keys.M_SOURCE_TITLE, mSourceTitle);
            }
            return bundle;
        }

        public Intent intent(Context packageContext) {
            Intent intent = new Intent(packageContext, PostActivity.class);
            intent.putExtras(bundle());
            // setFlags sets the new Intent's flags to the OR of every addFlag call; with no calls
            // made, flags is 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context packageContext) {
            if (options == null) {
                packageContext.startActivity(intent(packageContext));
            } else {
                packageContext.startActivity(intent(packageContext), options);
            }
            // The transition override needs an Activity context and runs only after startActivity;
            // a non-Activity context skips it without error. When only one resource is set, the
            // other is still passed as -1.
            if (packageContext instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so repeated calls add bits and never clear them; for
            // example, 0x10 then 0x04 gives 0x14.
            this.flags = this.flags | flag;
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

}
