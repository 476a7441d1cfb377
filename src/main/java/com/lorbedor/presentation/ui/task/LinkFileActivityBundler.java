package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Intent builder and parser for LinkFileActivity's launch arguments; each key in Keys must match
 * what the activity reads.
 */
public class LinkFileActivityBundler {
  public static final String TAG = "LinkFileActivityBundler";

  /**
   * No state is kept across recreation; arguments are read from the launching intent only.
   */
  public static void restoreState(LinkFileActivity target,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(LinkFileActivity target,
      Bundle outState) {
    if(outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static LinkFileActivityBundler.Builder build() {
    return new LinkFileActivityBundler.Builder();
  }

  public interface Keys {
    String IS_CREATE = "is_create";

    String FILE_ID = "file_id";

    String ORIGIN_LINK_URL = "origin_link_url";

    String TITLE = "title";

    String M_CLASS = "m_class";

    String M_ID = "m_id";
  }

  /**
   * Create an {@link LinkFileActivity} using a builder pattern
   * It has setters for the activity's arguments
   * And, it contains other methods which can be used to configure how activity will be launched
   */
  public static class Builder {
    /**
     * Boxed so that an unset value stays null and is left out of the bundle, leaving the
     * activity's default of true.
     */
    private Boolean isCreate;

    private String fileId;

    private String originLinkUrl;

    private String title;

    private Class mClass;

    private String mId;

    /**
     * -1 means "not set"; a transition is overridden only when at least one of the two is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private Builder() {
    }

    /**
     * Start an {@link LinkFileActivity} using {@link Activity#startActivity(Intent, Bundle)},
     * with provided configuration
     *
     * @param context The context
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so animations are skipped when starting
      // from other contexts.
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Add a flag to the intent that launches LinkFileActivity.
     */
    public Builder addFlag(int flag) {
      // Flags accumulate with OR; there is no way to clear one once it is added.
      this.flags = this.flags | flag;
      return this;
    }

    /**
     * Set the enterAnimRes argument for LinkFileActivity.
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Set the exitAnimRes argument for LinkFileActivity.
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Set the fileId argument for LinkFileActivity.
     */
    public LinkFileActivityBundler.Builder fileId(String fileId) {
      this.fileId = fileId;
      return this;
    }

    /**
     * Set the mClass argument for LinkFileActivity.
     */
    public LinkFileActivityBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /**
     * Set the mId argument for LinkFileActivity.
     */
    public LinkFileActivityBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    /**
     * Set the options argument for LinkFileActivity.
     */
    public LinkFileActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Set the originLinkUrl argument for LinkFileActivity.
     */
    public LinkFileActivityBundler.Builder originLinkUrl(String originLinkUrl) {
      this.originLinkUrl = originLinkUrl;
      return this;
    }

    /**
     * Set the title argument for LinkFileActivity.
     */
    public LinkFileActivityBundler.Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * Set the isCreate argument for LinkFileActivity.
     */
    public LinkFileActivityBundler.Builder isCreate(boolean isCreate) {
      this.isCreate = isCreate;
      return this;
    }

    /**
     * Put the argument values into a new Bundle.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only non-null values are written, so the parser's has* checks tell an unset argument
      // apart.
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (isCreate != null) {
        bundle.putBoolean(Keys.IS_CREATE, isCreate);
      }
      if (fileId != null) {
        bundle.putString(Keys.FILE_ID, fileId);
      }
      if (title != null) {
        bundle.putString(Keys.TITLE, title);
      }
      if (originLinkUrl != null) {
        bundle.putString(Keys.ORIGIN_LINK_URL, originLinkUrl);
      }
      return bundle;
    }

    /**
     * Get an {@link Intent} Intent for LinkFileActivity from the arguments given to this builder.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, LinkFileActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces all intent flags with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }
  }

  public static LinkFileActivityBundler.Parser parse(Bundle bundle) {
    return new LinkFileActivityBundler.Parser(bundle);
  }

  public static LinkFileActivityBundler.Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, where isNull() is true and every getter
    // returns null or the default.
    return parse(intent != null? intent.getExtras(): null);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull()&&bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * @return The value of mClass
     */
    public Class mClass() {
      if (hasMClass()) {
        Object obj = bundle.getSerializable(Keys.M_CLASS);
        // silentCast returns null instead of throwing when the stored value is not a Class.
        return (Class) Utils.silentCast("mClass", obj
        ,"java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull()&&bundle.containsKey(Keys.M_ID);
    }

    /**
     * @return The value of mId
     */
    public String mId() {
      return isNull() ? null: bundle.getString(Keys.M_ID);
    }

    public boolean hasIsCreate() {
      return !isNull()&&bundle.containsKey(Keys.IS_CREATE);
    }

    /**
     * @return The value of isCreate
     */
    public boolean isCreate(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_CREATE, defaultValue);
    }

    public boolean hasFileId() {
      return !isNull()&&bundle.containsKey(Keys.FILE_ID);
    }

    /**
     * @return The value of fileId
     */
    public String fileId() {
      return isNull() ? null: bundle.getString(Keys.FILE_ID);
    }

    public boolean hasTitle() {
      return !isNull()&&bundle.containsKey(Keys.TITLE);
    }

    /**
     * @return The value of title
     */
    public String title() {
      return isNull() ? null: bundle.getString(Keys.TITLE);
    }

    public boolean hasOriginLinkUrl() {
      return !isNull()&&bundle.containsKey(Keys.ORIGIN_LINK_URL);
    }

    /**
     * @return The value of originLinkUrl
     */
    public String originLinkUrl() {
      return isNull() ? null: bundle.getString(Keys.ORIGIN_LINK_URL);
    }

    /**
     * Restore instance variables from Bundle instance.
     *
     * @param target LinkFileActivity instance to be injected
     */
    public void into(LinkFileActivity target) {
      // Each field is assigned only when its key is present, so fields the activity initialises
      // keep their values otherwise.
      if(hasMClass()) target.mClass = mClass();
      if(hasMId()) target.mId = mId();
      // The current field value is the fallback for a key that exists but holds no boolean.
      if(hasIsCreate()) target.isCreate = isCreate(target.isCreate);
      if(hasFileId()) target.fileId = fileId();
      if(hasTitle()) target.title = title();
      if(hasOriginLinkUrl()) target.originLinkUrl = originLinkUrl();
    }
  }
}
