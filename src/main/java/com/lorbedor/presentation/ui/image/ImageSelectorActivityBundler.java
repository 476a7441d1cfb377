/*
 * Carries launch arguments for ImageSelectorActivity in an Intent's extras Bundle. Builder
 * collects optional values, bundle() writes only the ones that were set under fixed string keys,
 * and intent() or start() launch the activity with them. On the receiving side, parse(...) wraps
 * the extras in a Parser, and Parser.into(target) copies each key that is present onto the
 * activity's fields, leaving fields for absent keys untouched. The key strings appear as literals
 * in Builder and Parser and again in Keys, so renaming a key means changing all three places.
 */
package com.lorbedor.presentation.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Has static entry points only: build() starts the sending side, parse(...) starts the receiving
 * side, and saveState/restoreState are hooks taking the activity and a state Bundle.
 */
public class ImageSelectorActivityBundler {
    /**
     * Passed to Utils.silentCast as the tag when reading the m_class value.
     */
    public static final String TAG = "ImageSelectorActivityBundler";

    public static ImageSelectorActivityBundler.Builder build() {
        return new ImageSelectorActivityBundler.Builder();
    }

    /**
     * A null bundle is accepted; the resulting Parser reports every key as absent, typed getters
     * return their def argument, and object getters return null.
     */
    public static ImageSelectorActivityBundler.Parser parse(Bundle bundle) {
        return new ImageSelectorActivityBundler.Parser(bundle);
    }

