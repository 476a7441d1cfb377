/*
 * Carries a PostListFragment's arguments in both directions through an Android Bundle. Builder
 * collects optional values and writes only the ones that were set into a new Bundle, and create()
 * attaches that Bundle to a new fragment. Parser wraps a Bundle, which may be null, and into()
 * copies back onto the fragment's fields only the keys that are present. Fields with no key keep
 * their current values. restoreState does nothing and saveState only makes sure a Bundle is
 * returned, so this class keeps no fragment field when state is saved.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class PostListFragmentBundler {
  public static final String TAG = "PostListFragmentBundler";

  public static void restoreState(final PostListFragment src, final Bundle inState) {}

  public static Bundle saveState(final PostListFragment src, final Bundle outState) {
    // A null outState gives a new empty Bundle instead of null, so the caller always gets a Bundle
    // it can write into.
    if (outState == null) return new Bundle();
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle source) {
    return new Parser(source);
  }

  public interface Keys {
    String M_POST_TYE = "m_post_tye";

    String M_SOURCE_ID = "m_source_id";

    String M_SOURCE_TITLE = "m_source_title";

    String HAS_BACKGROUND = "has_background";

    String M_POST_FILTER = "m_post_filter";
  }

  public static class Builder {
    /**
     * Boxed types let bundle() tell "never set" (null) apart from a real 0 or false, so a value
     * that was never set writes no key at all.
     */
    private Integer mPostTye;

    private String mSourceId;

    private String mSourceTitle;

    private Boolean hasBackground;

    private PostFilter mPostFilter;

    private Builder() {
    }

    public Builder mPostTye(int mPostTye) {
      this.mPostTye = mPostTye;
      return this;
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mSourceTitle(String mSourceTitle) {
      this.mSourceTitle = mSourceTitle;
      return this;
    }

    public Builder hasBackground(boolean hasBackground) {
      this.hasBackground = hasBackground;
      return this;
    }

    public Builder mPostFilter(PostFilter mPostFilter) {
      this.mPostFilter = mPostFilter;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      // Each key is written only if its value was set. For example, calling only mPostTye(2) gives
      // a Bundle with one int entry, and the parser's has-checks then return false for the other
      // four keys.
      if (mPostTye != null) {
        bundle.putInt(Keys.M_POST_TYE, mPostTye);
      }
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mSourceTitle != null) {
        bundle.putString(Keys.M_SOURCE_TITLE, mSourceTitle);
      }
      if (hasBackground != null) {
        bundle.putBoolean(Keys.HAS_BACKGROUND, hasBackground);
      }
      if (mPostFilter != null) {
        bundle.putParcelable(Keys.M_POST_FILTER, mPostFilter);
      }
      return bundle;
    }

    public PostListFragment create() {
      final PostListFragment frag = new PostListFragment();
      // The new fragment gets its arguments before it is returned, so parsing those arguments
      // later gives exactly the keys that bundle() wrote.
      frag.setArguments(bundle());
      return frag;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMPostTye() {
      // Every accessor checks isNull() first: has-methods return false and getters return the
      // default or null, so parsing a missing Bundle throws nothing.
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_POST_TYE);
    }

    public int mPostTye(final int defValue) {
      if (isNull()) return defValue;
      return bundle.getInt(Keys.M_POST_TYE, defValue);
    }

    public boolean hasMSourceId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMSourceTitle() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SOURCE_TITLE);
    }

    public String mSourceTitle() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_TITLE);
    }

    public boolean hasHasBackground() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.HAS_BACKGROUND);
    }

    public boolean hasBackground(final boolean defValue) {
      if (isNull()) return defValue;
      return bundle.getBoolean(Keys.HAS_BACKGROUND, defValue);
    }

    public boolean hasMPostFilter() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_POST_FILTER);
    }

    public PostFilter mPostFilter() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_POST_FILTER);
    }

    public void into(final PostListFragment target) {
      // A field is assigned only when its key exists, and the field's current value is the
      // default, so an absent key leaves the field unchanged.
      if (hasMPostTye()) target.mPostTye = mPostTye(target.mPostTye);
      if (hasMSourceId()) target.mSourceId = mSourceId();
      if (hasMSourceTitle()) target.mSourceTitle = mSourceTitle();
      if (hasHasBackground()) target.hasBackground = hasBackground(target.hasBackground);
      if (hasMPostFilter()) target.mPostFilter = mPostFilter();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
