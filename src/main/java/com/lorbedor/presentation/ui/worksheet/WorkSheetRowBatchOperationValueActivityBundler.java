/*
 * Carries the launch arguments of WorkSheetRowBatchOperationValueActivity through an Intent's
 * extras Bundle. A caller chains setters on a Builder, then calls bundle(), intent() or start(),
 * and only non-null values are written, each under its constant from Keys. On the receiving side,
 * parse() wraps the extras in a Parser, whose into() copies each present key onto the activity's
 * fields. Writing and reading go through the same Keys constants, so a value put under one key is
 * read back only under that key.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;

public class WorkSheetRowBatchOperationValueActivityBundler
{
    public static final String TAG = "WorkSheetRowBatchOperationValueActivityBundler";

    /**
     * Each constant names one extra, and both Builder.bundle() and the Parser getters use it,
     * which keeps the two sides matched.
     */
    public static interface Keys
    {
        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_VIEW_ID = "m_view_id";

        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";

        String M_APP_ID = "m_app_id";

        String M_TEMPLATE_ENTITY = "m_template_entity";

        String M_CONTROL_PERMISSIONS = "m_control_permissions";

        String M_PROJECT_ID = "m_project_id";

        String M_ROW_IDS = "m_row_ids";

    }

    /**
     * Writes no fields into the state; it only supplies a new Bundle when state is null and
     * otherwise returns the given Bundle unchanged.
     */
    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity target,
            Bundle state)
    {
        if (state == null)
        {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetRowBatchOperationValueActivity target,
            Bundle state)
    {
    }

    // Bundle Builders

    public static Builder build()
    {
        // Each call starts a fresh Builder with every argument unset, flags at 0 and both
        // animation ids at -1.
        return new Builder();
    }

    /**
     * Setters return this for chaining and keep the passed list objects themselves rather than
     * copies, so a list changed before bundle() runs is stored in its changed form.
     */
    public static class Builder
    {
        private String mWorkSheetId;

        private String mViewId;

        private ArrayList<String> mHideControlIds;

        private String mAppId;

        private WorksheetTemplateEntity mTemplateEntity;

        private ArrayList<WorkSheetControlPermission> mControlPermissions;

        private String mProjectId;

        private ArrayList<String> mRowIds;

        /**
         * -1 means no transition chosen; start() overrides the pending transition only when at
         * least one of the two ids differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * Intent flags combined by addFlag; this stays 0 until a flag is added, and intent() sets
         * exactly this value on the new Intent.
         */
        private int flags;

        /**
         * When null, start() uses the one-argument startActivity; otherwise these options are
         * passed along.
         */
        private Bundle options;

        private Builder()
        {
        }

        public Bundle bundle()
        {
            // Builds a new Bundle on each call and leaves out every null field, so on the Parser
            // side that key reads as absent rather than as present with a null value.
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null)
            {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mViewId != null)
            {
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mHideControlIds != null)
            {
                bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            }
            if (mAppId != null)
            {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mTemplateEntity != null)
            {
                bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }
            if (mControlPermissions != null)
            {
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mProjectId != null)
            {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mRowIds != null)
            {
                bundle.putStringArrayList(Keys.M_ROW_IDS, mRowIds);
            }
            return bundle;
        }

        public Intent intent(Context context)
        {
            // Targets the activity class directly and takes a freshly built bundle, so two calls
            // give two separate Intents with the same extras.
            Intent intent = new Intent(context, WorkSheetRowBatchOperationValueActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context)
        {
            if (options == null)
            {
                context.startActivity(intent(context));
            } else
            {
                context.startActivity(intent(context), options);
            }
            // The transition override applies only when context is an Activity and runs right
            // after startActivity; with any other Context the animation ids are ignored.
            if (context instanceof Activity)
            {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag)
        {
            // Bitwise OR lets repeated calls combine flags; for example, adding 0x1 and then 0x4
            // leaves flags at 0x5, while adding the same flag twice changes nothing.
            flags = flags | flag;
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

        /**
         * Each argument setter below stores its value as given; passing null clears it again, so
         * bundle() then omits that key.
         */
        public Builder mWorkSheetId(String mWorkSheetId)
        {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mViewId(String mViewId)
        {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mHideControlIds(ArrayList<String> mHideControlIds)
        {
            this.mHideControlIds = mHideControlIds;
            return this;
        }

        public Builder mAppId(String mAppId)
        {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity)
        {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions)
        {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public Builder mProjectId(String mProjectId)
        {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mRowIds(ArrayList<String> mRowIds)
        {
            this.mRowIds = mRowIds;
            return this;
        }

        /**
         * Passing null here makes start() launch without options.
         */
        public Builder options(Bundle options)
        {
            this.options = options;
            return this;
        }
    }

    // Bundle Parsers

    public static Parser parse(Intent intent)
    {
        // A null Intent is turned into a Parser over a null Bundle, so every getter returns null
        // and every has-method returns false instead of throwing; an Intent without extras ends up
        // the same way, because getExtras() then returns null.
        if (intent == null)
        {
            return parse((Bundle)null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle)
    {
        return new Parser(bundle);
    }

    /**
     * Read-only view over one Bundle that may be null; every accessor first checks isNull().
     */
    public static class Parser
    {
        private Bundle bundle;

        private Parser(Bundle bundle)
        {
            this.bundle = bundle;
        }

        /**
         * Has-methods test whether the key is present, while getters return null both for a
         * missing key and for a missing Bundle; call the has-method to tell those cases apart.
         */
        public boolean hasMWorkSheetId()
        {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId()
        {
            if (isNull())
            {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMViewId()
        {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId()
        {
            if (isNull())
            {
                return null;
            }
            return bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMHideControlIds()
        {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds()
        {
            if (isNull())
            {
                return null;
            }
            return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }

        public boolean hasMAppId()
        {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId()
        {
            if (isNull())
            {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMTemplateEntity()
        {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity()
        {
            if (isNull())
            {
                return null;
            }
            // The generic return of getParcelable is inferred as WorksheetTemplateEntity here, so
            // a different Parcelable stored under this key fails with a ClassCastException at the
            // caller's assignment.
            return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        public boolean hasMControlPermissions()
        {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions()
        {
            if (isNull())
            {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMProjectId()
        {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId()
        {
            if (isNull())
            {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMRowIds()
        {
            return !isNull() && bundle.containsKey(Keys.M_ROW_IDS);
        }

        public ArrayList<String> mRowIds()
        {
            if (isNull())
            {
                return null;
            }
            return bundle.getStringArrayList(Keys.M_ROW_IDS);
        }

        /**
         * Copies only the keys that are present, so a field whose key is missing keeps whatever
         * value the activity already holds; for example, a bundle holding only m_row_ids changes
         * mRowIds and leaves the other seven fields as they were.
         */
        public void into(WorkSheetRowBatchOperationValueActivity target)
        {
            if (hasMWorkSheetId())
            {
                target.mWorkSheetId= mWorkSheetId();
            }
            if (hasMViewId())
            {
                target.mViewId= mViewId();
            }
            if (hasMHideControlIds())
            {
                target.mHideControlIds= mHideControlIds();
            }
            if (hasMAppId())
            {
                target.mAppId= mAppId();
            }
            if (hasMTemplateEntity())
            {
                target.mTemplateEntity= mTemplateEntity();
            }
            if (hasMControlPermissions())
            {
                target.mControlPermissions= mControlPermissions();
            }
            if (hasMProjectId())
            {
                target.mProjectId= mProjectId();
            }
            if (hasMRowIds())
            {
                target.mRowIds= mRowIds();
            }
        }

        /**
         * True when the Parser was built over no Bundle, as happens for a null Intent or an Intent
         * without extras.
         */
        public boolean isNull()
        {
            return bundle == null;
        }
    }
}
