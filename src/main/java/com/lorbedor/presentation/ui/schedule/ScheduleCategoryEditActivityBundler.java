/*
 * Builds the Intent that opens ScheduleCategoryEditActivity and reads its one argument, the
 * category to edit, back out. Builder collects the category, launch flags, optional start options
 * and transition animations; start() turns them into an Intent, launches it and then applies the
 * animations. Parser accepts a Bundle or an Intent that may be null, and into() copies the
 * category onto the activity only when its key is present.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

// 参数 intent bundle 扩展方法
public class ScheduleCategoryEditActivityBundler {
	public static final String TAG = "ScheduleCategoryEditActivityBundler";

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * A null Intent yields a Parser over null, so isNull() is true and into() leaves the activity
	 * untouched.
	 */
	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static void restoreState(ScheduleCategoryEditActivity target,
			Bundle bundle) {
	}

	public static Bundle saveState(ScheduleCategoryEditActivity target,
			Bundle outstate) {
		if (outstate == null) {
			outstate = new Bundle();
		}
		return outstate;
	}

	public interface Keys {
		String SCHEDULE_CATEGORY_VM = "schedule_category_vm";
	}

	public static class Builder {
		private ScheduleCategoryVM scheduleCategoryVM;
		private int flags;
		/**
		 * -1 marks an animation as not set; start() overrides the transition when either of the
		 * two differs from -1, and it passes both values exactly as stored.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		private Bundle options;

		private Builder() {
		}

		public Intent intent(Context context) {
			Intent intent_ = new Intent(context, ScheduleCategoryEditActivity.class);
			intent_.putExtras(bundle());
			// setFlags replaces any flags on the new Intent with everything collected by addFlag.
			intent_.setFlags(flags);
			return intent_;
		}

		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// Only an Activity can override its pending transition, so a plain Context skips the
			// animations.
			if (context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
				((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
			}
		}

		public Builder scheduleCategoryVM(ScheduleCategoryVM scheduleCategoryVM) {
			this.scheduleCategoryVM = scheduleCategoryVM;
			return this;
		}

		public Builder addFlag(int flag) {
			// Flags are OR-ed together, so calling addFlag twice keeps both flags, and adding the
			// same flag again changes nothing.
			this.flags |= flag;
			return this;
		}

		public Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		public Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		@SuppressWarnings("unchecked")
		public Bundle bundle() {
			Bundle bundle_ = new Bundle();
			if (scheduleCategoryVM != null) {
				bundle_.putParcelable(Keys.SCHEDULE_CATEGORY_VM, scheduleCategoryVM);
			}
			return bundle_;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasScheduleCategoryVM() {
			return (!isNull()) && bundle.containsKey(Keys.SCHEDULE_CATEGORY_VM);
		}

		public ScheduleCategoryVM scheduleCategoryVM() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelable(Keys.SCHEDULE_CATEGORY_VM);
		}

		public void into(ScheduleCategoryEditActivity target) {
			if (hasScheduleCategoryVM()) {
				target.scheduleCategoryVM = scheduleCategoryVM();
			}
		}
	}
}
