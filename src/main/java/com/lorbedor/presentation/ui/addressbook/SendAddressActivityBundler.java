/*
 * Packs and unpacks the launch arguments of SendAddressActivity under the string keys in Keys. A
 * caller chains Builder setters and then calls bundle(), intent() or start(). Only arguments that
 * were set are written, so keys for unset arguments are absent. On the receiving side, parse()
 * wraps the intent extras or a saved Bundle in a Parser. Its into() copies each present key onto
 * the activity's fields and leaves fields whose key is missing at their current values. saveState
 * and restoreState add and read nothing for this activity.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.map.Location;

import in.workarounds.bundler.annotations.Utils;

public class SendAddressActivityBundler {
    public static final String TAG = "SendAddressActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * A null intent yields a Parser over a null bundle, so every has-check returns false and every
     * getter returns null or the given default. An intent with no extras takes the same path,
     * because getExtras() returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }


    public static void restoreState(SendAddressActivity activity, Bundle savedInstanceState) {

    }


    /**
     * Returns the given Bundle untouched, or a new empty one when null is passed, so callers can
     * always write to the result.
     */
    public static Bundle saveState(SendAddressActivity activity, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    /**
     * Read-only view over one Bundle. Every accessor first checks isNull(), so a missing bundle
     * gives null or the default instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedInstanceState) {
            this.bundle = savedInstanceState;
        }

        public boolean hasUniqueId() {
            return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
        }

        public String uniqueId() {
            if (isNull()) return null;
            return bundle.getString(Keys.UNIQUE_ID);
        }

        public boolean hasAddressModel() {
            return !isNull() && bundle.containsKey(Keys.ADDRESS_MODEL);
        }

        /**
         * Casts whatever Parcelable is stored under the key to Location; a value of another type
         * under this key would throw ClassCastException here.
         */
        public Location addressModel() {
            if (isNull()) return null;
            return ((Location) bundle.getSerializable(Keys.ADDRESS_MODEL));
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * The default is returned both when there is no bundle and when the key is absent. For
         * example, mType(3) on an empty bundle gives 3.
         */
        public int mType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one tests hasMClass() first and passes the stored value
         * to Utils.silentCast along with the field name, the expected type name, a null fallback
         * and TAG. It returns null when the key is absent.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMLocationControl() {
            return !isNull() && bundle.containsKey(Keys.M_LOCATION_CONTROL);
        }

        public WorksheetTemplateControl mLocationControl() {
            if (isNull()) return null;
            return ((WorksheetTemplateControl) bundle.getParcelable(Keys.M_LOCATION_CONTROL));
        }

        public boolean hasMLocationLimit() {
            return !isNull() && bundle.containsKey(Keys.M_LOCATION_LIMIT);
        }

        public int mLocationLimit(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_LOCATION_LIMIT, defaultValue);
        }


        /**
         * Assigns only keys that are present, so values already on the activity survive a partial
         * bundle. For the int fields the current field value is passed as the default, although
         * the has-check has already shown that the key exists.
         */
        public void into(SendAddressActivity injectionTarget) {
            if (hasUniqueId()) {
                injectionTarget.uniqueId = uniqueId();
            }
            if (hasAddressModel()) {
                injectionTarget.addressModel = addressModel();
            }
            if (hasMType()) {
                injectionTarget.mType = mType(injectionTarget.mType);
            }
            if (hasMClass()) {
                injectionTarget.mClass = mClass();
            }
            if (hasMId()) {
                injectionTarget.mId = mId();
            }
            if (hasMLocationControl()) {
                injectionTarget.mLocationControl = mLocationControl();
            }
            if (hasMLocationLimit()) {
                injectionTarget.mLocationLimit = mLocationLimit(injectionTarget.mLocationLimit);
            }
        }


        /**
         * True both when parsed from a null Bundle and when parsed from an intent that had no
         * extras.
         */
        public boolean isNull() {
            return this.bundle == null;
        }
    }


    /**
     * Collects optional launch arguments. mType and mLocationLimit are boxed Integer so that null
     * can mean "not set" and keep the key out of the bundle.
     */
    public static class Builder {
        private int flags;
        /**
         * -1 means no transition animation; start() overrides the pending transition only when at
         * least one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private String uniqueId;
        private Location addressModel;
        private Integer mType;
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mLocationControl;
        private Integer mLocationLimit;

        private Builder() {
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return Builder.this;
        }

        public Builder addressModel(Location addressModel) {
            this.addressModel = addressModel;
            return Builder.this;
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return Builder.this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return Builder.this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return Builder.this;
        }

        public Builder mLocationControl(WorksheetTemplateControl mLocationControl) {
            this.mLocationControl = mLocationControl;
            return Builder.this;
        }

        public Builder mLocationLimit(int mLocationLimit) {
            this.mLocationLimit = mLocationLimit;
            return Builder.this;
        }

        /**
         * Builds a fresh Bundle on each call and skips only null fields. A 0 set through mType or
         * mLocationLimit is therefore still written and read back as present.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (uniqueId != null) {
                bundle.putString(Keys.UNIQUE_ID, uniqueId);
            }
            if (addressModel != null) {
                bundle.putSerializable(Keys.ADDRESS_MODEL, addressModel);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mLocationControl != null) {
                bundle.putParcelable(Keys.M_LOCATION_CONTROL, mLocationControl);
            }
            if (mLocationLimit != null) {
                bundle.putInt(Keys.M_LOCATION_LIMIT, mLocationLimit);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, SendAddressActivity.class);
            // setFlags replaces the intent's flags with the OR of every addFlag call made so far.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so adding the same flag twice changes nothing, and a
            // flag once added cannot be cleared.
            this.flags |= flag;
            return Builder.this;
        }

        /**
         * Passes options only when options() received a non-null Bundle. The transition override
         * is applied right after startActivity and only when the context is an Activity. With any
         * other Context the animation values are ignored.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof android.app.Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return Builder.this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return Builder.this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return Builder.this;
        }
    }

    /**
     * Shared by Builder and Parser; a key changed on one side only would make Parser treat that
     * argument as absent.
     */
    public interface Keys {
        String UNIQUE_ID = "unique_id";

        String ADDRESS_MODEL = "address_model";

        String M_TYPE = "m_type";

        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_LOCATION_CONTROL = "m_location_control";

        String M_LOCATION_LIMIT = "m_location_limit";
    }
}
