package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.os.Bundle;

/**
 * Argument and state helper for a fragment that has no arguments and no saved fields.
 */
public class WorkSheetBtnConfirmFragmentBundler {
  public static final String TAG = "WorkSheetBtnConfirmFragmentBundler";

  /**
   * Never returns null: a missing state gets a fresh empty Bundle, but nothing is written into it.
   */
  public static Bundle saveState(WorkSheetBtnConfirmFragment fragment, Bundle inState) {
    if (inState == null) {
      inState = new Bundle();
    }
    return inState;
  }

  /**
   * Nothing to restore; the button and container have to be supplied again through their setters.
   */
  public static void restoreState(WorkSheetBtnConfirmFragment fragment, Bundle inState) {
  }

  /**
   * Creates a builder to add arguments to the bundle, which will be available as part as the
   * argument bundle received by {@link WorkSheetBtnConfirmFragment#getArguments()}.
   *
   * @return A builder to generate arguments Bundle-s.
   */
  public static WorkSheetBtnConfirmFragmentBundler.Builder build() {
    return new WorkSheetBtnConfirmFragmentBundler.Builder();
  }

  /**
   * A builder class to create arguments Bundle-s, which are passed as arguments to a new
   * {@link WorkSheetBtnConfirmFragment} instance. This class isn't supposed to be initialised or used
   * directly.
   */
  public static class Builder {

    private Builder() {
    }

    /**
     * The bundle, to which the arguments are added to.
     *
     * @return The bundle filled with the arguments.
     */
    public Bundle bundle() {
      // Always empty, because no keys are defined.
      Bundle inState = new Bundle();

      return inState;
    }

    /**
     * Creates a new instance of {@link WorkSheetBtnConfirmFragment} with the values provided.
     *
     * @return The newly created fragment instance.
     */
    public WorkSheetBtnConfirmFragment create() {
      WorkSheetBtnConfirmFragment fragment = new WorkSheetBtnConfirmFragment();
      // The fragment still needs setBtn and setContainerView before it is shown; the arguments
      // carry none of that.
      fragment.setArguments(bundle());

      return fragment;
    }
  }

  /**
   * Creates a parser for the given Bundle of values.
   */
  public static WorkSheetBtnConfirmFragmentBundler.Parser parse(Bundle bundle) {
    return new WorkSheetBtnConfirmFragmentBundler.Parser(bundle);
  }

  /**
   * A builder class to parse arguments from the given Bundle of values. This class isn't
   * supposed to be initialised or used directly.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;

    }

    /**
     * Provides a null state if there are no arguments.
     *
     * @return true if there are no arguments in the bundle
     */
    public boolean isNull() {
      // Only a null bundle counts as "no arguments"; an empty bundle does not.
      return this.bundle == null;
    }

    /**
     * The fragment takes no arguments, so nothing is injected.
     *
     * @param target Target object, into which the values would be injected.
     */
    public void into(WorkSheetBtnConfirmFragment target) {
    }
  }

  /**
   * Holds constants. This class isn't supposed to be initialised or used directly.
   */
  public interface Keys {
  }
}
