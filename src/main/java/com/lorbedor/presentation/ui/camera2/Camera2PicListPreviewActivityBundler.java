/*
 * Passes launch arguments for Camera2PicListPreviewActivity through Intent extras and reads them
 * back. A caller chains Builder setters, then calls bundle, intent or start. bundle writes only
 * the values that were set, under the Keys names, and intent wraps that Bundle in an explicit
 * Intent with the collected flags. On the receiving side, parse wraps the extras in a Parser: its
 * has methods report which keys exist, its getters fall back to null or a caller default, and into
 * copies only the present values into the activity's fields. saveState and restoreState carry no
 * fields.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class Camera2PicListPreviewActivityBundler {

    /**
     * Log tag passed to Utils.silentCast when the stored class value is read back.
     */
    public static final String TAG = "Camera2PicListPreviewActivityBundler";

    /**
     * Extra names shared by Builder.bundle and Parser, so each value is written and read under the
     * same key on both sides.
     */
    public interface Keys {

        String M_DATA_LIST = "m_data_list";

        String M_INDEX = "m_index";

        String M_CALL_BACK_MODE = "m_call_back_mode";

        String M_CLASS = "m_class";

        String M_EVENT_BUS_ID = "m_event_bus_id";

        String M_CURRENT_UI_MODE = "m_current_ui_mode";

        String M_NEW_FIRST = "m_new_first";

        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_CONTROL = "m_control";

    }

    /**
     * Returns the given state, or a new empty Bundle when it is null; nothing from target is
     * written into it.
     */
    public static Bundle saveState(Camera2PicListPreviewActivity target, Bundle state) {
		Bundle bundle = state;
		if (bundle == null) {
			bundle = new Bundle();
		}
        return bundle;
    }

    /**
     * Left empty, so no activity field is restored from saved state.
     */
    public static void restoreState(Camera2PicListPreviewActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent, or one whose getExtras returns null, yields a Parser with a null bundle, so
     * its getters return null or defaults instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        /**
         * The settable fields are boxed or reference types so that null means not set. bundle
         * skips each null one, which is how Parser's has methods tell an unset value apart from a
         * zero or false.
         */
        private ArrayList<String> mDataList;

        private Integer mIndex;

        private Integer mCallBackMode;

        private Class mClass;

        private String mEventBusId;

        private Integer mCurrentUiMode;

        private Boolean mNewFirst;

        private String mWorkSheetId;

        private WorksheetTemplateControl mControl;

        /**
         * Intent flags, ORed together by addFlag; 0 when none were added.
         */
        private int flags;

        /**
         * -1 marks the animation as not chosen; start overrides the transition only if at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * Activity options passed to startActivity; null selects the overload without options.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mDataList(ArrayList<String> mDataList) {
            this.mDataList = mDataList;
            return this;
        }

        public Builder mIndex(int mIndex) {
            this.mIndex = mIndex;
            return this;
        }

        public Builder mCallBackMode(int mCallBackMode) {
            this.mCallBackMode = mCallBackMode;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mCurrentUiMode(int mCurrentUiMode) {
            this.mCurrentUiMode = mCurrentUiMode;
            return this;
        }

        public Builder mNewFirst(boolean mNewFirst) {
            this.mNewFirst = mNewFirst;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Flags accumulate: addFlag(A) then addFlag(B) leaves A|B, and repeating a flag changes
         * nothing.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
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

        /**
         * Builds a new Bundle on each call from the current field values. The list is stored as a
         * String ArrayList, the class as a Serializable and the control as a Parcelable, matching
         * the getters Parser uses to read them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mDataList != null) {
                bundle.putStringArrayList(Keys.M_DATA_LIST, mDataList);
            }
            if (mIndex != null) {
                bundle.putInt(Keys.M_INDEX, mIndex);
            }
            if (mCallBackMode != null) {
                bundle.putInt(Keys.M_CALL_BACK_MODE, mCallBackMode);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mCurrentUiMode != null) {
                bundle.putInt(Keys.M_CURRENT_UI_MODE, mCurrentUiMode);
            }
            if (mNewFirst != null) {
                bundle.putBoolean(Keys.M_NEW_FIRST, mNewFirst);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            return bundle;
        }

        /**
         * The Intent names Camera2PicListPreviewActivity explicitly; setFlags replaces the
         * intent's flags with the collected value.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, Camera2PicListPreviewActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity. Only when the context is an Activity and an animation was set does
         * it then override the pending transition; a non-Activity context gets no transition
         * change.
         */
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
     * Read-only view over a possibly null Bundle; every accessor checks isNull first.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
        }

        public ArrayList<String> mDataList() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArrayList(Keys.M_DATA_LIST);
        }

        public boolean hasMIndex() {
            return !isNull() && bundle.containsKey(Keys.M_INDEX);
        }

        /**
         * Returns defaultValue when the bundle is null or has no m_index entry; otherwise returns
         * the stored int.
         */
        public int mIndex(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_INDEX, defaultValue);
        }

        public boolean hasMCallBackMode() {
            return !isNull() && bundle.containsKey(Keys.M_CALL_BACK_MODE);
        }

        public int mCallBackMode(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_CALL_BACK_MODE, defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Reads the class only when the key is present and hands it to Utils.silentCast, with
         * java.lang.Class as the expected type and TAG for logging. Returns null when the key is
         * absent.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMCurrentUiMode() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_UI_MODE);
        }

        public int mCurrentUiMode(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_CURRENT_UI_MODE, defaultValue);
        }

        public boolean hasMNewFirst() {
            return !isNull() && bundle.containsKey(Keys.M_NEW_FIRST);
        }

        public boolean mNewFirst(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_NEW_FIRST, defaultValue);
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

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_CONTROL);
        }

        /**
         * Assigns a field only when its key is present, so missing keys leave the activity's
         * current values; the primitive fields pass their own current value as the default.
         * Example: extras holding only m_index=3 set mIndex to 3 and leave mNewFirst, mClass and
         * the rest untouched, and a null bundle changes nothing.
         */
        public void into(Camera2PicListPreviewActivity target) {
            if (hasMDataList()) {
                target.mDataList = mDataList();
            }
            if (hasMIndex()) {
                target.mIndex = mIndex(target.mIndex);
            }
            if (hasMCallBackMode()) {
                target.mCallBackMode = mCallBackMode(target.mCallBackMode);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMCurrentUiMode()) {
                target.mCurrentUiMode = mCurrentUiMode(target.mCurrentUiMode);
            }
            if (hasMNewFirst()) {
                target.mNewFirst = mNewFirst(target.mNewFirst);
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMControl()) {
                target.mControl = mControl();
            }
        }

        /**
         * True when parse got a null Intent, an Intent without extras, or a null Bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
