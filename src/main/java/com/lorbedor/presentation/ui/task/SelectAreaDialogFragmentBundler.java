/*
 * Carries the SelectAreaDialogFragment options through a fragment-argument Bundle. Builder
 * collects the options, bundle() writes only those that were set, and create() attaches the result
 * to a new dialog fragment. Parser reads a Bundle back, and into copies each present key onto the
 * fragment's matching field, while absent keys leave the field as it was. Keys names the strings
 * both sides use, and saveState and restoreState keep no field data.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectAreaDialogFragmentBundler {
    public static final String TAG = "SelectAreaDialogFragmentBundler";

    /**
     * Reads nothing from savedInstanceState, so the options come back only when the arguments are
     * parsed again.
     */
    public static void restoreState(SelectAreaDialogFragment into, Bundle savedInstanceState) {
    }

    public static Bundle saveState(SelectAreaDialogFragment from, Bundle toSave) {
        // Returns the caller's bundle unchanged, or a new empty one when given null.
        if (toSave == null) {
            toSave = new Bundle();
        }
        return toSave;
    }

    public static SelectAreaDialogFragmentBundler.Builder build() {
        return new Builder();
    }

    public static SelectAreaDialogFragmentBundler.Parser parse(Bundle bundle) {
        return new SelectAreaDialogFragmentBundler.Parser(bundle);
    }

    /**
     * These names match the literal keys in Builder.bundle() and in Parser, so renaming one side
     * without the other breaks the round trip.
     */
    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_ROW_ID = "m_row_id";
        String M_CLASS = "m_class";
        String M_MUST_LAST_LEVEL = "m_must_last_level";
        String HIDE_REMOVE = "hide_remove";
    }

    public static class Builder {
        /**
         * Boxed types let null mean "not set", so unset options are left out of the Bundle
         * entirely.
         */
        private Integer mSelectType;
        private String mRowId;
        private Class mClass;
        private Boolean mMustLastLevel;
        private Boolean hideRemove;

        private Builder() {
        }

        public SelectAreaDialogFragmentBundler.Builder mSelectType(int mSelectType) {
            this.mSelectType = Integer.valueOf(mSelectType);
            return this;
        }

        public SelectAreaDialogFragmentBundler.Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public SelectAreaDialogFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public SelectAreaDialogFragmentBundler.Builder mMustLastLevel(boolean mMustLastLevel) {
            this.mMustLastLevel = Boolean.valueOf(mMustLastLevel);
            return this;
        }

        public SelectAreaDialogFragmentBundler.Builder hideRemove(boolean hideRemove) {
            this.hideRemove = Boolean.valueOf(hideRemove);
            return this;
        }

        /**
         * Example: build().mSelectType(24).hideRemove(true).bundle() yields a Bundle with only
         * m_select_type = 24 and hide_remove = true.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mSelectType != null) {
                bundle.putInt("m_select_type", this.mSelectType.intValue());
            }

            if (this.mRowId != null) {
                bundle.putString("m_row_id", this.mRowId);
            }

            if (this.mClass != null) {
                // Stored as a Serializable, since java.lang.Class implements Serializable.
                bundle.putSerializable("m_class", this.mClass);
            }

            if (this.mMustLastLevel != null) {
                bundle.putBoolean("m_must_last_level", this.mMustLastLevel.booleanValue());
            }

            if (this.hideRemove != null) {
                bundle.putBoolean("hide_remove", this.hideRemove.booleanValue());
            }

            return bundle;
        }

        public SelectAreaDialogFragment create() {
            SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMSelectType() {
            // A Parser over a null bundle reports every key as absent, and the value getters
            // return their defaults or null.
            return this.isNull() ?
                    false :
                    this.bundle.containsKey("m_select_type");
        }

        public int mSelectType(int defaultValue) {
            return this.isNull() ?
                    defaultValue :
                    this.bundle.getInt("m_select_type", defaultValue);
        }

        public boolean hasMRowId() {
            return this.isNull() ?
                    false :
                    this.bundle.containsKey("m_row_id");
        }

        public String mRowId() {
            return this.isNull() ? null : this.bundle.getString("m_row_id");
        }

        public boolean hasMClass() {
            return this.isNull() ?
                    false :
                    this.bundle.containsKey("m_class");
        }

        public Class mClass() {
            // Returns null when the key is absent; otherwise the stored value goes through
            // Utils.silentCast, with the field name, the expected type name and TAG.
            return !this.hasMClass() ? null : (Class) Utils.silentCast("mClass", this.bundle
                    .getSerializable("m_class"), "java.lang.Class", null, TAG);
        }

        public boolean hasMMustLastLevel() {
            return this.isNull() ?
                    false :
                    this.bundle.containsKey("m_must_last_level");
        }

        public boolean mMustLastLevel(boolean defaultValue) {
            return this.isNull() ?
                    defaultValue :
                    this.bundle.getBoolean("m_must_last_level", defaultValue);
        }

        public boolean hasHideRemove() {
            return this.isNull() ?
                    false :
                    this.bundle.containsKey("hide_remove");
        }

        public boolean hideRemove(boolean defaultValue) {
            return this.isNull() ?
                    defaultValue :
                    this.bundle.getBoolean("hide_remove", defaultValue);
        }

        /**
         * Each field is written only if its key is present, with the field's current value passed
         * as the fallback. Example: a bundle holding only m_select_type = 23 sets mSelectType to
         * 23 and leaves mRowId and mClass null, and mMustLastLevel and hideRemove false.
         */
        public void into(SelectAreaDialogFragment target) {
            if (this.hasMSelectType()) {
                target.mSelectType = this.mSelectType(target.mSelectType);
            }

            if (this.hasMRowId()) {
                target.mRowId = this.mRowId();
            }

            if (this.hasMClass()) {
                target.mClass = this.mClass();
            }

            if (this.hasMMustLastLevel()) {
                target.mMustLastLevel = this.mMustLastLevel(target.mMustLastLevel);
            }

            if (this.hasHideRemove()) {
                target.hideRemove = this.hideRemove(target.hideRemove);
            }

        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
