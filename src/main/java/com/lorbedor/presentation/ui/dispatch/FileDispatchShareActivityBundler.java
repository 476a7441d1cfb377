/*
 * Carries the launch arguments of FileDispatchShareActivity through an Intent's extras bundle.
 * Builder collects up to four values: a class, a preview model, a node and a downloaded flag. It
 * writes only the values that were set, then builds or starts the Intent with the accumulated
 * flags, options and transition animations. Parser wraps a Bundle or an Intent's extras and
 * returns each value, tolerating a null bundle; into() copies only the keys that are present onto
 * the activity's fields. saveState and restoreState keep no activity state; saveState only
 * guarantees a non-null Bundle.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

import in.workarounds.bundler.annotations.Utils;

public class FileDispatchShareActivityBundler {
    /**
     * Passed to Utils.silentCast, together with the field name, when reading the class value.
     */
    public static final String TAG = "FileDispatchShareActivityBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null.
     */
    public static Bundle saveState(FileDispatchShareActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(FileDispatchShareActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over null, so every has-method returns false and every
        // getter returns null or the supplied default.
        return (null == intent) ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * These names match the string literals used below, but the code reads and writes the literals
     * directly; renaming a key here alone changes nothing.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_PREVIEW_MODEL = "m_preview_model";
        String M_NODE = "m_node";
        String M_IS_DOWNLOADED = "m_is_downloaded";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return (bundle == null);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        /**
         * Reads the value as a Serializable and hands it to silentCast with the expected type name
         * and a null fallback.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMPreviewModel() {
            return !isNull() && bundle.containsKey("m_preview_model");
        }

        /**
         * Unlike mClass, this getter skips the has-check; a missing key still comes back as null
         * from getParcelable.
         */
        public PreviewModel mPreviewModel() {
            if (isNull()) {
                return null;
            }
            return (PreviewModel) bundle.getParcelable("m_preview_model");
        }

        public boolean hasMNode() {
            return !isNull() && bundle.containsKey("m_node");
        }

        public Node mNode() {
            if (isNull()) {
                return null;
            }
            return (Node) bundle.getParcelable("m_node");
        }

        public boolean hasMIsDownloaded() {
            return !isNull() && bundle.containsKey("m_is_downloaded");
        }

        /**
         * Returns defaultValue when the bundle is null or the key is absent.
         */
        public boolean mIsDownloaded(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean("m_is_downloaded", defaultValue);
        }


        /**
         * Only keys present in the bundle overwrite fields, so the activity keeps its field
         * defaults for the rest. The downloaded flag passes its current value as the default.
         */
        public void into(FileDispatchShareActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMPreviewModel()) {
                target.mPreviewModel = mPreviewModel();
            }
            if (hasMNode()) {
                target.mNode = mNode();
            }
            if (hasMIsDownloaded()) {
                target.mIsDownloaded = mIsDownloaded(target.mIsDownloaded);
            }
        }
    }

    public static class Builder {
        private Class mClass;
        private PreviewModel mPreviewModel;
        private Node mNode;
        /**
         * Boxed, so an unset flag stays null and its key is left out of the bundle, unlike an
         * explicit false.
         */
        private Boolean mIsDownloaded;

        private int flags;

        private Bundle options;
        /**
         * -1 means no animation was given; start() overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle state = new Bundle();
            if (mClass != null) {
                state.putSerializable("m_class", mClass);
            }
            if (mPreviewModel != null) {
                state.putParcelable("m_preview_model", mPreviewModel);
            }
            if (mNode != null) {
                state.putParcelable("m_node", mNode);
            }
            if (mIsDownloaded != null) {
                state.putBoolean("m_is_downloaded", mIsDownloaded);
            }
            return state;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FileDispatchShareActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when no
            // flag was added.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options are passed only when set. The transition is overridden only for an Activity
         * context; if only one animation was given, the other is passed as -1.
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

        public Builder addFlag(int flag) {
            // Flags are OR-ed, so repeated calls combine; for example, adding 1 and then 4 leaves
            // 5.
            this.flags |= flag;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mPreviewModel(PreviewModel mPreviewModel) {
            this.mPreviewModel = mPreviewModel;
            return this;
        }

        public Builder mNode(Node mNode) {
            this.mNode = mNode;
            return this;
        }

        public Builder mIsDownloaded(boolean mIsDownloaded) {
            this.mIsDownloaded = mIsDownloaded;
            return this;
        }
    }
}
