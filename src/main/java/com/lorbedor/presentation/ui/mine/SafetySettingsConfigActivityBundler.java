/*
 * Generated Bundler helper for starting SafetySettingsConfigActivity. The activity takes no
 * extras, so the state and parse methods do nothing beyond handling null. Builder collects flags,
 * launch options and transition animations, and start then builds the Intent and launches it.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SafetySettingsConfigActivityBundler {
	public static final String TAG = "SafetySettingsConfigActivityBundler";

	@SuppressWarnings("unused")
	public static void restoreState(SafetySettingsConfigActivity target, Bundle savedInstanceState) {
	}

	public static Bundle saveState(SafetySettingsConfigActivity target, Bundle outState) {
		if (outState == null) {
			outState = new Bundle();
		}
		// A null outState is replaced by a new empty Bundle, so callers always get a non-null
		// Bundle.
		return outState;
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null Intent gives a Parser whose isNull() returns true.
		return (intent == null) ? new Parser((Bundle) null) : parse(intent.getExtras());
	}

	public interface Keys {
	}

	public static class Builder {
		private Bundle options;
		/**
		 * -1 means unset. start overrides the transition only when at least one of these is set
		 * and the context is an Activity.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		private int flags;

		private Builder() {
		}

		public Bundle bundle() {
			// No keys are defined, so the bundle is always empty.
			Bundle bundle = new Bundle();
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, SafetySettingsConfigActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			if (options == null) {
				// Without options, the one-argument startActivity is used.
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}

			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1 ) {
					((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}

		public Builder addFlag(int flag) {
			// Flags are combined with OR, so repeated calls add to each other instead of
			// replacing.
			flags = (flags | flag);
			return this;
		}

		public Builder enterAnimRes(int res) {
			enterAnimRes = res;
			return this;
		}

		public Builder exitAnimRes(int res) {
			exitAnimRes = res;
			return this;
		}

		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public void into(SafetySettingsConfigActivity target) {
		}

		public boolean isNull() {
			// Reports only whether a Bundle was supplied, since there are no keys to read.
			return bundle == null;
		}

	}

}
