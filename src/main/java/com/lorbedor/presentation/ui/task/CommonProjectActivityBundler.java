/*
 * Moves four CommonProjectActivity values (page type, title, company id, folder id) between the
 * activity and Bundles. Builder collects the values, writes them as intent extras under the Keys
 * names and starts the activity. Parser reads an intent's extras, or any Bundle, and into() copies
 * the values that are present onto the activity's fields. saveState and restoreState round-trip
 * the same fields through saved instance state. Absent values are never written, so a reader
 * leaves the activity's current value in place for them.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CommonProjectActivityBundler {
  public static final String TAG = "CommonProjectActivityBundler";

  // Saved instance state uses its own keys, separate from the intent extras keys in Keys.
  public static Bundle saveState(CommonProjectActivity injectee, Bundle outState) {
    // A null outState is replaced with a fresh Bundle, and that Bundle is what the caller gets
    // back.
    if (outState == null) {
      outState = new Bundle();
    }
    outState.putInt("pageType", injectee.pageType);
    // Null strings are not stored, so restoreState leaves those fields unchanged; pageType is a
    // primitive and is always written.
    if (injectee.title != null) {
      outState.putString(Keys.TITLE, injectee.title);
    }
    if (injectee.companyId != null) {
      outState.putString("companyId", injectee.companyId);
    }
    if (injectee.folderId != null) {
      outState.putString("folderId", injectee.folderId);
    }
    return outState;
  }

  public static void restoreState(CommonProjectActivity injectee, Bundle savedState) {
    if (savedState == null) {
      return;
    }
    // The current pageType is the fallback, so a Bundle without the key leaves the field as it is.
    injectee.pageType = savedState.getInt("pageType", injectee.pageType);
    if (savedState.containsKey(Keys.TITLE)) {
      injectee.title = savedState.getString(Keys.TITLE);
    }
    if (savedState.containsKey("companyId")) {
      injectee.companyId = savedState.getString("companyId");
    }
    if (savedState.containsKey("folderId")) {
      injectee.folderId = savedState.getString("folderId");
    }
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null Bundle, whose has* methods return false and whose
    // getters return null or the fallback.
    return new Parser(intent == null ? null: intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasPageType() {
      return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
    }

    /**
     * Returns fallback when there is no Bundle or no page_type key; for example, pageType(0) on an
     * empty Bundle gives 0.
     */
    public int pageType(int fallback) {
      if (isNull()) {
        return fallback;
      }
      return this.bundle.getInt(Keys.PAGE_TYPE, fallback);
    }

    public boolean hasTitle() {
      return !isNull() && bundle.containsKey(Keys.TITLE);
    }

    public String title() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.TITLE);
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasFolderId() {
      return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
    }

    public String folderId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.FOLDER_ID);
    }

    /**
     * Only keys present in the Bundle overwrite fields, so parsing a Bundle that carries just
     * title changes title and keeps the other three fields.
     */
    public void into(CommonProjectActivity injectee) {
      if (hasPageType()) {
        injectee.pageType = pageType(injectee.pageType);
      }

      if (hasTitle()) {
        injectee.title = title();
      }

      if (hasCompanyId()) {
        injectee.companyId = companyId();
      }

      if (hasFolderId()) {
        injectee.folderId = folderId();
      }
    }

  }

  public interface Keys {
    String PAGE_TYPE = "page_type";
    String TITLE = "title";
    String COMPANY_ID = "company_id";
    String FOLDER_ID = "folder_id";
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private String companyId;

    private String title;

    private String folderId;

    /**
     * Boxed so that an unset page type (null) can be told apart from 0 and left out of the extras.
     */
    private Integer pageType;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (pageType != null) {
        bundle.putInt(Keys.PAGE_TYPE, pageType);
      }
      if (title != null) {
        bundle.putString(Keys.TITLE, title);
      }
      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }
      if (folderId != null) {
        bundle.putString(Keys.FOLDER_ID, folderId);
      }
      return bundle;
    }

    /**
     * setFlags replaces the intent's flags with everything gathered by addFlag.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, CommonProjectActivity.class);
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
      // -1 means no animation was chosen; the transition is overridden only from an Activity
      // context and only when at least one of the two was set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so addFlag(1) followed by addFlag(4) leaves flags at 5.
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder pageType(int pageType) {
      this.pageType = pageType;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder folderId(String folderId) {
      this.folderId = folderId;
      return this;
    }

  }
}
