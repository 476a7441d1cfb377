/*
 * Builder, parser and state helpers for BaseEditImageActivityV2 that carry no keys, extras or
 * saved fields: saveState only returns the given bundle or a new empty one, and restoreState and
 * Parser.into do nothing. Builder makes an intent for the activity class with an empty extras
 * bundle, accumulated flags, optional start options and an optional transition. Parser just wraps
 * a bundle whose presence isNull reports.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler for {@link BaseEditImageActivityV2}; it carries no extras or saved state.
 */
public class BaseEditImageActivityV2Bundler
{
    public static final String TAG = BaseEditImageActivityV2Bundler.class.getSimpleName();

    public interface Keys
    {
    }

    public static Bundle saveState(BaseEditImageActivityV2 target, Bundle state)
    {
        if (state == null)
        {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(BaseEditImageActivityV2 target, Bundle state)
    {
        if (state == null)
        {
            return;
        }

    }

    public static class Builder
    {
        private Bundle options;
        private int flags;
        /**
         * -1 means "not set"; start overrides the transition only when either value is set and the
         * context is an Activity.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder()
        {
        }

        public Bundle bundle()
        {
            return new Bundle();
        }

        public Intent intent(Context context)
        {
            Intent intent = new Intent(context, BaseEditImageActivityV2.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the bits gathered by addFlag, and
            // the extras are always an empty bundle.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context)
        {
            if (options == null)
            {
                context.startActivity(intent(context));
            }
            else
            {
                // Start options are passed only when options has been given a non-null bundle.
                context.startActivity(intent(context), options);
            }
            if ((context instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1))
            {
                Activity activity = (Activity) context;
                //noinspection deprecation
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder options(Bundle options)
        {
            this.options = options;
            return this;
        }

        public Builder addFlag(int flag)
        {
            // Flags are OR-ed, so calling addFlag with NEW_TASK and then with CLEAR_TOP keeps both
            // bits.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes)
        {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes)
        {
            this.exitAnimRes = exitAnimRes;
            return this;
        }
    }

    public static class Parser
    {

        private Bundle bundle;

        private Parser(Bundle bundle)
        {
            this.bundle = bundle;
        }

        public boolean isNull()
        {
            return bundle == null;
        }

        public void into(BaseEditImageActivityV2 target)
        {
        }

    }

    public static Builder build()
    {
        return new Builder();
    }

    public static Parser parse(Bundle bundle)
    {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent)
    {
        // A null intent, or one whose getExtras returns null, yields a parser whose isNull is
        // true.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

}
