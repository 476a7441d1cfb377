/*
 * Carries a project id and a company id to ProjectTaskStageViewActivity and reads them back out.
 * Builder collects the two strings and writes each non-null one into a Bundle under the Keys
 * names. It wraps that Bundle in an explicit Intent that start() launches with optional flags,
 * options and transition animations. On the receiving side, parse() wraps the Intent extras or a
 * Bundle in a Parser, whose into() copies only the keys present onto the activity's fields.
 * saveState and restoreState work on the instance-state Bundle instead, with keys named after the
 * fields rather than the Keys constants.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectTaskStageViewActivityBundler {

	public static final String TAG = "ProjectTaskStageViewActivityBundler";


	/**
	 * Extra names shared by Builder.bundle() when writing and by Parser when reading; both sides
	 * must use the same constant for a value to make the round trip.
	 */
	public interface Keys {
		String PROJECT_ID = "project_id";
		String COMPANY_ID = "company_id";
	}

	/**
	 * Write state of com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity to {@link Bundle}.
	 */
	public static Bundle saveState(ProjectTaskStageViewActivity target, Bundle bundle) {
		// A null bundle is replaced so callers always get one back; a null field is not written,
		// so a reused bundle keeps any earlier value for that key.
		if (bundle == null) {
			bundle = new Bundle();
		}
		if (target.projectId != null) {
			bundle.putString("projectId", target.projectId);
		}
		if (target.companyId != null) {
			bundle.putString("companyId", target.companyId);
		}
		return bundle;
	}

	/**
	 * Restore state of com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity from {@link Bundle}.
	 */
	public static void restoreState(ProjectTaskStageViewActivity target, Bundle state) {
		// A null state leaves the fields untouched, and each field is set only when its key
		// exists, so an absent key keeps the current value.
		if (state == null) {
			return;
		}
		if (state.containsKey("projectId")) {
			target.projectId = state.getString("projectId");
		}
		if (state.containsKey("companyId")) {
			target.companyId = state.getString("companyId");
		}
	}

	/**
	 * Get a new ProjectTaskStageViewActivity init builder.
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
	 * Create a Parser to read Intent extras.
	 */
	public static Parser parse(Intent intent) {
		// A null Intent gives a Parser over a null bundle, whose has checks all return false and
		// whose getters return null.
		if (intent == null) {
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}


	/**
	 * Bundle reader for com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity.
	 */
	public static class Parser {

		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * Key presence alone decides this, so a key stored with a null value still counts.
		 */
		public boolean hasProjectId() {
			return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
		}

		public String projectId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.PROJECT_ID);
		}

		public boolean hasCompanyId() {
			return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
		}

		public String companyId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.COMPANY_ID);
		}

		/**
		 * Copies a field only when its key is present, so a missing extra does not overwrite a
		 * value the activity already holds.
		 */
		public void into(ProjectTaskStageViewActivity target) {
			if (hasProjectId()) {
				target.projectId = projectId();
			}
			if (hasCompanyId()) {
				target.companyId = companyId();
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}


	/**
	 * Builder for com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity.
	 */
	public static class Builder {

		private String projectId;
		private String companyId;

		/**
		 * -1 marks an animation as not set; start() skips overridePendingTransition while both
		 * stay -1.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		private int flags;
		private Bundle options;

		private Builder() {
		}

		public Builder projectId(String projectId) {
			this.projectId = projectId;
			return this;
		}

		public Builder companyId(String companyId) {
			this.companyId = companyId;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (projectId != null) {
				bundle.putString(Keys.PROJECT_ID, projectId);
			}
			if (companyId != null) {
				bundle.putString(Keys.COMPANY_ID, companyId);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, ProjectTaskStageViewActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		/**
		 * Without options the plain startActivity overload is used. The transition override needs
		 * an Activity, so with any other Context the animation values are ignored.
		 */
		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}

		/**
		 * Add flags to the intent.
		 *
		 * @see Intent#setFlags(int)
		 */
		public Builder addFlag(int flags) {
			// ORs into the existing bits, so addFlag(A).addFlag(B) gives A | B, and intent()
			// applies the combined value with setFlags.
			this.flags |= flags;
			return this;
		}
		/**
		 * Custom options for the Intent
		 */
		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}
		/**
		 * Exit animation to play on the previous activity
		 *
		 * @param exitAnimRes Resource ID
		 *
		 */
		public Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}
		/**
		 * Enter animation to play on the next activity
		 *
		 * @param enterAnimRes Resource ID
		 *
		 */
		public Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}
	}
}
