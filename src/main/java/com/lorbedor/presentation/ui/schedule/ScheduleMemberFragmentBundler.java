/*
 * Carries a ScheduleDetailVM into ScheduleMemberFragment through its arguments Bundle.
 * Builder.create makes the fragment and sets, as its arguments, a bundle built from the stored
 * view model. parse wraps a bundle in a Parser whose into copies the value onto the fragment field
 * only when the key is present. The write side and the read side use the same key from Keys.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleMemberFragmentBundler {

    public static final String TAG = "ScheduleMemberFragmentBundler";

    public interface Keys {
        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }

    public static Bundle saveState(ScheduleMemberFragment scheduleMemberFragment, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleMemberFragment scheduleMemberFragment,
                                    Bundle savedState) {
    }

    @NonNull
    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is accepted and makes the Parser report absence rather than throw.
     */
    @NonNull
    public static Parser parse(final Bundle state) {
        return new Parser(state);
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

        public void into(ScheduleMemberFragment target) {
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private ScheduleDetailVM mScheduleDetailVM;

        private Builder() {
        }

        @NonNull
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Without a view model the bundle stays empty, and parsing leaves the fragment's field
            // at null.
            if (mScheduleDetailVM != null) {
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_VM, mScheduleDetailVM);
            }
            return bundle;
        }

        @NonNull
        public ScheduleMemberFragment create() {
            ScheduleMemberFragment fragment = new ScheduleMemberFragment();
            // Each create call builds a new fragment and a new bundle, so one Builder can produce
            // several fragments.
            fragment.setArguments(bundle());
            return fragment;
        }

        @NonNull
        public Builder mScheduleDetailVM(@NonNull final ScheduleDetailVM val) {
            mScheduleDetailVM = val;
            return this;
        }
    }
}
