/*
 * Writes and reads the fragment's argument bundle under fixed keys. Builder holds optional values,
 * and bundle() writes only those that were set, so an unset type or roleType leaves no key at all;
 * create() attaches that bundle to a new fragment as its arguments. Parser reads the values back,
 * and into() overwrites a fragment field only when its key is present, so fields otherwise keep
 * their defaults, such as roleType 0. saveState and restoreState copy no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleDateSelectListFragmentBundler {
    /**
     * Passed to Utils.silentCast when the clazz value is read.
     */
    public static final String TAG = "ScheduleDateSelectListFragmentBundler";

    public interface Keys {
        String TYPE = "type";
        String ROLE_TYPE = "role_type";
        String CONTACT_LIST = "contact_list";
        String CLAZZ = "clazz";
        String ID = "id";
        String MEMBERS = "members";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * Returns the given state unchanged, or a new empty Bundle when state is null.
     */
    public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ScheduleDateSelectListFragment target, Bundle state) {
    }

    public static class Builder {
        private Class clazz;
        private String id;
        /**
         * Boxed so that null means not set; bundle() then leaves the key out rather than writing
         * 0.
         */
        private Integer type;
        private Integer roleType;
        private ArrayList<Contact> contactList;
        private ArrayList<Contact> members;

        private Builder() {
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder roleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder contactList(ArrayList<Contact> contactList) {
            this.contactList = contactList;
            return this;
        }

        public Builder members(ArrayList<Contact> members) {
            this.members = members;
            return this;
        }
        /**
         * The arguments are attached before the fragment is returned, so they are in place before
         * it is shown.
         */
        public ScheduleDateSelectListFragment create() {
            ScheduleDateSelectListFragment fragment = new ScheduleDateSelectListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (clazz != null) {
                // A Class object is Serializable, so it goes in with putSerializable.
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (roleType != null) {
                bundle.putInt(Keys.ROLE_TYPE, roleType);
            }
            if (contactList != null) {
                // Both contact lists go in as parcelable array lists under separate keys.
                bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
            }
            if (members != null) {
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }
            return bundle;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every getter checks this first, so a Parser built from a null bundle returns defaults or
         * null instead of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        public int type(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // When the key is missing, the caller's default is returned.
            return bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasRoleType() {
            return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
        }

        public int roleType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.ROLE_TYPE, defaultValue);
        }

        public boolean hasContactList() {
            return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
        }

        public ArrayList<Contact> contactList() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.CONTACT_LIST);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            if (hasClazz()) {
                // The stored value goes through Utils.silentCast with null as the fallback, so
                // this returns null when no usable Class is found.
                final Class clazz = Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
                if (clazz != null) {
                    return clazz;
                }
            }
            return null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.ID);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public ArrayList<Contact> members() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Each field is written only when its key exists; type and roleType pass the field's
         * current value as the fallback.
         */
        public void into(ScheduleDateSelectListFragment target) {
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasRoleType()) {
                target.roleType = roleType(target.roleType);
            }
            if (hasContactList()) {
                target.contactList = contactList();
            }
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasMembers()) {
                target.members = members();
            }
        }
    }
}
