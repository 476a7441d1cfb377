/*
 * Carries the four launch values of KcSelectLocalFileActivity through Intent extras and through
 * saved instance state. Builder collects the values, packs the set ones into a Bundle under the
 * Keys names, and builds or starts the activity's intent. Parser reads an Intent or Bundle back,
 * and into() copies the values it finds onto the activity's fields. saveState and restoreState
 * keep the same fields across recreation under field-named keys such as "fromClass", which differ
 * from the Keys strings, so a saved-state bundle and an extras bundle cannot be read in place of
 * each other.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

public class KcSelectLocalFileActivityBundler {
    public static final String TAG = "KcSelectLocalFileActivityBundler";

    public static Bundle saveState(KcSelectLocalFileActivity target, Bundle state) {
        // Writes into the caller's state bundle when one is given, so entries the activity already
        // put there stay alongside these.
        Bundle bundle = state == null ? new Bundle() : state;
        if (target.fromClass != null) {
            bundle.putSerializable("fromClass", target.fromClass);
        }
        if (target.fromId != null) {
            bundle.putString("fromId", target.fromId);
        }
        // The primitive flag has no null case, so it is always saved, unlike the three object
        // fields.
        bundle.putBoolean("isFromHome", target.isFromHome);
        if (target.mFolder != null) {
            bundle.putParcelable("mFolder", target.mFolder);
        }
        return bundle;
    }

    public static void restoreState(KcSelectLocalFileActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("fromClass")) {
            target.fromClass = (Class) state.getSerializable("fromClass");
        }
        if (state.containsKey("fromId")) {
            target.fromId = state.getString("fromId");
        }
        // Passing the current field value as the default leaves the field unchanged when the key
        // is absent.
        target.isFromHome = state.getBoolean("isFromHome", target.isFromHome);
        if (state.containsKey("mFolder")) {
            target.mFolder = (Node) state.getParcelable("mFolder");
        }
    }

    public interface Keys {
        String FROM_CLASS = "from_class";
        String FROM_ID = "from_id";
        String IS_FROM_HOME = "is_from_home";
        String M_FOLDER = "m_folder";
    }

    public static class Builder {
        private Class fromClass;
        private String fromId;
        /**
         * Boxed so that null means never set: bundle() then omits the key, Parser.hasIsFromHome()
         * reports false, and into() leaves the activity's own default in place.
         */
        private Boolean isFromHome;
        private Node mFolder;

        private Bundle options;
        /**
         * -1 marks an animation as not chosen; start() overrides the transition only when at least
         * one of the two is chosen.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;

        private Builder() {
        }

        public Builder fromClass(Class fromClass) {
            this.fromClass = fromClass;
            return this;
        }

        public Builder fromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder isFromHome(boolean isFromHome) {
            this.isFromHome = isFromHome;
            return this;
        }

        public Builder mFolder(Node mFolder) {
            this.mFolder = mFolder;
            return this;
        }

        /**
         * Only the values that were set are written, so a parsing side can tell an unset value
         * from a null or false one.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.fromClass != null) {
                bundle.putSerializable(Keys.FROM_CLASS, fromClass);
            }

            if (this.fromId != null) {
                bundle.putString(Keys.FROM_ID, fromId);
            }

            if (this.isFromHome != null) {
                bundle.putBoolean(Keys.IS_FROM_HOME, isFromHome);
            }

            if (this.mFolder != null) {
                bundle.putParcelable(Keys.M_FOLDER, mFolder);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, KcSelectLocalFileActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the value ORed together by
            // addFlag, which starts at 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            // overridePendingTransition exists only on Activity, so a plain Context launches with
            // the default transition. If only one animation is set, the other is still passed as
            // -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate: addFlag(0x10000000) followed by addFlag(0x4000000) leaves
            // 0x14000000.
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        /**
         * Null when the parsed intent or its extras were null; every getter checks isNull() before
         * touching it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasFromClass() {
            return !isNull() && this.bundle.containsKey(Keys.FROM_CLASS);
        }

        public Class fromClass() {
            if (hasFromClass()) {
                // Goes through the bundler library's Utils.silentCast, given the field name, the
                // expected type name and TAG, rather than a plain cast.
                return Utils.silentCast("fromClass", bundle.getSerializable(Keys.FROM_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasFromId() {
            return !isNull() && this.bundle.containsKey(Keys.FROM_ID);
        }

        public String fromId() {
            if (isNull()) {
                return null;
            }
            // Returns null both when the key is absent and when there is no bundle.
            return bundle.getString(Keys.FROM_ID);
        }

        public boolean hasIsFromHome() {
            return !isNull() && this.bundle.containsKey(Keys.IS_FROM_HOME);
        }

        public boolean isFromHome(boolean defValue) {
            if (isNull()) {
                return defValue;
            }
            return bundle.getBoolean(Keys.IS_FROM_HOME, defValue);
        }

        public boolean hasMFolder() {
            return !isNull() && this.bundle.containsKey(Keys.M_FOLDER);
        }

        public Node mFolder() {
            if (isNull()) {
                return null;
            }
            return (Node) bundle.getParcelable(Keys.M_FOLDER);
        }

        /**
         * Each field is assigned only when its key is present, so fields missing from the bundle
         * keep whatever value the activity already holds; isFromHome passes its current value as
         * the default.
         */
        public void into(KcSelectLocalFileActivity target) {
            if (hasFromClass()) {
                target.fromClass = this.fromClass();
            }
            if (hasFromId()) {
                target.fromId = this.fromId();
            }
            if (hasIsFromHome()) {
                target.isFromHome = this.isFromHome(target.isFromHome);
            }
            if (hasMFolder()) {
                target.mFolder = this.mFolder();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser whose isNull() is true, so callers can parse without checking
     * for null themselves.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }
}
