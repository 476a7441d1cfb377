/*
 * Carries the four @Arg values of SelectWorkFlowNodeUserActivity through an Intent. Builder puts
 * each non-null value into a Bundle under a fixed key, builds an Intent for the activity, and
 * starts it with optional flags, launch options and transition animations. Parser reads the values
 * back from an Intent or Bundle, and into() copies only the keys that are present into the
 * activity, so missing keys leave the field initializers in place. saveState and restoreState
 * carry nothing, so the values come from the launch intent alone.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectWorkFlowNodeUserActivityBundler {
    public static final String TAG = "SelectWorkFlowNodeUserActivityBundler";

    public static void restoreState(SelectWorkFlowNodeUserActivity activity, Bundle state){

    }

    public static Bundle saveState(SelectWorkFlowNodeUserActivity activity, Bundle state){
        // A null state yields a new empty Bundle, so callers always get a non-null result.
        if(state == null) state = new Bundle();
        return state;
    }

    public static Builder build(){
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser with a null bundle: every getter then returns null and
        // every has* method returns false.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Builder writes and Parser reads under these same strings; renaming one breaks reading
     * intents built elsewhere.
     */
    public interface Keys {
        String M_CURRENT_USERS_LIST = "m_current_users_list";
        String M_PROJECT_ID = "m_project_id";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_CLASS = "m_class";

    }

    public static class Builder{
        private ArrayList<Contact> mCurrentUsersList;
        private String mProjectId;
        private String mEventBusId;
        private Class mClass;

        private Bundle options;
        private int flags;
        /**
         * -1 means that no animation was set for that direction.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are skipped, so Parser reports the key as absent and into() leaves that
            // field alone.
            if(mCurrentUsersList != null) bundle.putParcelableArrayList(Keys.M_CURRENT_USERS_LIST, mCurrentUsersList);
            if(mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if(mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            // Stored as Serializable, since Class implements Serializable.
            if(mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkFlowNodeUserActivity.class);
            intent.putExtras(bundle());
            // setFlags uses the bits built up by addFlag; for example, addFlag(A) then addFlag(B)
            // gives A|B.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                // Launch options are passed only when set; otherwise the plain startActivity
                // overload is used.
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override the transition, and it is done right after the start
            // call; a non-Activity context skips it.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mCurrentUsersList(ArrayList<Contact> mCurrentUsersList) {
            this.mCurrentUsersList = mCurrentUsersList;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public ArrayList<Contact> mCurrentUsersList() {
            if(isNull()) return null;
            return this.bundle.getParcelableArrayList(Keys.M_CURRENT_USERS_LIST);
        }

        public boolean hasMCurrentUsersList() {
            return !isNull() && this.bundle.containsKey(Keys.M_CURRENT_USERS_LIST);
        }

        public String mProjectId() {
            if(isNull()) return null;
            return this.bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mEventBusId() {
            if(isNull()) return null;
            return this.bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMEventBusId() {
            return !isNull() && this.bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public Class mClass() {
            // The stored value goes through Utils.silentCast, with the key name and the expected
            // type, before it is returned as a Class.
            if(hasMClass()) return Utils.silentCast("mClass",this.bundle.getSerializable(Keys.M_CLASS),"java.lang.Class",null,TAG);
            return null;
        }

        public boolean hasMClass() {
            return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
        }

        public void into(SelectWorkFlowNodeUserActivity activity) {
                // Each field is overwritten only when its key is present, even if the stored value
                // is null.
                if (hasMCurrentUsersList()) {activity.mCurrentUsersList = mCurrentUsersList();}
                if (hasMProjectId()) {activity.mProjectId = mProjectId();}
                if (hasMEventBusId()) {activity.mEventBusId = mEventBusId();}
                if (hasMClass()) {activity.mClass = mClass();}
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
