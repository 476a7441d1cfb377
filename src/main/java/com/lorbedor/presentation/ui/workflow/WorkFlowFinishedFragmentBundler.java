/*
 * Argument helper for WorkFlowFinishedFragment, which takes no arguments. create builds the
 * fragment with an empty arguments Bundle, and Parser.into, restoreState and saveState copy
 * nothing.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

public class WorkFlowFinishedFragmentBundler
{
	public static void restoreState(WorkFlowFinishedFragment target, Bundle savedInstanceState)
	{
	}

	/**
	 * Only makes sure the returned Bundle is non-null, creating an empty one when it is null.
	 */
	public static Bundle saveState(WorkFlowFinishedFragment target, Bundle savedState)
	{
		Bundle state = savedState;
		if (state == null)
		{
			state = new Bundle();
		}
		return state;
	}

	public static Builder build()
	{
		return new Builder();
	}

	public static Parser parse(Bundle bundle)
	{
		return new Parser(bundle);
	}

	public interface Keys
	{
	}

	public static class Builder
	{
		private Builder()
		{}

		public Bundle bundle()
		{
			Bundle bundle = new Bundle();
			return bundle;
		}

		/**
		 * Attaches an empty Bundle as the fragment's arguments, so getArguments on the new
		 * fragment returns a non-null Bundle.
		 */
		public WorkFlowFinishedFragment create()
		{
			WorkFlowFinishedFragment fragment = new WorkFlowFinishedFragment();
			Bundle bundle = bundle();
			fragment.setArguments(bundle);
			return fragment;
		}
	}

	public static class Parser
	{
		private Bundle bundle;

		private Parser(Bundle bundle)
		{
			this.bundle = bundle;
		}

		public void into(WorkFlowFinishedFragment target)
		{}

		public boolean isNull()
		{
			return bundle == null;
		}
	}

	public static final String TAG = "WorkFlowFinishedFragmentBundler";
}
