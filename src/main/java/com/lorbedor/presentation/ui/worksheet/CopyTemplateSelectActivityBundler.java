/*
 * Carries the template control list for CopyTemplateSelectActivity through an Android Bundle under
 * the single key in Keys. Builder collects the list, intent flags, start options and animations.
 * bundle(), intent() and start() then write the list only when it is non-null. parse() wraps
 * intent extras or a bundle in a Parser, and into() copies the list onto the activity only when
 * the key is present. A missing intent or missing extras therefore leave mDataList untouched.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class CopyTemplateSelectActivityBundler {
  public static final String TAG = CopyTemplateSelectActivityBundler.class.getSimpleName();

  /**
   * Returns the given bundle, or a new empty one, without writing the list into it; restoreState
   * reads nothing back.
   */
  public static Bundle saveState(CopyTemplateSelectActivity target,
                                 Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(CopyTemplateSelectActivity target,
                                  @NonNull Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(@NonNull Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(@Nullable Intent intent) {
    if (intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  public interface Keys {
    String M_DATA_LIST = "m_data_list";
  }

  public static class Builder {
    /**
     * -1 means no animation was chosen. start() overrides the transition only if either value was
     * set and the context is an Activity.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private ArrayList<WorksheetTemplateControl> mDataList;

    private Builder() {

    }

    /**
     * @param mDataList <code>ArrayList<WorksheetTemplateControl></code> field
     */
    public Builder mDataList(ArrayList<WorksheetTemplateControl> mDataList) {
      this.mDataList = mDataList;
      return this;
    }


    /**
     * Construct the <code>Bundle</code> using current <code>Builder</code>
     *
     * @return constructed <code>Bundle</code>
     */
    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      if (mDataList != null) {
        // putParcelableArrayList needs WorksheetTemplateControl to be Parcelable. The launched
        // activity reads back a list rebuilt from the parceled extras.
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      return bundle;
    }

    /**
     * Construct an <code>Intent</code> targeting <code>CopyTemplateSelectActivity</code>,
     * using current state of the <code>Builder</code> and given
     * <code>Context</code>.
     *
     * @return constructed <code>Intent</code>
     */
    public Intent intent(Context context) {
      final Intent intent = new Intent(context, CopyTemplateSelectActivity.class);
      intent.putExtras(bundle());
      // The flags are all the bits ORed in by addFlag; for example, 0x1 then 0x4 gives 0x5, and no
      // calls give 0.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts activity
     *
     * @param context context to start activity from
     */
    public void start(Context context) {

      // The options() bundle, when non-null, is handed to startActivity as activity options.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Adds flags to be used in intent construction.
     */
    public Builder addFlag(int f) {
      this.flags |= f;
      return this;
    }

    public Builder enterAnimRes(@AnimRes int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(@AnimRes int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    /**
     * Sets bundle of options to be used when starting the activity.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Tells whether bundle has field {@code mDataList}. Value is returned by {@code mDataList()}
     * Can be null
     */
    public boolean hasMDataList() {
      // Tests key presence only; a Parser over null answers false.
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    /**
     * Returns value of field {@code mDataList}
     */
    @Nullable
    public ArrayList<WorksheetTemplateControl> mDataList() {
      // Returns null both for a missing bundle and for an absent key, so callers that need to tell
      // these apart use hasMDataList() or isNull().
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }


    public void into(CopyTemplateSelectActivity target) {
      // Guarded by the key check, so an intent without the list keeps whatever mDataList already
      // holds.
      if (hasMDataList()) {
        target.mDataList = mDataList();
      }

    }

    /**
     * @return whether the source bundle is <code>null</code>
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
