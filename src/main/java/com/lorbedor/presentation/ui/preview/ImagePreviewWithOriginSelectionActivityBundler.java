/*
 * Carries the launch arguments of ImagePreviewWithOriginSelectionActivity through an Intent and
 * keeps some of its fields across saved instance state. A caller chains Builder setters and then
 * calls intent or start. The activity reads the extras back with parse(...) and copies them into
 * its fields with Parser.into. saveState and restoreState are a separate pair that write and read
 * the activity's fields directly under field-name keys such as "mImages". Those keys differ from
 * the Keys used for intent extras, so the two bundles are not interchangeable.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImagePreviewWithOriginSelectionActivityBundler {
    public static final String TAG = ImagePreviewWithOriginSelectionActivityBundler.class.getSimpleName();

    /**
     * Extra names used by Builder.bundle and by Parser; each Builder setter and Parser accessor
     * pairs with one constant here.
     */
    public interface Keys {
        String M_IMAGES = "m_images";
        String M_INDEX = "m_index";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_MAX_SELECT_COUNT = "m_max_select_count";
        String M_IS_SELECT_ORIGIN_PIC = "m_is_select_origin_pic";
    }

    /**
     * Writes mImages, mIndex, mClass and mId into state, creating a bundle when state is null. It
     * returns the bundle it actually used, so the caller must keep the return value. Null object
     * fields are skipped rather than stored, so restoreState later leaves those fields untouched.
     */
    public static Bundle saveState(ImagePreviewWithOriginSelectionActivity obj,
                                   Bundle state
    ) {


        if (state == null) {
            state = new Bundle();
        }
        if (obj.mImages != null) {
            state.putParcelableArrayList("mImages", obj.mImages);
        }
        state.putInt("mIndex", obj.mIndex);
        if (obj.mClass != null) {
            state.putSerializable("mClass", obj.mClass);
        }
        if (obj.mId != null) {
            state.putString("mId", obj.mId);
        }
        return state;
    }

    /**
     * Reverses saveState using the same field-name keys, and a null state is a no-op. Each field
     * is replaced only when its key is present. mIndex falls back to its current value, so
     * restoring from an empty bundle changes nothing.
     */
    public static void restoreState(ImagePreviewWithOriginSelectionActivity obj,
                                    Bundle state
    ) {


        if (state == null) {
            return;
        }
        if (state.containsKey("mImages")) {
            obj.mImages = state.getParcelableArrayList("mImages");
        }
        obj.mIndex = state.getInt("mIndex", obj.mIndex
        );
        if (state.containsKey("mClass")) {
            obj.mClass = (Class) state.getSerializable("mClass");
        }
        if (state.containsKey("mId")) {
            obj.mId = state.getString("mId");
        }

    }

    public static ImagePreviewWithOriginSelectionActivityBundler.Builder build() {
        return new ImagePreviewWithOriginSelectionActivityBundler.Builder();
    }

    /**
     * Collects arguments in boxed fields where null means never set. bundle() writes only the set
     * ones, so an unset argument produces no extra at all and the receiving Parser reports it as
     * absent.
     */
    public static class Builder {
        private Bundle options;
        /**
         * Accumulated by addFlag with bitwise OR: addFlag(A) then addFlag(B) yields A|B, and
         * adding the same flag again has no further effect.
         */
        private int flags;
        /**
         * -1 marks the transition as unset; start overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private ArrayList<PreviewImage> mImages;
        private Integer mIndex;
        private Class mClass;
        private String mId;
        private Integer mMaxSelectCount;
        private Boolean mIsSelectOriginPic;

        private Builder() {
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder options(Bundle val) {
            options = val;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder enterAnimRes(int enter) {
            enterAnimRes = enter;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder exitAnimRes(int exit) {
            exitAnimRes = exit;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mImages(
                ArrayList<PreviewImage> val
        ) {
            mImages = val;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mIndex(
                int val
        ) {
            mIndex = val;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mClass(
                Class val
        ) {
            mClass = val;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mId(
                String val
        ) {
            mId = val;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mMaxSelectCount(
                int val
        ) {
            mMaxSelectCount = val;
            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mIsSelectOriginPic(
                boolean val
        ) {
            mIsSelectOriginPic = val;
            return this;
        }

        /**
         * Builds a new Bundle on each call, so later setter calls do not alter bundles already
         * returned.
         */
        public Bundle bundle() {
            Bundle b = new Bundle();
            if (mImages != null) {
                b.putParcelableArrayList(Keys.M_IMAGES, mImages);
            }
            if (mIndex != null) {
                b.putInt(Keys.M_INDEX, mIndex);
            }
            if (mClass != null) {
                b.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                b.putString(Keys.M_ID, mId);
            }
            if (mMaxSelectCount != null) {
                b.putInt(Keys.M_MAX_SELECT_COUNT, mMaxSelectCount);
            }
            if (mIsSelectOriginPic != null) {
                b.putBoolean(Keys.M_IS_SELECT_ORIGIN_PIC, mIsSelectOriginPic);
            }
            return b;
        }

        /**
         * setFlags replaces rather than merges, so the Intent carries exactly the accumulated
         * flags; with no addFlag calls that is 0.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImagePreviewWithOriginSelectionActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When options is set, it is passed as the activity-start options. The transition override
         * needs an Activity context and runs after startActivity. If only one animation is set,
         * the other is passed as -1.
         */
        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            if (context instanceof Activity)
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
        }
    }

    /**
     * A null intent yields a Parser over a null bundle. For such a Parser every has method returns
     * false and every getter returns null or its default, so callers need no null check.
     */
    public static ImagePreviewWithOriginSelectionActivityBundler.Parser parse(Intent intent) {
        if (intent == null) return new ImagePreviewWithOriginSelectionActivityBundler.Parser(null);
        return parse(intent.getExtras());
    }

    public static ImagePreviewWithOriginSelectionActivityBundler.Parser parse(Bundle extras
    ) {
        return new ImagePreviewWithOriginSelectionActivityBundler.Parser(extras);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        public boolean hasMImages() {
            return !isNull() && bundle.containsKey(Keys.M_IMAGES);
        }

        public ArrayList<PreviewImage> mImages() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_IMAGES);
        }
        
        public boolean hasMIndex() {
            return !isNull() && bundle.containsKey(Keys.M_INDEX);
        }

        public int mIndex(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_INDEX, defaultValue
            );
        }
        
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Guarded by hasMClass, so a missing key or a null bundle returns null without calling
         * Utils.silentCast. The field name, cast target and TAG are passed for that helper to use.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast(
                        "mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }
        
        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }
        
        public boolean hasMMaxSelectCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECT_COUNT);
        }

        public int mMaxSelectCount(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_MAX_SELECT_COUNT, defaultValue
            );
        }
        
        public boolean hasMIsSelectOriginPic() {
            return !isNull() && bundle.containsKey(Keys.M_IS_SELECT_ORIGIN_PIC);
        }

        public boolean mIsSelectOriginPic(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_IS_SELECT_ORIGIN_PIC, defaultValue
            );
        }
        

        /**
         * Copies only the arguments whose keys are present and leaves the activity's existing
         * values for the rest. The numeric and boolean getters receive the current field as their
         * default, so a field changes only when its key holds a value.
         */
        public void into(
                ImagePreviewWithOriginSelectionActivity obj
        ) {
            
            if (hasMImages()) obj.mImages = mImages();
            if (hasMIndex()) obj.mIndex = mIndex(obj.mIndex);
            if (hasMClass()) obj.mClass = mClass();
            if (hasMId()) obj.mId = mId();
            if (hasMMaxSelectCount()) obj.mMaxSelectCount = mMaxSelectCount(obj.mMaxSelectCount);
            if (hasMIsSelectOriginPic()) obj.mIsSelectOriginPic = mIsSelectOriginPic(obj.mIsSelectOriginPic);
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
