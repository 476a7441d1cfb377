/*
 * Carries the launch arguments of WorkSheetMembersActivity through an Intent's extras Bundle. A
 * Builder collects optional values, bundle() writes each non-null one under a Keys constant,
 * intent() wraps that Bundle in an explicit Intent with the collected flags, and start() launches
 * it with optional options and transition animations. On the receiving side, parse() wraps the
 * extras in a Parser whose getters tolerate a missing Bundle. Its into() then copies each present
 * key onto the activity's fields and leaves the fields for absent keys untouched. saveState and
 * restoreState move no fields at all.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkEntity;

import java.util.ArrayList;

public class WorkSheetMembersActivityBundler {
    public static final String TAG = "WorkSheetMembersActivityBundler";

    /**
     * Returns the given Bundle, or a new empty one when state is null, so callers always get a
     * non-null Bundle back; no activity field is written into it.
     */
    public static Bundle saveState(WorkSheetMembersActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        
        return bundle;
    }

    /**
     * Reads nothing from state, so values from the launch Intent are not restored by this class
     * after the activity is recreated.
     */
    public static void restoreState(WorkSheetMembersActivity target, Bundle state) {
    }

    /**
     * The same constants are used by Builder.bundle() for writing and by Parser for reading. If a
     * key changes on only one side, the Parser's has-checks fail and the activity keeps its
     * defaults.
     */
    public interface Keys {
        String M_DATA_LIST = "m_data_list";
        String M_APK_MEMBERS_DATA_LIST = "m_apk_members_data_list";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROLE = "m_role";
        String M_PERMISSION_TYPE = "m_permission_type";
        String M_ADMIN_ROLE = "m_admin_role";
        String M_NOTICE_ROLE = "m_notice_role";
        String M_ALL_MEMBERS = "m_all_members";
        String M_APK_ENTITY = "m_apk_entity";
        String M_ENTITY_NAME = "m_entity_name";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * A null Intent yields a Parser over a null Bundle, so isNull() is true and every getter
     * returns null or the supplied default instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * -1 means not set; start() overrides the transition only when at least one of the two
         * animation values differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * addFlag ORs into this value, so repeated calls accumulate; for example, adding 0x4 and
         * then 0x10 leaves 0x14. intent() then applies it with setFlags, replacing whatever flags
         * the Intent had.
         */
        private int flags = 0;

        private Bundle options = null;

        private ArrayList<Contact> mDataList;
        private ArrayList<Contact> mApkMembersDataList;
        private String mWorkSheetId;
        private SummaryRole mRole;
        /**
         * Boxed so that never set (null) can be told apart from an explicit 0; bundle() writes the
         * key only when a value was set.
         */
        private Integer mPermissionType;
        private SummaryRole mAdminRole;
        private SummaryRole mNoticeRole;
        private ArrayList<Contact> mAllMembers;
        private ApkEntity mApkEntity;
        private String mEntityName;

        private Builder() {
        }

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder mDataList(ArrayList<Contact> mDataList) {
            this.mDataList = mDataList;
            return this;
        }

        public Builder mApkMembersDataList(ArrayList<Contact> mApkMembersDataList) {
            this.mApkMembersDataList = mApkMembersDataList;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRole(SummaryRole mRole) {
            this.mRole = mRole;
            return this;
        }

        public Builder mPermissionType(int mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this;
        }

        public Builder mAdminRole(SummaryRole mAdminRole) {
            this.mAdminRole = mAdminRole;
            return this;
        }

        public Builder mNoticeRole(SummaryRole mNoticeRole) {
            this.mNoticeRole = mNoticeRole;
            return this;
        }

        public Builder mAllMembers(ArrayList<Contact> mAllMembers) {
            this.mAllMembers = mAllMembers;
            return this;
        }

        public Builder mApkEntity(ApkEntity mApkEntity) {
            this.mApkEntity = mApkEntity;
            return this;
        }

        public Builder mEntityName(String mEntityName) {
            this.mEntityName = mEntityName;
            return this;
        }

        /**
         * Creates a fresh Bundle on each call and skips null fields entirely. Unset values are
         * therefore absent on the receiving side, so the Parser's has-checks report them missing
         * rather than present with a null value.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();

            if (mDataList != null) {
                bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
            }

            if (mApkMembersDataList != null) {
                bundle.putParcelableArrayList(Keys.M_APK_MEMBERS_DATA_LIST, mApkMembersDataList);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mRole != null) {
                bundle.putParcelable(Keys.M_ROLE, mRole);
            }

            if (mPermissionType != null) {
                bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
            }

            if (mAdminRole != null) {
                bundle.putParcelable(Keys.M_ADMIN_ROLE, mAdminRole);
            }

            if (mNoticeRole != null) {
                bundle.putParcelable(Keys.M_NOTICE_ROLE, mNoticeRole);
            }

            if (mAllMembers != null) {
                bundle.putParcelableArrayList(Keys.M_ALL_MEMBERS, mAllMembers);
            }

            if (mApkEntity != null) {
                bundle.putParcelable(Keys.M_APK_ENTITY, mApkEntity);
            }

            if (mEntityName != null) {
                bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
            }

            return bundle;
        }

        /**
         * Explicit Intent targeting WorkSheetMembersActivity; bundle() is called here, so values
         * changed on the Builder after this call are not reflected in the returned Intent.
         */
        public Intent intent(Context context) {
            return new Intent(context, WorkSheetMembersActivity.class)
                    .putExtras(bundle())
                    .setFlags(flags);
        }

        /**
         * Passes the options Bundle to startActivity only when one was set. The animation values
         * are applied afterwards because overridePendingTransition acts on the transition of the
         * activity that was just started.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition exists only on Activity, so with any other Context the
            // animation values are silently ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }

        }

    }

    /**
     * Holds a Bundle that may be null; every accessor checks isNull() first, so a missing Bundle
     * behaves like one with no keys.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }


        /**
         * Each has-method tests key presence only and pairs with the getter below it; into() uses
         * the pair so that an absent key never overwrites a field.
         */
        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
        }

        public ArrayList<Contact> mDataList() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
        }


        public boolean hasMApkMembersDataList() {
            return !isNull() && bundle.containsKey(Keys.M_APK_MEMBERS_DATA_LIST);
        }

        public ArrayList<Contact> mApkMembersDataList() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_APK_MEMBERS_DATA_LIST);
        }


        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }


        public boolean hasMRole() {
            return !isNull() && bundle.containsKey(Keys.M_ROLE);
        }

        public SummaryRole mRole() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_ROLE);
        }


        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        /**
         * The default is returned both when the Bundle is null and when getInt cannot find an int
         * under the key.
         */
        public int mPermissionType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_PERMISSION_TYPE, defaultValue);
        }

        public boolean hasMAdminRole() {
            return !isNull() && bundle.containsKey(Keys.M_ADMIN_ROLE);
        }

        public SummaryRole mAdminRole() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_ADMIN_ROLE);
        }


        public boolean hasMNoticeRole() {
            return !isNull() && bundle.containsKey(Keys.M_NOTICE_ROLE);
        }

        public SummaryRole mNoticeRole() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_NOTICE_ROLE);
        }


        public boolean hasMAllMembers() {
            return !isNull() && bundle.containsKey(Keys.M_ALL_MEMBERS);
        }

        public ArrayList<Contact> mAllMembers() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_ALL_MEMBERS);
        }


        public boolean hasMApkEntity() {
            return !isNull() && bundle.containsKey(Keys.M_APK_ENTITY);
        }

        public ApkEntity mApkEntity() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_APK_ENTITY);
        }


        public boolean hasMEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
        }

        public String mEntityName() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_ENTITY_NAME);
        }


        /**
         * The target must be non-null. Each field is assigned only when its key is present, so
         * fields for absent keys keep the values the activity already had. The order of the
         * assignments does not matter because each key is independent.
         */
        public void into(WorkSheetMembersActivity target) {
            if (hasMDataList()) {
                target.mDataList = mDataList();
            }

            if (hasMApkMembersDataList()) {
                target.mApkMembersDataList = mApkMembersDataList();
            }

            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }

            if (hasMRole()) {
                target.mRole = mRole();
            }

            if (hasMPermissionType()) {
                // The field's current value is passed as the default, so if the key exists but
                // holds no int, getInt falls back and the field stays unchanged.
                target.mPermissionType = mPermissionType(target.mPermissionType);
            }

            if (hasMAdminRole()) {
                target.mAdminRole = mAdminRole();
            }

            if (hasMNoticeRole()) {
                target.mNoticeRole = mNoticeRole();
            }

            if (hasMAllMembers()) {
                target.mAllMembers = mAllMembers();
            }

            if (hasMApkEntity()) {
                target.mApkEntity = mApkEntity();
            }

            if (hasMEntityName()) {
                target.mEntityName = mEntityName();
            }
        }
    }

}
