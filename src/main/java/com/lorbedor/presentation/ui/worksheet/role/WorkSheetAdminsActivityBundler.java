/*
 * Packs the launch arguments of WorkSheetAdminsActivity into an Intent or Bundle and unpacks them
 * on the receiving side. Callers chain setters on a Builder from build(), then call bundle(),
 * intent() or start(). The activity later passes its Intent or Bundle to parse() and calls into()
 * to copy the values onto its own fields. Builder and Parser meet only through the string names in
 * Keys, so each value is read back under the same key it was written with. Values left unset are
 * never written, so the receiving fields keep whatever they held before.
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

public class WorkSheetAdminsActivityBundler {
    public static final String TAG = "WorkSheetAdminsActivityBundler";

    /**
     * Builder.bundle() writes each entry under one of these constants and Parser reads it back
     * with the same one. Renaming a value changes both sides together, but an Intent built with
     * the old name would no longer be read.
     */
    public interface Keys {
        String M_DATA_LIST = "m_data_list";
        String M_ADMINS_FROM_APK = "m_admins_from_apk";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROLE = "m_role";
        String M_PERMISSION_TYPE = "m_permission_type";
        String M_MEMBER_ROLE = "m_member_role";
        String M_NOTICE_ROLE = "m_notice_role";
        String M_ALL_MEMBERS = "m_all_members";
        String M_CHARGER = "m_charger";
        String M_APK_ENTITY = "m_apk_entity";
        String M_ENTITY_NAME = "m_entity_name";
    }

    /**
     * Returns the given bundle, or a new empty one when state is null, without adding any entry
     * from target.
     */
    public static Bundle saveState(WorkSheetAdminsActivity target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    /**
     * Reads nothing from state and changes nothing on target.
     */
    public static void restoreState(WorkSheetAdminsActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is accepted; the Parser then reports every value as absent.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent with no extras (getExtras() yields null) both lead to a Parser
     * whose isNull() is true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static class Builder {
        private ArrayList<Contact> mDataList;
        private ArrayList<Contact> mAdminsFromApk;
        private String mWorkSheetId;
        private SummaryRole mRole;
        /**
         * Boxed so that never set (null) differs from a real 0. For example, mPermissionType(0)
         * still writes 0 under its key, while a Builder with no such call writes nothing.
         */
        private Integer mPermissionType;
        private SummaryRole mMemberRole;
        private SummaryRole mNoticeRole;
        private ArrayList<Contact> mAllMembers;
        private Contact mCharger;
        private ApkEntity mApkEntity;
        private String mEntityName;
        /**
         * Intent flags gathered by addFlag and applied all at once in intent().
         */
        private int flags;
        private Bundle options;
        /**
         * -1 marks an animation as not chosen; start() overrides the transition only when at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mDataList(ArrayList<Contact> mDataList) {
            this.mDataList = mDataList;
            return this;
        }

        public Builder mAdminsFromApk(ArrayList<Contact> mAdminsFromApk) {
            this.mAdminsFromApk = mAdminsFromApk;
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

        public Builder mMemberRole(SummaryRole mMemberRole) {
            this.mMemberRole = mMemberRole;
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

        public Builder mCharger(Contact mCharger) {
            this.mCharger = mCharger;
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
         * Builds a fresh Bundle on each call. Every null field is skipped, so the receiver's
         * matching has...() check is false and into() leaves that activity field untouched. Lists
         * and objects go in as Parcelables, so Contact, SummaryRole and ApkEntity must be
         * Parcelable for these calls to compile.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mDataList != null) {
                bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
            }

            if (mAdminsFromApk != null) {
                bundle.putParcelableArrayList(Keys.M_ADMINS_FROM_APK, mAdminsFromApk);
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

            if (mMemberRole != null) {
                bundle.putParcelable(Keys.M_MEMBER_ROLE, mMemberRole);
            }

            if (mNoticeRole != null) {
                bundle.putParcelable(Keys.M_NOTICE_ROLE, mNoticeRole);
            }

            if (mAllMembers != null) {
                bundle.putParcelableArrayList(Keys.M_ALL_MEMBERS, mAllMembers);
            }

            if (mCharger != null) {
                bundle.putParcelable(Keys.M_CHARGER, mCharger);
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
         * Explicit Intent aimed at WorkSheetAdminsActivity. setFlags replaces any flags with the
         * OR of all addFlag calls; for example, calls with 0x10 and 0x04 give 0x14.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetAdminsActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Passes the options bundle only when one was given. The transition override runs after
         * startActivity and only when context is an Activity, since a plain Context has no
         * overridePendingTransition.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity
                    && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Bitwise OR, so flags accumulate across calls and adding the same flag twice has no
         * further effect.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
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
    }

    /**
     * Read-only view over a Bundle that may be null. Each has...() tells whether a key is present,
     * and each getter returns null, or the caller's default, when the bundle is missing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
        }

        public ArrayList<Contact> mDataList() {
            if (isNull()) {
                return null;
            }

            // A null result alone can't tell a missing key from a missing bundle; hasMDataList()
            // is what shows whether the key was sent.
            return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
        }

        public boolean hasMAdminsFromApk() {
            return !isNull() && bundle.containsKey(Keys.M_ADMINS_FROM_APK);
        }

        public ArrayList<Contact> mAdminsFromApk() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_ADMINS_FROM_APK);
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
         * Takes a default because an int can't be null. The default is returned when the bundle is
         * null, when the key is absent, or when the stored value is not an int, as Bundle.getInt
         * does.
         */
        public int mPermissionType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_PERMISSION_TYPE, defaultValue);
        }

        public boolean hasMMemberRole() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBER_ROLE);
        }

        public SummaryRole mMemberRole() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_MEMBER_ROLE);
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

        public boolean hasMCharger() {
            return !isNull() && bundle.containsKey(Keys.M_CHARGER);
        }

        public Contact mCharger() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_CHARGER);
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
         * Copies only the keys that are present, so the fields of keys not sent keep their current
         * values. The permission type passes the activity's current value as its default, so a
         * stored value that can't be read as an int leaves the field unchanged rather than setting
         * it to 0. Calling it again with a new Intent overwrites only the fields that Intent
         * supplies.
         */
        public void into(WorkSheetAdminsActivity target) {
            if (hasMDataList()) {
                target.mDataList = mDataList();
            }

            if (hasMAdminsFromApk()) {
                target.mAdminsFromApk = mAdminsFromApk();
            }

            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }

            if (hasMRole()) {
                target.mRole = mRole();
            }

            if (hasMPermissionType()) {
                target.mPermissionType = mPermissionType(target.mPermissionType);
            }

            if (hasMMemberRole()) {
                target.mMemberRole = mMemberRole();
            }

            if (hasMNoticeRole()) {
                target.mNoticeRole = mNoticeRole();
            }

            if (hasMAllMembers()) {
                target.mAllMembers = mAllMembers();
            }

            if (hasMCharger()) {
                target.mCharger = mCharger();
            }

            if (hasMApkEntity()) {
                target.mApkEntity = mApkEntity();
            }
            if (hasMEntityName()) {
                target.mEntityName = mEntityName();
            }
        }

        /**
         * True for a Parser built from a null bundle or from an intent without extras; every
         * has...() then returns false.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
