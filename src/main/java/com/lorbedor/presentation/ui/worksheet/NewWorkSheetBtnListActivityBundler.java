/*
 * Moves the launch arguments of NewWorkSheetBtnListActivity, a list of WorkSheetRowBtn and an
 * event bus id, through Intent extras. Builder collects them, and bundle() writes only the
 * non-null ones; intent() and start() build on bundle(). parse() wraps the received extras in a
 * Parser, whose into() assigns each present value to the activity's public fields. The Keys
 * strings are the only link between the two sides, and restoreState and saveState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

import java.util.ArrayList;

public class NewWorkSheetBtnListActivityBundler {

    public static final String TAG = "NewWorkSheetBtnListActivityBundler";

    /**
     * Used by Builder.bundle and by every Parser read, so both sides must use these same strings.
     */
    public interface Keys {
        String M_DATA_LIST = "m_data_list";
        String M_EVENT_BUS_ID = "m_event_bus_id";
    }

    @SuppressWarnings({"unused", "ConstantConditions"})
    public static void restoreState(NewWorkSheetBtnListActivity targetObject, Bundle bundle) {
    }

    /**
     * Returns the given bundle, or a new one when it is null; no state is stored.
     */
    @SuppressWarnings("unused")
    public static Bundle saveState(NewWorkSheetBtnListActivity targetObject, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * -1 means unset; start() calls overridePendingTransition only when one of the two is set
         * and the context is an Activity.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private ArrayList<WorkSheetRowBtn> mDataList;
        private String mEventBusId;

        private Builder() {
        }

        /**
         * The list is kept by reference, so changes made to it before bundle() runs show up in the
         * extras. putParcelableArrayList requires WorkSheetRowBtn to be Parcelable.
         */
        public Builder mDataList(ArrayList<WorkSheetRowBtn> mDataList) {
            this.mDataList = mDataList;

            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;

            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;

            return this;
        }


        /**
         * ORs into the stored flags; setFlags in intent() then replaces whatever flags the Intent
         * had.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;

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

        /**
         * Builds a new Bundle on each call with only the values that were set; with neither set it
         * is empty and Parser.into changes nothing.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mDataList != null) bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
            if (mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewWorkSheetBtnListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity */
        public void start(Context context) {
            // Chooses the startActivity overload according to whether options were given.
            if (this.options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), this.options);

            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * A null intent, or one without extras, gives a Parser over null, whose getters return null.
     */
    public static Parser parse(Intent intent) {
        if(intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull(){
            return bundle == null;
        }

        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
        }

        public ArrayList<WorkSheetRowBtn> mDataList() {
            if(isNull())
                return null;

            return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if(isNull())
                return null;

            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        /**
         * Assigns only keys that are present, so an absent list leaves the activity's initial
         * empty list in place rather than null.
         */
        public void into(NewWorkSheetBtnListActivity targetObject) {
            if(hasMDataList()) {
                targetObject.mDataList = mDataList();
            }
            if(hasMEventBusId()) {
                targetObject.mEventBusId = mEventBusId();
            }
        }
    }
}
