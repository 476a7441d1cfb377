package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Write activity transparent Bundle Ioc
 */
public class LoginCertifyActivityBundler {

    public static final String TAG = "LoginCertifyActivityBundler";

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    /**
     * Please try to use this Bundle Key names for others when putExtra to an Intent.
     */
    public interface Keys {
    }

    /**
     * No arguments are declared, so parsing and into() have nothing to read or set.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(LoginCertifyActivity injectionTarget) {
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * save fields in a new instance of {@code bundle} if {@code bundle} is {@code null}
     */
    public static Bundle saveState(LoginCertifyActivity saveStateTarget, Bundle bundle) {
        // Returns the given bundle, or a new empty one when null, with nothing added.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(final LoginCertifyActivity restoreStateTarget, Bundle bundle) {
    }

    /**
     * Builder for arguments
     */
    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Bundle options;

        private Builder() {
        }


        /**
         * @return {@link Bundle} which can be used to put in {@link Intent}
         * extra via {@link Intent#putExtras(Bundle)}.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        /**
         * The intent carries only an empty extras bundle plus the accumulated flags, which replace
         * any on the intent.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, LoginCertifyActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Start {@link LoginCertifyActivity} with the flags, options and animations of this builder.
         */
        public void start(Context context) {
            // As with other builders, the animation override applies only when context is an
            // Activity and either resource is not -1.
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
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
    }
}
