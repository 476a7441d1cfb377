package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Saves, restores and passes the fragment's companyId and folderId through Bundles.
 */
public class ProjectLogsFragmentBundler {

	public static final String TAG = "ProjectLogsFragmentBundler";

	/**
	 * Reuses the given Bundle when there is one; null fields are not written, so an existing key
	 * keeps its old value.
	 */
	public static Bundle saveState(ProjectLogsFragment target, Bundle state) {
		Bundle bundle = state;
		if (bundle == null) {
			bundle = new Bundle();
		}

		if (target.companyId != null) {
			bundle.putString("companyId", target.companyId);
		}

		if (target.folderId != null) {
			bundle.putString("folderId", target.folderId);
		}

		return bundle;
	}

	/**
	 * Only keys present in the Bundle overwrite fields, so a missing key leaves the current value
	 * as it is.
	 */
	public static void restoreState(ProjectLogsFragment target, Bundle state) {
		if (state == null) {
			return;
		}

		if (state.containsKey("companyId")) {
			target.companyId = state.getString("companyId");
		}

		if (state.containsKey("folderId")) {
			target.folderId = state.getString("folderId");
		}

	}

	/**
	 * Argument keys differ from the saveState keys ("company_id" vs "companyId"), so argument and
	 * saved-state Bundles cannot be read in place of each other.
	 */
	public interface Keys {
		String COMPANY_ID = "company_id";
		String FOLDER_ID = "folder_id";
	}

	/**
	 * Static factory method to create the builder for arguments of ProjectLogsFragment
	 */
	public static com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler.Builder build() {
		return new com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler.Builder();
	}

	/**
	 * Creates a parser for the given extras
	 */
	public static com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler.Parser parse(Bundle extras) {
		return new com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler.Parser(extras);
	}

	/**
	 * Builder class for building your arguments.
	 */
	public static class Builder {

		private String companyId;

		private String folderId;

		private Builder() {
		}

		/**
		 * Returns the Bundle created by Builder
		 */
		public Bundle bundle() {
			// A null argument is left out of the Bundle, so Parser.hasCompanyId and hasFolderId
			// report false for it.
			Bundle extras = new Bundle();

			if (companyId != null) {
				extras.putString(Keys.COMPANY_ID, companyId);
			}

			if (folderId != null) {
				extras.putString(Keys.FOLDER_ID, folderId);
			}

			return extras;
		}

		/**
		 * Sets the companyId argument
		 */
		public com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler.Builder companyId(String companyId) {
			this.companyId = companyId;

			return this;
		}

		/**
		 * Sets the folderId argument
		 */
		public com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler.Builder folderId(String folderId) {
			this.folderId = folderId;

			return this;
		}

		/**
		 * Creates a {@link ProjectLogsFragment} with the built arguments
		 *
		 */
		public ProjectLogsFragment create() {
			ProjectLogsFragment fragment = new ProjectLogsFragment();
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
		 * False when the extras are null, so companyId() and folderId() return null instead of
		 * throwing.
		 */
		public boolean hasCompanyId() {
			return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
		}

		public String companyId() {
			if (isNull()) {
				return null;
			}

			return bundle.getString(Keys.COMPANY_ID);
		}

		public boolean hasFolderId() {
			return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
		}

		public String folderId() {
			if (isNull()) {
				return null;
			}

			return bundle.getString(Keys.FOLDER_ID);
		}

		/**
		 * Injects the parsed extras into <code>target</code>.
		 */
		public void into(ProjectLogsFragment target) {
			// Fields whose keys are absent keep their current values.
			if (hasCompanyId()) {
				target.companyId = companyId();
			}
			if (hasFolderId()) {
				target.folderId = folderId();
			}
		}

		/**
		 * Checks if the <code>extras</code> is null or not.
		 */
		public boolean isNull() {
			return bundle == null;
		}
	}
}
