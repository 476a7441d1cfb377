/*
 * Moves the four string arguments of ProjectTemplatesListFragment (template type name, template
 * id, project id, app id) into and out of the fragment's arguments Bundle. Builder stores each
 * value, and create() builds a new fragment whose arguments are the Bundle from bundle(), which
 * leaves out null values. Parser reads that Bundle back, and into() copies each present key onto
 * the matching fragment field. saveState adds nothing to instance state; it returns the given
 * Bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectTemplatesListFragmentBundler {

	public static final String TAG = "ProjectTemplatesListFragmentBundler";


	/**
	 * Argument names shared by Builder.bundle() and Parser; both sides must use the same constant
	 * for a value to make the round trip.
	 */
	public interface Keys {
		String M_TEMPLATE_TYPE_NAME = "m_template_type_name";
		String M_TEMPLATE_ID = "m_template_id";
		String M_PROJECT_ID = "m_project_id";
		String M_APP_ID = "m_app_id";
	}

	/**
	 * Write state of com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment to {@link Bundle}.
	 */
	public static Bundle saveState(ProjectTemplatesListFragment target, Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		return bundle;
	}

	/**
	 * Restore state of com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment from {@link Bundle}.
	 */
	public static void restoreState(ProjectTemplatesListFragment target, Bundle state) {
	}

	/**
	 * Get a new ProjectTemplatesListFragment init builder.
	 */
	public static Builder build() {
		return new Builder();
	}

	/**
	 * Create a Parser to read Bundle.
	 */
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}


	/**
	 * Bundle reader for com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment.
	 */
	public static class Parser {

		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean hasMTemplateTypeName() {
			// Key presence alone decides this, so a key stored with a null value still counts.
			return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_TYPE_NAME);
		}

		public String mTemplateTypeName() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_TEMPLATE_TYPE_NAME);
		}

		public boolean hasMTemplateId() {
			return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ID);
		}

		public String mTemplateId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_TEMPLATE_ID);
		}

		public boolean hasMProjectId() {
			return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
		}

		public String mProjectId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_PROJECT_ID);
		}

		public boolean hasMAppId() {
			return !isNull() && bundle.containsKey(Keys.M_APP_ID);
		}

		public String mAppId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_APP_ID);
		}

		/**
		 * Each field changes only if its key is present. Because bundle() skips nulls, a value
		 * left null in the Builder leaves the fragment field at its default.
		 */
		public void into(ProjectTemplatesListFragment target) {
			if (hasMTemplateTypeName()) {
				target.mTemplateTypeName = mTemplateTypeName();
			}
			if (hasMTemplateId()) {
				target.mTemplateId = mTemplateId();
			}
			if (hasMProjectId()) {
				target.mProjectId = mProjectId();
			}
			if (hasMAppId()) {
				target.mAppId = mAppId();
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}


	/**
	 * Builder for com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment.
	 */
	public static class Builder {

		private String mTemplateTypeName;
		private String mTemplateId;
		private String mProjectId;
		private String mAppId;

		private Builder() {
		}

		public Builder mTemplateTypeName(String mTemplateTypeName) {
			this.mTemplateTypeName = mTemplateTypeName;
			return this;
		}

		public Builder mTemplateId(String mTemplateId) {
			this.mTemplateId = mTemplateId;
			return this;
		}

		public Builder mProjectId(String mProjectId) {
			this.mProjectId = mProjectId;
			return this;
		}

		public Builder mAppId(String mAppId) {
			this.mAppId = mAppId;
			return this;
		}

		/**
		 * Builds a new Bundle on every call, so two create() calls on one Builder give fragments
		 * separate argument Bundles holding the same values.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mTemplateTypeName != null) {
				bundle.putString(Keys.M_TEMPLATE_TYPE_NAME, mTemplateTypeName);
			}
			if (mTemplateId != null) {
				bundle.putString(Keys.M_TEMPLATE_ID, mTemplateId);
			}
			if (mProjectId != null) {
				bundle.putString(Keys.M_PROJECT_ID, mProjectId);
			}
			if (mAppId != null) {
				bundle.putString(Keys.M_APP_ID, mAppId);
			}
			return bundle;
		}

		/**
		 * Passing values through setArguments rather than a constructor lets the system recreate
		 * the fragment with the same arguments.
		 */
		public ProjectTemplatesListFragment create() {
			ProjectTemplatesListFragment fragment = new ProjectTemplatesListFragment();
			fragment.setArguments(bundle());
			return fragment;
		}
	}
}
