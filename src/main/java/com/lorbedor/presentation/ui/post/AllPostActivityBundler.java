/*
 * Builds and reads launch intents for AllPostActivity. The only payload is an optional PostFilter
 * stored as a Parcelable under one key. Builder collects the filter, flags, options and transition
 * animations, then produces the intent or starts the activity. Parser reads a bundle back and
 * copies the filter into the activity only when the key is present. saveState and restoreState
 * keep no fields.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class AllPostActivityBundler {

    public static final String TAG = "AllPostActivityBundler";

    public static Bundle saveState(AllPostActivity object, Bundle state) {
        Bundle outState = state;
        // A null state gets a fresh empty Bundle; otherwise the given bundle is returned
        // untouched.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(AllPostActivity object, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent still yields a Parser, whose isNull() is true, so hasMPostFilter returns
        // false and mPostFilter returns null.
        if (intent == null) return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * animation is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private PostFilter mPostFilter;
        private Bundle options;
        private int flags;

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

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls add up; for example, calls with 0x1 and
            // then 0x4 store 0x5.
            this.flags |= flag;
            return this;
        }

        public Builder mPostFilter(PostFilter mPostFilter) {
            this.mPostFilter = mPostFilter;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AllPostActivity.class);
            final Bundle extras = bundle();
            intent.putExtras(extras);
            // setFlags replaces any flags on the intent with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions can only be overridden on an Activity, so any other Context just starts
            // the activity.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null filter is left out entirely, so the parser's hasMPostFilter is false for that
            // intent.
            if (this.mPostFilter != null)
                bundle.putParcelable(Keys.M_POST_FILTER, this.mPostFilter);
            return bundle;
        }

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMPostFilter() {
            return !isNull() && bundle.containsKey(Keys.M_POST_FILTER);
        }

        public PostFilter mPostFilter() {
            if (isNull()) return null;
            return (PostFilter) bundle.getParcelable(Keys.M_POST_FILTER);
        }

        public void into(AllPostActivity object) {
            // The field is overwritten only when the key exists, so otherwise the activity keeps
            // its own new PostFilter().
            if (hasMPostFilter()) object.mPostFilter = mPostFilter();
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    public interface Keys {
        String M_POST_FILTER = "m_post_filter";
    }
}
