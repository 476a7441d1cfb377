/*
 * Carries the launch arguments of SelectRelevanceRowActivity through an Intent's extras Bundle.
 * Builder collects optional values, and bundle() writes only the non-null ones under the Keys
 * strings. intent() and start() then wrap that bundle in an explicit Intent and launch it with any
 * flags, options and transition animations. On the receiving side, parse() wraps the extras in a
 * Parser, whose has/get pairs read each key and whose into() copies every present key onto the
 * activity's fields. The Keys constants are the only link between the writing side and the reading
 * side, and saveState and restoreState store or restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectRelevanceRowActivityBundler {

	/**
	 * Used only as the tag argument handed to Utils.silentCast when mClass() reads the stored
	 * Class.
	 */
	public static final String TAG = "SelectRelevanceRowActivityBundler";

	// IMPLEMENTATION

	public static Parser parse(android.content.Intent intent) {
		// A null intent gives a Parser over a null bundle, so every has method returns false and
		// every getter returns null or the caller's default instead of throwing.
		if (intent == null) {
			return new Parser(null);
		}
		// getExtras() returns null when the intent carries no extras, which leads to the same
		// null-bundle Parser as a null intent.
		return parse(intent.getExtras());
	}

	/**
	 * Restores nothing: no activity field is read back from the saved state.
	 */
	public static void restoreState(SelectRelevanceRowActivity activity, Bundle state) {
	}

	/**
	 * Creates a bundle when given null so the caller always gets a non-null Bundle back, but adds
	 * no entries to it.
	 */
	public static Bundle saveState(SelectRelevanceRowActivity activity, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	// API

	public interface Keys {

		/**
		 * Builder.bundle() writes with these strings and Parser reads with the same ones, so a
		 * value type or key changed on one side must match the other, or the value is silently
		 * lost.
		 */
		String M_WORK_SHEET_ID = "m_work_sheet_id";
		String M_SELECTED_ROW_JSON = "m_selected_row_json";
		String IS_SINGLE_SELECT = "is_single_select";
		String ENTITY_NAME = "entity_name";
		String M_ID = "m_id";
		String M_CLASS = "m_class";
		String M_PROJECT_ID = "m_project_id";
		String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
		String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
		String M_APP_ID = "m_app_id";
		String M_VIEW_ID = "m_view_id";
		String M_ROW_ID = "m_row_id";
		String M_RELEVANCE_APP_ID = "m_relevance_app_id";
		String M_RELEVANCED_CONTROL = "m_relevanced_control";
		String M_SEARCH_KEY = "m_search_key";
		String M_SELECTED_IDS = "m_selected_ids";
		String M_ONLY_SELECT_ROW = "m_only_select_row";
		String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
		String M_AUTO_COUNT = "m_auto_count";
		String M_FAST_FILTER_ITEM = "m_fast_filter_item";
		String M_SUN_ROW_UNIQUE_RELEVANCED_IDS = "m_sun_row_unique_relevanced_ids";
	}

	/**
	 * Read-only view over a possibly null Bundle; each accessor checks isNull() first, so a Parser
	 * built from nothing answers every query without throwing.
	 */
	public static class Parser {

		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return (bundle == null);
		}

		/**
		 * Each has method tells an absent key apart from a stored value; into() relies on these
		 * checks so that only keys actually present overwrite the activity's fields.
		 */
		public boolean hasMWorkSheetId() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
		}
		public String mWorkSheetId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_WORK_SHEET_ID);
		}

		public boolean hasMSelectedRowJson() {
			return !isNull() && bundle.containsKey(Keys.M_SELECTED_ROW_JSON);
		}
		public String mSelectedRowJson() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_SELECTED_ROW_JSON);
		}

		public boolean hasIsSingleSelect() {
			return !isNull() && bundle.containsKey(Keys.IS_SINGLE_SELECT);
		}
		/**
		 * Primitive getters return defaultValue when the bundle is null or the key is missing, and
		 * Bundle.getBoolean also returns it when the key holds a non-boolean value.
		 */
		public boolean isSingleSelect(boolean defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getBoolean(Keys.IS_SINGLE_SELECT, defaultValue);
		}

		public boolean hasEntityName() {
			return !isNull() && bundle.containsKey(Keys.ENTITY_NAME);
		}
		public String entityName() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.ENTITY_NAME);
		}

		public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}
		public String mId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_ID);
		}

		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}
		public Class mClass() {
			// Unlike the other getters, this one checks the key itself and not just a null bundle.
			// The raw Serializable is passed to Utils.silentCast together with the expected type
			// name "java.lang.Class" and a null fallback.
			if (!hasMClass()) {
				return null;
			}
			return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
		}

		public boolean hasMProjectId() {
			return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
		}
		public String mProjectId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_PROJECT_ID);
		}

		public boolean hasMRelevanceWorkSheetId() {
			return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
		}
		public String mRelevanceWorkSheetId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
		}

		public boolean hasMRelevanceSourceControlId() {
			return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
		}
		public String mRelevanceSourceControlId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
		}

		public boolean hasMAppId() {
			return !isNull() && bundle.containsKey(Keys.M_APP_ID);
		}
		public String mAppId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_APP_ID);
		}

		public boolean hasMViewId() {
			return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
		}
		public String mViewId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_VIEW_ID);
		}

		public boolean hasMRowId() {
			return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
		}
		public String mRowId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_ROW_ID);
		}

		public boolean hasMRelevanceAppId() {
			return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_APP_ID);
		}
		public String mRelevanceAppId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_RELEVANCE_APP_ID);
		}

		public boolean hasMRelevancedControl() {
			return !isNull() && bundle.containsKey(Keys.M_RELEVANCED_CONTROL);
		}
		public WorksheetTemplateControl mRelevancedControl() {
			if (isNull()) {
				return null;
			}
			// The generic getParcelable infers the WorksheetTemplateControl return type from the
			// method's declared result.
			return bundle.getParcelable(Keys.M_RELEVANCED_CONTROL);
		}

		public boolean hasMSearchKey() {
			return !isNull() && bundle.containsKey(Keys.M_SEARCH_KEY);
		}
		public String mSearchKey() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_SEARCH_KEY);
		}

		public boolean hasMSelectedIds() {
			return !isNull() && bundle.containsKey(Keys.M_SELECTED_IDS);
		}
		public ArrayList<String> mSelectedIds() {
			if (isNull()) {
				return null;
			}
			return bundle.getStringArrayList(Keys.M_SELECTED_IDS);
		}

		public boolean hasMOnlySelectRow() {
			return !isNull() && bundle.containsKey(Keys.M_ONLY_SELECT_ROW);
		}
		public boolean mOnlySelectRow(boolean defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getBoolean(Keys.M_ONLY_SELECT_ROW, defaultValue);
		}

		public boolean hasMShowContinueCreate() {
			return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
		}
		public boolean mShowContinueCreate(boolean defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
		}

		public boolean hasMAutoCount() {
			return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
		}
		/**
		 * Example: if the bundle holds 5 under M_AUTO_COUNT, mAutoCount(0) returns 5; with the key
		 * missing it returns the 0 passed in.
		 */
		public int mAutoCount(int defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
		}

		public boolean hasMFastFilterItem() {
			return !isNull() && bundle.containsKey(Keys.M_FAST_FILTER_ITEM);
		}
		public WorkSheetFilterItem mFastFilterItem() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelable(Keys.M_FAST_FILTER_ITEM);
		}

		public boolean hasMSunRowUniqueRelevancedIds() {
			return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_UNIQUE_RELEVANCED_IDS);
		}
		public ArrayList<String> mSunRowUniqueRelevancedIds() {
			if (isNull()) {
				return null;
			}
			return bundle.getStringArrayList(Keys.M_SUN_ROW_UNIQUE_RELEVANCED_IDS);
		}

		/**
		* @param target Mandatory
		*/
		public void into(SelectRelevanceRowActivity target) {
			// Each field is assigned only when its key is present, so fields the launcher never
			// set keep the activity's initial values. A key stored with a null value still
			// overwrites its field with null. target must be non-null, otherwise the first present
			// key causes a NullPointerException.
			if (hasMWorkSheetId()) {
				target.mWorkSheetId = mWorkSheetId();
			}
			if (hasMSelectedRowJson()) {
				target.mSelectedRowJson = mSelectedRowJson();
			}
			if (hasIsSingleSelect()) {
				// The field's current value is passed as the default, so a key holding a
				// wrong-typed value leaves the field as it was.
				target.isSingleSelect = isSingleSelect(target.isSingleSelect);
			}
			if (hasEntityName()) {
				target.entityName = entityName();
			}
			if (hasMId()) {
				target.mId = mId();
			}
			if (hasMClass()) {
				target.mClass = mClass();
			}
			if (hasMProjectId()) {
				target.mProjectId = mProjectId();
			}
			if (hasMRelevanceWorkSheetId()) {
				target.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
			}
			if (hasMRelevanceSourceControlId()) {
				target.mRelevanceSourceControlId = mRelevanceSourceControlId();
			}
			if (hasMAppId()) {
				target.mAppId = mAppId();
			}
			if (hasMViewId()) {
				target.mViewId = mViewId();
			}
			if (hasMRowId()) {
				target.mRowId = mRowId();
			}
			if (hasMRelevanceAppId()) {
				target.mRelevanceAppId = mRelevanceAppId();
			}
			if (hasMRelevancedControl()) {
				target.mRelevancedControl = mRelevancedControl();
			}
			if (hasMSearchKey()) {
				target.mSearchKey = mSearchKey();
			}
			if (hasMSelectedIds()) {
				target.mSelectedIds = mSelectedIds();
			}
			if (hasMOnlySelectRow()) {
				target.mOnlySelectRow = mOnlySelectRow(target.mOnlySelectRow);
			}
			if (hasMShowContinueCreate()) {
				target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
			}
			if (hasMAutoCount()) {
				target.mAutoCount = mAutoCount(target.mAutoCount);
			}
			if (hasMFastFilterItem()) {
				target.mFastFilterItem = mFastFilterItem();
			}
			if (hasMSunRowUniqueRelevancedIds()) {
				target.mSunRowUniqueRelevancedIds = mSunRowUniqueRelevancedIds();
			}
		}
	}

	/**
	 * Collects launch values and turns them into a Bundle, an Intent or a started activity. All
	 * setters return this, so calls can be chained in any order, and a later call to the same
	 * setter replaces the earlier value.
	 */
	public static class Builder {

		private String mWorkSheetId;
		private String mSelectedRowJson;
		/**
		 * Primitive options are stored boxed so that "never set" (null) can be told apart from
		 * false or 0; bundle() skips the null ones, and the receiver then keeps its own default.
		 */
		private Boolean isSingleSelect;
		private String entityName;
		private String mId;
		private Class mClass;
		private String mProjectId;
		private String mRelevanceWorkSheetId;
		private String mRelevanceSourceControlId;
		private String mAppId;
		private String mViewId;
		private String mRowId;
		private String mRelevanceAppId;
		private WorksheetTemplateControl mRelevancedControl;
		private String mSearchKey;
		private ArrayList<String> mSelectedIds;
		private Boolean mOnlySelectRow;
		private Boolean mShowContinueCreate;
		private Integer mAutoCount;
		private WorkSheetFilterItem mFastFilterItem;
		private ArrayList<String> mSunRowUniqueRelevancedIds;

		/**
		 * -1 means no transition override; start() calls overridePendingTransition only if at
		 * least one of the two differs from -1.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		/**
		 * Bits accumulate through addFlag and are applied with setFlags in intent(), starting from
		 * 0 when none are added.
		 */
		private int flags;
		private Bundle options;

		/**
		 * Private, so instances are obtained only through build().
		 */
		private Builder() {
		}

		/**
		* Optional
		*/
		public Builder mWorkSheetId(String mWorkSheetId) {
			this.mWorkSheetId = mWorkSheetId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mSelectedRowJson(String mSelectedRowJson) {
			this.mSelectedRowJson = mSelectedRowJson;
			return this;
		}

		/**
		* Optional
		*/
		public Builder isSingleSelect(boolean isSingleSelect) {
			// The boolean is autoboxed into the Boolean field, which marks it as set even when the
			// value is false.
			this.isSingleSelect = isSingleSelect;
			return this;
		}

		/**
		* Optional
		*/
		public Builder entityName(String entityName) {
			this.entityName = entityName;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mId(String mId) {
			this.mId = mId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mClass(Class mClass) {
			this.mClass = mClass;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mProjectId(String mProjectId) {
			this.mProjectId = mProjectId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mRelevanceWorkSheetId(String mRelevanceWorkSheetId) {
			this.mRelevanceWorkSheetId = mRelevanceWorkSheetId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mRelevanceSourceControlId(String mRelevanceSourceControlId) {
			this.mRelevanceSourceControlId = mRelevanceSourceControlId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mAppId(String mAppId) {
			this.mAppId = mAppId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mViewId(String mViewId) {
			this.mViewId = mViewId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mRowId(String mRowId) {
			this.mRowId = mRowId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mRelevanceAppId(String mRelevanceAppId) {
			this.mRelevanceAppId = mRelevanceAppId;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mRelevancedControl(WorksheetTemplateControl mRelevancedControl) {
			this.mRelevancedControl = mRelevancedControl;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mSearchKey(String mSearchKey) {
			this.mSearchKey = mSearchKey;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mSelectedIds(ArrayList<String> mSelectedIds) {
			this.mSelectedIds = mSelectedIds;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mOnlySelectRow(boolean mOnlySelectRow) {
			this.mOnlySelectRow = mOnlySelectRow;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mShowContinueCreate(boolean mShowContinueCreate) {
			this.mShowContinueCreate = mShowContinueCreate;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mAutoCount(int mAutoCount) {
			this.mAutoCount = mAutoCount;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mFastFilterItem(WorkSheetFilterItem mFastFilterItem) {
			this.mFastFilterItem = mFastFilterItem;
			return this;
		}

		/**
		* Optional
		*/
		public Builder mSunRowUniqueRelevancedIds(ArrayList<String> mSunRowUniqueRelevancedIds) {
			this.mSunRowUniqueRelevancedIds = mSunRowUniqueRelevancedIds;
			return this;
		}

		// INTENT BUNDLE

		public Bundle bundle() {
			// Builds a new Bundle on each call. Null fields are left out entirely, so the
			// receiver's has methods return false for them. Example: with only mAppId("a") and
			// mAutoCount(3) set, the result holds exactly two keys.
			Bundle bundle = new Bundle();
			if (mWorkSheetId != null) {
				bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
			}
			if (mSelectedRowJson != null) {
				bundle.putString(Keys.M_SELECTED_ROW_JSON, mSelectedRowJson);
			}
			if (isSingleSelect != null) {
				bundle.putBoolean(Keys.IS_SINGLE_SELECT, isSingleSelect);
			}
			if (entityName != null) {
				bundle.putString(Keys.ENTITY_NAME, entityName);
			}
			if (mId != null) {
				bundle.putString(Keys.M_ID, mId);
			}
			if (mClass != null) {
				// Class implements Serializable, which is why it is stored with putSerializable
				// and read back with getSerializable in Parser.mClass().
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mProjectId != null) {
				bundle.putString(Keys.M_PROJECT_ID, mProjectId);
			}
			if (mRelevanceWorkSheetId != null) {
				bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
			}
			if (mRelevanceSourceControlId != null) {
				bundle.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
			}
			if (mAppId != null) {
				bundle.putString(Keys.M_APP_ID, mAppId);
			}
			if (mViewId != null) {
				bundle.putString(Keys.M_VIEW_ID, mViewId);
			}
			if (mRowId != null) {
				bundle.putString(Keys.M_ROW_ID, mRowId);
			}
			if (mRelevanceAppId != null) {
				bundle.putString(Keys.M_RELEVANCE_APP_ID, mRelevanceAppId);
			}
			if (mRelevancedControl != null) {
				// Parcelable values are written into the bundle, and what the receiver gets back
				// is what getParcelable reads out of it.
				bundle.putParcelable(Keys.M_RELEVANCED_CONTROL, mRelevancedControl);
			}
			if (mSearchKey != null) {
				bundle.putString(Keys.M_SEARCH_KEY, mSearchKey);
			}
			if (mSelectedIds != null) {
				bundle.putStringArrayList(Keys.M_SELECTED_IDS, mSelectedIds);
			}
			if (mOnlySelectRow != null) {
				bundle.putBoolean(Keys.M_ONLY_SELECT_ROW, mOnlySelectRow);
			}
			if (mShowContinueCreate != null) {
				bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
			}
			if (mAutoCount != null) {
				bundle.putInt(Keys.M_AUTO_COUNT, mAutoCount);
			}
			if (mFastFilterItem != null) {
				bundle.putParcelable(Keys.M_FAST_FILTER_ITEM, mFastFilterItem);
			}
			if (mSunRowUniqueRelevancedIds != null) {
				bundle.putStringArrayList(Keys.M_SUN_ROW_UNIQUE_RELEVANCED_IDS, mSunRowUniqueRelevancedIds);
			}
			return bundle;
		}

		/**
		 * Starts the activity and then applies any transition override right after startActivity,
		 * the order in which Android expects overridePendingTransition to be called.
		 */
		public void start(Context context) {
			Intent intent = intent(context);
			// options chooses between the plain startActivity call and the overload that takes an
			// options Bundle.
			if (options == null) {
				context.startActivity(intent);
			} else {
				context.startActivity(intent, options);
			}
			// The transition override is applied only when the context is an Activity; for any
			// other Context the animation values are ignored. If only one resource was set, the
			// other is passed as -1 unchanged.
			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}

		public Intent intent(Context context) {
			// Explicit Intent aimed at SelectRelevanceRowActivity, carrying the extras from
			// bundle() so the target can read them with parse(intent).
			Intent intent = new Intent(context, SelectRelevanceRowActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces any flags on the Intent with the accumulated value.
			intent.setFlags(flags);
			return intent;
		}

		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		public Builder addFlag(int flag) {
			// Flags are combined with bitwise OR: addFlag(0x1).addFlag(0x4) leaves 0x5, and adding
			// the same flag again changes nothing.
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
	}
}
