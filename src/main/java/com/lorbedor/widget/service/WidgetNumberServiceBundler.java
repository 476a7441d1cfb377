/*
 * Carries WidgetNumberService's widget id array in and out of intent extras under the
 * "app_widget_ids" key. Builder assembles a bundle or intent, and Parser reads one back and copies
 * the ids into the service. No other service state is saved or restored, so saveState only
 * guarantees a non-null bundle.
 */
package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WidgetNumberServiceBundler {
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a parser whose reads return null and whose into changes nothing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static Bundle saveState(WidgetNumberService injected, Bundle bundle) {
        // Returns the given bundle untouched, or a fresh empty one when it is null.
        if (bundle == null) return new Bundle();
        return bundle;
    }

    public static void restoreState(WidgetNumberService target, Bundle bundle) {
        //no-op
    }

    public static class Builder {
        private int[] appWidgetIds;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null array adds no key at all, so a later parser reports hasAppWidgetIds as false.
            if (appWidgetIds != null) bundle.putIntArray(Keys.APP_WIDGET_IDS, appWidgetIds);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WidgetNumberService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            // Starts the service directly with startService, not through the job queue used by
            // WidgetNumberService.enqueueWork.
            context.startService(intent(context));
        }

        public Builder appWidgetIds(int[] appWidgetIds) {
            this.appWidgetIds = appWidgetIds;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasAppWidgetIds() {
            // Tests key presence only, so an array stored as null by some other writer still
            // counts as present.
            return !isNull() && this.bundle.containsKey(Keys.APP_WIDGET_IDS);
        }

        public int[] appWidgetIds() {
            if (isNull()) return null;
            return this.bundle.getIntArray(Keys.APP_WIDGET_IDS);
        }

        public void into(WidgetNumberService target) {
            // Leaves the target's current ids unchanged when the key is absent, rather than
            // clearing them.
            if (this.hasAppWidgetIds()) {
                target.appWidgetIds = appWidgetIds();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    public interface Keys {
        String APP_WIDGET_IDS = "app_widget_ids";
    }

    public static final String TAG = "WidgetNumberServiceBundler";
}
