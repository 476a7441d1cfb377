/*
 * Carries a ScheduleDetailVM into ScheduleMemberActivity through Intent extras. The Builder
 * collects the view model, intent flags, optional launch options and transition animations, turns
 * them into a Bundle and Intent, and start launches the activity. On the receiving side, parse
 * wraps the extras in a Parser whose into copies the view model onto the activity field only when
 * the key is present. The write side and the read side share the single key in Keys.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleMemberActivityBundler {

    public static final String TAG = "ScheduleMemberActivityBundler";

    public interface Keys {
        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }

    public static Bundle saveState(ScheduleMemberActivity scheduleMemberActivity, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleMemberActivity scheduleMemberActivity, Bundle savedState) {
    }

    @NonNull
    public static Builder build() {
        return new Builder();
    }

    @NonNull
    public static Parser parse(final Bundle state) {
        return new Parser(state);
    }

    /**
     * A null intent gives a Parser over no bundle. Its getters then report absence (false or null)
     * and into does nothing, instead of throwing.
     */
    @NonNull
    public static Parser parse(Intent intent) {
        if (intent != null) {
            return parse(intent.getExtras());
        }
        return new Parser(null);
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL_VM);
        }

        @Nullable
        public ScheduleDetailVM mScheduleDetailVM() {
            if (isNull()) return null;
            return (ScheduleDetailVM) this.bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_VM);
        }

        /**
         * An absent key leaves the target's field untouched, so a value set earlier survives.
         */
        public void into(ScheduleMemberActivity target) {
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private int flags;
        /**
         * -1 marks an animation as unset, and start only overrides the transition when at least
         * one of the two was given.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private ScheduleDetailVM mScheduleDetailVM;
        private Bundle options;

        private Builder() {
        }

        @CheckResult(suggest = "#intent(Context)")
        @NonNull
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null view model is left out of the bundle, so the Parser later reports it as
            // missing rather than present with null.
            if (mScheduleDetailVM != null) {
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_VM, mScheduleDetailVM);
            }
            return bundle;
        }

        @CheckResult
        @NonNull
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options, when given, go to the two-argument startActivity. The transition override needs
         * an Activity, so a plain Context launches without it even if animations were set.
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

        @NonNull
        public Builder addFlag(int flag) {
            // Flags are OR-ed, so repeated calls accumulate: adding 0x1 and then 0x4 leaves 0x5.
            this.flags |= flag;
            return this;
        }

        @NonNull
        public Builder enterAnimRes(int val) {
            enterAnimRes = val;
            return this;
        }

        @NonNull
        public Builder exitAnimRes(int val) {
            exitAnimRes = val;
            return this;
        }

        @NonNull
        public Builder mScheduleDetailVM(@NonNull final ScheduleDetailVM val) {
            mScheduleDetailVM = val;
            return this;
        }

        @NonNull
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }
}
