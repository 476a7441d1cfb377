/*
 * Carries NodeListActivity's launch arguments and saved state between Intents, Bundles and the
 * activity's fields. Callers chain Builder setters and then call bundle(), intent() or start(); a
 * key is written only for setters that were called, because each value is held in a nullable
 * wrapper. On the receiving side, parse() wraps the extras in a Parser, whose into() copies only
 * the keys that are present, so the activity's field defaults survive otherwise. saveState and
 * restoreState keep the same fields across recreation, using their own key strings rather than
 * those in Keys.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

public class NodeListActivityBundler {
    public static final String TAG = "NodeListActivityBundler";

    /**
     * Writes every field into state, skipping a null rootNode, and creates a new Bundle when none
     * is given. The keys are the field names, not the Keys constants, so only restoreState reads
     * them back.
     */
    public static Bundle saveState(NodeListActivity target, Bundle state) {
        if (state == null) {state = new Bundle();}
        if (target.rootNode != null) {state.putParcelable("rootNode", target.rootNode);}
        state.putInt("type", target.type);
        state.putBoolean("outdated", target.outdated);
        state.putBoolean("editable", target.editable);
        state.putBoolean("isSharedClick", target.isSharedClick);
        state.putBoolean("isFromShareKCFolderUrl", target.isFromShareKCFolderUrl);
        return state;
    }

    /**
     * A null state leaves the target untouched. When a key is absent, each primitive falls back to
     * the target's current value, so restoring a partial bundle keeps the existing values.
     */
    public static void restoreState(NodeListActivity target, Bundle state) {
        if (state == null) {return;}
        // The containsKey guard stops a missing rootNode from overwriting the field with null.
        if (state.containsKey("rootNode")) {target.rootNode = state.getParcelable("rootNode");}
        target.type = state.getInt("type", target.type);
        target.outdated = state.getBoolean("outdated", target.outdated);
        target.editable = state.getBoolean("editable", target.editable);
        target.isSharedClick = state.getBoolean("isSharedClick", target.isSharedClick);
        target.isFromShareKCFolderUrl = state.getBoolean("isFromShareKCFolderUrl", target.isFromShareKCFolderUrl);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * A null Intent gives a Parser over null, whose has-checks all return false and whose getters
     * return their defaults.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {return new Parser(null);}
        return parse(intent.getExtras());
    }

    /**
     * Extra names used by Builder and Parser; they differ from the key strings used in saveState.
     */
    public interface Keys {
        String ROOT_NODE = "root_node";
        String TYPE = "type";
        String OUTDATED = "outdated";
        String EDITABLE = "editable";
        String IS_SHARED_CLICK = "is_shared_click";
        String IS_FROM_SHARE_KC_FOLDER_URL = "is_from_share_kc_folder_url";
    }

    /**
     * Arguments are held as nullable wrappers so that bundle() can tell "never set" apart from
     * false or zero.
     */
    public static class Builder {
        private Node rootNode;
        private Integer type;
        private Boolean outdated;
        private Boolean editable;
        private Boolean isSharedClick;
        private Boolean isFromShareKCFolderUrl;

        /**
         * Intent flags collected by addFlag and applied in intent(); zero means no flags.
         */
        private int flags;
        private Bundle options;
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder rootNode(Node rootNode) {
            this.rootNode = rootNode;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder outdated(boolean outdated) {
            this.outdated = outdated;
            return this;
        }

        public Builder editable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public Builder isSharedClick(boolean isSharedClick) {
            this.isSharedClick = isSharedClick;
            return this;
        }

        public Builder isFromShareKCFolderUrl(boolean isFromShareKCFolderUrl) {
            this.isFromShareKCFolderUrl = isFromShareKCFolderUrl;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call. For example, after only type(2) it holds just the
         * "type" key, so the receiving Parser reports hasOutdated() as false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (rootNode != null) {bundle.putParcelable(Keys.ROOT_NODE, rootNode);}
            if (type != null) {bundle.putInt(Keys.TYPE, type);}
            if (outdated != null) {bundle.putBoolean(Keys.OUTDATED, outdated);}
            if (editable != null) {bundle.putBoolean(Keys.EDITABLE, editable);}
            if (isSharedClick != null) {bundle.putBoolean(Keys.IS_SHARED_CLICK, isSharedClick);}
            if (isFromShareKCFolderUrl != null) {bundle.putBoolean(Keys.IS_FROM_SHARE_KC_FOLDER_URL, isFromShareKCFolderUrl);}
            return bundle;
        }

        /**
         * setFlags replaces the new Intent's flags with the accumulated value.
         */
        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, NodeListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When an options Bundle is given, it goes to startActivity as activity options, not as
         * extras.
         */
        public void start(android.content.Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition needs an Activity and is called after startActivity; with
            // any other context the animations are ignored. If only one animation was set, the
            // other is passed as -1.
            if (context instanceof android.app.Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((android.app.Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        /**
         * Uses bitwise OR, so adding the same flag twice has no further effect.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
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

    /**
     * Every accessor checks isNull() first, so a missing extras Bundle yields defaults instead of
     * throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasRootNode() {
            return !isNull() && bundle.containsKey(Keys.ROOT_NODE);
        }

        /**
         * Returns null when the bundle is null or has no rootNode.
         */
        public Node rootNode() {
            if (isNull()) {return null;}
            return bundle.getParcelable(Keys.ROOT_NODE);
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * Returns def when the bundle is null or lacks the key.
         */
        public int type(int def) {
            if (isNull()) {return def;}
            return bundle.getInt(Keys.TYPE, def);
        }

        public boolean hasOutdated() {
            return !isNull() && bundle.containsKey(Keys.OUTDATED);
        }

        public boolean outdated(boolean def) {
            if (isNull()) {return def;}
            return bundle.getBoolean(Keys.OUTDATED, def);
        }

        public boolean hasEditable() {
            return !isNull() && bundle.containsKey(Keys.EDITABLE);
        }

        public boolean editable(boolean def) {
            if (isNull()) {return def;}
            return bundle.getBoolean(Keys.EDITABLE, def);
        }

        public boolean hasIsSharedClick() {
            return !isNull() && bundle.containsKey(Keys.IS_SHARED_CLICK);
        }

        public boolean isSharedClick(boolean def) {
            if (isNull()) {return def;}
            return bundle.getBoolean(Keys.IS_SHARED_CLICK, def);
        }

        public boolean hasIsFromShareKCFolderUrl() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_SHARE_KC_FOLDER_URL);
        }

        public boolean isFromShareKCFolderUrl(boolean def) {
            if (isNull()) {return def;}
            return bundle.getBoolean(Keys.IS_FROM_SHARE_KC_FOLDER_URL, def);
        }

        /**
         * Each field is assigned only when its key is present, and the field's current value is
         * passed as the default, so absent extras leave the activity's initial values in place.
         */
        public void into(NodeListActivity target) {
            if (hasRootNode()) {target.rootNode = rootNode();}
            if (hasType()) {target.type = type(target.type);}
            if (hasOutdated()) {target.outdated = outdated(target.outdated);}
            if (hasEditable()) {target.editable = editable(target.editable);}
            if (hasIsSharedClick()) {target.isSharedClick = isSharedClick(target.isSharedClick);}
            if (hasIsFromShareKCFolderUrl()) {target.isFromShareKCFolderUrl = isFromShareKCFolderUrl(target.isFromShareKCFolderUrl);}

        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
