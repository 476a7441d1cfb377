/*
 * Carries ScheduleActivity's launch arguments in an Intent and reads them back. Builder collects
 * optional values, writes only the non-null ones into a Bundle under the shared Keys strings, and
 * can build the Intent or start the activity. Parser wraps the received Bundle, offers a presence
 * check and a getter per key, and into() copies present values onto the activity's fields.
 * saveState and restoreState keep no instance state. A Parser over a null Bundle or a null Intent
 * reports isNull and returns defaults or null from each getter.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class ScheduleActivityBundler {
    public static final String TAG = "ScheduleActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null, so the result is never null;
     * nothing from the activity is written into it.
     */
    public static Bundle saveState(ScheduleActivity object, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(ScheduleActivity object, Bundle savedState) {
        // Do nothing
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle instead of throwing, so callers need no
        // null check of their own.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public interface Keys {
        String ROLE_TYPE = "role_type";
        String LIST_TYPE = "list_type";
        String COLLEAGUE_LIST = "colleague_list";
        String MEMBER_LIST = "member_list";
        String CLAZZ = "clazz";
        String ID = "id";
    }

    @SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
    public static class Builder {
        // Boxed so that null means never set; bundle() then omits the key, hasRoleType() stays
        // false, and into() leaves the activity's field alone.
        private Integer roleType;
        private Integer listType;
        private ArrayList<Contact> colleagueList;
        private ArrayList<Contact> memberList;
        private Class clazz;
        private String id;

        private Bundle options;
        private int flags;
        // -1 marks an animation as unset.
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {
        }

        public Builder roleType(int val) {
            roleType = val;
            return this;
        }

        public Builder listType(int val) {
            listType = val;
            return this;
        }

        public Builder colleagueList(ArrayList<Contact> val) {
            colleagueList = val;
            return this;
        }

        public Builder memberList(ArrayList<Contact> val) {
            memberList = val;
            return this;
        }

        public Builder clazz(Class val) {
            clazz = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder options(Bundle bundle) {
            options = bundle;
            return this;
        }

        public Builder enterAnimRes(int val) {
            enterAnimRes = val;
            return this;
        }

        public Builder exitAnimRes(int val) {
            exitAnimRes = val;
            return this;
        }

        // Flags accumulate by bitwise OR, so two calls keep both flags; intent() then replaces the
        // Intent's flags with this combined value.
        public Builder addFlag(int val) {
            flags |= val;
            return this;
        }

        // A Builder with nothing set yields an empty Bundle.
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (roleType != null) bundler.putInt(Keys.ROLE_TYPE, roleType);
            if (listType != null) bundler.putInt(Keys.LIST_TYPE, listType);
            if (colleagueList != null) bundler.putParcelableArrayList(Keys.COLLEAGUE_LIST, colleagueList);
            if (memberList != null) bundler.putParcelableArrayList(Keys.MEMBER_LIST, memberList);
            if (clazz != null) bundler.putSerializable(Keys.CLAZZ, clazz);
            if (id != null) bundler.putString(Keys.ID, id);
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        // Options are passed only when set; the transition override needs an Activity context and
        // runs only when at least one animation differs from -1.
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }

    /**
     * Parser is used for parsing the keys by a target activity. It will automatically populate the corresponding fields of target activity
     */
    @SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasRoleType() {
            return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
        }

        // Bundle.getInt also returns defaultValue for a missing key, so the null-bundle branch and
        // the absent-key case give the same result.
        public int roleType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.ROLE_TYPE, defaultValue);
        }

        public boolean hasListType() {
            return !isNull() && bundle.containsKey(Keys.LIST_TYPE);
        }

        public int listType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.LIST_TYPE, defaultValue);
        }

        public boolean hasColleagueList() {
            return !isNull() && bundle.containsKey(Keys.COLLEAGUE_LIST);
        }

        public ArrayList<Contact> colleagueList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.COLLEAGUE_LIST);
        }

        public boolean hasMemberList() {
            return !isNull() && bundle.containsKey(Keys.MEMBER_LIST);
        }

        public ArrayList<Contact> memberList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.MEMBER_LIST);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // Unlike the other getters this one checks hasClazz() first, so an absent key gives
            // null without calling Utils.silentCast; a present value goes through it with null as
            // the fallback.
            return hasClazz() ? Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        /**
         * This injects the members to target activity implicitly
         */
        public void into(ScheduleActivity object) {
            // roleType and listType pass the field's current value as the default, so the field
            // keeps it if the stored value cannot be read as an int.
            if (hasRoleType()) object.roleType = roleType(object.roleType);
            if (hasListType()) object.listType = listType(object.listType);
            if (hasColleagueList()) object.colleagueList = colleagueList();
            if (hasMemberList()) object.memberList = memberList();
            if (hasClazz()) object.clazz = clazz();
            if (hasId()) object.id = id();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

}
