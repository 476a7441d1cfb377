/*
 * Carries the address screen's five extras across an Intent. Builder collects any of latitude,
 * longitude, title, address and coordinate system, writes only the ones set into a Bundle under
 * the Keys names, and builds or starts the intent with optional flags, options and transition
 * animations. Parser reads the same keys back, tolerating a null Intent or Bundle, and into copies
 * each present value onto the activity, leaving absent ones untouched. saveState and restoreState
 * keep no fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AddressDetailinfoActivityBundler {
    public static final String TAG = "AddressDetailinfoActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, so every has-method returns false and
        // each getter returns its default or null.
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * No field is written to state; a null state is replaced with an empty Bundle, so the caller
     * always gets one back.
     */
    public static Bundle saveState(AddressDetailinfoActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddressDetailinfoActivity target, Bundle state) {
    }

    /**
     * Extra names shared by Builder.bundle and Parser; both sides must use the same strings for
     * values to round-trip.
     */
    public interface Keys {
        String M_LAT = "m_lat";
        String M_LNG = "m_lng";
        String M_TITLE = "m_title";
        String M_ADDRESS = "m_address";
        String M_COORDINATE = "m_coordinate";
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMLat() {
            return !isNull() && bundle.containsKey(Keys.M_LAT);
        }

        /**
         * The default comes back when the bundle is null or lacks the key; into passes the current
         * field value, so a missing key changes nothing.
         */
        public double mLat(double defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getDouble(Keys.M_LAT, defaultValue);
        }

        public boolean hasMLng() {
            return !isNull() && bundle.containsKey(Keys.M_LNG);
        }

        public double mLng(double defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getDouble(Keys.M_LNG, defaultValue);
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        /**
         * Returns null when there is no bundle or the key is absent.
         */
        public String mTitle() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMAddress() {
            return !isNull() && bundle.containsKey(Keys.M_ADDRESS);
        }

        public String mAddress() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_ADDRESS);
        }

        public boolean hasMCoordinate() {
            return !isNull() && bundle.containsKey(Keys.M_COORDINATE);
        }

        public String mCoordinate() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_COORDINATE);
        }

        /**
         * Each has-check guards its assignment. For example, a bundle holding only m_title
         * replaces mTitle and leaves mLat, mLng, mAddress and mCoordinate as they were.
         */
        public void into(AddressDetailinfoActivity target) {
            if (hasMLat()) {
                target.mLat = mLat(target.mLat);
            }

            if (hasMLng()) {
                target.mLng = mLng(target.mLng);
            }

            if (hasMTitle()) {
                target.mTitle = mTitle();
            }

            if (hasMAddress()) {
                target.mAddress = mAddress();
            }

            if (hasMCoordinate()) {
                target.mCoordinate = mCoordinate();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        /**
         * The coordinates are boxed so that an unset value, null, can be told apart from 0.0 and
         * left out of the bundle.
         */
        private Double mLat;
        private Double mLng;
        private String mTitle;
        private String mAddress;
        private String mCoordinate;

        private int flags;
        /**
         * -1 means no animation was chosen; start overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public Builder mLat(double mLat) {
            this.mLat = mLat;
            return this;
        }

        public Builder mLng(double mLng) {
            this.mLng = mLng;
            return this;
        }

        public Builder mTitle(String value) {
            this.mTitle = value;
            return this;
        }

        public Builder mAddress(String value) {
            this.mAddress = value;
            return this;
        }

        public Builder mCoordinate(String value) {
            this.mCoordinate = value;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();

            // Only values that were set are written; for example, setting just mTitle yields a
            // bundle with the single key m_title.
            if (mLat != null) {
                bundle.putDouble(Keys.M_LAT, mLat);
            }

            if (mLng != null) {
                bundle.putDouble(Keys.M_LNG, mLng);
            }

            if (mTitle != null) {
                bundle.putString(Keys.M_TITLE, mTitle);
            }

            if (mAddress != null) {
                bundle.putString(Keys.M_ADDRESS, mAddress);
            }

            if (mCoordinate != null) {
                bundle.putString(Keys.M_COORDINATE, mCoordinate);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, AddressDetailinfoActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the value accumulated by addFlag, which is
            // 0 when no flags were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options are passed only when given, which selects the matching startActivity
            // overload.
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }

            // The transition is overridden only for an Activity context with at least one
            // animation set; if just one is set, the other is passed as -1.
            if ((context instanceof Activity)
                    && ((enterAnimRes != -1) || (exitAnimRes != -1))) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(final int flags) {
            // Flags are ORed in, so repeated calls accumulate; for example, adding 1 and then 4
            // gives 5.
            this.flags = this.flags | flags;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }
    }
}
