/*
 * Packs the launch arguments of WorkflowDetailActivity into a Bundle and reads them back out. A
 * Builder collects optional values and writes only those that were set, under the names in Keys.
 * It wraps them in an explicit Intent, which start fires with optional flags, options and
 * transition animations. On the receiving side, parse wraps an Intent's extras or a Bundle in a
 * Parser, whose into copies each key that is present onto the activity's fields and leaves the
 * rest at their current values. saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import java.util.ArrayList;

public class WorkflowDetailActivityBundler {
    public static final String TAG = "WorkflowDetailActivityBundler";

    /**
     * Writes nothing from activity. It returns outState as it was, or a new empty Bundle when
     * outState is null, so callers always get a non-null Bundle.
     */
    public static Bundle saveState(WorkflowDetailActivity activity, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Intentionally empty: no instance state for this activity is restored here.
     */
    public static void restoreState(WorkflowDetailActivity activity, Bundle inState) {

    }

    public static Builder build() {
        return new WorkflowDetailActivityBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new WorkflowDetailActivityBundler.Parser(bundle);
    }

    /**
     * Both a null Intent and an Intent whose getExtras() is null end in a Parser over a null
     * bundle. Every has-method then returns false and every getter returns null or the caller's
     * default, instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new WorkflowDetailActivityBundler.Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Collects arguments through chained setters; nothing is validated, and every value is
     * optional.
     */
    public static class Builder {
        private String mId;
        private String mWorkId;
        /**
         * These fields are boxed so that null means the setter was never called. bundle() then
         * leaves the key out instead of writing 0 or false, and the Parser's has-methods can tell
         * the two cases apart.
         */
        private Integer mNodeType;
        private Integer status;
        private ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;
        private Boolean mIsFinished;
        private Boolean mIsMyCreated;
        private NewWorkflowDetailInfoEntity mDetailInfoEntity;
        /**
         * addFlag ORs values into this field, and intent() applies the result with setFlags. That
         * replaces, rather than adds to, any flags the new Intent already had.
         */
        private int flags;
        /**
         * -1 means no animation was chosen. start calls overridePendingTransition when at least
         * one of the two differs from -1, and passes the other through as it stands.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public WorkflowDetailActivityBundler.Builder mId(String val) {
            mId = val;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mWorkId(String val) {
            mWorkId = val;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mNodeType(int val) {
            mNodeType = val;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder status(int val) {
            status = val;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder currentWorkFlowNodes(ArrayList<WorkflowFlowNodeEntity> val) {
            currentWorkFlowNodes = val;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mIsFinished(boolean val) {
            mIsFinished = val;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mIsMyCreated(boolean val) {
            mIsMyCreated = val;
            return this;
        }

        public WorkflowDetailActivityBundler.Builder mDetailInfoEntity(NewWorkflowDetailInfoEntity val) {
            mDetailInfoEntity = val;
            return this;
        }

        /**
         * Builds a new Bundle on every call. For example, with only mId("a") and mNodeType(2) set,
         * it holds exactly "m_id" -> "a" and "m_node_type" -> 2. putParcelableArrayList needs
         * WorkflowFlowNodeEntity to be Parcelable, and putParcelable needs the same of the detail
         * entity.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mWorkId != null) {
                bundle.putString(Keys.M_WORK_ID, mWorkId);
            }
            if (mNodeType != null) {
                bundle.putInt(Keys.M_NODE_TYPE, mNodeType);
            }
            if (status != null) {
                bundle.putInt(Keys.STATUS, status);
            }
            if (currentWorkFlowNodes != null) {
                bundle.putParcelableArrayList(Keys.CURRENT_WORK_FLOW_NODES, currentWorkFlowNodes);
            }
            if (mIsFinished != null) {
                bundle.putBoolean(Keys.M_IS_FINISHED, mIsFinished);
            }
            if (mIsMyCreated != null) {
                bundle.putBoolean(Keys.M_IS_MY_CREATED, mIsMyCreated);
            }
            if (mDetailInfoEntity != null) {
                bundle.putParcelable(Keys.M_DETAIL_INFO_ENTITY, mDetailInfoEntity);
            }
            return bundle;
        }

        /**
         * Creates an explicit Intent for WorkflowDetailActivity, carrying the bundle() extras and
         * the accumulated flags.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkflowDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The transition override runs after startActivity so that it applies to the transition
         * that call just started. When options is set, it goes to the two-argument startActivity.
         */
        public void start(Context context) {
            if (null == options) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so other contexts start the
            // screen without custom animations. Starting from a non-Activity context generally
            // needs FLAG_ACTIVITY_NEW_TASK, which only addFlag can supply here.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        /**
         * Flags accumulate. For example, adding 0x1 and then 0x4 leaves flags at 0x5.
         */
        public WorkflowDetailActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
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
    }

    /**
     * A read-only view over a bundle that may be null. Each accessor checks isNull first, so
     * reading an absent Intent never throws.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMId() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMWorkId() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_WORK_ID);
        }

        public String mWorkId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_ID);
        }

        public boolean hasMNodeType() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_NODE_TYPE);
        }

        /**
         * Returns defaultValue when the bundle is null. Bundle.getInt also returns it when the key
         * is missing or holds a non-int value.
         */
        public int mNodeType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_NODE_TYPE, defaultValue);
        }

        public boolean hasStatus() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.STATUS);
        }

        public int status(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.STATUS, defaultValue);
        }

        public boolean hasCurrentWorkFlowNodes() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.CURRENT_WORK_FLOW_NODES);
        }

        public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes() {
            if (isNull()) {
                return null;
            }
            // Returns null when the bundle or the key is missing.
            return bundle.getParcelableArrayList(Keys.CURRENT_WORK_FLOW_NODES);
        }

        public boolean hasMIsFinished() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_IS_FINISHED);
        }

        public boolean mIsFinished(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_FINISHED, defaultValue);
        }

        public boolean hasMIsMyCreated() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_IS_MY_CREATED);
        }

        public boolean mIsMyCreated(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_MY_CREATED, defaultValue);
        }

        public boolean hasMDetailInfoEntity() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_DETAIL_INFO_ENTITY);
        }

        public NewWorkflowDetailInfoEntity mDetailInfoEntity() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_DETAIL_INFO_ENTITY);
        }

        /**
         * Assigns a field only when its key is present, so absent keys leave the activity's
         * current values in place. For the primitive fields, the current value is passed as the
         * default. For example, a bundle holding only "status" -> 3 sets target.status to 3 and
         * touches nothing else. target must be non-null.
         */
        public void into(WorkflowDetailActivity target) {
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMWorkId()) {
                target.mWorkId = mWorkId();
            }
            if (hasMNodeType()) {
                target.mNodeType = mNodeType(target.mNodeType);
            }
            if (hasStatus()) {
                target.status = status(target.status);
            }
            if (hasCurrentWorkFlowNodes()) {
                target.currentWorkFlowNodes = currentWorkFlowNodes();
            }
            if (hasMIsFinished()) {
                target.mIsFinished = mIsFinished(target.mIsFinished);
            }
            if (hasMIsMyCreated()) {
                target.mIsMyCreated = mIsMyCreated(target.mIsMyCreated);
            }
            if (hasMDetailInfoEntity()) {
                target.mDetailInfoEntity = mDetailInfoEntity();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Builder and Parser both use these constants, so they stay in step. Any code that reads these
     * extras by literal name must match these strings.
     */
    public interface Keys {
        String M_ID = "m_id";
        String M_WORK_ID = "m_work_id";
        String M_NODE_TYPE = "m_node_type";
        String STATUS = "status";
        String CURRENT_WORK_FLOW_NODES = "current_work_flow_nodes";
        String M_IS_FINISHED = "m_is_finished";
        String M_IS_MY_CREATED = "m_is_my_created";
        String M_DETAIL_INFO_ENTITY = "m_detail_info_entity";
    }
}
