/*
 * Carries a task id into TaskLogFragment's arguments under "m_task_id" and copies it back out.
 * Builder.create() attaches the Bundle, and Parser.into() sets the fragment's mTaskId only when
 * the key exists.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskLogFragmentBundler {
	public static final String TAG = "TaskLogFragmentBundler";
	public static com.lorbedor.presentation.ui.task.TaskLogFragmentBundler.Builder build() {
		return new com.lorbedor.presentation.ui.task.TaskLogFragmentBundler.Builder();
	}
	public static interface Keys {

		public static final String M_TASK_ID = "m_task_id";
	}

	public static Bundle saveState(com.lorbedor.presentation.ui.task.TaskLogFragment fragment, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(com.lorbedor.presentation.ui.task.TaskLogFragment fragment, Bundle bundle) {

	}

	public static com.lorbedor.presentation.ui.task.TaskLogFragmentBundler.Parser parse(android.os.Bundle bundle) {
		return new com.lorbedor.presentation.ui.task.TaskLogFragmentBundler.Parser(bundle);
	}

	public static class Builder {

		private String mTaskId;

		private Builder() {
		}

		public com.lorbedor.presentation.ui.task.TaskLogFragmentBundler.Builder mTaskId(String mTaskId) {
			this.mTaskId = mTaskId;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// A null id adds no key, so into() leaves the fragment's field untouched.
			if (mTaskId != null) {
				bundle.putString("m_task_id", mTaskId);
			}
			return bundle;
		}

		/**
		 * Creates a new fragment with only the id argument; the field itself is filled later by
		 * into().
		 */
		public com.lorbedor.presentation.ui.task.TaskLogFragment create() {
			com.lorbedor.presentation.ui.task.TaskLogFragment fragment = new com.lorbedor.presentation.ui.task.TaskLogFragment();

			fragment.setArguments(bundle());
			return fragment;
		}

	}


	public static class Parser {


		private Bundle bundle;

		private Parser(Bundle bundle) {

			this.bundle = bundle;
		}

		public boolean hasMTaskId() {

			return !isNull() && bundle.containsKey("m_task_id");
		}

		public String mTaskId() {

			if (isNull()) {
				return null;
			}

			return bundle.getString("m_task_id");
		}

		public void into(com.lorbedor.presentation.ui.task.TaskLogFragment fragment) {
			// The presence check keeps a Bundle without the key from overwriting an existing id
			// with null.
			if (hasMTaskId()) {
				fragment.mTaskId = mTaskId();
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}
}
