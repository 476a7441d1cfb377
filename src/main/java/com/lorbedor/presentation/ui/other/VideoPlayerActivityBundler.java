/*
 * Passes the three launch arguments of VideoPlayerActivity, a video URL, a thumbnail URL and a
 * watermark flag, through a Bundle. Builder writes the values that were set into an Intent aimed
 * at VideoPlayerActivity and starts it. Parser reads them back from that Intent's extras, and into
 * copies the keys present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class VideoPlayerActivityBundler {

  /**
   * Parser and Builder repeat these strings literally, so the literals there must match these
   * keys.
   */
  public interface Keys {
    String M_VIDEO_URL = "m_video_url";
    String M_THUMB_IMAGE_URL = "m_thumb_image_url";
    String M_MASK_SHOW = "m_mask_show";
  }

  public static final String TAG = "VideoPlayerActivityBundler";

  /**
   * Gives back the given state, or a new empty Bundle when it is null; no field of target is
   * written.
   */
  public static Bundle saveState(VideoPlayerActivity target, Bundle state) {
    Bundle bundle = state;
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(VideoPlayerActivity target, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  /**
   * A null Intent yields a Parser over null, and so does one whose getExtras returns null; getters
   * then return null or the default.
   */
  public static Parser parse(Intent data) {
    Bundle bundle = null;

    if(data != null) {
      bundle = data.getExtras();
    }

    return parse(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle data) {
      bundle = data;
    }

    /**
     *
     * @return true if parser has no internal bundle
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMVideoUrl() {
      return !isNull() && bundle.containsKey("m_video_url");
    }

    /**
     * getString returns null for a missing key as well as a stored null; hasMVideoUrl separates
     * the two.
     */
    public String mVideoUrl() {
      if(isNull()) {
        return null;
      }

      return bundle.getString("m_video_url");
    }

    public boolean hasMThumbImageUrl() {
      return !isNull() && bundle.containsKey("m_thumb_image_url");
    }

    public String mThumbImageUrl() {
      if(isNull()) {
        return null;
      }

      return bundle.getString("m_thumb_image_url");
    }

    public boolean hasMMaskShow() {
      return !isNull() && bundle.containsKey("m_mask_show");
    }

    /**
     * Without a Bundle or the key, the default comes back, e.g. mMaskShow(false) returns false.
     */
    public boolean mMaskShow(boolean defaultValue) {
      if(isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean("m_mask_show", defaultValue);
    }

    /**
     * Keys absent from the Bundle leave the activity's fields alone, and mMaskShow defaults to the
     * field's current value.
     */
    public void into(VideoPlayerActivity target) {
      if(hasMVideoUrl()) {
        target.mVideoUrl = mVideoUrl();
      }
      if(hasMThumbImageUrl()) {
        target.mThumbImageUrl = mThumbImageUrl();
      }
      if(hasMMaskShow()) {
        target.mMaskShow = mMaskShow(target.mMaskShow);
      }
    }
  }

  public static class Builder {
    private String mVideoUrl;
    private String mThumbImageUrl;
    /**
     * Boxed so an unset flag stays null and is omitted from the Bundle instead of sent as false.
     */
    private Boolean mMaskShow;
    private int flags;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    /**
     * Builds a bundle with all non-null properties set
     * @return result bundle
     */
    public Bundle bundle() {
      // Only non-null fields are written, e.g. with just mVideoUrl set the thumbnail key is
      // absent, so the activity uses the video URL as its thumbnail.
      Bundle bundle = new Bundle();
      if(mVideoUrl != null) {
        bundle.putString("m_video_url", mVideoUrl);
      }
      if(mThumbImageUrl != null) {
        bundle.putString("m_thumb_image_url", mThumbImageUrl);
      }
      if(mMaskShow != null) {
        bundle.putBoolean("m_mask_show", mMaskShow);
      }
      return bundle;
    }

    public Builder mVideoUrl(String mVideoUrl) {
      this.mVideoUrl = mVideoUrl;
      return this;
    }
    public Builder mThumbImageUrl(String mThumbImageUrl) {
      this.mThumbImageUrl = mThumbImageUrl;
      return this;
    }
    public Builder mMaskShow(boolean mMaskShow) {
      this.mMaskShow = mMaskShow;
      return this;
    }
    /**
     * Creates an intent with initialized extras of bundle
     * @param context intent context
     * @return result intent
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, VideoPlayerActivity.class);
      intent.putExtras(bundle());
      // Replaces the Intent's flags with the ones gathered by addFlag, 0 if none.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Only an Activity can override its transition; it happens when either resource differs from
      // -1.
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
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
}
