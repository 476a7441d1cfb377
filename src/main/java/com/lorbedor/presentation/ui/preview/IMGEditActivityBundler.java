/*
 * Carries launch arguments for IMGEditActivity in an Intent's extras and reads them back. Builder
 * stores only the values that were set, putting each one under its Keys name with a put method
 * that matches its type: Parcelable, Serializable, String, int or boolean. It wraps the resulting
 * Bundle in an explicit Intent with the accumulated flags and starts the activity. Parser reads a
 * Bundle that may be null, and into copies each value that is present into the activity's fields;
 * the Class and IMGMode values go through Utils.silentCast instead of a typed getter.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewModel;

import in.workarounds.bundler.annotations.Utils;

import me.alnerix.imaging.core.IMGMode;

public class IMGEditActivityBundler {
    public static final String TAG = "IMGEditActivityBundler";

    /**
     * Extra names used by both bundle() and the Parser getters; a value written under one string
     * is found only under that same string.
     */
    public interface Keys {
        String M_URI = "m_uri";
        String M_SAVE_PATH = "m_save_path";
        String M_PREVIEW_MODEL = "m_preview_model";
        String M_TYPE_FROM = "m_type_from";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_NAME = "m_source_name";
        String M_ROOT_ID = "m_root_id";
        String M_PARENT_ID = "m_parent_id";
        String M_CLASS = "m_class";
        String M_EXTENDS_ID = "m_extends_id";
        String M_DEFAULT_MODE = "m_default_mode";
        String MIS_OCR = "mis_ocr";

    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Boxed or reference fields stay null until their setter runs, and bundle() adds a key
         * only for fields that are non-null.
         */
        private Uri mUri;
        private String mSavePath;
        private PreviewModel mPreviewModel;
        private Integer mTypeFrom;
        private String mSourceId;
        private String mSourceName;
        private String mRootId;
        private String mParentId;
        private Class mClass;
        private String mExtendsId;
        private IMGMode mDefaultMode;
        private Boolean misOcr;

        /**
         * -1 means no animation was chosen; start calls overridePendingTransition only if at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * OR-combined by addFlag, for example 0x1 then 0x4 gives 0x5; intent() sets exactly this
         * value on the Intent.
         */
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(final int flag) {
            flags |= flag;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder mUri(Uri value) {
            mUri = value;
            return this;
        }

        public Builder mSavePath(String value) {
            mSavePath = value;
            return this;
        }

        public Builder mPreviewModel(PreviewModel value) {
            mPreviewModel = value;
            return this;
        }

        public Builder mTypeFrom(int value) {
            mTypeFrom = value;
            return this;
        }

        public Builder mSourceId(String value) {
            mSourceId = value;
            return this;
        }

        public Builder mSourceName(String value) {
            mSourceName = value;
            return this;
        }

        public Builder mRootId(String value) {
            mRootId = value;
            return this;
        }

        public Builder mParentId(String value) {
            mParentId = value;
            return this;
        }

        /**
         * The raw Class is written with putSerializable, since Class implements Serializable, and
         * is read back through mClass().
         */
        public Builder mClass(Class value) {
            mClass = value;
            return this;
        }

        public Builder mExtendsId(String value) {
            mExtendsId = value;
            return this;
        }

        /**
         * Written with putSerializable and read back through mDefaultMode() using silentCast.
         */
        public Builder mDefaultMode(IMGMode value) {
            mDefaultMode = value;
            return this;
        }

        public Builder misOcr(boolean value) {
            misOcr = value;
            return this;
        }

        /**
         * Uri and PreviewModel go in as Parcelable, Class and IMGMode as Serializable, and the
         * rest as String, int or boolean. An unset field adds no key, so the matching has method
         * returns false on the other side.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mUri != null) {
                bundle.putParcelable(Keys.M_URI, mUri);
            }
            if (mSavePath != null) {
                bundle.putString(Keys.M_SAVE_PATH, mSavePath);
            }
            if (mPreviewModel != null) {
                bundle.putParcelable(Keys.M_PREVIEW_MODEL, mPreviewModel);
            }
            if (mTypeFrom != null) {
                bundle.putInt(Keys.M_TYPE_FROM, mTypeFrom);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            if (mRootId != null) {
                bundle.putString(Keys.M_ROOT_ID, mRootId);
            }
            if (mParentId != null) {
                bundle.putString(Keys.M_PARENT_ID, mParentId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mExtendsId != null) {
                bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
            }
            if (mDefaultMode != null) {
                bundle.putSerializable(Keys.M_DEFAULT_MODE, mDefaultMode);
            }
            if (misOcr != null) {
                bundle.putBoolean(Keys.MIS_OCR, misOcr);
            }
            return bundle;
        }

        /**
         * setFlags replaces the Intent's flags with the accumulated value rather than adding to
         * them.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, IMGEditActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts first and then overrides the transition, since the override affects the start
         * just requested; a non-Activity context gets no custom animation.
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

        /**
         * A non-null options Bundle makes start use the two-argument startActivity.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over null, for which every has method is false and every
     * getter returns null or its default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMUri() {
            return !isNull() && bundle.containsKey(Keys.M_URI);
        }

        /**
         * Returns null both when the bundle is null and when the key is absent.
         */
        public Uri mUri() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_URI);
        }

        public boolean hasMSavePath() {
            return !isNull() && bundle.containsKey(Keys.M_SAVE_PATH);
        }

        public String mSavePath() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_SAVE_PATH);
        }

        public boolean hasMPreviewModel() {
            return !isNull() && bundle.containsKey(Keys.M_PREVIEW_MODEL);
        }

        public PreviewModel mPreviewModel() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_PREVIEW_MODEL);
        }

        public boolean hasMTypeFrom() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE_FROM);
        }

        /**
         * Returns defaultValue for a null bundle or a missing key, and the stored int otherwise.
         */
        public int mTypeFrom(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_TYPE_FROM, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMRootId() {
            return !isNull() && bundle.containsKey(Keys.M_ROOT_ID);
        }

        public String mRootId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROOT_ID);
        }

        public boolean hasMParentId() {
            return !isNull() && bundle.containsKey(Keys.M_PARENT_ID);
        }

        public String mParentId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PARENT_ID);
        }

        /**
         * Unlike the plain getters, this checks hasMClass first, which also covers a null bundle.
         * It then hands the Serializable to Utils.silentCast along with the expected type name
         * "java.lang.Class" and null as the fallback value.
         */
        @SuppressWarnings("unchecked")
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public boolean hasMExtendsId() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
        }

        public String mExtendsId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EXTENDS_ID);
        }

        /**
         * Follows the same path as mClass: nothing is read unless the key is present, and the
         * stored Serializable is passed to silentCast with the IMGMode type name and a null
         * fallback.
         */
        public IMGMode mDefaultMode() {
            if (hasMDefaultMode()) {
                return Utils.silentCast("mDefaultMode", bundle.getSerializable(Keys.M_DEFAULT_MODE), "me.alnerix.imaging.core.IMGMode", null, TAG);
            }
            return null;
        }

        public boolean hasMDefaultMode() {
            return !isNull() && bundle.containsKey(Keys.M_DEFAULT_MODE);
        }

        public boolean hasMisOcr() {
            return !isNull() && bundle.containsKey(Keys.MIS_OCR);
        }

        /**
         * With "mis_ocr" stored as true, misOcr(false) returns true; with the key absent or the
         * bundle null, it returns the argument.
         */
        public boolean misOcr(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.MIS_OCR, defaultValue);
        }

        /**
         * Each field is written only when its key exists, so an absent extra keeps the activity's
         * current value. mTypeFrom and misOcr pass their current values as fallbacks, while the
         * reference fields take whatever the getter returns, which can be null for a key stored
         * with a null value.
         */
        public void into(IMGEditActivity instance) {
            if (hasMUri()) {
                instance.mUri = mUri();
            }
            if (hasMSavePath()) {
                instance.mSavePath = mSavePath();
            }
            if (hasMPreviewModel()) {
                instance.mPreviewModel = mPreviewModel();
            }
            if (hasMTypeFrom()) {
                instance.mTypeFrom = mTypeFrom(instance.mTypeFrom);
            }
            if (hasMSourceId()) {
                instance.mSourceId = mSourceId();
            }
            if (hasMSourceName()) {
                instance.mSourceName = mSourceName();
            }
            if (hasMRootId()) {
                instance.mRootId = mRootId();
            }
            if (hasMParentId()) {
                instance.mParentId = mParentId();
            }
            if (hasMClass()) {
                instance.mClass = mClass();
            }
            if (hasMExtendsId()) {
                instance.mExtendsId = mExtendsId();
            }
            if (hasMDefaultMode()) {
                instance.mDefaultMode = mDefaultMode();
            }
            if (hasMisOcr()) {
                instance.misOcr = misOcr(instance.misOcr);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static void restoreState(IMGEditActivity instance, Bundle bundle) {
        if (bundle == null) {
            return;
        }

    }

    public static Bundle saveState(IMGEditActivity instance, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }
}
