/*
 * Moves the fields of ImageAlbumActivity in and out of Android Bundles in two separate ways.
 * saveState and restoreState copy the source class, id and image list for instance-state saving,
 * using the field names as keys. Builder collects the same three values plus launch options,
 * animations and flags, writes them under the Keys names and starts the activity. Parser reads
 * those Keys names back from a Bundle or an Intent's extras, and into copies them onto the
 * activity. Because the two sets of key strings differ, a state bundle is read only by
 * restoreState and an intent bundle only by Parser.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImageAlbumActivityBundler {
    /**
     * Handed to Utils.silentCast in Parser.mFromClass.
     */
    public static final String TAG = "ImageAlbumActivityBundler";

    /**
     * Extra names shared by Builder.bundle and Parser. saveState and restoreState use the field
     * names instead, for example "mFromId" rather than "m_from_id".
     */
    public interface Keys {
        String M_FROM_CLASS = "m_from_class";

        String M_FROM_ID = "m_from_id";

        String M_IMAGES = "m_images";
    }

    /**
     * Writes into inState when one is given, otherwise into a new Bundle, and returns that bundle.
     * Null fields are skipped, so their keys are absent and restoreState will leave those fields
     * as they are.
     */
    public static Bundle saveState(ImageAlbumActivity object, Bundle inState) {
        Bundle outState = inState;
        if (inState == null) {
            outState = new Bundle();
        }

        if (object.mFromClass != null) {
            outState.putSerializable("mFromClass", object.mFromClass);
        }
        if (object.mFromId != null) {
            outState.putString("mFromId", object.mFromId);
        }
        if (object.mImages != null) {
            outState.putParcelableArrayList("mImages", object.mImages);
        }

        return outState;
    }

    /**
     * A null bundle leaves the activity untouched. Each field is overwritten only when its key is
     * present, so a field that was null at save time keeps whatever value the activity already
     * holds.
     */
    public static void restoreState(ImageAlbumActivity object, Bundle inState) {
        if (inState == null) return;

        if (inState.containsKey("mFromClass")) {
            object.mFromClass = (Class) inState.getSerializable("mFromClass");
        }
        if (inState.containsKey("mFromId")) {
            object.mFromId = inState.getString("mFromId");
        }
        if (inState.containsKey("mImages")) {
            object.mImages = inState.getParcelableArrayList("mImages");
        }
    }

    /**
     * Every setter returns this so calls chain. Nothing is checked until bundle, intent or start
     * runs.
     */
    public static class Builder {
        private Bundle options;

        /**
         * -1 means no animation was chosen; start compares against this value to decide whether to
         * override the transition.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Class mFromClass;

        private String mFromId;

        private ArrayList<PreviewImage> mImages;

        /**
         * The OR of every addFlag argument; it starts at 0.
         */
        private int flags;

        private Builder() {
        }

        public Builder options(Bundle options) {
            this.options = options;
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

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mFromId(String mFromId) {
            this.mFromId = mFromId;
            return this;
        }

        public Builder mImages(ArrayList<PreviewImage> mImages) {
            this.mImages = mImages;
            return this;
        }

        /**
         * Flags accumulate. For example, addFlag(1) then addFlag(4) gives 5, and adding the same
         * flag twice changes nothing.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * A new Bundle is made on each call and only non-null values are put. A key missing in
         * Parser therefore means the builder value was never set or was set to null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mFromId != null) {
                bundle.putString(Keys.M_FROM_ID, mFromId);
            }
            if (mImages != null) {
                bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
            }
            return bundle;
        }

        /**
         * setFlags replaces the intent's flags with the accumulated value, so with no addFlag call
         * the flags are 0.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImageAlbumActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches through intent(context) and passes options only when they were set. The pending
         * transition is overridden only for an Activity context, and only when at least one
         * animation differs from -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                boolean customTransition =
                        enterAnimRes != -1 || exitAnimRes != -1;
                if (customTransition) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps a Bundle that may be null. Every getter checks isNull first, so a parser over nothing
     * reports no keys and returns null.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMFromClass() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_FROM_CLASS);
        }

        /**
         * Returns null when the key is absent. Otherwise it passes the stored value, the expected
         * type name, a null fallback and TAG to Utils.silentCast.
         */
        public Class mFromClass() {
            if (!hasMFromClass()) return null;
            return Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMFromId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_FROM_ID);
        }

        /**
         * Unlike mFromClass this skips the has check, relying on getString giving null when the
         * key is missing.
         */
        public String mFromId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_FROM_ID);
        }

        public boolean hasMImages() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_IMAGES);
        }

        public ArrayList<PreviewImage> mImages() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_IMAGES);
        }

        /**
         * Copies only the keys that are present, so fields with no entry in the bundle keep their
         * current values.
         */
        public void into(ImageAlbumActivity object) {
            if (hasMFromClass()) {
                object.mFromClass = mFromClass();
            }
            if (hasMFromId()) {
                object.mFromId = mFromId();
            }
            if (hasMImages()) {
                object.mImages = mImages();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, gives a parser over null, on which into changes
     * nothing.
     */
    public static Parser parse(Intent intent) {
        return parse(intent == null ? null : intent.getExtras());
    }
}
