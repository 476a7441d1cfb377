/*
 * Carries a button bean and a custom page data object into and out of the extras of an Intent that
 * opens WidgetCustomBtnClickHandleActivity. Builder collects the two values plus launch flags,
 * start options and transition animations, writes the values into a Bundle under the Keys names
 * and starts the activity. Parser reads the same keys back from an Intent or a Bundle, and into
 * copies each value it finds onto the activity's fields. The two sides agree only through the Keys
 * constants, so a key renamed on one side alone makes the value read back as absent.
 */
package com.lorbedor.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

public class WidgetCustomBtnClickHandleActivityBundler {

    public static final String TAG = "WidgetCustomBtnClickHandleActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // A null intent becomes a null bundle, which gives a Parser whose getters return null and
        // whose has checks are false.
        return parse(intent == null ? null : intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(WidgetCustomBtnClickHandleActivity target, Bundle bundle) {
    }

    /**
     * Nothing from the target is written; a null state is swapped for an empty Bundle, so callers
     * always get a non-null result.
     */
    public static Bundle saveState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        if (state == null)
            state = new Bundle();
        return state;
    }

    public interface Keys {
        String M_BTN = "m_btn";
        String M_CUSTOM_PAGE_DATA = "m_custom_page_data";
    }

    public static class Builder {
        private ComponentButton.ButtonListBean mBtn;
        private CustomPageData mCustomPageData;

        private int flags;
        private Bundle options;
        /**
         * -1 marks an animation as unset, and start skips the transition override only when both
         * values are still -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mBtn(ComponentButton.ButtonListBean mBtn) {
            this.mBtn = mBtn;
            return this;
        }

        public Builder mCustomPageData(CustomPageData mCustomPageData) {
            this.mCustomPageData = mCustomPageData;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WidgetCustomBtnClickHandleActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags rather than merging them, so the flags
            // collected by addFlag are the only ones set.
            intent.setFlags(flags);
            return intent;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out instead of stored, so a Parser reports them as missing
            // rather than as a present null.
            if (mBtn != null)
                bundle.putParcelable(Keys.M_BTN, mBtn);
            if (mCustomPageData != null)
                bundle.putParcelable(Keys.M_CUSTOM_PAGE_DATA, mCustomPageData);
            return bundle;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transition overrides apply only when launching from an Activity; from any other
            // Context the animation settings are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so calling addFlag with 0x1 and then 0x4 leaves 0x5.
            this.flags |= flag;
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
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMBtn() {
            return !isNull() && bundle.containsKey(Keys.M_BTN);
        }

        public ComponentButton.ButtonListBean mBtn() {
            if (isNull())
                return null;
            return bundle.getParcelable(Keys.M_BTN);
        }

        public boolean hasMCustomPageData() {
            return !isNull() && bundle.containsKey(Keys.M_CUSTOM_PAGE_DATA);
        }

        public CustomPageData mCustomPageData() {
            if (isNull())
                return null;
            return bundle.getParcelable(Keys.M_CUSTOM_PAGE_DATA);
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(WidgetCustomBtnClickHandleActivity target) {
            // Fields are assigned only for keys that exist, so an absent value keeps whatever the
            // target already held instead of clearing it.
            if (hasMBtn()) {
                target.mBtn = mBtn();
            }
            if (hasMCustomPageData()) {
                target.mCustomPageData = mCustomPageData();
            }
        }
    }
}
