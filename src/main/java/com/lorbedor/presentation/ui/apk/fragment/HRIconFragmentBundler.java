package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

/**
 * The argument and state helper for HRIconFragment. The fragment declares no arguments or saved
 * fields, so Keys is empty and every bundle built here stays empty.
 */
public class HRIconFragmentBundler {

	public static final String TAG = "HRIconFragmentBundler";

	public interface Keys {
	}

	/**
	 * Saves the state of the target Fragment into the given Bundle.
	 *
	 * @param target
	 * The Fragment to save its state.
	 * @param bundle
	 * The bundle where the state of target will be saved.
	 */
	public static Bundle saveState(final HRIconFragment target, final Bundle bundle) {
		Bundle filledBundle = bundle;
		// A null input bundle yields a new empty Bundle, so callers always get a non-null result.
		if(bundle == null) {
			filledBundle = new Bundle();
		}

		return filledBundle;
	}

	/**
	 * Restores the state of the target Fragment; it has no saved fields.
	 *
	 * @param target
	 * The fragment to restore its state.
	 * @param savedState
	 * The Bundle containing the saved state.
	 */
	public static void restoreState(final HRIconFragment target, final Bundle savedState) {
	}

	/**
	 * Creates a {@link Builder} for the arguments of <code>HRIconFragment</code>.
	 */
	public static Builder build() {
		return new Builder();
	}

	/**
	 * Creates a {@link Parser} instance for the provided arguments
	 * <code>Bundle</code>.
	 *
	 * @param bundle
	 * The arguments of HRIconFragment.
	 */
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * Reads the arguments of HRIconFragment. A Parser instance is constructed
	 * with the <code>HRIconFragmentBundler.parse(Bundle)</code> method.
	 */
	public static class Parser {
		private Bundle bundle;

		private Parser(final Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * Assigns the read values to the provided <code>instance</code>;
		 * HRIconFragment has no argument fields.
		 *
		 * @param instance
		 * the instance where the fields values will be assigned.
		 */
		public void into(final HRIconFragment instance) {
		}

		/**
		 * Checks whether the bundle is missing.
		 */
		public boolean isNull() {
			// A null bundle means the fragment was created without arguments. Into does nothing
			// either way.
			return bundle == null;
		}

	}

	/**
	 * Builds the arguments <code>Bundle</code> for a HRIconFragment instance.
	 */
	public static class Builder {

		private Builder() {
		}

		/**
		 * Creates the bundle arguments for your HRIconFragment instance.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			return bundle;
		}

		/**
		 * Creates a new HRIconFragment instance with the arguments set.
		 */
		public HRIconFragment create() {
			// Always sets an empty arguments Bundle, so getArguments is non-null for fragments
			// made here.
			HRIconFragment fragment = new HRIconFragment();
			fragment.setArguments(bundle());
			return fragment;
		}

	}
}
