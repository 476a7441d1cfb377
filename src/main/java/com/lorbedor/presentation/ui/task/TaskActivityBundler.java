package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Carries TaskActivity's one optional argument, mLoadRemember, in the intent extras. When the
 * extra is absent the activity keeps its field's default.
 */
public class TaskActivityBundler {

    public static final String TAG = "TaskActivityBundler";

    public interface Keys {
        String M_LOAD_REMEMBER = "m_load_remember";
    }

    public static Bundle saveState(TaskActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(TaskActivity target, Bundle state) {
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

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMLoadRemember() {
            return !isNull() && bundle.containsKey(Keys.M_LOAD_REMEMBER);
        }

        public boolean mLoadRemember(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_LOAD_REMEMBER, defaultValue);
        }

        public void into(TaskActivity target) {
            if (hasMLoadRemember()) {
                target.mLoadRemember = mLoadRemember(target.mLoadRemember);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private Boolean mLoadRemember;
        private int flags;
        private Bundle options;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mLoadRemember(boolean mLoadRemember) {
            this.mLoadRemember = mLoadRemember;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mLoadRemember != null) {
                bundle.putBoolean(Keys.M_LOAD_REMEMBER, mLoadRemember);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            flags |= flag;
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
