/*
 * Creates NewCooperationFragment with an optional shortcut apk id argument and reads that id back.
 * Builder.create stores the id in the fragment's arguments, and Parser copies it from a Bundle
 * into the fragment's shortcutApkId field when present. saveState and restoreState carry the
 * fragment's mOnBoardUpdated flag across instance state under a literal key that both must share.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;

public class NewCooperationFragmentBundler {
    public interface Keys {
        String SHORTCUT_APK_ID = "shortcut_apk_id";
    }

    public static void restoreState(NewCooperationFragment target, Bundle savedState) {
        // With no saved state the field keeps its value; a missing key also keeps it, because the
        // current value is the default.
        if (savedState == null) return;
        target.mOnBoardUpdated = savedState.getBoolean("mOnBoardUpdated", target.mOnBoardUpdated);
    }

    public static Bundle saveState(NewCooperationFragment target, Bundle outState) {
        final Bundle state = (outState != null) ? outState : new Bundle();
        state.putBoolean("mOnBoardUpdated", target.mOnBoardUpdated);
        return state;
    }

    public static final String TAG = "NewCooperationFragmentBundler";

    public static class Builder {
        private String shortcutApkId;

        private Builder(){

        }

        public Builder shortcutApkId(String shortcutApkId) {
            this.shortcutApkId = shortcutApkId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is left out, so hasShortcutApkId is false and into keeps the fragment's
            // existing value.
            if (this.shortcutApkId != null) {
                bundle.putString(Keys.SHORTCUT_APK_ID, shortcutApkId);
            }
            return bundle;
        }

        public NewCooperationFragment create() {
            NewCooperationFragment fragment = new NewCooperationFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public String shortcutApkId() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.SHORTCUT_APK_ID);
        }

        public boolean hasShortcutApkId() {
            return !isNull() && this.bundle.containsKey(Keys.SHORTCUT_APK_ID);
        }

        public void into(NewCooperationFragment target) {
            // Copies only when the key is present, leaving any prior value of shortcutApkId
            // otherwise.
            if (hasShortcutApkId()) {
                target.shortcutApkId = shortcutApkId();
            }
        }

    }
}
