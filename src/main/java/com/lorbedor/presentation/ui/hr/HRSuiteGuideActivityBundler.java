/*
 * Builds the Intent that starts `HRSuiteGuideActivity` and reads its extras back. The activity
 * takes no arguments, so the bundle is always empty, and `Parser.into` and `restoreState` do
 * nothing. The Builder collects flags, launch options and transition animations. `start` launches
 * the activity and then, only when the context is an Activity and an animation was set, overrides
 * the pending transition.
 */
package com.lorbedor.presentation.ui.hr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class HRSuiteGuideActivityBundler {
	public static final String TAG = "HRSuiteGuideActivityBundler";

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null intent gives a Parser with a null bundle, so `isNull` returns true rather than
		// the method throwing.
		if (null == intent) return new Parser(null);
		return parse(intent.getExtras());
	}

	public static void restoreState(HRSuiteGuideActivity target, Bundle state) {
	}

	/**
	 * A missing state bundle is created. Nothing is written into it, and it is returned as is.
	 */
	public static Bundle saveState(HRSuiteGuideActivity target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public interface Keys {

	}

	public static class Builder {
		/**
		 * -1 marks an animation as unset; `start` compares against this value.
		 */
		private int enterAnimRes = -1;

		private int exitAnimRes = -1;

		private int flags;

		private Bundle options;

		private Builder() {
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			return bundle;
		}

		/**
		 * Creates an intent used to start an Activity
		 */
		public Intent intent(Context context) {
			Intent intent = new Intent(context, HRSuiteGuideActivity.class);
			intent.putExtras(this.bundle());
			// `setFlags` replaces any flags already on the intent with the value built up by
			// `addFlag`.
			intent.setFlags(flags);
			return intent;
		}

		public Builder addFlag(int flag) {
			// Flags are combined with OR, so calling `addFlag` with FLAG_ACTIVITY_NEW_TASK and
			// then FLAG_ACTIVITY_CLEAR_TOP keeps both bits.
			flags |= flag;
			return this;
		}

		/**
		 * Set the integer resource identifier of the custom animation resources to be used for fade in and fade out during activity transitions.
		 *
		 * @param enterAnimRes id of an animation resource to use for the incoming activity
		 */
		@SuppressWarnings("UnusedDeclaration")
		public Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		/**
		 * Set the integer resource identifier of the custom animation resources to be used for fade in and fade out during activity transitions.
		 *
		 * @param exitAnimRes id of an animation resource to use for the outgoing activity
		 */
		@SuppressWarnings("UnusedDeclaration")
		public Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		/**
		 * Set optional parameters to be supplied to the activity.
		 *
		 * @param options the options to use.
		 */
		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				// The options bundle is passed only when one was given through `options`.
				context.startActivity(intent(context), options);
			}
			if (context instanceof  Activity) {
				// This runs after `startActivity` so that it affects the launch just made. Either
				// value alone triggers the override, and the other one is passed as it stands,
				// possibly -1.
				if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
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

		/**
		 * Returns true when the parser came from a null intent, or from an intent whose
		 * `getExtras` returned null.
		 */
		public boolean isNull() {
			return bundle == null;
		}

		public void into(HRSuiteGuideActivity activity) {
		}
	}

}
