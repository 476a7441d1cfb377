/*
 * Packs the arguments of a ScheduleCommentsFragment into a Bundle and reads them back out. Builder
 * collects a schedule id, a recur time, a ScheduleDetailVM and a list of Contact members. Its
 * bundle() stores only the non-null values, with the list as a parcelable array list, and create()
 * sets that Bundle as the new fragment's arguments. Parser wraps a Bundle that may be null, and
 * into() assigns each present value to the fragment's matching package-visible field. saveState
 * and restoreState copy no fragment fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import java.util.ArrayList;

public class ScheduleCommentsFragmentBundler {

    public static final String TAG = "ScheduleCommentsFragmentBundler";

    /**
     * These constants must match the literal keys written in Builder.bundle() and read in Parser.
     * Those methods repeat the strings instead of referring to Keys, so a renamed key has to be
     * changed in all three places.
     */
    public interface Keys {
        String SCHEDULE_ID = "schedule_id";
        String RECUR_TIME = "recur_time";
        String SCHEDULE_DETAIL_VM = "schedule_detail_vm";
        String M_MEMBERS = "m_members";
    }

    /**
     * Returns state unchanged, or a new empty Bundle when state is null. No field of target is
     * written into it.
     */
    public static Bundle saveState(ScheduleCommentsFragment target, Bundle state) {
        Bundle savedState;
        if (state == null) {
            savedState = new Bundle();
        } else {
            savedState = state;
        }
        return savedState;
    }

    /**
     * Reads nothing from state and leaves target as it is.
     */
    public static void restoreState(ScheduleCommentsFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static class Builder {
        private String scheduleId;

        private String recurTime;

        private ScheduleDetailVM scheduleDetailVM;

        private ArrayList<Contact> mMembers;

        private Builder() {
        }

        /**
         * Null values are skipped, so the matching has...() check later returns false. For
         * example, scheduleId("7") plus mMembers of an empty list gives a Bundle with exactly the
         * keys schedule_id and m_members.
         */
        public Bundle bundle() {
            Bundle args = new Bundle();
            if (scheduleId != null) {
                args.putString("schedule_id", scheduleId);
            }
            if (recurTime != null) {
                args.putString("recur_time", recurTime);
            }
            if (scheduleDetailVM != null) {
                args.putParcelable("schedule_detail_vm", scheduleDetailVM);
            }
            if (mMembers != null) {
                // The list is stored under m_members, and mMembers() reads it back typed as
                // Contact.
                args.putParcelableArrayList("m_members", mMembers);
            }
            return args;
        }

        public ScheduleCommentsFragment create() {
            ScheduleCommentsFragment fragment = new ScheduleCommentsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Builder scheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        public Builder recurTime(String recurTime) {
            this.recurTime = recurTime;
            return this;
        }

        public Builder scheduleDetailVM(ScheduleDetailVM scheduleDetailVM) {
            this.scheduleDetailVM = scheduleDetailVM;
            return this;
        }

        public Builder mMembers(ArrayList<Contact> mMembers) {
            this.mMembers = mMembers;
            return this;
        }

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Like every has...() here, this is false both for a null bundle and for a missing key.
         */
        public boolean hasScheduleId() {
            return !isNull() && bundle.containsKey("schedule_id");
        }

        public String scheduleId() {
            return isNull() ? null : bundle.getString("schedule_id");
        }

        public boolean hasRecurTime() {
            return !isNull() && bundle.containsKey("recur_time");
        }

        public String recurTime() {
            return isNull() ? null : bundle.getString("recur_time");
        }

        public boolean hasScheduleDetailVM() {
            return !isNull() && bundle.containsKey("schedule_detail_vm");
        }

        public ScheduleDetailVM scheduleDetailVM() {
            return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable("schedule_detail_vm");
        }

        public boolean hasMMembers() {
            return !isNull() && bundle.containsKey("m_members");
        }

        /**
         * Returns null when the bundle is null or has no m_members entry.
         */
        public ArrayList<Contact> mMembers() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList("m_members");
        }

        /**
         * Copies only values whose key exists, so a missing key leaves the fragment's field
         * unchanged. ScheduleCommentsFragment.setView dereferences scheduleDetailVM, so callers
         * must put one in the Bundle.
         */
        public void into(ScheduleCommentsFragment target) {
            if (hasScheduleId()) {
                target.scheduleId = scheduleId();
            }
            if (hasRecurTime()) {
                target.recurTime = recurTime();
            }
            if (hasScheduleDetailVM()) {
                target.scheduleDetailVM = scheduleDetailVM();
            }
            if (hasMMembers()) {
                target.mMembers = mMembers();
            }
        }

        /**
         * Every getter above checks this first, so a Parser built over null answers null or false
         * rather than throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
