/*
 * Builds and reads SelectJobFragment's arguments: the locked job list and the project id. Builder
 * stores the non-null values under the Keys names, and create attaches them to a new fragment.
 * Parser reads those keys from an arguments bundle, and into copies each value that is present
 * into the fragment's fields. The job list goes through putParcelableArrayList, so CompanyJob must
 * be Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.CompanyJob;

import java.util.ArrayList;

public class SelectJobFragmentBundler{

    public static final String TAG = "SelectJobFragmentBundler";

    public static Bundle saveState(SelectJobFragment target, Bundle state){
        // Returns the supplied bundle, or a fresh empty one, with no entries added.
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(SelectJobFragment target, Bundle state){
        if(state == null){
            return;
        }
    }

    public static Builder build(){
        return new Builder();
    }

    public static Parser parse(Bundle arguments){
        return new Parser(arguments);
    }

    public static class Builder{

        private ArrayList<CompanyJob> mSelectJobs;
        private String mProjectId;

        private Builder(){ }

        public Bundle bundle(){
            Bundle bundle = new Bundle();
            // Leaving out null values means hasMSelectJobs and hasMProjectId later report false
            // for them.
            if (this.mSelectJobs != null) bundle.putParcelableArrayList(Keys.M_SELECT_JOBS, this.mSelectJobs);
            if (this.mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);

            return bundle;
        }

        public SelectJobFragment create(){
            SelectJobFragment fragment = new SelectJobFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Builder mSelectJobs(ArrayList<CompanyJob> mSelectJobs){
            this.mSelectJobs = mSelectJobs;
            return this;
        }

        public Builder mProjectId(String mProjectId){
            this.mProjectId = mProjectId;
            return this;
        }

    }

    public static class Parser{
        private Bundle bundle;
        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        /**
         * A Parser over a null bundle is allowed; the getters then return null and the has-checks
         * return false.
         */
        public boolean isNull(){
            return bundle == null;
        }

        public boolean hasMSelectJobs(){
            return !isNull() && bundle.containsKey(Keys.M_SELECT_JOBS);
        }

        public ArrayList<CompanyJob> mSelectJobs(){
            if(isNull()){
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_SELECT_JOBS);
        }

        public boolean hasMProjectId(){
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId(){
            if(isNull()){
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public void into(SelectJobFragment target){
            // Absent keys leave the target's fields as they were; for example, mSelectJobs stays
            // null, so no job is locked.
            if(hasMSelectJobs()) target.mSelectJobs = mSelectJobs();
            if(hasMProjectId()) target.mProjectId = mProjectId();
        }
    }

    public interface Keys{
        String M_SELECT_JOBS = "m_select_jobs";
        String M_PROJECT_ID = "m_project_id";
    }
}
