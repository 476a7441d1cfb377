/*
 * Carries the seven launch arguments of RichTextEditorActivity through an Android Bundle under
 * fixed string keys. Builder collects values, writes only the ones that were set into a Bundle,
 * wraps it in an Intent aimed at RichTextEditorActivity and starts it. On the receiving side,
 * Parser reads the same keys back from the Intent extras, and into copies each key that is present
 * onto the activity's fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class RichTextEditorActivityBundler {

  /**
   * Parser and Builder spell these key strings out literally, so a change here must be made there
   * too, or values written under one name are never read back.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_CONTENT = "m_content";
    String M_CAN_EDIT = "m_can_edit";
    String M_CONTROL_ID = "m_control_id";
    String M_CONTROL_NAME = "m_control_name";
    String M_INTO_EDIT_MODE = "m_into_edit_mode";
  }

  public static final String TAG = "RichTextEditorActivityBundler";

  /**
   * Returns the given state, or a new empty Bundle when it is null, so callers always get a
   * non-null Bundle; nothing from target is written into it.
   */
  public static Bundle saveState(RichTextEditorActivity target, Bundle state) {
    Bundle bundle = state;
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(RichTextEditorActivity target, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  /**
   * A null Intent yields a Parser over null, as does an Intent with no extras when getExtras
   * returns null; its getters then return null or the caller's default.
   */
  public static Parser parse(Intent data) {
    Bundle bundle = null;

    if(data != null) {
      bundle = data.getExtras();
    }

    return parse(bundle);
  }

  /**
   * Every getter checks isNull first, so a Parser over a missing Bundle never throws and reports
   * each key as absent.
   */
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    /**
     * The value is fetched only when the key exists; silentCast gets the field name, the expected
     * type, a null fallback and TAG.
     */
    public Class mClass() {
      if(hasMClass()) {
        return  Utils.<Class>silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      }

      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * getString gives null both for a missing key and for a stored null, so use hasMId to tell
     * them apart.
     */
    public String mId() {
      if(isNull()) {
        return null;
      }

      return bundle.getString("m_id");
    }

    public boolean hasMContent() {
      return !isNull() && bundle.containsKey("m_content");
    }

    public String mContent() {
      if(isNull()) {
        return null;
      }

      return bundle.getString("m_content");
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey("m_can_edit");
    }

    /**
     * With no Bundle or no m_can_edit key the default comes back, e.g. mCanEdit(true) returns
     * true.
     */
    public boolean mCanEdit(boolean defaultValue) {
      if(isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean("m_can_edit", defaultValue);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey("m_control_id");
    }

    public String mControlId() {
      if(isNull()) {
        return null;
      }

      return bundle.getString("m_control_id");
    }

    public boolean hasMControlName() {
      return !isNull() && bundle.containsKey("m_control_name");
    }

    public String mControlName() {
      if(isNull()) {
        return null;
      }

      return bundle.getString("m_control_name");
    }

    public boolean hasMIntoEditMode() {
      return !isNull() && bundle.containsKey("m_into_edit_mode");
    }

    public boolean mIntoEditMode(boolean defaultValue) {
      if(isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean("m_into_edit_mode", defaultValue);
    }

    /**
     * Only keys present in the Bundle overwrite fields, so unset arguments leave the activity's
     * own values; each boolean also uses the activity's current value as its default.
     */
    public void into(RichTextEditorActivity target) {
      if(hasMClass()) {
        target.mClass = mClass();
      }
      if(hasMId()) {
        target.mId = mId();
      }
      if(hasMContent()) {
        target.mContent = mContent();
      }
      if(hasMCanEdit()) {
        target.mCanEdit = mCanEdit(target.mCanEdit);
      }
      if(hasMControlId()) {
        target.mControlId = mControlId();
      }
      if(hasMControlName()) {
        target.mControlName = mControlName();
      }
      if(hasMIntoEditMode()) {
        target.mIntoEditMode = mIntoEditMode(target.mIntoEditMode);
      }
    }
  }

  /**
   * Booleans are boxed so an unset flag stays null and is left out of the Bundle rather than
   * written as false; -1 marks an animation that was not set.
   */
  public static class Builder {
    private Class mClass;
    private String mId;
    private String mContent;
    private Boolean mCanEdit;
    private String mControlId;
    private String mControlName;
    private Boolean mIntoEditMode;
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
      // Null fields are skipped, e.g. build().mId("a").bundle() holds only m_id, so hasMContent is
      // false for it.
      Bundle bundle = new Bundle();
      if(mClass != null) { 
        bundle.putSerializable("m_class", mClass );
      }
      if(mId != null) {
        bundle.putString("m_id", mId);
      }
      if(mContent != null) {
        bundle.putString("m_content", mContent);
      }
      if(mCanEdit != null) {
        bundle.putBoolean("m_can_edit", mCanEdit);
      }
      if(mControlId != null) {
        bundle.putString("m_control_id", mControlId);
      }
      if(mControlName != null) {
        bundle.putString("m_control_name", mControlName);
      }
      if(mIntoEditMode != null) {
        bundle.putBoolean("m_into_edit_mode", mIntoEditMode);
      }
      return bundle;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }
    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }
    public Builder mContent(String mContent) {
      this.mContent = mContent;
      return this;
    }
    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }
    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }
    public Builder mControlName(String mControlName) {
      this.mControlName = mControlName;
      return this;
    }
    public Builder mIntoEditMode(boolean mIntoEditMode) {
      this.mIntoEditMode = mIntoEditMode;
      return this;
    }
    /**
     * Creates an intent with initialized extras of bundle
     * @param context intent context
     * @return result intent
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, RichTextEditorActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags with those gathered by addFlag, which stay 0 when
      // none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition exists only on Activity, so other contexts skip it; it runs when
      // either resource differs from -1.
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
