/*
 * Launches the member-default activity with a WorksheetTemplateControl extra and reads that extra
 * back. Builder collects the control, intent flags, launch options and transition animations.
 * bundle() stores the control as a Parcelable under Keys.M_TEMPLATE_CONTROL only when it is
 * non-null, and start builds the intent from that bundle. Parser wraps a Bundle that may be null;
 * into copies the control onto the activity only when the key is present, so otherwise the field
 * keeps its prior value. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetMemberFiledDefaultStyleActivityBundler {
    public static final String TAG = "SelectWorkSheetMemberFiledDefaultStyleActivityBundler";

    /**
     * No state is restored; the control comes only from the launching intent.
     */
    public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity target, Bundle state) {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when none was passed.
     */
    public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * A null intent gives a Parser whose isNull is true, so hasMTemplateControl returns false and
     * mTemplateControl returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser((Bundle) null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static class Builder {
        private Bundle options;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;
        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
            // -1 marks an animation as not set; start only overrides the transition when at least
            // one of the two differs from it.
            enterAnimRes = -1;
            exitAnimRes = -1;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetMemberFiledDefaultStyleActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the value accumulated through
            // addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity context; a plain Context launches with the
            // default animation.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated addFlag calls accumulate; for example, 0x1
            // then 0x4 gives 0x5.
            this.flags = this.flags | flag;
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

        public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            if (isNull()) return null;
            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Leaves the target's field untouched when the bundle is null or lacks the key.
         */
        public void into(SelectWorkSheetMemberFiledDefaultStyleActivity target) {
            if (hasMTemplateControl()) {
                target.mTemplateControl = mTemplateControl();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
