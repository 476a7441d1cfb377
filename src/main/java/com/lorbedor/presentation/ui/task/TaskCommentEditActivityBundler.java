/*
 * Passes the comment text to TaskCommentEditActivity through a Bundle. Builder collects the text,
 * launch flags, options and transition animations, then turns them into an Intent or starts the
 * activity directly. Parser reads the text back from a Bundle or an Intent, and into copies it to
 * the activity's mContent field only when the key is present, so an absent key leaves the field as
 * it was. Builder writes the text only when it is non-null. saveState returns the Bundle it was
 * given, or a new empty one when given null.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TaskCommentEditActivityBundler {

    public static final String TAG = "TaskCommentEditActivityBundler";

    public interface Keys {
        /**
         * Extras key for the comment text; Builder.bundle writes it and Parser reads it, so both
         * sides must use this same string.
         */
        String M_CONTENT = "m_content";
    }

    public static Bundle saveState(TaskCommentEditActivity target, Bundle state) {
        Bundle b = state;
        if (b == null) {
            b = new Bundle();
        }
        return b;
    }

    public static void restoreState(TaskCommentEditActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over a null Bundle, so isNull is true and the getters return
     * false or null instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser((Bundle) null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when the key exists, which lets into tell a value that was never passed apart
         * from a stored null.
         */
        public boolean hasMContent() {
            return !isNull() && bundle.containsKey(Keys.M_CONTENT);
        }

        public String mContent() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_CONTENT);
        }

        public void into(TaskCommentEditActivity target) {
            if (hasMContent()) {
                target.mContent = mContent();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    public static class Builder {
        private int flags = 0;
        private String mContent;
        private Bundle options;

        private Builder() {
        }

        /**
         * -1 marks an animation as unset; start overrides the transition when at least one of the
         * two was set.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;

        public Bundle bundle() {
            Bundle b = new Bundle();
            if (mContent != null) {
                b.putString(Keys.M_CONTENT, mContent);
            }
            return b;
        }

        public Intent intent(Context context) {
            Intent i = new Intent(context, TaskCommentEditActivity.class);
            i.putExtras(bundle());
            // setFlags replaces the Intent's flags with the value built up by addFlag, which is 0
            // when no flag was added.
            i.setFlags(flags);
            return i;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override runs after startActivity, and only when the context is an
            // Activity, because overridePendingTransition is an Activity method.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    Activity activity = (Activity) context;
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags combine with bitwise OR, so adding the same flag twice changes nothing.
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

        public Builder mContent(String mContent) {
            this.mContent = mContent;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }
}
