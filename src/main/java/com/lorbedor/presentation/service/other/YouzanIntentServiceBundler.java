package com.lorbedor.presentation.service.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.CurUser;

/**
 * Moves YouzanIntentService's user in and out of the intent's extras under the key in Keys.
 */
public class YouzanIntentServiceBundler {

    public static final String TAG = "YouzanIntentServiceBundler";

    public interface Keys {
        String M_CUR_USER = "m_cur_user";
    }

    /**
     * No state is kept; restoreState does nothing and saveState only ensures a non-null Bundle.
     */
    public static void restoreState(YouzanIntentService target, Bundle state) {
    }

    public static Bundle saveState(YouzanIntentService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        return new Parser(intent == null ? null : intent.getExtras());
    }

    public static class Builder {
        private CurUser mCurUser;

        private Builder() {
        }

        public Builder mCurUser(CurUser value) {
            mCurUser = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCurUser != null) {
                bundle.putParcelable(Keys.M_CUR_USER, mCurUser);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, YouzanIntentService.class);
            intent.putExtras(bundle());
            return intent;
        }
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCurUser() {
            return !isNull() && bundle.containsKey(Keys.M_CUR_USER);
        }

        public CurUser mCurUser() {
            return isNull() ? null : (CurUser) bundle.getParcelable(Keys.M_CUR_USER);
        }

        public void into(YouzanIntentService target) {
            if (hasMCurUser()) {
                target.mCurUser = mCurUser();
            }
        }
    }
}
