/*
 * Carries launch arguments for SelectCoverPositionActivity through an Intent's extras. A caller
 * gets a Builder from build(), chains setters, then calls bundle(), intent() or start(). start()
 * builds the Intent, launches it with or without options, and applies a transition only on an
 * Activity. On the receiving side, parse() wraps the extras or a saved Bundle in a Parser; its
 * has/get pairs read each key, and into() copies only the keys that are present onto the activity.
 * saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class SelectCoverPositionActivityBundler {

    public static final String TAG = "SelectCoverPositionActivityBundler";

    /**
     * Builder.bundle() writes these keys and Parser reads them, so a value only round-trips when
     * both sides use the same string.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_SELECT_POSITION = "m_select_position";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }



    /**
     * Creates a Bundle only when none is passed, and returns it without writing any activity field
     * into it.
     */
    public static Bundle saveState(SelectCoverPositionActivity object, Bundle outState) {
        if (outState == null) outState = new Bundle();


        return outState;

    }

    public static void restoreState(SelectCoverPositionActivity object, Bundle savedState) {
        if (savedState == null) return;


    }

    public static SelectCoverPositionActivityBundler.Builder build() {
        return new SelectCoverPositionActivityBundler.Builder();
    }

    public static class Builder {
        private String mEventBusId;
        private String mSelectPosition;
        private WorkSheetView mWorkSheetView;

        /**
         * -1 means no animation was chosen. start() overrides the transition only when at least
         * one of the two differs from -1, and it then passes both, so an unset one goes through as
         * -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private int flags;
        private Bundle options;

        private Builder() {
        }

        /**
         * Null fields are skipped rather than stored, so the matching Parser.hasX() reports false
         * and into() leaves that activity field untouched.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();


            if (mEventBusId != null) bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            if (mSelectPosition != null) bundler.putString(Keys.M_SELECT_POSITION, mSelectPosition);
            if (mWorkSheetView != null) bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCoverPositionActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any existing flags, so the result is exactly the OR of every
            // addFlag() call, or 0 if none was made.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {

            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity can override its pending transition, so with any other Context the
            // animation values are ignored.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public SelectCoverPositionActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public SelectCoverPositionActivityBundler.Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public SelectCoverPositionActivityBundler.Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }


        public SelectCoverPositionActivityBundler.Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public SelectCoverPositionActivityBundler.Builder mSelectPosition(String mSelectPosition) {
            this.mSelectPosition = mSelectPosition;
            return this;
        }

        public SelectCoverPositionActivityBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public SelectCoverPositionActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }


    }

    public static SelectCoverPositionActivityBundler.Parser parse(Bundle savedInstanceState) {
        return new SelectCoverPositionActivityBundler.Parser(savedInstanceState);
    }

    /**
     * A null Intent gives a Parser over a null bundle, so every has check returns false and every
     * getter returns null instead of throwing.
     */
    public static SelectCoverPositionActivityBundler.Parser parse(Intent intent) {
        if (intent == null) return new SelectCoverPositionActivityBundler.Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMSelectPosition() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_POSITION);
        }

        public String mSelectPosition() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SELECT_POSITION);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }


        /**
         * Copies a field only when its key exists, so a missing extra keeps the activity field's
         * existing value. A key that is present with a null value still overwrites the field with
         * null.
         */
        public void into(SelectCoverPositionActivity object) {

            if (hasMEventBusId()) {
                object.mEventBusId = (String)mEventBusId();
            }
            if (hasMSelectPosition()) {
                object.mSelectPosition = (String)mSelectPosition();
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = (WorkSheetView)mWorkSheetView();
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
