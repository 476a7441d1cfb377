/*
 * Moves the activity's three inputs, a Node, a Class and an id string, between the activity,
 * Intents and Bundles. Builder writes them under the Keys names into launch extras, optionally
 * with flags, start options and transition animations. Parser reads the same keys back and copies
 * only the present ones into the activity. saveState and restoreState handle instance state
 * separately, under the field names themselves, so the two key sets never mix.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

public class FileDispatchAuthorityEditActivityBundler {
    public static final String TAG = "FileDispatchAuthorityEditActivityBundler";

    /**
     * Keys for intent extras only; saveState and restoreState use other strings, such as "mNode"
     * rather than "m_node".
     */
    public interface Keys {
        String M_NODE = "m_node";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }

    public static void restoreState(FileDispatchAuthorityEditActivity into, Bundle state) {
        // A null state leaves the activity's fields untouched, and each field is overwritten only
        // when its key is present.
        if (state == null) return;
        if (state.containsKey("mNode")) {
            into.mNode = (Node) state.getParcelable("mNode");
        }
        if (state.containsKey("mClass")) {
            into.mClass = (java.lang.Class) state.getSerializable("mClass");
        }
        if (state.containsKey("mId")) {
            into.mId = state.getString("mId");
        }
    }

    public static Bundle saveState(FileDispatchAuthorityEditActivity from, Bundle bundle) {
        // Null fields are skipped rather than stored, so a later restoreState leaves that field as
        // it was instead of nulling it.
        if (bundle == null) bundle = new Bundle();
        if (from.mNode != null) {
            bundle.putParcelable("mNode", from.mNode);
        }
        if (from.mClass != null) {
            bundle.putSerializable("mClass", from.mClass);
        }
        if (from.mId != null) {
            bundle.putString("mId", from.mId);
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        /**
         * -1 marks an animation as unset; start overrides the transition only if at least one of
         * the two was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Node mNode;
        private Class mClass;
        private String mId;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mNode != null) {
                bundle.putParcelable(Keys.M_NODE, mNode);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FileDispatchAuthorityEditActivity.class);
            // Extras come from bundle(), so null inputs are simply absent from the intent.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options bundle, when given, goes to startActivity as activity options, not as
            // extras.
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            // overridePendingTransition exists only on Activity, so a launch from a plain Context
            // ignores the animation settings.
            if (context instanceof android.app.Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags are ORed, so repeated calls accumulate; intent() then sets the combined value
            // on the intent, replacing its existing flags.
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

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mNode(Node mNode) {
            this.mNode = mNode;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMNode() {
            return !isNull() && bundle.containsKey(Keys.M_NODE);
        }

        public Node mNode() {
            // A Parser over a null bundle, as built from a null intent, answers false to every has
            // check and null to every getter.
            if (isNull()) return null;
            return (Node) bundle.getParcelable(Keys.M_NODE);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            if (hasMClass()) {
                // Unlike the other getters, this one reads through Utils.silentCast with the
                // expected type name, null as the default value and TAG, instead of a direct cast.
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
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

        public void into(FileDispatchAuthorityEditActivity target) {
            // Only keys present in the bundle overwrite target fields, so missing extras keep
            // whatever the activity already held.
            if (hasMNode()) {
                target.mNode = mNode();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
        }
    }
}
