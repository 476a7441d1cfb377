/*
 * Passes a post id and a Post object to PostDetailActivity through an Android Bundle. Builder
 * stores the id as a String and the Post as a Parcelable, skipping nulls, then builds an explicit
 * Intent, and start launches it with the accumulated flags, optional options and an optional
 * transition. parse turns a Bundle or an Intent's extras into a Parser, whose into sets mPostId
 * and mPost only for keys that are present. saveState and restoreState write and read no fields;
 * saveState only makes sure a non-null Bundle comes back.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.post.Post;

public class PostDetailActivityBundler {

    public static final String TAG = "PostDetailActivityBundler";

    public static void restoreState(PostDetailActivity instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(PostDetailActivity instance, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public interface Keys {
        String M_POST_ID = "m_post_id";

        String M_POST = "m_post";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser with no Bundle, so into changes nothing and both getters
        // return null.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMPostId() {
            return !isNull() && bundle.containsKey(Keys.M_POST_ID);
        }

        public String mPostId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_POST_ID);
        }

        public boolean hasMPost() {
            return !isNull() && bundle.containsKey(Keys.M_POST);
        }

        public Post mPost() {
            if (isNull()) return null;
            // Reads back the Parcelable that Builder.bundle wrote under the same key.
            return bundle.getParcelable(Keys.M_POST);
        }

        public void into(PostDetailActivity instance) {
            if (hasMPostId()) instance.mPostId = mPostId();
            // Fields are only overwritten for keys that are present, so a Bundle carrying just the
            // id leaves mPost as it was.
            if (hasMPost()) instance.mPost = mPost();
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static class Builder {
        private String mPostId;

        private Post mPost;

        private int flags;

        private Bundle options;

        /**
         * -1 means the animation is unset; start skips the transition when both are still -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {

        }

        public Builder mPostId(String mPostId) {
            this.mPostId = mPostId;
            return this;
        }

        public Builder mPost(Post mPost) {
            this.mPost = mPost;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mPostId != null) {
                bundle.putString(Keys.M_POST_ID, mPostId);
            }
            if(mPost != null) {
                // The Post goes in through putParcelable, so it must be Parcelable, and the
                // receiver gets it back through getParcelable.
                bundle.putParcelable(Keys.M_POST, mPost);
            }
            return bundle;
        }

        public Intent intent(Context packageContext) {
            Intent intent = new Intent(packageContext, PostDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context packageContext) {
            if (options == null) {
                packageContext.startActivity(intent(packageContext));
            } else {
                packageContext.startActivity(intent(packageContext), options);
            }
            // Runs only for an Activity context, only when at least one animation resource was
            // set, and only after the launch call.
            if (packageContext instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Combines flags by OR, so 0x1 and then 0x2 give 0x3; intent later applies the result
            // with setFlags.
            this.flags = this.flags | flag;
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

}
