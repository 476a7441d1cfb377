/*
 * Builds the Intent that opens OtherCollaboratorsActivity and reads one back, with no extra values
 * defined. build() returns a Builder that collects flags, start options and transition animations;
 * start() turns them into an Intent, launches it and then applies any animation override. parse()
 * wraps a Bundle, or an Intent's extras, in a Parser. saveState and restoreState add nothing to or
 * take nothing from the bundle, because Keys declares no constants.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class OtherCollaboratorsActivityBundler {

    public static final String TAG = "OtherCollaboratorsActivityBundler";

    // The body is empty, so restoring leaves the target unchanged.
    public static void restoreState(OtherCollaboratorsActivity target, Bundle savedInstanceState) {}

    // Adds no entries. Its only work is to swap a null bundle for a new empty one, so callers can
    // use the result without a null check.
    public static Bundle saveState(OtherCollaboratorsActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    // A null Intent gives a Parser over null instead of throwing. Otherwise the extras are parsed,
    // and they may also be null.
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys{
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(OtherCollaboratorsActivity target) {}

        /**
         * True for parse(null), for a null Intent and for an Intent without extras.
         */
        public boolean isNull(){
            return this.bundle == null;
        }
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        private int enterAnimRes = -1;
        /**
         * -1 marks an animation as unset. Setting only enterAnimRes, for example, still triggers
         * the override, and exitAnimRes is passed as -1.
         */
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, OtherCollaboratorsActivity.class);
            // bundle() always returns an empty Bundle, so the extras carry no values. setFlags
            // then replaces the Intent's flags with the ones gathered through addFlag.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options, when set, go to the two-argument startActivity. The transition override needs
         * an Activity, so it is skipped when the Context is of another type.
         */
        public void start(Context context) {
            if(options == null){
                context.startActivity(intent(context));
            }else{
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        
        /**
         * ORs into the stored flags, so repeated calls combine instead of replacing. Flags start
         * at 0, which means none.
         */
        public Builder addFlag(int flag){
        	flags |= flag;
        	return this;
        }

        public Builder enterAnimRes(int enterAnimRes){
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes){
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Passing null returns start() to the one-argument startActivity.
         */
        public Builder options(Bundle options){
            this.options = options;
            return this;
        }
    }
}
