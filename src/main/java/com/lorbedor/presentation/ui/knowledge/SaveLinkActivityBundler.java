/*
 * Carries the arguments and saved state of SaveLinkActivity through Android Bundles. Builder
 * collects a link, title, folder node, link node and two flags, writes only the ones that were set
 * into a Bundle, and wraps that in an Intent it can start with optional flags, options and
 * transition animations. Parser reads the same Keys back from a Bundle or an Intent's extras, and
 * `into` copies only the keys that are present onto the activity's fields. saveState and
 * restoreState do the same round trip for instance state, using their own literal key strings
 * rather than Keys.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

public class SaveLinkActivityBundler {

    public static final String TAG = SaveLinkActivityBundler.class.getSimpleName();

    /**
     * Creates a Bundle when none is passed, so the result is never null. Null strings and nodes
     * are skipped, so restoreState's containsKey checks leave the target's current values in place
     * for them.
     */
    public static Bundle saveState(SaveLinkActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        if (target.link != null) {
            state.putString("link", target.link);
        }

        if (target.title != null) {
            state.putString("title", target.title);
        }

        if (target.folder != null) {
            state.putParcelable("folder", target.folder);
        }

        if (target.linkNode != null) {
            state.putParcelable("linkNode", target.linkNode);
        }

        state.putBoolean("forCreate", target.forCreate);

        state.putBoolean("isShare", target.isShare);

        return state;
    }

    /**
     * A null Bundle means nothing was saved, so the target keeps every field as it is. The
     * booleans fall back to the target's own values when their keys are missing.
     */
    public static void restoreState(SaveLinkActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }

        if (savedState.containsKey("link")) {
            target.link = savedState.getString("link");
        }

        if (savedState.containsKey("title")) {
            target.title = savedState.getString("title");
        }

        if (savedState.containsKey("folder")) {
            target.folder = savedState.getParcelable("folder");
        }

        if (savedState.containsKey("linkNode")) {
            target.linkNode = savedState.getParcelable("linkNode");
        }

        target.forCreate = savedState.getBoolean("forCreate", target.forCreate);

        target.isShare = savedState.getBoolean("isShare", target.isShare);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null Intent gives a Parser over a null Bundle, whose getters then return null or the
     * caller's default instead of throwing.
     */
    public static Parser parse(Intent source) {
        if (source == null) {
            return new Parser(null);
        }
        return parse(source.getExtras());
    }

    /**
     * Intent extra names shared by Builder.bundle and Parser. These differ from the keys used by
     * saveState and restoreState, so the two paths never read each other's entries.
     */
    public interface Keys {

        String LINK = "link";

        String TITLE = "title";

        String FOLDER = "folder";

        String LINK_NODE = "link_node";

        String FOR_CREATE = "for_create";

        String IS_SHARE = "is_share";
    }

    public static class Builder {

        private Node linkNode;

        private Node folder;

        private String title;

        private String link;

        /**
         * Boxed so that null can mean "never set": bundle() then writes no entry, and Parser.into
         * leaves the activity's default alone.
         */
        private Boolean forCreate;

        private Boolean isShare;

        private int flags;

        /**
         * -1 marks an animation as unset; start only overrides the transition when at least one of
         * the two has been changed.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder linkNode(Node linkNode) {
            this.linkNode = linkNode;
            return this;
        }

        public Builder folder(Node folder) {
            this.folder = folder;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder link(String link) {
            this.link = link;
            return this;
        }

        public Builder forCreate(boolean forCreate) {
            this.forCreate = forCreate;
            return this;
        }

        public Builder isShare(boolean isShare) {
            this.isShare = isShare;
            return this;
        }

        /**
         * A fresh Bundle is built on each call, so later setter calls do not change Bundles that
         * were already returned.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (link != null) {
                bundle.putString(Keys.LINK, link);
            }

            if (title != null) {
                bundle.putString(Keys.TITLE, title);
            }

            if (folder != null) {
                bundle.putParcelable(Keys.FOLDER, folder);
            }

            if (linkNode != null) {
                bundle.putParcelable(Keys.LINK_NODE, linkNode);
            }

            if (forCreate != null) {
                bundle.putBoolean(Keys.FOR_CREATE, forCreate);
            }

            if (isShare != null) {
                bundle.putBoolean(Keys.IS_SHARE, isShare);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SaveLinkActivity.class);
            // setFlags replaces all flags on the Intent with the value built up by addFlag, which
            // starts at 0.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so other Context types get the
            // default transition even when animations are set.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Flags are OR-ed together, so repeated calls add to each other and can't clear a flag
         * that is already set.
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
         * Set the options passed along when {@link #start(android.content.Context) start}
         * launches the activity.
         *
         * @param options options for the activity launch.
         *
         * @return this builder to allow chaining methods
         *
         * @see android.app.Activity#startActivity(android.content.Intent, android.os.Bundle)
         */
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

        /**
         * Each has-check is false when the Bundle is null, so into() skips every field in that
         * case.
         */
        public boolean hasLink() {
            return !isNull() && bundle.containsKey(Keys.LINK);
        }

        public String link() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.LINK);
        }

        public boolean hasTitle() {
            return !isNull() && bundle.containsKey(Keys.TITLE);
        }

        public String title() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.TITLE);
        }

        public boolean hasFolder() {
            return !isNull() && bundle.containsKey(Keys.FOLDER);
        }

        public Node folder() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.FOLDER);
        }

        public boolean hasLinkNode() {
            return !isNull() && bundle.containsKey(Keys.LINK_NODE);
        }

        public Node linkNode() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.LINK_NODE);
        }

        public boolean hasForCreate() {
            return !isNull() && bundle.containsKey(Keys.FOR_CREATE);
        }

        /**
         * The default is returned both when there is no Bundle and when the key is absent.
         */
        public boolean forCreate(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.FOR_CREATE, defaultValue);
        }

        public boolean hasIsShare() {
            return !isNull() && bundle.containsKey(Keys.IS_SHARE);
        }

        public boolean isShare(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_SHARE, defaultValue);
        }

        /**
         * A field is written only when its key is present. For example, an Intent built with only
         * link("x") changes target.link and leaves title, folder, linkNode and both flags as they
         * were.
         */
        public void into(SaveLinkActivity target) {
            if (hasLink()) {
                target.link = link();
            }

            if (hasTitle()) {
                target.title = title();
            }

            if (hasFolder()) {
                target.folder = folder();
            }

            if (hasLinkNode()) {
                target.linkNode = linkNode();
            }

            if (hasForCreate()) {
                // The target's current value is passed as the default, but it is never used
                // because hasForCreate has already confirmed the key exists.
                target.forCreate = forCreate(target.forCreate);
            }

            if (hasIsShare()) {
                target.isShare = isShare(target.isShare);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
