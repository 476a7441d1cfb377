/*
 * Moves a worksheet's source id, member list and name into a WorkSheetCommentFragment's arguments
 * and back into its fields. Builder.bundle() writes each value only when it is non-null, storing
 * the member list as a Parcelable ArrayList, and create() sets that bundle as the new fragment's
 * arguments. Parser accepts a null Bundle. into() assigns mSourceId, mMembers and mWorkSheetName
 * only for keys that are present, so absent ones keep the fragment's defaults. saveState and
 * restoreState carry no fields across recreation.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class WorkSheetCommentFragmentBundler {
    @SuppressWarnings("UnusedDeclaration")
    public static final String TAG = "WorkSheetCommentFragmentBundler";

    /**
     * Builder and the has checks use these strings, and the getters read the same text as
     * literals, so a key must be changed in both places.
     */
    public interface Keys {
        String M_SOURCE_ID = "m_source_id";
        String M_MEMBERS = "m_members";
        String M_WORK_SHEET_NAME = "m_work_sheet_name";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder  {
        private String mSourceId;

        private ArrayList<Contact> mMembers;

        private String mWorkSheetName;

        private Builder() {
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mMembers(ArrayList<Contact> mMembers) {
            this.mMembers = mMembers;
            return this;
        }

        public Builder mWorkSheetName(String mWorkSheetName) {
            this.mWorkSheetName = mWorkSheetName;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mMembers != null) {
                // A null list is left out, so the fragment's mMembers stays null unless setMembers
                // fills it later.
                bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
            }
            if (mWorkSheetName != null) {
                bundle.putString(Keys.M_WORK_SHEET_NAME, mWorkSheetName);
            }
            return bundle;
        }

        public WorkSheetCommentFragment create() {
            WorkSheetCommentFragment workSheetCommentFragment = new WorkSheetCommentFragment();
            workSheetCommentFragment.setArguments(bundle());
            return workSheetCommentFragment;
        }
    }

    public static class Parser {
        private Bundle mBundle;

        private Parser(Bundle bundle) {
            mBundle = bundle;
        }

        public boolean hasMSourceId() {
            return !isNull() && mBundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : mBundle.getString("m_source_id");
        }

        public boolean hasMMembers() {
            return !isNull() && mBundle.containsKey(Keys.M_MEMBERS);
        }

        /**
         * Returns null when the Bundle is null or the key is absent; the element type relies on
         * Builder having stored Contact items.
         */
        public ArrayList<Contact> mMembers() {
            return isNull() ? null : mBundle.getParcelableArrayList("m_members");
        }

        public boolean hasMWorkSheetName() {
            return !isNull() && mBundle.containsKey(Keys.M_WORK_SHEET_NAME);
        }

        public String mWorkSheetName() {
            return isNull() ? null : mBundle.getString("m_work_sheet_name");
        }

        /**
         * mSourceId is what WorkSheetCommentFragment passes to its presenter, so a bundle without
         * it leaves the fragment with no source id, and its add-comment handler then matches no
         * event.
         */
        public void into(WorkSheetCommentFragment workSheetCommentFragment) {
            if (hasMSourceId()) {
                workSheetCommentFragment.mSourceId = mSourceId();
            }
            if (hasMMembers()) {
                workSheetCommentFragment.mMembers = mMembers();
            }
            if (hasMWorkSheetName()) {
                workSheetCommentFragment.mWorkSheetName = mWorkSheetName();
            }
        }

        public boolean isNull() {
            return mBundle == null;
        }

    }

    public static Bundle saveState(WorkSheetCommentFragment workSheetCommentFragment, Bundle bundle) {
        if (bundle != null) {
            return bundle;
        }
        return new Bundle();
    }

    public static void restoreState(WorkSheetCommentFragment workSheetCommentFragment, Bundle bundle) {
    }

}
