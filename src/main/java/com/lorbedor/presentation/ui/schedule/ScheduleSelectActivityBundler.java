/*
 * Carries ScheduleSelectActivity's launch arguments through Intent extras. Builder writes clazz,
 * id and memberList into a Bundle under Keys and starts the activity with the chosen flags,
 * options and transition animations. Parser reads the same keys from a Bundle or Intent, and
 * into() copies only the values present onto the activity's fields. Null values are never written,
 * so missing arguments leave the target fields untouched. saveState and restoreState carry no
 * fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleSelectActivityBundler {

    /**
     * Builder writes and Parser reads under these same keys, so a changed key must still match on
     * both sides.
     */
    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String MEMBER_LIST = "member_list";
    }

    public static final String TAG = "ScheduleSelectActivityBundler";

    /**
     * Save state
     *
     * @param target instance of ScheduleSelectActivity
     * @param state  Bundle in which to put the state
     * @return The same Bundle which was received as parameter with updated state
     */
    public static Bundle saveState(ScheduleSelectActivity target, Bundle state) {
        // A null state yields a new empty Bundle. Otherwise the given Bundle is returned as
        // received.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }


    public static void restoreState(ScheduleSelectActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, so every has* returns false and every
        // getter returns null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasClazz() {
            // containsKey is true for a key that is present even when its stored value is null.
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            if (hasClazz()) {
                return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasMemberList() {
            return !isNull() && bundle.containsKey(Keys.MEMBER_LIST);
        }

        public ArrayList<Contact> memberList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.MEMBER_LIST);
        }

        /**
         * Only keys that are present overwrite fields, so a missing key keeps the field's current
         * value.
         */
        public void into(ScheduleSelectActivity target) {
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasMemberList()) {
                target.memberList = memberList();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static class Builder {
        private Class clazz;
        private String id;
        private ArrayList<Contact> memberList;
        private int flags;
        /**
         * -1 means "not set". start() overrides the transition only when at least one of the two
         * is set, and passes the other as -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        /**
         * Null fields are skipped, so the matching Parser.has* methods return false for them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (memberList != null) {
                bundle.putParcelableArrayList(Keys.MEMBER_LIST, memberList);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleSelectActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition is an Activity method, so other Context types start
            // without the custom transition.
            if (context instanceof android.app.Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so calling addFlag twice with different flags keeps both
            // bits.
            this.flags |= flag;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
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

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder memberList(ArrayList<Contact> memberList) {
            this.memberList = memberList;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

}
