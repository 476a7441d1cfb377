package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * ProjectMainFragment takes no arguments and saves no state, so every method here either passes
 * its input through or does nothing.
 */
public class ProjectMainFragmentBundler {

	public static final String TAG = "ProjectMainFragmentBundler";

	/**
	 * Hands back the given Bundle unchanged, or a new empty one when it is null.
	 */
	public static Bundle saveState(ProjectMainFragment target, Bundle state) {
		Bundle bundle = state;
		if (bundle == null) {
			bundle = new Bundle();
		}


		return bundle;
	}

	public static void restoreState(ProjectMainFragment target, Bundle state) {
		if (state == null) {
			return;
		}


	}

	public interface Keys {
	}

	/**
	 * Static factory method to create the builder for arguments of ProjectMainFragment
	 */
	public static com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler.Builder build() {
		return new com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler.Builder();
	}

	/**
	 * Creates a parser for the given extras
	 */
	public static com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler.Parser parse(Bundle extras) {
		return new com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler.Parser(extras);
	}

	/**
	 * Builder class for building your arguments.
	 */
	public static class Builder {

		private Builder() {
		}

		/**
		 * Returns the Bundle created by Builder
		 */
		public Bundle bundle() {
			// Always empty, because the fragment has no arguments to set.
			Bundle extras = new Bundle();

			return extras;
		}

		/**
		 * Creates a {@link ProjectMainFragment} with the built arguments
		 *
		 */
		public ProjectMainFragment create() {
			ProjectMainFragment fragment = new ProjectMainFragment();
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	/**
	 * Parser class for parsing extras
	 */
	public static class Parser {

		private Bundle bundle;

		private Parser(Bundle extras) {
			this.bundle = extras;
		}

		/**
		 * Injects the parsed extras into <code>target</code>.
		 */
		public void into(ProjectMainFragment target) {
		}

		/**
		 * Checks if the <code>extras</code> is null or not.
		 */
		public boolean isNull() {
			return bundle == null;
		}
	}
}
