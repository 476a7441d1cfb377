package com.lorbedor.presentation.ui.image;

import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Moves the arguments of ImageSelectorFragment into and out of a Bundle. Each argument is stored
 * under its own key from Keys, so the Builder and the Parser have to use the same key for the same
 * field.
 */
public class ImageSelectorFragmentBundler {

    /** The log tag. */
    public static final String TAG = "ImageSelectorFragmentBundler";

    /**
     * Restores the state from the bundle to the {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment}.
     * The fragment keeps no saved state, so nothing is restored.
     *
     * @param instance The {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment} to restore the state to.
     * @param state The bundle to restore the state from.
     */
    public static void restoreState(ImageSelectorFragment instance, Bundle state) {
    }

    /**
     * Saves the state of the {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment} to a bundle.
     *
     * @see {@link android.app.Activity#onSaveInstanceState(android.os.Bundle)}
     *
     * @param instance The {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment} to save the state of.
     * @param state The bundle to save the state to.
     */
    public static Bundle saveState(ImageSelectorFragment instance, Bundle state) {
        // A null state gets a fresh Bundle, so callers always receive a non-null Bundle. Nothing
        // is written into it, because the fragment keeps no saved state.
        final Bundle _state = state != null ? state : new Bundle();

        return _state;
    }

    /**
    * Build the arguments for {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment}.
    *
    * @return The builder to construct the arguments.
    */
    public static Builder build() {
        // Each call returns a new Builder with every field unset. Builders are not shared between
        // calls.
        return new Builder();
    }

    /**
     * The builder for arguments of {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment}.
     */
    public static class Builder {
        /**
         * The fields are boxed types, so null means "never set". bundle() only writes the fields
         * that are set, which lets the fragment's own defaults survive for the rest.
         */
        private ArrayList<ImageFile> mAlreadySelectedPicList;

        private Boolean isShowCamera;

        private Class mClass;

        private Boolean mDisableOrginCheckCompress;

        private Boolean mHasImageFile;

        private Boolean mHasVideoFile;

        private String mId;

        private Integer mMaxSelectCount;

        private ArrayList<PreviewImage> mOldImages;

        private Boolean mOrigin;

        private Boolean mShowTakeVideo;

        private ArrayList<ImageFile> resultList;

        private Boolean isSingleSelect;

