/*
 * Packs and unpacks the single "text" extra of GetQrCodeResultService under Keys.TEXT. Senders
 * call build().text(...) and then bundle(), intent() or start(). Receivers call parse with an
 * intent or bundle, then into(service), which sets the service's public text field only when the
 * key is present. restoreState does nothing, and saveState only returns a non-null Bundle.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class GetQrCodeResultServiceBundler {

    public static final String TAG = "GetQrCodeResultServiceBundler";

    public interface Keys {
        String TEXT = "text";
    }

    public static void restoreState(final GetQrCodeResultService target, Bundle savedInstanceState) {
    }

    public static Bundle saveState(final GetQrCodeResultService target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        return savedInstanceState;
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasText() {
            return !isNull() && bundle.containsKey(Keys.TEXT);
        }

        /**
         * Returns null when there is no bundle, when the key is absent, or when the stored value
         * is null or not a String.
         */
        public String text() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.TEXT);
        }

        public void into(GetQrCodeResultService target) {
            // An absent key leaves target.text unchanged, so the text from an earlier intent
            // handled by the same service stays in place.
            if (hasText()) {
                target.text = text();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over no bundle, so hasText() is false and into() changes
        // nothing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {

        private String text;

        private Builder() {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null text is left out of the bundle, so parsing that bundle reports hasText() as
            // false.
            if (text != null) {
                bundle.putString(Keys.TEXT, text);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GetQrCodeResultService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startService(intent(context));
        }

    }

}
