/*
 * Packs the launch arguments for NewTableSelectCardCoverActivity into an Intent and reads them
 * back out. Builder gathers three optional values (an event bus id, a WorkSheetView parcelable and
 * a list of hidden control ids), plus intent flags, start options and transition animations.
 * bundle() writes each set value under a name from Keys, and intent() and start() build on it.
 * Parser wraps a Bundle that may be null, and into() copies each present value onto the activity's
 * fields, so both sides depend on the same Keys names.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class NewTableSelectCardCoverActivityBundler {
    public static final String TAG = NewTableSelectCardCoverActivityBundler.class.getSimpleName();
    public NewTableSelectCardCoverActivityBundler() {    }

    public static NewTableSelectCardCoverActivityBundler.Builder build() {
        return new NewTableSelectCardCoverActivityBundler.Builder();
    }
    /**
     * A null intent yields a Parser over a null bundle, so every has* method returns false and
     * every getter returns null instead of throwing.
     */
    public static NewTableSelectCardCoverActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new NewTableSelectCardCoverActivityBundler.Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static NewTableSelectCardCoverActivityBundler.Parser parse(Bundle bundle) {
        return new NewTableSelectCardCoverActivityBundler.Parser(bundle);
    }

    /**
     * No activity state is restored here, and saveState below writes nothing into the bundle.
     */
    public static void restoreState(NewTableSelectCardCoverActivity injectionTarget, Bundle savedInstanceState) {
    }

    /**
     * Returns the caller's bundle unchanged, or a new empty one when it is null, so the result is
     * never null.
     */
    public static Bundle saveState(NewTableSelectCardCoverActivity injectionTarget, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static class Builder {
        private Bundle options;
        /**
         * -1 means "not set"; start() only overrides the transition when at least one of the two
         * differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Starts at 0 and only grows through addFlag, so an intent built without addFlag gets
         * flags 0.
         */
        private int flags;

        private String mEventBusId;
        private WorkSheetView mWorkSheetView;
        private ArrayList<String> mHideControlIds;

        private Builder() {
        }

        /**
         * Null values are skipped, so on the receiving side a missing key means the value was
         * never set. Each call builds a new Bundle from the current fields.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mEventBusId != null) {
                bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mWorkSheetView != null) {
                bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mHideControlIds != null) {
                bundler.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewTableSelectCardCoverActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle is passed only when one was given, and the transition override needs
         * an Activity, so a plain Context just starts the screen.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                // When only one animation is set, the other is passed on as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        /**
         * Flags combine by bitwise OR, e.g. adding 0x1 and then 0x4 gives 0x5; a flag once added
         * cannot be removed through this builder.
         */
        public NewTableSelectCardCoverActivityBundler.Builder addFlag(int flag) {
            flags = flags | flag;
            return this;
        }

        public NewTableSelectCardCoverActivityBundler.Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public NewTableSelectCardCoverActivityBundler.Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public NewTableSelectCardCoverActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }
        public NewTableSelectCardCoverActivityBundler.Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public NewTableSelectCardCoverActivityBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public NewTableSelectCardCoverActivityBundler.Builder mHideControlIds(ArrayList<String> mHideControlIds) {
            this.mHideControlIds = mHideControlIds;
            return this;
        }
    }

    /**
     * Read-only view over a bundle that may be null; every accessor checks isNull() first.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Builder never writes a null value, so a present key here means the caller set that
         * value.
         */
        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }

        /**
         * Only fields whose key is present are overwritten, so an argument the caller omitted
         * leaves the activity's field at its current value.
         */
        public void into(NewTableSelectCardCoverActivity injectionTarget) {
            if (hasMEventBusId()) {
                injectionTarget.mEventBusId = mEventBusId();
            }
            if (hasMWorkSheetView()) {
                injectionTarget.mWorkSheetView = mWorkSheetView();
            }
            if (hasMHideControlIds()) {
                injectionTarget.mHideControlIds = mHideControlIds();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Builder writes and Parser reads under these same names, so renaming one without the other
     * makes the value vanish on the receiving side.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
    }
}
