/*
 * Packs commands for DownloadUploadService into a Bundle or Intent, and reads them back onto the
 * service's fields. A caller chains Builder setters, then calls bundle(), intent() or start().
 * Only the values that were set are written, under the names in Keys. On the receiving side,
 * parse() wraps an Intent's extras or a Bundle in a Parser, and into() copies each key that is
 * present onto the matching service field; fields whose keys are absent are left untouched.
 * Builder and Parser stay in step only through the shared Keys constants, so renaming or adding a
 * key means changing both sides.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

public class DownloadUploadServiceBundler {

    public static final String TAG = "DownloadUploadServiceBundler";

    /**
     * Bundle key names shared by Builder.bundle() and the Parser getters. Each string names
     * exactly one value, so no two constants may hold the same string, or one value would
     * overwrite the other in the Bundle.
     */
    public interface Keys {
        String TO_UPLOAD_INFOS = "to_upload_infos";
        String TO_PAUSE_DOWNLOAD_INFOS = "to_pause_download_infos";
        String TO_DOWNLOAD_INFOS = "to_download_infos";
        String TO_PAUSE_UPLOAD_INFOS = "to_pause_upload_infos";
        String TO_REMOVED_UPLOAD_INFOS = "to_removed_upload_infos";
        String TO_REMOVE_DOWNLOAD_INFOS = "to_remove_download_infos";
        String TO_RE_DOWNLOAD_INFO = "to_re_download_info";

        String IS_EMPTY_START = "is_empty_start";
        String START_ALL = "start_all";
        String PAUSE_ALL = "pause_all";
        String SHOW_DIALOG = "show_dialog";
    }

    /**
     * Returns the given bundle, or a new empty Bundle when it is null, so callers can always write
     * into the result. The service argument is not read.
     */
    public static Bundle saveState(DownloadUploadService service, Bundle bundle) {
        Bundle state = bundle;
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(DownloadUploadService service, Bundle state) {
    }

    /**
     * Each call returns a fresh Builder, so values set for one command never carry over into the
     * next.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Collects optional command values without validating them; any value left unset is simply
     * absent from the resulting Bundle.
     */
    public static class Builder {

        /**
         * The lists are held by reference until bundle() puts them, so changing a list after its
         * setter call but before bundle() changes what is sent.
         */
        private ArrayList<UploadInfo> toUploadInfos;
        private ArrayList<DownloadInfo> toPauseDownloadInfos;
        private ArrayList<DownloadInfo> toDownloadInfos;
        private ArrayList<UploadInfo> toPauseUploadInfos;
        private ArrayList<UploadInfo> toRemovedUploadInfos;
        private ArrayList<DownloadInfo> toRemoveDownloadInfos;
        /**
         * The only single-item value; bundle() writes it with putParcelable instead of as a list.
         */
        private DownloadInfo toReDownloadInfo;

        /**
         * Boolean wrappers instead of primitives let bundle() tell an unset flag (null) from an
         * explicit false. This way a command such as startAll(true) alone never writes
         * pauseAll=false and overrides the service's current value.
         */
        private Boolean isEmptyStart;
        private Boolean startAll;
        private Boolean pauseAll;
        private Boolean showDialog;

        private Builder() { }

        /**
         * Like every list setter, passing null clears an earlier value, so that key is then left
         * out of the Bundle.
         */
        public Builder toUploadInfos(ArrayList<UploadInfo> toUploadInfos) {
            this.toUploadInfos = toUploadInfos;
            return this;
        }

        public Builder toPauseDownloadInfos(ArrayList<DownloadInfo> toPauseDownloadInfos) {
            this.toPauseDownloadInfos = toPauseDownloadInfos;
            return this;
        }

        public Builder toDownloadInfos(ArrayList<DownloadInfo> toDownloadInfos) {
            this.toDownloadInfos = toDownloadInfos;
            return this;
        }

        public Builder toPauseUploadInfos(ArrayList<UploadInfo> toPauseUploadInfos) {
            this.toPauseUploadInfos = toPauseUploadInfos;
            return this;
        }

        public Builder toRemovedUploadInfos(ArrayList<UploadInfo> toRemovedUploadInfos) {
            this.toRemovedUploadInfos = toRemovedUploadInfos;
            return this;
        }

        public Builder toRemoveDownloadInfos(ArrayList<DownloadInfo> toRemoveDownloadInfos) {
            this.toRemoveDownloadInfos = toRemoveDownloadInfos;
            return this;
        }

        /**
         * Passing null leaves to_re_download_info out of the Bundle, and the service keeps its
         * previous single item.
         */
        public Builder toReDownloadInfo(DownloadInfo toReDownloadInfo) {
            this.toReDownloadInfo = toReDownloadInfo;
            return this;
        }

        /**
         * The argument is autoboxed into the Boolean field, so once this is called the flag is
         * always written, even when it is false.
         */
        public Builder isEmptyStart(boolean isEmptyStart) {
            this.isEmptyStart = isEmptyStart;
            return this;
        }

        public Builder startAll(boolean startAll) {
            this.startAll = startAll;
            return this;
        }

        public Builder pauseAll(boolean pauseAll) {
            this.pauseAll = pauseAll;
            return this;
        }

        public Builder showDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        /**
         * Builds a new Bundle on each call, writing a key only for non-null fields. Example:
         * build().startAll(true).bundle() yields a Bundle holding only "start_all"=true, so
         * Parser.into later sets just service.startAll. A Builder with nothing set yields an empty
         * Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (toUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_UPLOAD_INFOS, toUploadInfos);
            }
            if (toPauseDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_PAUSE_DOWNLOAD_INFOS, toPauseDownloadInfos);
            }
            if (toDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_DOWNLOAD_INFOS, toDownloadInfos);
            }
            if (toPauseUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_PAUSE_UPLOAD_INFOS, toPauseUploadInfos);
            }
            if (toRemovedUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_REMOVED_UPLOAD_INFOS, toRemovedUploadInfos);
            }
            if (toRemoveDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_REMOVE_DOWNLOAD_INFOS, toRemoveDownloadInfos);
            }
            if (toReDownloadInfo != null) {
                bundle.putParcelable(Keys.TO_RE_DOWNLOAD_INFO, toReDownloadInfo);
            }

            if (isEmptyStart != null) {
                bundle.putBoolean(Keys.IS_EMPTY_START, isEmptyStart);
            }
            if (startAll != null) {
                bundle.putBoolean(Keys.START_ALL, startAll);
            }
            if (pauseAll != null) {
                bundle.putBoolean(Keys.PAUSE_ALL, pauseAll);
            }
            if (showDialog != null) {
                bundle.putBoolean(Keys.SHOW_DIALOG, showDialog);
            }

            return bundle;
        }

        /**
         * Explicit intent aimed at DownloadUploadService, carrying the extras built by bundle().
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, DownloadUploadService.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * startService delivers each such intent to the service whether or not the service is
         * already running, so every call is a separate command.
         */
        public void start(Context context) {
            context.startService(intent(context));
        }
    }

    /**
     * A null intent, or one with no extras, produces a Parser over a null Bundle. For that Parser
     * every has-check is false and into() changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            // The cast selects the Bundle overload; a bare null would be ambiguous between the two
            // parse methods.
            return parse((Bundle) null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        /**
         * May be null; every accessor checks isNull() first so that a missing bundle never throws.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /** Returns true if bundle is null */
        public boolean isNull() {
            return bundle == null;
        }

        /** Returns true if the bundle contains key "to_upload_infos" */
        public boolean hasToUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_UPLOAD_INFOS);
        }

        /** Returns value associated with key "to_upload_infos" or null if not available */
        public ArrayList<UploadInfo> toUploadInfos() {
            if (isNull()) {
                return null;
            }
            // A null result also comes from an absent key, so callers that must tell the two cases
            // apart check hasToUploadInfos() first, as into() does.
            return bundle.getParcelableArrayList(Keys.TO_UPLOAD_INFOS);
        }

        /** Returns true if the bundle contains key "to_pause_download_infos" */
        public boolean hasToPauseDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_PAUSE_DOWNLOAD_INFOS);
        }

        /** Returns value associated with key "to_pause_download_infos" or null if not available */
        public ArrayList<DownloadInfo> toPauseDownloadInfos() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.TO_PAUSE_DOWNLOAD_INFOS);
        }

        /** Returns true if the bundle contains key "to_download_infos" */
        public boolean hasToDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_DOWNLOAD_INFOS);
        }

        /** Returns value associated with key "to_download_infos" or null if not available */
        public ArrayList<DownloadInfo> toDownloadInfos() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.TO_DOWNLOAD_INFOS);
        }

        /** Returns true if the bundle contains key "to_pause_upload_infos" */
        public boolean hasToPauseUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_PAUSE_UPLOAD_INFOS);
        }

        /** Returns value associated with key "to_pause_upload_infos" or null if not available */
        public ArrayList<UploadInfo> toPauseUploadInfos() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.TO_PAUSE_UPLOAD_INFOS);
        }

        /** Returns true if the bundle contains key "to_removed_upload_infos" */
        public boolean hasToRemovedUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_REMOVED_UPLOAD_INFOS);
        }

        /** Returns value associated with key "to_removed_upload_infos" or null if not available */
        public ArrayList<UploadInfo> toRemovedUploadInfos() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.TO_REMOVED_UPLOAD_INFOS);
        }

        /** Returns true if the bundle contains key "to_remove_download_infos" */
        public boolean hasToRemoveDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_REMOVE_DOWNLOAD_INFOS);
        }

        /** Returns value associated with key "to_remove_download_infos" or null if not available */
        public ArrayList<DownloadInfo> toRemoveDownloadInfos() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.TO_REMOVE_DOWNLOAD_INFOS);
        }

        /** Returns true if the bundle contains key "to_re_download_info" */
        public boolean hasToReDownloadInfo() {
            return !isNull() && bundle.containsKey(Keys.TO_RE_DOWNLOAD_INFO);
        }

        /** Returns value associated with key "to_re_download_info" or null if not available */
        public DownloadInfo toReDownloadInfo() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.TO_RE_DOWNLOAD_INFO);
        }

        /** Returns true if the bundle contains key "is_empty_start" */
        public boolean hasIsEmptyStart() {
            return !isNull() && bundle.containsKey(Keys.IS_EMPTY_START);
        }

        /** Returns value associated with key "is_empty_start" or the defaultValue if not available */
        public boolean isEmptyStart(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // getBoolean returns defaultValue both when the key is missing and when the key maps
            // to a value that is not a boolean.
            return bundle.getBoolean(Keys.IS_EMPTY_START, defaultValue);
        }

        /** Returns true if the bundle contains key "start_all" */
        public boolean hasStartAll() {
            return !isNull() && bundle.containsKey(Keys.START_ALL);
        }

        /** Returns value associated with key "start_all" or the defaultValue if not available */
        public boolean startAll(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.START_ALL, defaultValue);
        }

        /** Returns true if the bundle contains key "pause_all" */
        public boolean hasPauseAll() {
            return !isNull() && bundle.containsKey(Keys.PAUSE_ALL);
        }

        /** Returns value associated with key "pause_all" or the defaultValue if not available */
        public boolean pauseAll(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.PAUSE_ALL, defaultValue);
        }

        /** Returns true if the bundle contains key "show_dialog" */
        public boolean hasShowDialog() {
            return !isNull() && bundle.containsKey(Keys.SHOW_DIALOG);
        }

        /** Returns value associated with key "show_dialog" or the defaultValue if not available */
        public boolean showDialog(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.SHOW_DIALOG, defaultValue);
        }

        public void into(DownloadUploadService service) {
            if (hasToUploadInfos()) {
                service.toUploadInfos = toUploadInfos();
            }
            if (hasToPauseDownloadInfos()) {
                service.toPauseDownloadInfos = toPauseDownloadInfos();
            }
            if (hasToDownloadInfos()) {
                service.toDownloadInfos = toDownloadInfos();
            }
            if (hasToPauseUploadInfos()) {
                service.toPauseUploadInfos = toPauseUploadInfos();
            }
            if (hasToRemovedUploadInfos()) {
                service.toRemovedUploadInfos = toRemovedUploadInfos();
            }
            if (hasToRemoveDownloadInfos()) {
                service.toRemoveDownloadInfos = toRemoveDownloadInfos();
            }
            if (hasToReDownloadInfo()) {
                service.toReDownloadInfo = toReDownloadInfo();
            }

            // The service's current value is passed as the default, so it is kept if the stored
            // value turns out not to be a boolean.
            if (hasIsEmptyStart()) {
                service.isEmptyStart = isEmptyStart(service.isEmptyStart);
            }
            if (hasStartAll()) {
                service.startAll = startAll(service.startAll);
            }
            if (hasPauseAll()) {
                service.pauseAll = pauseAll(service.pauseAll);
            }
            if (hasShowDialog()) {
                service.showDialog = showDialog(service.showDialog);
            }
        }
    }
}
