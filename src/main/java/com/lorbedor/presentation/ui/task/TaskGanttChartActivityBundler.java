/*
 * Builds the launch Intent for TaskGanttChartActivity, carrying an optional folder id under
 * "m_folder_id", and reads that id back on the receiving side. Builder collects the folder id,
 * intent flags, start options and transition animations, and start() turns them into an Intent and
 * launches it. Parser wraps a Bundle that may be null, and into() copies the folder id onto the
 * activity's field only when the key is present. saveState and restoreState keep no fields of
 * their own.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TaskGanttChartActivityBundler {
	public static final String TAG = "TaskGanttChartActivityBundler";
	public static com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Builder build() {
		return new com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Builder();
	}
	public static interface Keys {

		public static final String M_FOLDER_ID = "m_folder_id";
	}

	/**
	 * Writes nothing into the state; it only swaps a null Bundle for an empty one, so the caller
	 * always gets a non-null result.
	 */
	public static Bundle saveState(com.lorbedor.presentation.ui.task.TaskGanttChartActivity activity, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(com.lorbedor.presentation.ui.task.TaskGanttChartActivity activity, Bundle bundle) {

	}

	public static com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Parser parse(android.os.Bundle bundle) {
		return new com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Parser(bundle);
	}

	/**
	 * A null Intent still yields a Parser, over a null Bundle, so every getter reports absence
	 * instead of throwing.
	 */
	public static com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Parser parse(android.content.Intent intent) {
		if (intent == null) {
			return new com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {

		private String mFolderId;

		private int flags;
		private Bundle options;
		/**
		 * -1 marks an animation as unset; start() calls overridePendingTransition only when at
		 * least one of the two differs from -1.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;

		private Builder() {
		}

		public com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Builder mFolderId(String mFolderId) {
			this.mFolderId = mFolderId;
			return this;
		}

		public com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Builder addFlag(int flag) {
			// Flags are ORed, so repeated calls accumulate: 0x10000000 followed by 0x04000000
			// leaves 0x14000000.
			this.flags |= flag;
			return this;
		}

		public com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		public com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		public com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler.Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// A null id leaves the key out entirely, so Parser.hasMFolderId() is false and into()
			// leaves the activity's existing value alone.
			if (mFolderId != null) {
				bundle.putString("m_folder_id", mFolderId);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, com.lorbedor.presentation.ui.task.TaskGanttChartActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces any flags on the Intent with the accumulated value, which is 0
			// when addFlag was never called.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {

			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}


			// The transition override runs only after startActivity and only for Activity
			// contexts; for any other Context the animation settings are ignored.
			if (context instanceof Activity) {

				if (enterAnimRes != -1 || exitAnimRes != -1) {

					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}

	}


	public static class Parser {


		private Bundle bundle;

		private Parser(Bundle bundle) {

			this.bundle = bundle;
		}

		public boolean hasMFolderId() {

			return !isNull() && bundle.containsKey("m_folder_id");
		}

		public String mFolderId() {

			if (isNull()) {
				return null;
			}

			return bundle.getString("m_folder_id");
		}

		public void into(com.lorbedor.presentation.ui.task.TaskGanttChartActivity activity) {
			// Assigns only when the key exists, so a Bundle without it never overwrites the field
			// with null.
			if (hasMFolderId()) {
				activity.mFolderId = mFolderId();
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}
}
