/*
 * Carries the launch arguments of SelectApprovalBackNodeActivity, a list of WorkflowFlowNodeEntity
 * and a selected id, through a Bundle or an Intent. Builder collects these values along with
 * launch settings (intent flags, an options Bundle and transition animations), writes only the
 * non-null values under the names in Keys, and starts the activity. Parser reads the same keys
 * back from a Bundle or from an Intent's extras, and into copies the keys that are present onto
 * the activity's fields. saveState and restoreState keep no fields of their own.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import java.util.ArrayList;

public class SelectApprovalBackNodeActivityBundler
{
	/**
	 * Restores nothing, because the only values are launch arguments and Parser.into applies them.
	 */
	public static void restoreState(SelectApprovalBackNodeActivity target, Bundle savedInstanceState)
	{
	}

	/**
	 * Writes no fields and returns the given Bundle, or a new empty one when it is null, so the
	 * caller always gets a non-null Bundle.
	 */
	public static Bundle saveState(SelectApprovalBackNodeActivity target, Bundle savedState)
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

	/**
	 * A null intent, or an intent with no extras, gives a Parser over a null Bundle. Its
	 * has-checks then return false and its getters return null, so nothing fails.
	 */
	public static Parser parse(Intent intent)
	{
		if (intent == null)
		{
			return new Parser(null);
		}
		Bundle extras = intent.getExtras();
		return parse(extras);
	}

	/**
	 * Builder writes these names and Parser reads them. If a value changes, intents built with the
	 * old name are no longer read.
	 */
	public interface Keys
	{
		String M_FLOW_NODE_ENTITIES = "m_flow_node_entities";
		String M_SELECTED_ID = "m_selected_id";
	}

	public static class Builder
	{
		private ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities;
		private String mSelectedId;
		private int flags;
		/**
		 * -1 means the value is unset. start overrides the transition only when at least one of
		 * the two has been set.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		private Bundle options;

		private Builder()
		{}

		/**
		 * Null values are left out instead of being stored, so Parser's has-checks report them as
		 * absent and into leaves the target field as it is.
		 */
		public Bundle bundle()
		{
			Bundle bundle = new Bundle();
			if (mFlowNodeEntities != null)
			{
				bundle.putParcelableArrayList(Keys.M_FLOW_NODE_ENTITIES, mFlowNodeEntities);
			}
			if (mSelectedId != null)
			{
				bundle.putString(Keys.M_SELECTED_ID, mSelectedId);
			}
			return bundle;
		}

		public Intent intent(Context context)
		{
			Intent intent = new Intent(context, SelectApprovalBackNodeActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces the intent's flags with the OR of every addFlag call, which is 0
			// when none was added.
			intent.setFlags(flags);
			return intent;
		}

		/**
		 * Passes the options Bundle only when one was given. The transition override must follow
		 * startActivity, and it only applies when the context is an Activity.
		 */
		public void start(Context context)
		{
			if (options == null)
			{
				context.startActivity(intent(context));
			} else
			{
				context.startActivity(intent(context), options);
			}
			if (context instanceof Activity)
			{
				if (enterAnimRes != -1 || exitAnimRes != -1)
				{
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}

		/**
		 * Flags build up by bitwise OR, so adding the same flag twice changes nothing, and no
		 * method clears a flag.
		 */
		public Builder addFlag(int flag)
		{
			flags |= flag;
			return this;
		}

		public Builder enterAnimRes(int enterAnimRes)
		{
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		public Builder exitAnimRes(int exitAnimRes)
		{
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		public Builder mFlowNodeEntities(ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities)
		{
			this.mFlowNodeEntities = mFlowNodeEntities;
			return this;
		}

		public Builder mSelectedId(String mSelectedId)
		{
			this.mSelectedId = mSelectedId;
			return this;
		}

		public Builder options(Bundle options)
		{
			this.options = options;
			return this;
		}
	}

	public static class Parser
	{
		private Bundle bundle;

		private Parser(Bundle bundle)
		{
			this.bundle = bundle;
		}

		/**
		 * True only when the bundle exists and Builder actually wrote the key, that is, when the
		 * list was non-null.
		 */
		public boolean hasMFlowNodeEntities()
		{
			return !isNull() && bundle.containsKey(Keys.M_FLOW_NODE_ENTITIES);
		}

		public ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities()
		{
			if (isNull())
			{
				return null;
			}
			return bundle.getParcelableArrayList(Keys.M_FLOW_NODE_ENTITIES);
		}

		public boolean hasMSelectedId()
		{
			return !isNull() && bundle.containsKey(Keys.M_SELECTED_ID);
		}

		public String mSelectedId()
		{
			if (isNull())
			{
				return null;
			}
			return bundle.getString(Keys.M_SELECTED_ID);
		}

		/**
		 * Copies only the keys found in the bundle, so absent keys leave the target's fields
		 * unchanged, and a null bundle changes nothing.
		 */
		public void into(SelectApprovalBackNodeActivity target)
		{
			if (hasMFlowNodeEntities())
			{
				target.mFlowNodeEntities = mFlowNodeEntities();
			}
			if (hasMSelectedId())
			{
				target.mSelectedId = mSelectedId();
			}
		}

		public boolean isNull()
		{
			return bundle == null;
		}
	}

	public static final String TAG = "SelectApprovalBackNodeActivityBundler";
}
