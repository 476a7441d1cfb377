/*
 * Carries the launch arguments of AddressBookSelectActivity inside an Intent's extras Bundle. On
 * the sending side, Builder collects optional values and bundle() writes each non-null one under a
 * fixed string key; intent() wraps that Bundle and start() launches it. On the receiving side,
 * parse() wraps the extras in a Parser whose has/get pairs read the same keys, and into() copies
 * only the keys that are present onto the activity's fields, so the activity's own defaults
 * survive for absent keys. The key strings are written out literally in Builder, Parser and Keys,
 * so all three must be kept equal by hand.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class AddressBookSelectActivityBundler {
    /**
     * Passed as the last argument to both Utils.silentCast calls, in mClass() and
     * mShieldContactList().
     */
    public static final String TAG = "AddressBookSelectActivityBundler";

    /**
     * Each call returns a new Builder, so separate launches share no state.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is accepted: the Parser then reports every key as absent and its getters
     * return the default value or null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent with no extras (getExtras() returns null) both end up as a
     * Parser over null, so callers need no null check of their own.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? parse((Bundle) null) : parse(intent.getExtras());
    }

    /**
     * Puts no fields into the state; it only returns the given bundle, or a new empty one when
     * state is null, so the result is never null.
     */
    public static Bundle saveState(AddressBookSelectActivity target, Bundle state) {
        final Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    /**
     * Empty, so nothing written by saveState is ever read back into the activity.
     */
    public static void restoreState(AddressBookSelectActivity target, Bundle state) {
    }

    public static class Builder {
        /**
         * Null means start() uses the one-argument startActivity; otherwise the options go to the
         * two-argument overload.
         */
        private Bundle options;

        /**
         * Built up by addFlag with bitwise OR and applied in intent() through setFlags.
         */
        private int flags;

        /**
         * -1 means unset; start() overrides the transition when either of the two animation fields
         * differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * The argument fields use boxed or reference types so null can mean "never set"; bundle()
         * skips null fields, and Parser.into() then leaves the matching activity field untouched.
         * For example, a builder on which only mSelectType(2) was called produces a Bundle with
         * the single key "m_select_type".
         */
        private Integer mSelectType;

        private Class mClass;

        private String mSourceId;

        private String mSourceName;

        private Integer mMaxSelectableCount;

        private String mOverSelectableCountTips;

        private Boolean showSearch;

        private Boolean mIsLeader;

        private WorksheetTemplateControl mWorkSheetControl;

        private String mProjectId;

        private String mWorkSheetId;

        private ArrayList<String> mWorkFlowUserRangeIds;

        /**
         * Unlike the selected lists below, this list is written with putSerializable, so Parser
         * must read it back with getSerializable; changing one side means changing the other.
         */
        private ArrayList<? extends Contact> mShieldContactList;

        /**
         * Written with putParcelableArrayList, which requires Contact to be Parcelable.
         */
        private ArrayList<Contact> mSelectedContactList;

        private ArrayList<Group> mSelectedGroupList;

        private ArrayList<String> mSelectedContactIdList;

        private String mKnowledgeCompanyId;

        private Integer mSelectMode;

        private String mAppId;

        private String mAppointFilterUsers;

        private Builder() {
        }

        /**
         * The int is boxed on assignment, so once this is called even 0 counts as set and is
         * written to the Bundle.
         */
        public Builder mSelectType(int selectType) {
            mSelectType = selectType;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * @param sourceId 
         * 当前请求Id
         */
        public Builder mSourceId(String sourceId) {
            this.mSourceId = sourceId;
            return this;
        }

        /**
         * @param sourceName 
         * 当前请求name
         */
        public Builder mSourceName(String sourceName) {
            this.mSourceName = sourceName;
            return this;
        }

        /**
         * @param maxSelectableCount 
         * 能选择多少个人
         */
        public Builder mMaxSelectableCount(int maxSelectableCount) {
            mMaxSelectableCount = maxSelectableCount;
            return this;
        }

        /**
         * @param overSelectableCountTips 
         * 超过可选择上限的提示
         */
        public Builder mOverSelectableCountTips(String overSelectableCountTips) {
            mOverSelectableCountTips = overSelectableCountTips;
            return this;
        }

        /**
         * @param showSearch 
         * 是否显示搜索框
         */
        public Builder showSearch(boolean showSearch) {
            this.showSearch = showSearch;
            return this;
        }

        /**
         * @param isLeader 
         * 只显示层级的选择
         */
        public Builder mIsLeader(boolean isLeader) {
            mIsLeader = isLeader;
            return this;
        }

        public Builder mWorkSheetControl(WorksheetTemplateControl workSheetControl) {
            mWorkSheetControl = workSheetControl;
            return this;
        }

        public Builder mProjectId(String projectId) {
            mProjectId = projectId;
            return this;
        }

        public Builder mWorkSheetId(String workSheetId) {
            mWorkSheetId = workSheetId;
            return this;
        }

        /**
         * The list is kept by reference and not copied here, so changes made to it before bundle()
         * runs show up in the extras.
         */
        public Builder mWorkFlowUserRangeIds(ArrayList<String> workFlowUserRangeIds) {
            mWorkFlowUserRangeIds = workFlowUserRangeIds;
            return this;
        }

        public Builder mShieldContactList(ArrayList<? extends Contact> shieldContactList) {
            mShieldContactList = shieldContactList;
            return this;
        }

        public Builder mSelectedContactList(ArrayList<Contact> selectedContactList) {
            mSelectedContactList = selectedContactList;
            return this;
        }

        public Builder mSelectedGroupList(ArrayList<Group> selectedGroupList) {
            mSelectedGroupList = selectedGroupList;
            return this;
        }

        public Builder mSelectedContactIdList(ArrayList<String> selectedContactIdList) {
            mSelectedContactIdList = selectedContactIdList;
            return this;
        }

        public Builder mKnowledgeCompanyId(String knowledgeCompanyId) {
            mKnowledgeCompanyId = knowledgeCompanyId;
            return this;
        }

        /**
         * @param selectMode 
         * 选人范围
         */
        public Builder mSelectMode(int selectMode) {
            mSelectMode = selectMode;
            return this;
        }

        public Builder mAppId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder mAppointFilterUsers(String appointFilterUsers) {
            mAppointFilterUsers = appointFilterUsers;
            return this;
        }

        /**
         * Set extra flags to be used to build the {@link Intent}.
         */
        public Builder addFlag(int flag) {
            // OR-ing means flags only accumulate and none can be cleared; addFlag(1) followed by
            // addFlag(4) leaves flags at 5.
            this.flags |= flag;
            return this;
        }

        /**
         * Set the {@link Bundle} of options to be used when starting the {@link Intent} with
         * {@link Context#startActivity(Intent, Bundle)}
         */
        public Builder options(Bundle options) {
            // Passing null sends start() back to the startActivity call without options.
            this.options = options;
            return this;
        }

        /**
         * Set custom animation resources to be used when starting the {@link Intent} with
         * {@link Activity#overridePendingTransition(int, int)}
         */
        public Builder enterAnimRes(int enterAnimRes) {
            // Read only by start(), and only when it is given an Activity; intent() and bundle()
            // ignore both animation fields.
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Set custom animation resources to be used when starting the {@link Intent} with
         * {@link Activity#overridePendingTransition(int, int)}
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Builds a new Bundle on each call. Each key's put method fixes the type the Parser must
         * use to read it back: an int written here and read with getBoolean would give the default
         * instead.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectType != null) {
                bundle.putInt("m_select_type", mSelectType);
            }
            if (mClass != null) {
                // A Class value is Serializable, so it goes in with putSerializable and is read
                // back by Parser.mClass() through getSerializable and silentCast.
                bundle.putSerializable("m_class", mClass);
            }
            if (mSourceId != null) {
                bundle.putString("m_source_id", mSourceId);
            }
            if (mSourceName != null) {
                bundle.putString("m_source_name", mSourceName);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt("m_max_selectable_count", mMaxSelectableCount);
            }
            if (mOverSelectableCountTips != null) {
                bundle.putString("m_over_selectable_count_tips", mOverSelectableCountTips);
            }
            if (showSearch != null) {
                bundle.putBoolean("show_search", showSearch);
            }
            if (mIsLeader != null) {
                bundle.putBoolean("m_is_leader", mIsLeader);
            }
            if (mWorkSheetControl != null) {
                bundle.putParcelable("m_work_sheet_control", mWorkSheetControl);
            }
            if (mProjectId != null) {
                bundle.putString("m_project_id", mProjectId);
            }
            if (mWorkSheetId != null) {
                bundle.putString("m_work_sheet_id", mWorkSheetId);
            }
            if (mWorkFlowUserRangeIds != null) {
                bundle.putStringArrayList("m_work_flow_user_range_ids", mWorkFlowUserRangeIds);
            }
            if (mShieldContactList != null) {
                bundle.putSerializable("m_shield_contact_list", mShieldContactList);
            }
            if (mSelectedContactList != null) {
                bundle.putParcelableArrayList("m_selected_contact_list", mSelectedContactList);
            }
            if (mSelectedGroupList != null) {
                bundle.putParcelableArrayList("m_selected_group_list", mSelectedGroupList);
            }
            if (mSelectedContactIdList != null) {
                bundle.putStringArrayList("m_selected_contact_id_list", mSelectedContactIdList);
            }
            if (mKnowledgeCompanyId != null) {
                bundle.putString("m_knowledge_company_id", mKnowledgeCompanyId);
            }
            if (mSelectMode != null) {
                bundle.putInt("m_select_mode", mSelectMode);
            }
            if (mAppId != null) {
                bundle.putString("m_app_id", mAppId);
            }
            if (mAppointFilterUsers != null) {
                bundle.putString("m_appoint_filter_users", mAppointFilterUsers);
            }
            return bundle;
        }

        /**
         * bundle() runs again on each call, so each Intent gets its own extras Bundle. setFlags
         * replaces any flags on the new Intent with the accumulated value, which is 0 when addFlag
         * was never called.
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, AddressBookSelectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
         * context, and this method adds no flags itself, so such callers must supply it through
         * addFlag.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override must follow startActivity and needs an Activity; with any
            // other context, such as an application context, the animation settings are silently
            // ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        /**
         * May be null, so every has/get method checks isNull() before touching it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when the bundle exists and the key is present; into() uses these checks to
         * decide which fields to overwrite.
         */
        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey("m_select_type");
        }

        /**
         * Returns defaultValue when the bundle is null, when the key is absent, or when the key
         * holds a value that is not an int, since Bundle.getInt falls back to the default in each
         * case.
         */
        public int mSelectType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt("m_select_type", defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        @SuppressWarnings("WrongConstant")
        public Class mClass() {
            // hasMClass() also covers a null bundle; null is passed to silentCast as its fallback
            // value.
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class",
                        null, TAG);
            }
            return null;
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey("m_source_id");
        }

        /**
         * Null when the bundle is null or the key is absent, because getString returns null for a
         * missing key; hasMSourceId() tells these cases apart from a stored value.
         */
        public String mSourceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_source_id");
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey("m_source_name");
        }

        public String mSourceName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_source_name");
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey("m_max_selectable_count");
        }

        public int mMaxSelectableCount(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt("m_max_selectable_count", defaultValue);
        }

        public boolean hasMOverSelectableCountTips() {
            return !isNull() && bundle.containsKey("m_over_selectable_count_tips");
        }

        public String mOverSelectableCountTips() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_over_selectable_count_tips");
        }

        public boolean hasShowSearch() {
            return !isNull() && bundle.containsKey("show_search");
        }

        /**
         * Same fallback rules as mSelectType: a null bundle, a missing key or a non-boolean value
         * gives defaultValue.
         */
        public boolean showSearch(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean("show_search", defaultValue);
        }

        public boolean hasMIsLeader() {
            return !isNull() && bundle.containsKey("m_is_leader");
        }

        public boolean mIsLeader(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean("m_is_leader", defaultValue);
        }

        public boolean hasMWorkSheetControl() {
            return !isNull() && bundle.containsKey("m_work_sheet_control");
        }

        /**
         * The element type comes from the return type; a value stored under this key with a
         * different Parcelable class would fail when it is assigned, not inside getParcelable.
         */
        public WorksheetTemplateControl mWorkSheetControl() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable("m_work_sheet_control");
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_project_id");
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey("m_work_sheet_id");
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_work_sheet_id");
        }

        public boolean hasMWorkFlowUserRangeIds() {
            return !isNull() && bundle.containsKey("m_work_flow_user_range_ids");
        }

        public ArrayList<String> mWorkFlowUserRangeIds() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArrayList("m_work_flow_user_range_ids");
        }

        public boolean hasMShieldContactList() {
            return !isNull() && bundle.containsKey("m_shield_contact_list");
        }

        @SuppressWarnings("unchecked")
        public ArrayList<? extends Contact> mShieldContactList() {
            // Follows the same guarded silentCast pattern as mClass(), because the list was stored
            // as Serializable rather than as a parcelable list.
            if (hasMShieldContactList()) {
                return Utils.silentCast("mShieldContactList",
                        bundle.getSerializable("m_shield_contact_list"),
                        "java.util.ArrayList<? extends com.lorbedor.data.model.local.Contact>", null,
                        TAG);
            }
            return null;
        }

        public boolean hasMSelectedContactList() {
            return !isNull() && bundle.containsKey("m_selected_contact_list");
        }

        /**
         * Read as a parcelable array list, matching putParcelableArrayList in Builder.bundle().
         */
        public ArrayList<Contact> mSelectedContactList() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList("m_selected_contact_list");
        }

        public boolean hasMSelectedGroupList() {
            return !isNull() && bundle.containsKey("m_selected_group_list");
        }

        public ArrayList<Group> mSelectedGroupList() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList("m_selected_group_list");
        }

        public boolean hasMSelectedContactIdList() {
            return !isNull() && bundle.containsKey("m_selected_contact_id_list");
        }

        public ArrayList<String> mSelectedContactIdList() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArrayList("m_selected_contact_id_list");
        }

        public boolean hasMKnowledgeCompanyId() {
            return !isNull() && bundle.containsKey("m_knowledge_company_id");
        }

        public String mKnowledgeCompanyId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_knowledge_company_id");
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey("m_select_mode");
        }

        /**
         * The result is only a number from the Bundle; this method checks no range.
         */
        public int mSelectMode(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt("m_select_mode", defaultValue);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey("m_app_id");
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_app_id");
        }

        public boolean hasMAppointFilterUsers() {
            return !isNull() && bundle.containsKey("m_appoint_filter_users");
        }

        public String mAppointFilterUsers() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_appoint_filter_users");
        }

        /**
         * Overwrites a field only when its key is present. For int and boolean fields, the field's
         * current value is passed as the default, so a key that holds the wrong type leaves the
         * field as it was. For example, extras holding only m_select_type=3 set mSelectType to 3
         * and leave all other fields at their existing values. A null bundle changes nothing.
         */
        public void into(AddressBookSelectActivity target) {
            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceName()) {
                target.mSourceName = mSourceName();
            }
            if (hasMMaxSelectableCount()) {
                target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
            }
            if (hasMOverSelectableCountTips()) {
                target.mOverSelectableCountTips = mOverSelectableCountTips();
            }
            if (hasShowSearch()) {
                target.showSearch = showSearch(target.showSearch);
            }
            if (hasMIsLeader()) {
                target.mIsLeader = mIsLeader(target.mIsLeader);
            }
            if (hasMWorkSheetControl()) {
                target.mWorkSheetControl = mWorkSheetControl();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMWorkFlowUserRangeIds()) {
                target.mWorkFlowUserRangeIds = mWorkFlowUserRangeIds();
            }
            if (hasMShieldContactList()) {
                // Whatever silentCast returns, possibly its null fallback, is assigned here,
                // because the key is present.
                target.mShieldContactList = mShieldContactList();
            }
            if (hasMSelectedContactList()) {
                target.mSelectedContactList = mSelectedContactList();
            }
            if (hasMSelectedGroupList()) {
                target.mSelectedGroupList = mSelectedGroupList();
            }
            if (hasMSelectedContactIdList()) {
                target.mSelectedContactIdList = mSelectedContactIdList();
            }
            if (hasMKnowledgeCompanyId()) {
                target.mKnowledgeCompanyId = mKnowledgeCompanyId();
            }
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppointFilterUsers()) {
                target.mAppointFilterUsers = mAppointFilterUsers();
            }
        }

        /**
         * Checks only for a null bundle; an empty Bundle counts as not null and simply has no
         * keys.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Key names for callers that read or write the extras directly; each value must equal the
     * literal used in Builder.bundle() and in Parser.
     */
    public interface Keys {
        /**
         * @see AddressBookSelectActivity#mSelectType
         */
        String M_SELECT_TYPE = "m_select_type";

        /**
         * @see AddressBookSelectActivity#mClass
         */
        String M_CLASS = "m_class";

        /**
         * @see AddressBookSelectActivity#mSourceId
         * 当前请求Id
         */
        String M_SOURCE_ID = "m_source_id";

        /**
         * @see AddressBookSelectActivity#mSourceName
         * 当前请求name
         */
        String M_SOURCE_NAME = "m_source_name";

        /**
         * @see AddressBookSelectActivity#mMaxSelectableCount
         * 能选择多少个人
         */
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";

        /**
         * @see AddressBookSelectActivity#mOverSelectableCountTips
         * 超过可选择上限的提示
         */
        String M_OVER_SELECTABLE_COUNT_TIPS = "m_over_selectable_count_tips";

        /**
         * @see AddressBookSelectActivity#showSearch
         * 是否显示搜索框
         */
        String SHOW_SEARCH = "show_search";

        /**
         * @see AddressBookSelectActivity#mIsLeader
         * 只显示层级的选择
         */
        String M_IS_LEADER = "m_is_leader";

        /**
         * @see AddressBookSelectActivity#mWorkSheetControl
         */
        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";

        /**
         * @see AddressBookSelectActivity#mProjectId
         */
        String M_PROJECT_ID = "m_project_id";

        /**
         * @see AddressBookSelectActivity#mWorkSheetId
         */
        String M_WORK_SHEET_ID = "m_work_sheet_id";

        /**
         * @see AddressBookSelectActivity#mWorkFlowUserRangeIds
         * 工作流成员拥有看到的数据范围
         */
        String M_WORK_FLOW_USER_RANGE_IDS = "m_work_flow_user_range_ids";

        /**
         * @see AddressBookSelectActivity#mShieldContactList
         * 不显示的联系人列表
         */
        String M_SHIELD_CONTACT_LIST = "m_shield_contact_list";

        /**
         * @see AddressBookSelectActivity#mSelectedContactList
         * 需要默认选中的人员列表
         */
        String M_SELECTED_CONTACT_LIST = "m_selected_contact_list";

        /**
         * @see AddressBookSelectActivity#mSelectedGroupList
         * 需要默认选中的部门列表
         */
        String M_SELECTED_GROUP_LIST = "m_selected_group_list";

        /**
         * @see AddressBookSelectActivity#mSelectedContactIdList
         * 需要默认选中的人员id列表
         */
        String M_SELECTED_CONTACT_ID_LIST = "m_selected_contact_id_list";

        /**
         * @see AddressBookSelectActivity#mKnowledgeCompanyId
         */
        String M_KNOWLEDGE_COMPANY_ID = "m_knowledge_company_id";

        /**
         * @see AddressBookSelectActivity#mSelectMode
         * 选人范围
         */
        String M_SELECT_MODE = "m_select_mode";

        /**
         * @see AddressBookSelectActivity#mAppId
         */
        String M_APP_ID = "m_app_id";

        /**
         * @see AddressBookSelectActivity#mAppointFilterUsers
         */
        String M_APPOINT_FILTER_USERS = "m_appoint_filter_users";
    }
}