        /**
         * The constructor is private so that build() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Constructs the arguments.
         *
         * @return The arguments.
         */
        public Bundle bundle() {
            // A field is written only when it is non-null. A missing key therefore tells the
            // Parser to leave the fragment's field as it is, so it is never overwritten with false
            // or 0. Lists are stored as references and not copied here.
            final Bundle bundle = new Bundle();
            if (resultList != null) {
                bundle.putParcelableArrayList(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.RESULT_LIST, resultList);
            }
            if (mClass != null) {
                // The Class is put in as a Serializable. Parser.mClass() reads it back through
                // silentCast under the same key.
                bundle.putSerializable(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ID, mId);
            }
            if (isSingleSelect != null) {
                bundle.putBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.IS_SINGLE_SELECT, isSingleSelect);
            }
            if (mMaxSelectCount != null) {
                // The count is unboxed when it is put. Any int value is passed through without a
                // range check.
                bundle.putInt(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_MAX_SELECT_COUNT, mMaxSelectCount);
            }
            if (isShowCamera != null) {
                bundle.putBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.IS_SHOW_CAMERA, isShowCamera);
            }
            if (mHasVideoFile != null) {
                bundle.putBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_HAS_VIDEO_FILE, mHasVideoFile);
            }
            if (mShowTakeVideo != null) {
                bundle.putBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_SHOW_TAKE_VIDEO, mShowTakeVideo);
            }
            if (mHasImageFile != null) {
                bundle.putBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_HAS_IMAGE_FILE, mHasImageFile);
            }
            if (mAlreadySelectedPicList != null) {
                bundle.putParcelableArrayList(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ALREADY_SELECTED_PIC_LIST, mAlreadySelectedPicList);
            }
            if (mOrigin != null) {
                bundle.putBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ORIGIN, mOrigin);
            }
            if (mDisableOrginCheckCompress != null) {
                bundle.putBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_DISABLE_ORGIN_CHECK_COMPRESS, mDisableOrginCheckCompress);
            }
            if (mOldImages != null) {
                bundle.putParcelableArrayList(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_OLD_IMAGES, mOldImages);
            }
            return bundle;
        }

        /**
         * Creates a new {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment} using the builders arguments.
         * @return The newly created {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment}.
         */
        public ImageSelectorFragment create() {
            final ImageSelectorFragment fragment = new ImageSelectorFragment();
            // The arguments are attached before the fragment is returned, so they are in place
            // before any lifecycle callback can read them.
            fragment.setArguments(bundle());
            return fragment;
        }

        /**
         * Set the value for {@code mAlreadySelectedPicList} parameter.
         *
         * @param mAlreadySelectedPicList The value for mAlreadySelectedPicList.
         * @return The builder.
         *
         */
        public Builder mAlreadySelectedPicList(ArrayList<ImageFile> mAlreadySelectedPicList) {
            this.mAlreadySelectedPicList = mAlreadySelectedPicList;
            return this;
        }

        /**
         * Set the value for {@code isShowCamera} parameter.
         *
         * @param isShowCamera The value for isShowCamera.
         * @return The builder.
         *
         */
        public Builder isShowCamera(boolean isShowCamera) {
            // The primitive parameter is autoboxed. After any setter call the field is non-null
            // and bundle() will include it, even when the value is false.
            this.isShowCamera = isShowCamera;
            return this;
        }

        /**
         * Set the value for {@code mClass} parameter.
         *
         * @param mClass The value for mClass.
         * @return The builder.
         *
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * Set the value for {@code mDisableOrginCheckCompress} parameter.
         *
         * @param mDisableOrginCheckCompress The value for mDisableOrginCheckCompress.
         * @return The builder.
         *
         */
        public Builder mDisableOrginCheckCompress(boolean mDisableOrginCheckCompress) {
            this.mDisableOrginCheckCompress = mDisableOrginCheckCompress;
            return this;
        }

        /**
         * Set the value for {@code mHasImageFile} parameter.
         *
         * @param mHasImageFile The value for mHasImageFile.
         * @return The builder.
         *
         */
        public Builder mHasImageFile(boolean mHasImageFile) {
            this.mHasImageFile = mHasImageFile;
            return this;
        }

        /**
         * Set the value for {@code mHasVideoFile} parameter.
         *
         * @param mHasVideoFile The value for mHasVideoFile.
         * @return The builder.
         *
         */
        public Builder mHasVideoFile(boolean mHasVideoFile) {
            this.mHasVideoFile = mHasVideoFile;
            return this;
        }

        /**
         * Set the value for {@code mId} parameter.
         *
         * @param mId The value for mId.
         * @return The builder.
         *
         */
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        /**
         * Set the value for {@code mMaxSelectCount} parameter.
         *
         * @param mMaxSelectCount The value for mMaxSelectCount.
         * @return The builder.
         *
         */
        public Builder mMaxSelectCount(int mMaxSelectCount) {
            this.mMaxSelectCount = mMaxSelectCount;
            return this;
        }

        /**
         * Set the value for {@code mOldImages} parameter.
         *
         * @param mOldImages The value for mOldImages.
         * @return The builder.
         *
         */
        public Builder mOldImages(ArrayList<PreviewImage> mOldImages) {
            this.mOldImages = mOldImages;
            return this;
        }

        /**
         * Set the value for {@code mOrigin} parameter.
         *
         * @param mOrigin The value for mOrigin.
         * @return The builder.
         *
         */
        public Builder mOrigin(boolean mOrigin) {
            this.mOrigin = mOrigin;
            return this;
        }

        /**
         * Set the value for {@code mShowTakeVideo} parameter.
         *
         * @param mShowTakeVideo The value for mShowTakeVideo.
         * @return The builder.
         *
         */
        public Builder mShowTakeVideo(boolean mShowTakeVideo) {
            this.mShowTakeVideo = mShowTakeVideo;
            return this;
        }

        /**
         * Set the value for {@code resultList} parameter.
         *
         * @param resultList The value for resultList.
         * @return The builder.
         *
         */
        public Builder resultList(ArrayList<ImageFile> resultList) {
            this.resultList = resultList;
            return this;
        }

        /**
         * Set the value for {@code isSingleSelect} parameter.
         *
         * @param isSingleSelect The value for isSingleSelect.
         * @return The builder.
         *
         */
        public Builder isSingleSelect(boolean isSingleSelect) {
            this.isSingleSelect = isSingleSelect;
            return this;
        }
    }

    /**
     * A null bundle is accepted. Every accessor on the Parser then reports "no value" rather than
     * throwing.
     */
    public static ImageSelectorFragmentBundler.Parser parse(final Bundle bundle) {
        return new ImageSelectorFragmentBundler.Parser(bundle);
    }

    /**
     * The parser for arguments of {@link com.lorbedor.presentation.ui.image.ImageSelectorFragment}.
     */
    public static class Parser {
        /** The bundle to parse from. */
        private Bundle bundle;

        /**
         * Constructs the parser.
         *
         * @param bundle The bundle to parse from.
         */
        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Applies the parsed arguments to the given instance.
         *
         * @param instance The target instance.
         */
        public void into(ImageSelectorFragment instance) {
            // A field is assigned only when its key is present. Fields that are absent keep
            // whatever value the fragment already had.
            if (hasResultList()) {
                instance.resultList = resultList();
            }
            if (hasMClass()) {
                instance.mClass = mClass();
            }
            if (hasMId()) {
                instance.mId = mId();
            }
            if (hasIsSingleSelect()) {
                // The fragment's current value is passed in as the default. Because of the
                // has-check just above, that default is used only if the bundle is null at the
                // time of reading.
                instance.isSingleSelect = isSingleSelect(instance.isSingleSelect);
            }
            if (hasMMaxSelectCount()) {
                instance.mMaxSelectCount = mMaxSelectCount(instance.mMaxSelectCount);
            }
            if (hasIsShowCamera()) {
                instance.isShowCamera = isShowCamera(instance.isShowCamera);
            }
            if (hasMHasVideoFile()) {
                instance.mHasVideoFile = mHasVideoFile(instance.mHasVideoFile);
            }
            if (hasMShowTakeVideo()) {
                instance.mShowTakeVideo = mShowTakeVideo(instance.mShowTakeVideo);
            }
            if (hasMHasImageFile()) {
                instance.mHasImageFile = mHasImageFile(instance.mHasImageFile);
            }
            if (hasMAlreadySelectedPicList()) {
                instance.mAlreadySelectedPicList = mAlreadySelectedPicList();
            }
            if (hasMOrigin()) {
                instance.mOrigin = mOrigin(instance.mOrigin);
            }
            if (hasMDisableOrginCheckCompress()) {
                instance.mDisableOrginCheckCompress = mDisableOrginCheckCompress(instance.mDisableOrginCheckCompress);
            }
            if (hasMOldImages()) {
                instance.mOldImages = mOldImages();
            }
        }

        /**
         * Returns true if the bundle is null.
         *
         * @return true if the bundle is null.
         */
        public boolean isNull() {
            // Every has* method and every getter checks this first, so a Parser built from a null
            // Bundle is safe to query.
            return bundle == null;
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#resultList.
          *
          * @return The result of the parsing.
          */
        public ArrayList<ImageFile> resultList() {
            // This returns null both for a null bundle and for a missing key. Use hasResultList()
            // to tell those cases apart from a stored null.
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.RESULT_LIST);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#resultList.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#resultList.
         */
        public boolean hasResultList() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.RESULT_LIST);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mClass.
          *
          * @return The result of the parsing.
          */
        public Class mClass() {
            // Unlike the list getters, this one tests for the key before reading. silentCast takes
            // null as its fallback value and TAG as its log tag.
            if (hasMClass()) {
                return Utils.<Class>silentCast("mClass", bundle.getSerializable(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.TAG);
            } else {
                return null;
            }
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mClass.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mClass.
         */
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_CLASS);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mId.
          *
          * @return The result of the parsing.
          */
        public String mId() {
            if (isNull()) {
                return null;
            }
            return (String) bundle.getString(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ID);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mId.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mId.
         */
        public boolean hasMId() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ID);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#isSingleSelect.
          *
          * @param defaultValue The default value to use if there's no value in the bundle.
          * @return The result of the parsing.
          */
        public boolean isSingleSelect(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // When the key is absent, getBoolean returns defaultValue, so the same default covers
            // both a null bundle and a missing entry.
            return (boolean) bundle.getBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.IS_SINGLE_SELECT, defaultValue);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#isSingleSelect.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#isSingleSelect.
         */
        public boolean hasIsSingleSelect() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.IS_SINGLE_SELECT);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mMaxSelectCount.
          *
          * @param defaultValue The default value to use if there's no value in the bundle.
          * @return The result of the parsing.
          */
        public int mMaxSelectCount(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // When the key is absent, getInt returns defaultValue. No range is enforced on the
            // stored count.
            return (int) bundle.getInt(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_MAX_SELECT_COUNT, defaultValue);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mMaxSelectCount.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mMaxSelectCount.
         */
        public boolean hasMMaxSelectCount() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_MAX_SELECT_COUNT);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#isShowCamera.
          *
          * @param defaultValue The default value to use if there's no value in the bundle.
          * @return The result of the parsing.
          */
        public boolean isShowCamera(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return (boolean) bundle.getBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.IS_SHOW_CAMERA, defaultValue);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#isShowCamera.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#isShowCamera.
         */
        public boolean hasIsShowCamera() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.IS_SHOW_CAMERA);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mHasVideoFile.
          *
          * @param defaultValue The default value to use if there's no value in the bundle.
          * @return The result of the parsing.
          */
        public boolean mHasVideoFile(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return (boolean) bundle.getBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_HAS_VIDEO_FILE, defaultValue);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mHasVideoFile.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mHasVideoFile.
         */
        public boolean hasMHasVideoFile() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_HAS_VIDEO_FILE);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mShowTakeVideo.
          *
          * @param defaultValue The default value to use if there's no value in the bundle.
          * @return The result of the parsing.
          */
        public boolean mShowTakeVideo(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return (boolean) bundle.getBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_SHOW_TAKE_VIDEO, defaultValue);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mShowTakeVideo.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mShowTakeVideo.
         */
        public boolean hasMShowTakeVideo() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_SHOW_TAKE_VIDEO);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mHasImageFile.
          *
          * @param defaultValue The default value to use if there's no value in the bundle.
          * @return The result of the parsing.
          */
        public boolean mHasImageFile(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return (boolean) bundle.getBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_HAS_IMAGE_FILE, defaultValue);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mHasImageFile.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mHasImageFile.
         */
        public boolean hasMHasImageFile() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_HAS_IMAGE_FILE);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mAlreadySelectedPicList.
          *
          * @return The result of the parsing.
          */
        public ArrayList<ImageFile> mAlreadySelectedPicList() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ALREADY_SELECTED_PIC_LIST);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mAlreadySelectedPicList.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mAlreadySelectedPicList.
         */
        public boolean hasMAlreadySelectedPicList() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ALREADY_SELECTED_PIC_LIST);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mOrigin.
          *
          * @param defaultValue The default value to use if there's no value in the bundle.
          * @return The result of the parsing.
          */
        public boolean mOrigin(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return (boolean) bundle.getBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ORIGIN, defaultValue);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mOrigin.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mOrigin.
         */
        public boolean hasMOrigin() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_ORIGIN);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mDisableOrginCheckCompress.
          *
          * @param defaultValue The default value to use if there's no value in the bundle.
          * @return The result of the parsing.
          */
        public boolean mDisableOrginCheckCompress(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return (boolean) bundle.getBoolean(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_DISABLE_ORGIN_CHECK_COMPRESS, defaultValue);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mDisableOrginCheckCompress.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mDisableOrginCheckCompress.
         */
        public boolean hasMDisableOrginCheckCompress() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_DISABLE_ORGIN_CHECK_COMPRESS);
        }

         /**
          * Returns the value in the bundle for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mOldImages.
          *
          * @return The result of the parsing.
          */
        public ArrayList<PreviewImage> mOldImages() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_OLD_IMAGES);
        }

        /**
         * Returns true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mOldImages.
         *
         * @return true if the bundle has a value for com.lorbedor.presentation.ui.image.ImageSelectorFragment.#mOldImages.
         */
        public boolean hasMOldImages() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler.Keys.M_OLD_IMAGES);
        }
    }

    /** The keys used in the bundle. */
    public interface Keys {
        /** The key for arguments of {@link ImageSelectorFragment#resultList}. */
        String RESULT_LIST = "result_list";
        /** The key for arguments of {@link ImageSelectorFragment#mClass}. */
        String M_CLASS = "m_class";
        /** The key for arguments of {@link ImageSelectorFragment#mId}. */
        String M_ID = "m_id";
        /** The key for arguments of {@link ImageSelectorFragment#isSingleSelect}. */
        String IS_SINGLE_SELECT = "is_single_select";
        /** The key for arguments of {@link ImageSelectorFragment#mMaxSelectCount}. */
        String M_MAX_SELECT_COUNT = "m_max_select_count";
        /** The key for arguments of {@link ImageSelectorFragment#isShowCamera}. */
        String IS_SHOW_CAMERA = "is_show_camera";
        /** The key for arguments of {@link ImageSelectorFragment#mHasVideoFile}. */
        String M_HAS_VIDEO_FILE = "m_has_video_file";
        /** The key for arguments of {@link ImageSelectorFragment#mShowTakeVideo}. */
        String M_SHOW_TAKE_VIDEO = "m_show_take_video";
        /** The key for arguments of {@link ImageSelectorFragment#mHasImageFile}. */
        String M_HAS_IMAGE_FILE = "m_has_image_file";
        /** The key for arguments of {@link ImageSelectorFragment#mAlreadySelectedPicList}. */
        String M_ALREADY_SELECTED_PIC_LIST = "m_already_selected_pic_list";
        /** The key for arguments of {@link ImageSelectorFragment#mOrigin}. */
        String M_ORIGIN = "m_origin";
        /** The key for arguments of {@link ImageSelectorFragment#mDisableOrginCheckCompress}. */
        String M_DISABLE_ORGIN_CHECK_COMPRESS = "m_disable_orgin_check_compress";
        /** The key for arguments of {@link ImageSelectorFragment#mOldImages}. */
        String M_OLD_IMAGES = "m_old_images";
    }
}
