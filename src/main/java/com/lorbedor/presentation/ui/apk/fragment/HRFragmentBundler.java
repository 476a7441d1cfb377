package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

/**
 * The argument and state helper for HRFragment. The fragment declares no arguments or saved
 * fields, so Keys is empty and every bundle built here stays empty.
 */
public class HRFragmentBundler {

	public static final String TAG = "HRFragmentBundler";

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
	public static Bundle saveState(final HRFragment target, final Bundle bundle) {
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
	public static void restoreState(final HRFragment target, final Bundle savedState) {
	}

	/**
	 * Creates a {@link Builder} for the arguments of <code>HRFragment</code>.
	 */
	public static Builder build() {
		return new Builder();
	}

	/**
	 * Creates a {@link Parser} instance for the provided arguments
	 * <code>Bundle</code>.
	 *
	 * @param bundle
	 * The arguments of HRFragment.
	 */
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * Reads the arguments of HRFragment. A Parser instance is constructed
	 * with the <code>HRFragmentBundler.parse(Bundle)</code> method.
	 */
	public static class Parser {
		private Bundle bundle;

		private Parser(final Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * Assigns the read values to the provided <code>instance</code>;
		 * HRFragment has no argument fields.
		 *
		 * @param instance
		 * the instance where the fields values will be assigned.
		 */
		public void into(final HRFragment instance) {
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
	 * Builds the arguments <code>Bundle</code> for a HRFragment instance.
	 */
	public static class Builder {

		private Builder() {
		}

		/**
		 * Creates the bundle arguments for your HRFragment instance.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			return bundle;
		}

		/**
		 * Creates a new HRFragment instance with the arguments set.
		 */
		public HRFragment create() {
			// Always sets an empty arguments Bundle, so getArguments is non-null for fragments
			// made here.
			HRFragment fragment = new HRFragment();
			fragment.setArguments(bundle());
			return fragment;
		}

	}
}