    /**
     * A null intent and an intent without extras (getExtras() returns null) both end up as a
     * Parser over null, so callers need no null check before calling into().
     */
    public static ImageSelectorActivityBundler.Parser parse(Intent intent) {
        if(intent == null) {
            return new ImageSelectorActivityBundler.Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    /**
     * Puts no field of target into the result; it only guarantees a non-null Bundle, returning
     * state itself when one is given and a fresh empty Bundle otherwise.
     */
    public static Bundle saveState(ImageSelectorActivity target, Bundle state) {
        Bundle bundle;
        if(state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }

        return bundle;
    }

    /**
     * Reads nothing from state, so the activity's fields are not set from a saved-state Bundle by
     * this method.
     */
    public static void restoreState(ImageSelectorActivity target, Bundle state) {
    }

    /**
     * Read-only view over a Bundle that may be null; every accessor checks isNull() (or a has*
     * method) first, so a null bundle never throws here.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * The has* checks separate a stored false or 0 from a missing key, which the getters
         * cannot do because they fall back to def in both cases.
         */
        public boolean hasIsSingleSelect() {
            return !this.isNull() && this.bundle.containsKey("is_single_select");
        }

        /**
         * Bundle.getBoolean returns def when the key is missing or holds a value of another type,
         * so def is also the fallback for a mistyped extra.
         */
        public boolean isSingleSelect(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("is_single_select", def);
        }

        public boolean hasMMaxSelectCount() {
            return !this.isNull() && this.bundle.containsKey("m_max_select_count");
        }

        /**
         * For example, extras holding m_max_select_count = 9 give 9 whatever def is; extras
         * without the key give def, such as 0 for mMaxSelectCount(0).
         */
        public int mMaxSelectCount(int def) {
            return this.isNull()?def:this.bundle.getInt("m_max_select_count", def);
        }

        public boolean hasIsShowCamera() {
            return !this.isNull() && this.bundle.containsKey("is_show_camera");
        }

        public boolean isShowCamera(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("is_show_camera", def);
        }

        public boolean hasMSelectedPicPathList() {
            return !this.isNull() && this.bundle.containsKey("m_selected_pic_path_list");
        }

        /**
         * Takes no default: returns null when the bundle is null, the key is missing, or the key
         * maps to null.
         */
        public ArrayList<ImageFile> mSelectedPicPathList() {
            return this.isNull()?null:this.bundle.getParcelableArrayList("m_selected_pic_path_list");
        }

        public boolean hasIsSelectForPost() {
            return !this.isNull() && this.bundle.containsKey("is_select_for_post");
        }

        public boolean isSelectForPost(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("is_select_for_post", def);
        }

        public boolean hasMClass() {
            return !this.isNull() &&  this.bundle.containsKey("m_class");
        }

        /**
         * Tests hasMClass() instead of isNull(), so a missing key returns null without calling
         * silentCast; otherwise the stored Serializable is handed to Utils.silentCast with the
         * field name, the expected type name "java.lang.Class", a null fallback and TAG.
         */
        public Class mClass() {
            return this.hasMClass()? (Class) Utils.silentCast("mClass", this.bundle.getSerializable("m_class"), "java.lang.Class", null, TAG):null;
        }

        public boolean hasMId() {
            return !this.isNull() &&  this.bundle.containsKey("m_id");
        }

        /**
         * Returns null for a null bundle or a missing key, the same result as a key stored with a
         * null value.
         */
        public String mId() {
            return this.isNull()?null:this.bundle.getString("m_id");
        }

        public boolean hasMHasVideoFile() {
            return !this.isNull() && this.bundle.containsKey("m_has_video_file");
        }

        public boolean mHasVideoFile(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("m_has_video_file", def);
        }

        public boolean hasMHasImageFile() {
            return !this.isNull() && this.bundle.containsKey("m_has_image_file");
        }

        public boolean mHasImageFile(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("m_has_image_file", def);
        }

        public boolean hasMShowTakeVideo() {
            return !this.isNull() && this.bundle.containsKey("m_show_take_video");
        }

        public boolean mShowTakeVideo(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("m_show_take_video", def);
        }

        public boolean hasMOldImages() {
            return !this.isNull() && this.bundle.containsKey("m_old_images");
        }

        public ArrayList<PreviewImage> mOldImages() {
            return this.isNull()?null:this.bundle.getParcelableArrayList("m_old_images");
        }

        public boolean hasMOrigin() {
            return !this.isNull() && this.bundle.containsKey("m_origin");
        }

        public boolean mOrigin(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("m_origin", def);
        }

        public boolean hasMIsOcr() {
            return !this.isNull() && this.bundle.containsKey("m_is_ocr");
        }

        public boolean mIsOcr(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("m_is_ocr", def);
        }

        public boolean hasMDisableOrginCheckCompress() {
            return !this.isNull() && this.bundle.containsKey("m_disable_orgin_check_compress");
        }

        public boolean mDisableOrginCheckCompress(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("m_disable_orgin_check_compress", def);
        }

        public boolean hasMIsSelectOcrControl() {
            return !this.isNull() && this.bundle.containsKey("m_is_select_ocr_control");
        }

        public boolean mIsSelectOcrControl(boolean def) {
            return this.isNull()?def:this.bundle.getBoolean("m_is_select_ocr_control", def);
        }

        /**
         * Each field is assigned only when its key is present, and the primitive getters receive
         * the field's current value as def, so that value survives a mistyped extra. For example,
         * extras holding only is_single_select = true and m_max_select_count = 3 change exactly
         * those two fields and leave the other thirteen at their prior values. The assignments are
         * independent, so their order does not matter. target must be non-null, and its fields are
         * written directly.
         */
        public void into(ImageSelectorActivity target) {
            if(this.hasIsSingleSelect()) {
                target.isSingleSelect = this.isSingleSelect(target.isSingleSelect);
            }

            if(this.hasMMaxSelectCount()) {
                target.mMaxSelectCount = this.mMaxSelectCount(target.mMaxSelectCount);
            }

            if(this.hasIsShowCamera()) {
                target.isShowCamera = this.isShowCamera(target.isShowCamera);
            }

            // Object-valued keys take the getter's result as is, so a key present with a null
            // value sets the field to null instead of keeping its old value.
            if(this.hasMSelectedPicPathList()) {
                target.mSelectedPicPathList = this.mSelectedPicPathList();
            }

            if(this.hasIsSelectForPost()) {
                target.isSelectForPost = this.isSelectForPost(target.isSelectForPost);
            }

            if(this.hasMClass()) {
                target.mClass = this.mClass();
            }

            if(this.hasMId()) {
                target.mId = this.mId();
            }

            if(this.hasMHasVideoFile()) {
                target.mHasVideoFile = this.mHasVideoFile(target.mHasVideoFile);
            }

            if(this.hasMHasImageFile()) {
                target.mHasImageFile = this.mHasImageFile(target.mHasImageFile);
            }

            if(this.hasMShowTakeVideo()) {
                target.mShowTakeVideo = this.mShowTakeVideo(target.mShowTakeVideo);
            }

            if(this.hasMOldImages()) {
                target.mOldImages = this.mOldImages();
            }

            if(this.hasMOrigin()) {
                target.mOrigin = this.mOrigin(target.mOrigin);
            }

            if(this.hasMIsOcr()) {
                target.mIsOcr = this.mIsOcr(target.mIsOcr);
            }

            if(this.hasMDisableOrginCheckCompress()) {
                target.mDisableOrginCheckCompress = this.mDisableOrginCheckCompress(target.mDisableOrginCheckCompress);
            }

            if(this.hasMIsSelectOcrControl()) {
                target.mIsSelectOcrControl = this.mIsSelectOcrControl(target.mIsSelectOcrControl);
            }

        }

        /**
         * True when parse received a null Bundle, a null Intent, or an Intent with no extras.
         */
        public boolean isNull() {
            return this.bundle == null;
        }
    }

    /**
     * Constants for the same key strings that Builder and Parser write as literals; they are not
     * referenced by either class, so editing a constant here does not change what is stored or
     * read.
     */
    public interface Keys {
        String IS_SINGLE_SELECT = "is_single_select";
        String M_MAX_SELECT_COUNT = "m_max_select_count";
        String IS_SHOW_CAMERA = "is_show_camera";
        String M_SELECTED_PIC_PATH_LIST = "m_selected_pic_path_list";
        String IS_SELECT_FOR_POST = "is_select_for_post";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_HAS_VIDEO_FILE = "m_has_video_file";
        String M_HAS_IMAGE_FILE = "m_has_image_file";
        String M_SHOW_TAKE_VIDEO = "m_show_take_video";
        String M_OLD_IMAGES = "m_old_images";
        String M_ORIGIN = "m_origin";
        String M_IS_OCR = "m_is_ocr";
        String M_DISABLE_ORGIN_CHECK_COMPRESS = "m_disable_orgin_check_compress";
        String M_IS_SELECT_OCR_CONTROL = "m_is_select_ocr_control";
    }

    /**
     * Boxed and object fields use null to mean "not set", which makes bundle() omit the key and
     * lets the receiver's into() keep its defaults. flags, options and the animation resources
     * control the launch only and never go into the extras.
     */
    public static class Builder {
        private Boolean isSingleSelect;
        private Integer mMaxSelectCount;
        private Boolean isShowCamera;
        private ArrayList<ImageFile> mSelectedPicPathList;
        private Boolean isSelectForPost;
        private Class mClass;
        private String mId;
        private Boolean mHasVideoFile;
        private Boolean mHasImageFile;
        private Boolean mShowTakeVideo;
        private ArrayList<PreviewImage> mOldImages;
        private Boolean mOrigin;
        private Boolean mIsOcr;
        private Boolean mDisableOrginCheckCompress;
        private Boolean mIsSelectOcrControl;
        private int flags;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;

        /**
         * -1 marks "no animation override"; start() compares against -1 to decide whether to call
         * overridePendingTransition.
         */
        private Builder() {
            this.enterAnimRes = -1;
            this.exitAnimRes = -1;
        }

        /**
         * Boxing a false value still marks the option as set, so bundle() writes false explicitly
         * and the receiver overwrites its field with it.
         */
        public ImageSelectorActivityBundler.Builder isSingleSelect(boolean isSingleSelect) {
            this.isSingleSelect = Boolean.valueOf(isSingleSelect);
            return this;
        }

        public ImageSelectorActivityBundler.Builder mMaxSelectCount(int mMaxSelectCount) {
            this.mMaxSelectCount = Integer.valueOf(mMaxSelectCount);
            return this;
        }

        public ImageSelectorActivityBundler.Builder isShowCamera(boolean isShowCamera) {
            this.isShowCamera = Boolean.valueOf(isShowCamera);
            return this;
        }

        /**
         * Passing null returns the option to "not set", so the key is left out of the Bundle.
         */
        public ImageSelectorActivityBundler.Builder mSelectedPicPathList(ArrayList<ImageFile> mSelectedPicPathList) {
            this.mSelectedPicPathList = mSelectedPicPathList;
            return this;
        }

        public ImageSelectorActivityBundler.Builder isSelectForPost(boolean isSelectForPost) {
            this.isSelectForPost = Boolean.valueOf(isSelectForPost);
            return this;
        }

        public ImageSelectorActivityBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mHasVideoFile(boolean mHasVideoFile) {
            this.mHasVideoFile = Boolean.valueOf(mHasVideoFile);
            return this;
        }

        public ImageSelectorActivityBundler.Builder mHasImageFile(boolean mHasImageFile) {
            this.mHasImageFile = Boolean.valueOf(mHasImageFile);
            return this;
        }

        public ImageSelectorActivityBundler.Builder mShowTakeVideo(boolean mShowTakeVideo) {
            this.mShowTakeVideo = Boolean.valueOf(mShowTakeVideo);
            return this;
        }

        public ImageSelectorActivityBundler.Builder mOldImages(ArrayList<PreviewImage> mOldImages) {
            this.mOldImages = mOldImages;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mOrigin(boolean mOrigin) {
            this.mOrigin = Boolean.valueOf(mOrigin);
            return this;
        }

        public ImageSelectorActivityBundler.Builder mIsOcr(boolean mIsOcr) {
            this.mIsOcr = Boolean.valueOf(mIsOcr);
            return this;
        }

        public ImageSelectorActivityBundler.Builder mDisableOrginCheckCompress(boolean mDisableOrginCheckCompress) {
            this.mDisableOrginCheckCompress = Boolean.valueOf(mDisableOrginCheckCompress);
            return this;
        }

        public ImageSelectorActivityBundler.Builder mIsSelectOcrControl(boolean mIsSelectOcrControl) {
            this.mIsSelectOcrControl = Boolean.valueOf(mIsSelectOcrControl);
            return this;
        }

        /**
         * Goes to startActivity as the separate options argument, not into the Intent's extras.
         */
        public ImageSelectorActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on every call, so repeated calls reflect the builder's current
         * state. For example, after isSingleSelect(false).mMaxSelectCount(5) the Bundle holds
         * exactly two keys: is_single_select = false and m_max_select_count = 5.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(this.isSingleSelect != null) {
                bundle.putBoolean("is_single_select", this.isSingleSelect.booleanValue());
            }

            if(this.mMaxSelectCount != null) {
                bundle.putInt("m_max_select_count", this.mMaxSelectCount.intValue());
            }

            if(this.isShowCamera != null) {
                bundle.putBoolean("is_show_camera", this.isShowCamera.booleanValue());
            }

            if(this.mSelectedPicPathList != null) {
                bundle.putParcelableArrayList("m_selected_pic_path_list", this.mSelectedPicPathList);
            }

            if(this.isSelectForPost != null) {
                bundle.putBoolean("is_select_for_post", this.isSelectForPost.booleanValue());
            }

            if(this.mClass != null) {
                bundle.putSerializable("m_class", this.mClass);
            }

            if(this.mId != null) {
                bundle.putString("m_id", this.mId);
            }

            if(this.mHasVideoFile != null) {
                bundle.putBoolean("m_has_video_file", this.mHasVideoFile.booleanValue());
            }

            if(this.mHasImageFile != null) {
                bundle.putBoolean("m_has_image_file", this.mHasImageFile.booleanValue());
            }

            if(this.mShowTakeVideo != null) {
                bundle.putBoolean("m_show_take_video", this.mShowTakeVideo.booleanValue());
            }

            if(this.mOldImages != null) {
                bundle.putParcelableArrayList("m_old_images", this.mOldImages);
            }

            if(this.mOrigin != null) {
                bundle.putBoolean("m_origin", this.mOrigin.booleanValue());
            }

            if(this.mIsOcr != null) {
                bundle.putBoolean("m_is_ocr", this.mIsOcr.booleanValue());
            }

            if(this.mDisableOrginCheckCompress != null) {
                bundle.putBoolean("m_disable_orgin_check_compress", this.mDisableOrginCheckCompress.booleanValue());
            }

            if(this.mIsSelectOcrControl != null) {
                bundle.putBoolean("m_is_select_ocr_control", this.mIsSelectOcrControl.booleanValue());
            }

            return bundle;
        }

        /**
         * setFlags replaces any flags on the Intent with the mask built by addFlag, which is 0
         * when addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtras(this.bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * The options overload is used only when options were given. The transition override runs
         * after startActivity because overridePendingTransition applies to the transition just
         * requested. It is skipped for a non-Activity context, or when both resources are still
         * -1. When only one resource was set, the other is passed as -1.
         */
        public void start(Context context) {
            if(this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            if(context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
                Activity activity = (Activity)context;
                activity.overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }

        /**
         * Flags accumulate by bitwise OR: addFlag(0x1) then addFlag(0x4) gives 0x5, and adding the
         * same flag twice has no further effect; no method clears a flag.
         */
        public ImageSelectorActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Passing -1 again cancels the enter override; start() still overrides if exitAnimRes is
         * set.
         */
        public ImageSelectorActivityBundler.Builder enterAnimRes(int anim) {
            this.enterAnimRes = anim;
            return this;
        }

        /**
         * Like enterAnimRes, -1 means unset, and start() overrides the transition when either
         * value differs from -1.
         */
        public ImageSelectorActivityBundler.Builder exitAnimRes(int anim) {
            this.exitAnimRes = anim;
            return this;
        }
    }
}
