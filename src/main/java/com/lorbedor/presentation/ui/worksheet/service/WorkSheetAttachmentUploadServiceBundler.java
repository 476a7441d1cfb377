/*
 * Carries the launch arguments of WorkSheetAttachmentUploadService inside an Intent's extras
 * bundle. Builder collects optional values, writes only the ones that were set into a Bundle under
 * the Keys strings, and can wrap that bundle in an explicit Intent and start the service. Parser
 * wraps a bundle that may be null, reports which keys are present and reads their values. into
 * then copies only the present keys onto the service's fields, so any key that is missing leaves
 * the matching field as it was.
 */
package com.lorbedor.presentation.ui.worksheet.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class WorkSheetAttachmentUploadServiceBundler {

    public static final String TAG = "WorkSheetAttachmentUploadServiceBundler" ;

    /**
     * Builder.bundle and Parser both read and write these strings, so changing one value stops
     * bundles written with the old string from being read back.
     */
    public interface Keys {
        String FILE_UPLOAD_GROUP_PARAM = "file_upload_group_param" ;
        String IS_RE_UPLOAD = "is_re_upload" ;
        String M_CONTROL_ID = "m_control_id" ;
        String M_PAUSE_ALL = "m_pause_all" ;
        String M_ROW_ID = "m_row_id" ;
        String M_UPLOAD_INFOS = "m_upload_infos" ;
        String RE_UPLOAD_INFO = "re_upload_info" ;
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, and writes no fields of the
     * target into it, so there is nothing for restoreState to read back.
     */
    public static Bundle saveState(WorkSheetAttachmentUploadService target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent gives a Parser over a null bundle: every has-method then returns false and
     * every getter returns null or its default value, so nothing throws.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * Does nothing, matching saveState, which stores nothing.
     */
    public static void restoreState(WorkSheetAttachmentUploadService target, Bundle savedState) {
    }


    /**
     * Builder class for building bundles for WorkSheetAttachmentUploadService. Instead of using Intent#putExtra(s)
     * methods use builder methods to put extras into the Intent#getExtras() bundle.
     */
    public static class Builder {

        private ArrayList<AttachmentUploadInfo> mUploadInfos;

        /**
         * Boxed so that null can mean "never set", which is different from false; bundle() leaves
         * the key out while this is null. isReUpload below works the same way.
         */
        private Boolean mPauseAll;

        private String mRowId;

        private String mControlId;

        private Boolean isReUpload;

        private AttachmentUploadInfo reUploadInfo;

        private FileUploadGroupParam fileUploadGroupParam;

        private Builder() {}

        /**
         * The list is kept by reference, so changes made to it before bundle() is called are
         * included.
         */
        public Builder mUploadInfos(ArrayList<AttachmentUploadInfo> mUploadInfos) {
            this.mUploadInfos = mUploadInfos;
            return this;
        }
        public Builder mPauseAll(boolean mPauseAll) {
            this.mPauseAll = mPauseAll;
            return this;
        }
        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }
        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }
        public Builder isReUpload(boolean isReUpload) {
            this.isReUpload = isReUpload;
            return this;
        }
        public Builder reUploadInfo(AttachmentUploadInfo reUploadInfo) {
            this.reUploadInfo = reUploadInfo;
            return this;
        }
        public Builder fileUploadGroupParam(FileUploadGroupParam fileUploadGroupParam) {
            this.fileUploadGroupParam = fileUploadGroupParam;
            return this;
        }

        /**
         * Only non-null fields are written. For example, a builder given just mRowId("r1") and
         * mPauseAll(false) gives a bundle with two keys, m_row_id="r1" and m_pause_all=false.
         * Parser.hasMControlId then returns false for that bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.M_UPLOAD_INFOS, mUploadInfos);
            }
            if (mPauseAll != null) {
                bundle.putBoolean(Keys.M_PAUSE_ALL, mPauseAll);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (isReUpload != null) {
                bundle.putBoolean(Keys.IS_RE_UPLOAD, isReUpload);
            }
            if (reUploadInfo != null) {
                bundle.putParcelable(Keys.RE_UPLOAD_INFO, reUploadInfo);
            }
            if (fileUploadGroupParam != null) {
                bundle.putParcelable(Keys.FILE_UPLOAD_GROUP_PARAM, fileUploadGroupParam);
            }
            return bundle;
        }

        /**
         * Builds a new bundle on each call and puts it in an explicit intent that targets the
         * service class.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetAttachmentUploadService.class);
            intent.putExtras(bundle());
            return intent;
        }

         /**
          * Each call builds a new intent and sends a separate start request to the service.
          */
         public void start(Context context) {
            context.startService(intent(context));
        }

    }


    /**
     * Parser class for parsing bundles for WorkSheetAttachmentUploadService.
     */
    public static class Parser {

        /**
         * May be null; every accessor checks isNull first.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * containsKey is true for any stored value under the key, including a null written by
         * other code, so "has" means the key is present, not that the value is non-null.
         */
        public boolean hasMUploadInfos() {
            return isNull() ? false : bundle.containsKey(Keys.M_UPLOAD_INFOS);
        }

        public ArrayList<AttachmentUploadInfo> mUploadInfos() {
            return isNull() ? null : this.bundle.getParcelableArrayList(Keys.M_UPLOAD_INFOS);
        }

        public boolean hasMPauseAll() {
            return isNull() ? false : bundle.containsKey(Keys.M_PAUSE_ALL);
        }

        /**
         * Returns defVal when the bundle is null, when the key is missing, or when the stored
         * value is not a boolean, which is how Bundle.getBoolean handles a wrong type.
         */
        public boolean mPauseAll(boolean defVal) {
            return isNull() ? defVal : this.bundle.getBoolean(Keys.M_PAUSE_ALL,  defVal);
        }
        public boolean hasMRowId() {
            return isNull() ? false : bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : this.bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMControlId() {
            return isNull() ? false : bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : this.bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasIsReUpload() {
            return isNull() ? false : bundle.containsKey(Keys.IS_RE_UPLOAD);
        }

        public boolean isReUpload(boolean defVal) {
            return isNull() ? defVal : this.bundle.getBoolean(Keys.IS_RE_UPLOAD,  defVal);
        }
        public boolean hasReUploadInfo() {
            return isNull() ? false : bundle.containsKey(Keys.RE_UPLOAD_INFO);
        }

        public AttachmentUploadInfo reUploadInfo() {
            return isNull() ? null : this.bundle.getParcelable(Keys.RE_UPLOAD_INFO);
        }

        public boolean hasFileUploadGroupParam() {
            return isNull() ? false : bundle.containsKey(Keys.FILE_UPLOAD_GROUP_PARAM);
        }

        public FileUploadGroupParam fileUploadGroupParam() {
            return isNull() ? null : this.bundle.getParcelable(Keys.FILE_UPLOAD_GROUP_PARAM);
        }

        /**
         * Copies only the keys that are present. The boolean fields pass their current value as
         * the default, so a present key always replaces it. Example: a bundle that holds only
         * m_row_id="r1" sets target.mRowId to "r1" and leaves mPauseAll, isReUpload and the other
         * fields unchanged. A null bundle makes every check false, so nothing changes.
         */
        public void into(WorkSheetAttachmentUploadService target) {
            if (hasMUploadInfos()) { target.mUploadInfos = mUploadInfos();}
            if (hasMPauseAll()) { target.mPauseAll = mPauseAll(target.mPauseAll);}
            if (hasMRowId()) { target.mRowId = mRowId();}
            if (hasMControlId()) { target.mControlId = mControlId();}
            if (hasIsReUpload()) { target.isReUpload = isReUpload(target.isReUpload);}
            if (hasReUploadInfo()) { target.reUploadInfo = reUploadInfo();}
            if (hasFileUploadGroupParam()) { target.fileUploadGroupParam = fileUploadGroupParam();}
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

}
