/*
 * Carries the four launch arguments of WorkSheetTableCardSettingActivity through an Intent's
 * extras: a parcelable worksheet view, an event bus id, a list of hidden control ids and an app
 * id. A caller chains setters on the Builder from build(), then calls bundle(), intent() or
 * start(). start() launches the activity and, on an Activity context, overrides the transition. On
 * the receiving side, parse() wraps the extras in a Parser whose into() copies each present key
 * onto the activity's fields. saveState and restoreState carry nothing across a state save.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetTableCardSettingActivityBundler {

    public static final String TAG = "WorkSheetTableCardSettingActivityBundler";

    /**
     * Builder.bundle() stores under these keys and Parser reads them back, so both must use the
     * same strings.
     */
    public interface Keys {
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
        String M_APP_ID = "m_app_id";
    }



    /**
     * Creates a Bundle only when none is given and returns it with no activity field written into
     * it.
     */
    public static Bundle saveState(WorkSheetTableCardSettingActivity object, Bundle outState) {
        if (outState == null) outState = new Bundle();


        return outState;

    }

    /**
     * Returns at once on null and otherwise reads nothing from the saved state.
     */
    public static void restoreState(WorkSheetTableCardSettingActivity object, Bundle savedState) {
        if (savedState == null) return;


    }

    public static WorkSheetTableCardSettingActivityBundler.Builder build() {
        return new WorkSheetTableCardSettingActivityBundler.Builder();
    }

    public static class Builder {
        private WorkSheetView mWorkSheetView;
        private String mEventBusId;
        private ArrayList<String> mHideControlIds;
        private String mAppId;

        /**
         * -1 means no animation was chosen. If only one is set, start() still passes the other as
         * -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private int flags;
        private Bundle options;

        private Builder() {
        }

        /**
         * Null arguments are left out of the bundle, so on the receiving side hasX() is false and
         * into() keeps the activity's existing value.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();


            if (mWorkSheetView != null) bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            if (mEventBusId != null) bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            // The list goes in as an ArrayList<String>, which is why the builder field and the
            // activity field use ArrayList rather than List.
            if (mHideControlIds != null) bundler.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            if (mAppId != null) bundler.putString(Keys.M_APP_ID, mAppId);

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetTableCardSettingActivity.class);
            intent.putExtras(bundle());
            // Overwrites flags with the OR of every addFlag() call; with none, the Intent gets 0.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {

            // The two startActivity overloads differ only in passing the options Bundle, which is
            // used when options() was given a non-null value.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity can override its pending transition, so with another Context the
            // chosen animations are dropped.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public WorkSheetTableCardSettingActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate by OR, so the same flag added twice has no further effect.
            flags |= flag;
            return this;
        }

        public WorkSheetTableCardSettingActivityBundler.Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public WorkSheetTableCardSettingActivityBundler.Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }


        public WorkSheetTableCardSettingActivityBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public WorkSheetTableCardSettingActivityBundler.Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public WorkSheetTableCardSettingActivityBundler.Builder mHideControlIds(ArrayList<String> mHideControlIds) {
            this.mHideControlIds = mHideControlIds;
            return this;
        }

        public WorkSheetTableCardSettingActivityBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public WorkSheetTableCardSettingActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }


    }

    public static WorkSheetTableCardSettingActivityBundler.Parser parse(Bundle savedInstanceState) {
        return new WorkSheetTableCardSettingActivityBundler.Parser(savedInstanceState);
    }

    public static WorkSheetTableCardSettingActivityBundler.Parser parse(Intent intent) {
        // A null Intent gives a Parser over a null bundle, so every has check returns false and
        // every getter returns null.
        if (intent == null) return new WorkSheetTableCardSettingActivityBundler.Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            if (isNull()) return null;
            return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Each field is copied only when its key exists. For example, extras holding only m_app_id
         * change mAppId alone and leave the view, bus id and hidden ids as they were.
         */
        public void into(WorkSheetTableCardSettingActivity object) {

            if (hasMWorkSheetView()) {
                object.mWorkSheetView = (WorkSheetView)mWorkSheetView();
            }
            if (hasMEventBusId()) {
                object.mEventBusId = (String)mEventBusId();
            }
            if (hasMHideControlIds()) {
                object.mHideControlIds = (ArrayList<String>)mHideControlIds();
            }
            if (hasMAppId()) {
                object.mAppId = (String)mAppId();
            }

        }

        /**
         * Check if the bundle is null
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

}
