/*
 * Moves InviteExtendFragment's five arguments into and out of a Bundle. Builder collects values,
 * writes only the ones that were set under the Keys names, and in create attaches the Bundle to a
 * new fragment. Parser reads a Bundle back, and its into method copies each present entry onto the
 * fragment's fields. saveState and restoreState keep no fields of their own.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class InviteExtendFragmentBundler {
    public static final String TAG = "InviteExtendFragmentBundler";

    public static class Builder {
        private String sourceId;
        private Class clazz;
        private String sourceName;
        /**
         * Boxed so that an unset value stays null and is left out of the bundle, whereas an int
         * would always be written, even as 0.
         */
        private Integer inviteType;
        private Integer mode;

        private Builder() {
        }

        /**
         * Example: build().mode(2).create() gives a fragment whose arguments hold only MODE=2;
         * when parsed, the other fields keep their defaults of null, or 0 for inviteType.
         */
        public InviteExtendFragment create() {
            InviteExtendFragment inviteExtendFragment = new InviteExtendFragment();
            inviteExtendFragment.setArguments(bundle());
            return inviteExtendFragment;
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder sourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Each call builds a new Bundle, so a bundle returned earlier is not changed by later
         * setter calls.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (sourceName != null) {
                bundle.putString(Keys.SOURCE_NAME, sourceName);
            }
            if (inviteType != null) {
                bundle.putInt(Keys.INVITE_TYPE, inviteType);
            }
            if (mode != null) {
                bundle.putInt(Keys.MODE, mode);
            }
            return bundle;
        }
    }

    public interface Keys {
        String SOURCE_ID = "source_id";
        String CLAZZ = "clazz";
        String SOURCE_NAME = "source_name";
        String INVITE_TYPE = "invite_type";
        String MODE = "mode";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Returns state unchanged, or a new empty Bundle when state is null; nothing from target is
     * written.
     */
    public static Bundle saveState(InviteExtendFragment target, Bundle state) {
        return state == null ? new Bundle() : state;
    }

    public static void restoreState(InviteExtendFragment target, Bundle state) {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every accessor checks this first, so a null bundle reads as if every key were absent:
         * the getters return null or the given default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        public String sourceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            if (!hasClazz()) {
                return null;
            }
            // Read as a Serializable because Builder stores the Class with putSerializable.
            return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasSourceName() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_NAME);
        }

        public String sourceName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.SOURCE_NAME);
        }

        public boolean hasInviteType() {
            return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
        }

        /**
         * defVal is returned when the bundle is null or the key is missing, following
         * Bundle.getInt.
         */
        public int inviteType(int defVal) {
            if (isNull()) {
                return defVal;
            }
            return bundle.getInt(Keys.INVITE_TYPE, defVal);
        }

        public boolean hasMode() {
            return !isNull() && bundle.containsKey(Keys.MODE);
        }

        public int mode(int defVal) {
            if (isNull()) {
                return defVal;
            }
            return bundle.getInt(Keys.MODE, defVal);
        }

        /**
         * Only keys present in the bundle overwrite fields, so absent entries leave the fragment's
         * current values alone. For the two ints, the current field value is passed as the
         * default, but since the key was just checked to be present, the stored value is what gets
         * assigned.
         */
        public void into(InviteExtendFragment target) {
            if (hasSourceId()) {
                target.sourceId = sourceId();
            }
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasSourceName()) {
                target.sourceName = sourceName();
            }
            if (hasInviteType()) {
                target.inviteType = inviteType(target.inviteType);
            }
            if (hasMode()) {
                target.mode = mode(target.mode);
            }
        }
    }
}
