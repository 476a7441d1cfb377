/*
 * Builds the intent that opens NodeDetailActivity with a node id, and reads that id back from an
 * intent, a bundle or saved state into the activity. The Builder collects the id, intent flags,
 * launch options and transition animations, and start turns them into one startActivity call. The
 * Parser wraps a possibly null bundle and copies the id only when its key is present. Launch
 * extras use the node_id key while saveState and restoreState use a separate nodeId key, so the
 * two kinds of bundle are not interchangeable.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NodeDetailActivityBundler {
    public static final String TAG = "NodeDetailActivityBundler";

    public interface Keys {
        String NODE_ID = "node_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        // A null intent, or one without extras, yields a Parser over no bundle, whose getters
        // return null or false instead of throwing.
        return (intent == null) ? new Parser((Bundle) null) : parse(intent.getExtras());
    }

    public static void restoreState(NodeDetailActivity recipient, Bundle savedState) {
        if (savedState == null) { return; }
        // Keeps the current nodeId when the saved bundle lacks the key.
        if (savedState.containsKey("nodeId")) { recipient.nodeId = savedState.getString("nodeId"); }
    }

    public static Bundle saveState(NodeDetailActivity recipient, Bundle outState) {
        // A null outState is replaced by a fresh bundle, so callers must use the returned one.
        if (outState == null) { outState = new Bundle(); }
        if (recipient.nodeId != null) { outState.putString("nodeId", recipient.nodeId); }
        return outState;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * nodeId
         */
        public String nodeId() {
            if (isNull()) { return null; }
            return bundle.getString(Keys.NODE_ID);
        }

        public boolean hasNodeId() {
            return !isNull() && bundle.containsKey(Keys.NODE_ID);
        }

        public void into(NodeDetailActivity recipient) {
            // Without the key, the recipient's existing nodeId is left as it is, not overwritten
            // with null.
            if (hasNodeId()) {
                recipient.nodeId = nodeId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private int flags;

        /**
         * -1 marks an animation as not set; start overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        /**
         * nodeId
         */
        private String nodeId;

        private Bundle options;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (nodeId != null) {
                bundle.putString(Keys.NODE_ID, nodeId);
            }

            return bundle;
        }

        public Intent intent(final Context context) {
            final Intent intent = new Intent(context, NodeDetailActivity.class);

            final Bundle bundle = bundle();
            intent.putExtras(bundle);

            // setFlags replaces the intent's flags with the bits collected by addFlag, zero if
            // none were added.
            intent.setFlags(flags);

            return intent;
        }

        public void start(final Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions can be overridden only on an Activity, so other contexts start without
            // them.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        /**
         * nodeId
         */
        public Builder nodeId(String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }
}
