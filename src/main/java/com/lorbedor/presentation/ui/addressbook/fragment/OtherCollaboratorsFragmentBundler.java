package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

/**
 *  Helper class to create arguments  and read arguments for
 *  {@link OtherCollaboratorsFragment}.
 */
public class OtherCollaboratorsFragmentBundler {

    /**
     * Only a label for this helper; no Bundle key or parsing step reads it.
     */
    public static final String TAG = "OtherCollaboratorsFragmentBundler";

    /**
     *  The constant keys that identify values within the
     *  {@link android.os.Bundle}.
     */
    public interface Keys {
        /**
         * Key strings are shared by Builder.bundle() and Parser; renaming one side leaves
         * previously built arguments unreadable.
         */
        String M_SELECT_MODE = "m_select_mode";
        String M_SELECTED_CONTACTS = "m_selected_contacts";
    }

    /**
     *  Builder for creating {@link android.os.Bundle}.
     */
    public static class Builder {
        /**
         * Boxed Integer so "never set" (null) differs from 0; bundle() writes the key only when
         * set.
         */
        private Integer mSelectMode;
        private ArrayList<Contact> mSelectedContacts;

        private Builder() {
            // Private constructor
        }

        /**
         * Sets {@link OtherCollaboratorsFragment#mSelectMode}
         *
         * @param mSelectMode The new value of the field
         * @return Builder
         */
        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        /**
         * Sets {@link OtherCollaboratorsFragment#mSelectedContacts}
         *
         * @param mSelectedContacts The new value of the field
         * @return Builder
         */
        public Builder mSelectedContacts(ArrayList<Contact> mSelectedContacts) {
            // The list is stored by reference, so later changes by the caller before bundle() runs
            // are what gets written.
            this.mSelectedContacts = mSelectedContacts;
            return this;
        }

        /**
         * @return the newly created {@link android.os.Bundle}.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Unset fields are left out of the Bundle entirely, so Parser.into() keeps the
            // fragment's own field default for them.
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mSelectedContacts != null) {
                // Contact is written as a Parcelable list, so each element must stay Parcelable
                // for this to serialize.
                bundle.putParcelableArrayList(Keys.M_SELECTED_CONTACTS, mSelectedContacts);
            }

            return bundle;
        }

        /**
         * Creates a new instance of the Fragment class
         * {@link OtherCollaboratorsFragment} initialized with all the field values
         * set from this Builder.
         *
         * @return the newly created {@link OtherCollaboratorsFragment}
         */
        public OtherCollaboratorsFragment create() {
            OtherCollaboratorsFragment fragment = new OtherCollaboratorsFragment();
            // Arguments go through setArguments so they survive fragment re-creation by the
            // framework, unlike constructor parameters.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Creates a new instance of the {@link OtherCollaboratorsFragmentBundler.Builder}
     * class.
     *
     * @return the newly created {@link OtherCollaboratorsFragmentBundler.Builder}
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Restores the state of class instance members which may have been empty/null
     * due to an Activity being destroyed/recreated. Uses the {@link android.os.Bundle}
     * populated in {@link #saveState(OtherCollaboratorsFragment, android.os.Bundle)}.
     *
     * @param target The Fragment target
     * @param saved The bundle
     */
    public static void restoreState(OtherCollaboratorsFragment target, Bundle saved) {
        // No fields are saved for this fragment, so restoring does nothing beyond the null check.
        if (saved == null) return;

    }

    /**
     * Saves the state of the Fragment {@link OtherCollaboratorsFragment} class
     * members to a Bundle.
     *
     * @param target The Fragment target
     * @param saved The bundle
     */
    public static Bundle saveState(OtherCollaboratorsFragment target, Bundle saved) {
        // Returns a new empty Bundle when given null, so callers always get a non-null result.
        if (saved == null) saved = new Bundle();

        return saved;
    }

    /**
     * Creates a new instance {@link Parser} with the given Bundle.
     *
     * @param bundle Bundle
     * @return Parser
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     *
     *  Helper class for processing {@link android.os.Bundle}.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Injects the values from the previously stored {@link android.os.Bundle} to
         * filling in the fields in the passed {@link OtherCollaboratorsFragment}
         * class instance
         *
         * @param target {@link OtherCollaboratorsFragment}
         */
        public void into(OtherCollaboratorsFragment target) {

            // Each field is copied only when its key is present, so an absent key never overwrites
            // an existing value with a default.
            if (hasMSelectMode()) {
                // The current field value is passed as the default, so it is kept if the key is
                // present but holds no int.
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
            if (hasMSelectedContacts()) {
                target.mSelectedContacts = mSelectedContacts();
            }
        }

        /**
         * @return {@code true} if the field is present in the {@link android.os.Bundle},
         * {@code false} otherwise
         */
        public boolean hasMSelectMode() {
            // A null Bundle is treated as "no fields present" rather than throwing.
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * @return the value of the field: {@link OtherCollaboratorsFragment#mSelectMode}
         * from the previously stored {@link android.os.Bundle}
         */
        public int mSelectMode(int defaultValue) {
            // A null Bundle yields the caller's default, e.g. mSelectMode(2) returns 2.
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        /**
         * @return {@code true} if the field is present in the {@link android.os.Bundle},
         * {@code false} otherwise
         */
        public boolean hasMSelectedContacts() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_SELECTED_CONTACTS);
        }

        /**
         * @return the value of the field: {@link OtherCollaboratorsFragment#mSelectedContacts}
         * from the previously stored {@link android.os.Bundle}
         */
        public ArrayList<Contact> mSelectedContacts() {
            // Returns null both for a null Bundle and for a missing key.
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_SELECTED_CONTACTS);
        }

        /**
         * @return boolean indicating the whether passed {@link android.os.Bundle} is null
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
