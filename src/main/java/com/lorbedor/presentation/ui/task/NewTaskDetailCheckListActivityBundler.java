/*
 * Carries two String arguments, mTaskId and mClass, into NewTaskDetailCheckListActivity through
 * Intent extras. Builder collects them with launch flags, start options and transition animations,
 * then builds the Intent or starts the activity. Parser reads the same Keys back from a Bundle or
 * Intent and into copies them onto the activity. saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewTaskDetailCheckListActivityBundler
{
    public static final String TAG = "NewTaskDetailCheckListActivityBundler";

    /**
     * Returns the given Bundle unchanged, or a new empty one when state is null, so the caller
     * always gets a non-null Bundle.
     */
    public static Bundle saveState(NewTaskDetailCheckListActivity target, Bundle state)
    {
        if (state == null)
        {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(NewTaskDetailCheckListActivity target, Bundle state)
    {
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
     * A null Intent, or one whose getExtras returns null, yields a Parser over null whose
     * has-methods return false and whose getters return null.
     */
    public static Parser parse(Intent intent)
    {
        if(intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser
    {
        private Bundle bundle;

        private Parser(Bundle bundle)
        {
            this.bundle = bundle;
        }

        public boolean hasMTaskId()
        {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId()
        {
            if (isNull())
                return null;
            return bundle.getString(Keys.M_TASK_ID);
        }

        public boolean hasMClass()
        {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public String mClass()
        {
            if (isNull())
                return null;
            return bundle.getString(Keys.M_CLASS);
        }

        /**
         * Copies only keys that are present, so a field keeps its value when its key is absent; a
         * key stored with a null value still overwrites the field with null.
         */
        public void into(NewTaskDetailCheckListActivity target)
        {
            if (hasMTaskId())
                target.mTaskId = mTaskId();
            if (hasMClass())
                target.mClass = mClass();
        }

        public boolean isNull()
        {
            return bundle == null;
        }
    }

    public static class Builder
    {
        private Bundle options;

        private String mTaskId;
        private String mClass;

        /**
         * -1 marks an animation as not requested; start compares both against it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private int flags;

        private Builder()
        {
        }

        public Bundle bundle()
        {
            Bundle bundle = new Bundle();
            // Null values are left out rather than stored, so Parser's has-methods report false
            // for them.
            if (mTaskId != null) bundle.putString(Keys.M_TASK_ID, mTaskId);
            if (mClass != null) bundle.putString(Keys.M_CLASS, mClass);
            return bundle;
        }

        public Intent intent(Context context)
        {
            Intent intent = new Intent(context, NewTaskDetailCheckListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the accumulated set, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context)
        {
            if(options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            // Transitions are overridden only for an Activity context with at least one animation
            // set; an unset one is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1))
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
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

        public Builder mTaskId(String mTaskId)
        {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mClass(String mClass)
        {
            this.mClass = mClass;
            return this;
        }

        public Builder options(Bundle options)
        {
            this.options = options;
            return this;
        }
    }

    public interface Keys {
        String M_TASK_ID = "m_task_id";
        String M_CLASS = "m_class";
    }
}
