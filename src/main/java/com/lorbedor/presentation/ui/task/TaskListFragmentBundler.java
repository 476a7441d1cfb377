/*
 * Packs a TaskFilter and a show-search flag into TaskListFragment's arguments and reads them back
 * out. Builder.create() attaches the Bundle with setArguments, and Parser.into() later copies each
 * value onto the fragment's fields only when its key is present. This means the fragment's own
 * field defaults survive for any value the caller never set. saveState and restoreState keep no
 * fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class TaskListFragmentBundler {
	public static final String TAG = "TaskListFragmentBundler";
	public static com.lorbedor.presentation.ui.task.TaskListFragmentBundler.Builder build() {
		return new com.lorbedor.presentation.ui.task.TaskListFragmentBundler.Builder();
	}
	public static interface Keys {

		public static final String M_TASK_FILTER = "m_task_filter";
		public static final String M_SHOW_SEARCH = "m_show_search";
	}

	public static Bundle saveState(com.lorbedor.presentation.ui.task.TaskListFragment fragment, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(com.lorbedor.presentation.ui.task.TaskListFragment fragment, Bundle bundle) {

	}

	public static com.lorbedor.presentation.ui.task.TaskListFragmentBundler.Parser parse(android.os.Bundle bundle) {
		return new com.lorbedor.presentation.ui.task.TaskListFragmentBundler.Parser(bundle);
	}

	public static class Builder {

		private TaskFilter mTaskFilter;

		/**
		 * Boxed Boolean so that null means "never set"; in that case bundle() omits the key and
		 * the fragment keeps its default.
		 */
		private Boolean mShowSearch;

		private Builder() {
		}

		public com.lorbedor.presentation.ui.task.TaskListFragmentBundler.Builder mTaskFilter(TaskFilter mTaskFilter) {
			this.mTaskFilter = mTaskFilter;
			return this;
		}

		public com.lorbedor.presentation.ui.task.TaskListFragmentBundler.Builder mShowSearch(boolean mShowSearch) {
			this.mShowSearch = mShowSearch;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mTaskFilter != null) {
				// Stored as a Parcelable, so the fragment gets back a reconstructed TaskFilter
				// through getParcelable.
				bundle.putParcelable("m_task_filter", mTaskFilter);
			}
			if (mShowSearch != null) {
				bundle.putBoolean("m_show_search", mShowSearch);
			}
			return bundle;
		}

		/**
		 * Only sets the arguments; the fields stay at their defaults until a Parser's into() is
		 * applied to the fragment.
		 */
		public com.lorbedor.presentation.ui.task.TaskListFragment create() {
			com.lorbedor.presentation.ui.task.TaskListFragment fragment = new com.lorbedor.presentation.ui.task.TaskListFragment();

			fragment.setArguments(bundle());
			return fragment;
		}

	}


	public static class Parser {


		private Bundle bundle;

		private Parser(Bundle bundle) {

			this.bundle = bundle;
		}

		public boolean hasMTaskFilter() {

			return !isNull() && bundle.containsKey("m_task_filter");
		}

		public TaskFilter mTaskFilter() {

			if (isNull()) {
				return null;
			}

			return bundle.getParcelable("m_task_filter");
		}

		public boolean hasMShowSearch() {

			return !isNull() && bundle.containsKey("m_show_search");
		}

		/**
		 * def is returned when the Bundle is null, and getBoolean also falls back to it when the
		 * key is absent.
		 */
		public boolean mShowSearch(boolean def) {
			if (isNull()) {
				return def;
			}

			return bundle.getBoolean("m_show_search", def);
		}

		public void into(com.lorbedor.presentation.ui.task.TaskListFragment fragment) {
			if (hasMTaskFilter()) {
				fragment.mTaskFilter = mTaskFilter();
			}

			if (hasMShowSearch()) {
				// Passes the current field as the default, so a missing key would leave the field
				// unchanged even without the hasMShowSearch() guard.
				fragment.mShowSearch = mShowSearch(fragment.mShowSearch);
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}
}
