/*
 * Packs launch arguments for AddWorkSheetActivity into a Bundle or Intent, and reads them back
 * into the activity's fields. A caller chains Builder setters, then calls bundle(), intent() or
 * start(). The receiving side calls parse() on the intent or arguments, then
 * Parser.into(activity). Builder and Parser are linked only through the Keys strings, so both must
 * use the same constants. Only non-null values are written, and into() copies only keys that are
 * present, so any field left unset keeps the activity's own value.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddWorkSheetActivityBundler {
    
    public static final String TAG = "AddWorkSheetActivityBundler";
    
    /**
     * The body is empty, so calling this leaves target unchanged.
     */
    public static void restoreState(AddWorkSheetActivity target, Bundle state) {
    }
    
    /**
     * Writes nothing into the bundle. It only guarantees a non-null return, creating a new Bundle
     * when state is null.
     */
    public static Bundle saveState(AddWorkSheetActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        
        return state;
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }
    
    /**
     * A null intent gives a Parser over a null bundle, so isNull() is true, every getter returns
     * null and into() copies nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }
    
    public static class Builder {
        
        private Class mClass;
        private String mId;
        private String mProjectId;
        private String mProjectName;
        
        /**
         * Intent flags OR-ed together by addFlag(); zero means no flags.
         */
        private int flags;
        
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two is not -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        
        private Bundle options;
        
        private Builder() {
        }
        
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }
        
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }
        
        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }
        
        public Builder mProjectName(String mProjectName) {
            this.mProjectName = mProjectName;
            return this;
        }
        
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
        
        /**
         * Accumulates rather than replaces: addFlag(0x1) followed by addFlag(0x4) leaves flags at
         * 0x5.
         */
        public Builder addFlag(int flag) {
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
        
        /**
         * Null fields are skipped, so the matching has*() check in Parser returns false and into()
         * leaves that target field alone.
         */
        public Bundle bundle() {
            Bundle state = new Bundle();
            
            if (mClass != null) {
                state.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                state.putString(Keys.M_ID, mId);
            }
            if (mProjectId != null) {
                state.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mProjectName != null) {
                state.putString(Keys.M_PROJECT_NAME, mProjectName);
            }
            
            return state;
        }
        
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddWorkSheetActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }
        
        /**
         * Builds the intent through intent(), so extras and flags are applied exactly as for a
         * caller that starts the intent itself.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            
            // Runs right after startActivity so it applies to that transition. If only one
            // resource was set, the other is passed through as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
    
    public static class Parser {
        
        /**
         * Null when parsed from a null intent or from null arguments; every accessor checks
         * isNull() before touching it.
         */
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }
        
        /**
         * Unlike the string getters, this checks hasMClass(), so silentCast never runs for an
         * absent key. The stored value goes through Utils.silentCast with the field name, the
         * expected type name, a null fallback and TAG.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }
        
        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }
        
        /**
         * Bundle.getString returns null when the key is absent, so the result is null exactly when
         * hasMId() would be false or the stored value is null.
         */
        public String mId() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getString(Keys.M_ID);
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
        
        public boolean hasMProjectName() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_NAME);
        }
        
        public String mProjectName() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getString(Keys.M_PROJECT_NAME);
        }
        
        /**
         * Assigns each field only when its key is present, so an absent key never overwrites a
         * value the activity already holds.
         */
        public void into(AddWorkSheetActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMProjectName()) {
                target.mProjectName = mProjectName();
            }
        }
    }
    
    /**
     * Shared by Builder and Parser; changing a value here changes both sides, and a bundle written
     * under another name is no longer read.
     */
    public interface Keys {
        
        String M_CLASS = "m_class";
        
        String M_ID = "m_id";
        
        String M_PROJECT_ID = "m_project_id";
        
        String M_PROJECT_NAME = "m_project_name";
    }
}
