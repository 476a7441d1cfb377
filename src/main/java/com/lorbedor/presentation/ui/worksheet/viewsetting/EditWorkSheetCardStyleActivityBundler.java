package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

/**
 * Binder class for `EditWorkSheetCardStyleActivity`.
 */
public class EditWorkSheetCardStyleActivityBundler {
    /**
     * Carries launch extras for EditWorkSheetCardStyleActivity; keys must match on both the
     * Builder and Parser sides.
     */
    public static final String TAG = "EditWorkSheetCardStyleActivityBundler";

    /**
     * Fields' keys.
     */
    public interface Keys {
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
        String M_APP_ID = "m_app_id";
    }

    /**
     * Returns the given bundle, or a new one if it is null.
     *
     * @param that 	activity to read the values from.
     * @return Bundle with saved state of activity.
     */
    public static Bundle saveState(final EditWorkSheetCardStyleActivity that, final Bundle bundle) {
        // No activity state is saved; this only guarantees a non-null bundle.
        if (bundle == null) {
            return new Bundle();
        }
        return bundle;
    }

    /**
     * Restores the field values from savedInstanceState Bundle. There is no saved state to restore.
     *
     * @param that 	activity to restore the values to.
     */
    public static void restoreState(final EditWorkSheetCardStyleActivity that, final Bundle savedInstanceState) {
    }

    /**
     * @return new instance of the binder builder object, used to pass input parameters to an activity.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * @param bundle 	extras bundle to read data from. May be null.
     * @return new extras parser. Note that fields are not removed from the bundle!
     */
    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * @param intent 	intent to read data from. If null, all has* and is* methods will return false, all * methods
     * 					will return null.
     * @return new extras parser. Note that fields are not removed from the intent extras!
     */
    public static Parser parse(final Intent intent) {
        // A null intent yields a parser whose has* methods return false and whose getters return
        // null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Builder class for the binder. Not thread-safe. Should be used to put activity input extras to a bundle instance.
     */
    public static class Builder {
        private Bundle options;

        private WorkSheetView mWorkSheetView;
        private String mEventBusId;
        private ArrayList<String> mHideControlIds;
        private String mAppId;

        private int enterAnimRes;
        private int exitAnimRes;

        private int flags;

        /**
         * -1 marks an animation as unset; start() overrides the transition only if at least one of
         * the two is set.
         */
        private Builder() {
            enterAnimRes = -1;
            exitAnimRes = -1;
        }

        /**
         * Use this method to write the field values to a new bundle.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();

            // Null fields are left out of the bundle, so the Parser's has* method reports them as
            // absent rather than present with null.
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mHideControlIds != null) {
                bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            return bundle;
        }

        /**
         * Use this method to create an intent with the field values.
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, EditWorkSheetCardStyleActivity.class);

            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the ones gathered by addFlag.
            intent.setFlags(flags);

            return intent;
        }

        /**
         * Use this method to inject field values into the given intent and start it using the provided (activity)
         * context.
         */
        public void start(Context context) {
            // The options bundle, when given, is passed to startActivity as activity options, not
            // as extras.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transition overrides need an Activity; with any other context the animation settings
            // are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        /**
         * @param options options used with the startActivity
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Adds flag to the intent.
         */
        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so repeated calls combine rather than replace.
            this.flags |= flag;
            return this;
        }

        /**
         * Sets the enter activity animation resource ID.
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Sets the exit activity animation resource ID.
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView val) {
            mWorkSheetView = val;
            return this;
        }

        public Builder mEventBusId(String val) {
            mEventBusId = val;
            return this;
        }

        public Builder mHideControlIds(ArrayList<String> val) {
            mHideControlIds = val;
            return this;
        }

        public Builder mAppId(String val) {
            mAppId = val;
            return this;
        }
    }

    /**
     * Binds input extras to activity fields.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            return (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Use this method to bind the input extras to the given object.
         */
        public void into(final EditWorkSheetCardStyleActivity that) {
            // Fields are assigned only when their key is present, so defaults already on the
            // activity survive missing extras.
            if (hasMWorkSheetView()) {
                that.mWorkSheetView = mWorkSheetView();
            }
            if (hasMEventBusId()) {
                that.mEventBusId = mEventBusId();
            }
            if (hasMHideControlIds()) {
                that.mHideControlIds = mHideControlIds();
            }
            if (hasMAppId()) {
                that.mAppId = mAppId();
            }
        }

        /**
         * @return true if the extras bundle is null.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
