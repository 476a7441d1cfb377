/*
 * Bundler helper that carries widget ids between an Intent and WidgetCustomBtnService under the
 * key "app_widget_ids". Builder writes the ids into a Bundle or Intent, and Parser reads them
 * back; into() copies them onto the service only when the key is present. saveState returns the
 * given bundle, or a new empty one, without adding anything, and restoreState reads nothing.
 */
package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WidgetCustomBtnServiceBundler {

    public static final String TAG = "WidgetCustomBtnServiceBundler";

    public interface Keys {
        String APP_WIDGET_IDS = "app_widget_ids";
    }

    public static Bundle saveState(WidgetCustomBtnService service, Bundle inState) {

        Bundle outState = inState;
        if(outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static void restoreState(WidgetCustomBtnService service, Bundle state) {

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser whose isNull() is true, so appWidgetIds() returns null and
     * into() changes nothing.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasAppWidgetIds() {
            return !isNull() && bundle.containsKey(Keys.APP_WIDGET_IDS);
        }

        public int[] appWidgetIds() {
            if(isNull()) {
                return (int[]) null;
            }
            return bundle.getIntArray(Keys.APP_WIDGET_IDS);
        }
        public void into(WidgetCustomBtnService service) {

            // When the key is absent, the service keeps whatever ids an earlier intent left in its
            // field.
            if (hasAppWidgetIds()) {
                service.appWidgetIds = appWidgetIds();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private int[] appWidgetIds;

        private Builder() {

        }

        public Builder appWidgetIds(int[] appWidgetIds) {
            this.appWidgetIds = appWidgetIds;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null ids leave the key out, so a parser of this bundle reports hasAppWidgetIds() as
            // false.
            if (appWidgetIds != null) {
                bundle.putIntArray(Keys.APP_WIDGET_IDS, appWidgetIds);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WidgetCustomBtnService.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Starts the service through Context.startService rather than through enqueueWork.
         */
        public void start(Context context) {
            context.startService(intent(context));
        }
    }
}
