/*
 * Packs SelectFlowNodeFragment's arguments into a Bundle and reads them back. Builder collects a
 * node list and a selected id, writes them under the Keys names, and create attaches that bundle
 * to a new fragment. Parser reads the same keys, and into copies only the values that are present
 * into the fragment's fields. Both sides must use the Keys constants for the values to match up.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import java.util.ArrayList;

public class SelectFlowNodeFragmentBundler{

    public static final String TAG = "SelectFlowNodeFragmentBundler";

    public static Bundle saveState(SelectFlowNodeFragment target, Bundle state){
        // Returns the given state bundle, or a new empty one when it is null, without adding any
        // entries.
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(SelectFlowNodeFragment target, Bundle state){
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

        private ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities;
        private String mSelectedId;

        private Builder(){ }

        public Bundle bundle(){
            Bundle bundle = new Bundle();
            // Null values are left out rather than stored, so Parser later sees the key as absent
            // and leaves the fragment field untouched.
            if (this.mFlowNodeEntities != null) bundle.putParcelableArrayList(Keys.M_FLOW_NODE_ENTITIES, this.mFlowNodeEntities);
            if (this.mSelectedId != null) bundle.putString(Keys.M_SELECTED_ID, this.mSelectedId);

            return bundle;
        }

        public SelectFlowNodeFragment create(){
            SelectFlowNodeFragment fragment = new SelectFlowNodeFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Builder mFlowNodeEntities(ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities){
            this.mFlowNodeEntities = mFlowNodeEntities;
            return this;
        }

        public Builder mSelectedId(String mSelectedId){
            this.mSelectedId = mSelectedId;
            return this;
        }

    }

    public static class Parser{
        private Bundle bundle;
        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        public boolean isNull(){
            return bundle == null;
        }

        public boolean hasMFlowNodeEntities(){
            return !isNull() && bundle.containsKey(Keys.M_FLOW_NODE_ENTITIES);
        }

        public ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities(){
            // With no arguments bundle, the getters return null instead of throwing.
            if(isNull()){
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_FLOW_NODE_ENTITIES);
        }

        public boolean hasMSelectedId(){
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_ID);
        }

        public String mSelectedId(){
            if(isNull()){
                return null;
            }
            return bundle.getString(Keys.M_SELECTED_ID);
        }

        public void into(SelectFlowNodeFragment target){
            // Fields whose key is missing keep their current values; a bundle holding only a
            // selected id leaves mFlowNodeEntities null, which the fragment then replaces with an
            // empty list.
            if(hasMFlowNodeEntities()) target.mFlowNodeEntities = mFlowNodeEntities();
            if(hasMSelectedId()) target.mSelectedId = mSelectedId();
        }
    }

    public interface Keys{
        String M_FLOW_NODE_ENTITIES = "m_flow_node_entities";
        String M_SELECTED_ID = "m_selected_id";
    }
}
