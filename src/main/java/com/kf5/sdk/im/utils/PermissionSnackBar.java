/*
 * Shows an indefinite Snackbar pinned to the top that lists one tip for each requested permission
 * the app has not been granted yet, and tears it down again. show() rebuilds the static tip list
 * through handleNoGrantedPermission, which calls PermissionTipBean.getBean for each missing
 * permission. It then hands that list to a PermissionSnackBarAdapter inside a RecyclerView and
 * inserts that view into the snackbar's content layout. All state is static and shared by every
 * caller: one bar, one tip list, and the app name and icon id read by getBean and the adapter.
 * setAppName must therefore run before show() for the name to reach the titles, and dismiss()
 * hides the bar and drops both the bar and the list.
 */
package com.kf5.sdk.im.utils;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dalteza.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionSnackBar {
    /**
     * Holds the single current bar. A later show() overwrites it, and the dismissal callback
     * clears it only while it still points at the bar being dismissed.
     */
    private static Snackbar snackbar;
    // 在Snackbar中以PermissionTipBean的形式来展示提示信息
    private static List<PermissionTipBean> permissionTipBeans;

    /**
     * Read by PermissionTipBean.getBean when titles are formatted; it stays null until setAppName
     * is called.
     */
    private static String mAppName;
    /**
     * Resource id drawn in every tip row; it stays 0 until setIconId is called.
     */
    private static int mIcon;

    /**
     * @param things 需要显示的View(SnackBar会显示在该区域)，
     * @param perms  一个或者一组权限，只对尚未授予APP的权限显示提示,
     * @return Snackbar对象
     */
    public static Snackbar show(Context context, final View things, @NonNull String... perms) {

        // Each call starts a fresh list, so tips from an earlier call are not carried over.
        permissionTipBeans = new ArrayList<>();

        // Must run after the list is created above. Below API 23 it adds nothing, so the bar then
        // shows an empty list.
        handleNoGrantedPermission(context, perms);

        snackbar = Snackbar.make(things, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Without this check, dismissing an older bar after show() had replaced it would
                // null out the newer one.
                if (snackbar == transientBottomBar) {
                    snackbar = null;
                }
            }
        });

        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);


        ViewGroup layout = (ViewGroup) snackbar.getView();

        // The stock background is made transparent so only the inflated tip views are drawn on the
        // bar.
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setElevation(20f);

        // Assumes the first child of the snackbar view is Material's SnackbarContentLayout, since
        // the cast depends on it.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) layout.getChildAt(0);

        ((TextView) layout.findViewById(R.id.snackbar_text)).setTextColor(Color.BLACK);

        View view = LayoutInflater.from(layout.getContext()).inflate(com.kf5.sdk.R.layout.layout_permission_tip_snack_bar, null);
        RecyclerView rvTips = view.findViewById(com.kf5.sdk.R.id.rv_tips);
        rvTips.setLayoutManager(new LinearLayoutManager(context));
        PermissionSnackBarAdapter adapter = new PermissionSnackBarAdapter(permissionTipBeans);
        rvTips.setAdapter(adapter);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // Index 0 places the tip list before the stock message text inside the content layout.
        contentLayout.addView(view, 0, lp);

        ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        int margin = DisplayUtil.dp2Px(context, 8);
        // Margins are 8dp on the sides and bottom and 72dp on top, each converted to pixels for
        // the context's density.
        vlp.setMargins(margin, DisplayUtil.dp2Px(context, 72), margin, margin);

        ViewGroup.LayoutParams lp2;
        lp2 = layout.getLayoutParams();

        // Only FrameLayout and CoordinatorLayout params carry a gravity field; under any other
        // parent type the bar keeps its default position.
        if (lp2 instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp2).gravity = Gravity.TOP;
        } else if (lp2 instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) lp2).gravity = Gravity.TOP;
        }

        // Reassigning the params makes the margin and gravity changes made above take effect.
        layout.setLayoutParams(lp2);
        layout.setLayoutParams(vlp);


        snackbar.show();

        return snackbar;

    }

    /**
     * Adds one tip for each permission that checkSelfPermission reports as not granted, skipping
     * repeats. For example, {CAMERA, CAMERA, RECORD_AUDIO} with only audio granted yields a single
     * camera tip. Read and write storage are distinct entries, so both produce tips with identical
     * text. The method writes into the static list, so show() must create that list first.
     */
    private static void handleNoGrantedPermission(Context context, @NonNull String... perms) {
        // Context.checkSelfPermission exists only from API 23 (M), so older devices get no tips.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestNeededPermissions = new ArrayList<>();

            for (String perm : perms) {
                if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED && !requestNeededPermissions.contains(perm)) {
                    requestNeededPermissions.add(perm);
                    permissionTipBeans.add(PermissionTipBean.getBean(context, perm));
                }
            }

        }
    }

    /**
     * Does nothing when no bar is held, for example after the callback cleared it on a swipe.
     */
    public static void dismiss() {
        if (snackbar != null) {
            // If the bar was already hidden, the list and snackbar are still released.
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
            // The adapter built from this list keeps its own copy, so its rows are unaffected by
            // clearing it.
            permissionTipBeans.clear();
            permissionTipBeans = null;
            snackbar = null;
        }
    }

    public static String getAppName() {
        return mAppName;
    }

    public static int getIcon() {
        return mIcon;
    }

    public static void setAppName(String appName) {
        mAppName = appName;
    }

    public static void setIconId(int icon) {
        mIcon = icon;
    }

    /**
     * Holds the formatted title and message for one tip row.
     */
    public static class PermissionTipBean  {
        private String title;
        private String msg;


        /**
         * Chooses the title and message resources for the permission, then formats them through
         * two template strings. The title template receives the app name and the chosen title, and
         * the message template receives the chosen message. Permissions outside the switch keep
         * empty strings, so only the template's own text remains.
         */
        public static PermissionTipBean getBean(Context context, String perm) {
            PermissionTipBean bean = new PermissionTipBean();

            String title = "", msg = "";
            switch (perm) {
                case READ_PHONE_STATE:
                    title = context.getString(com.kf5.sdk.R.string.permission_phone_state_tip_title);
                    msg = context.getString(com.kf5.sdk.R.string.permission_phone_state_tip_msg);
                    break;
                case ACCESS_FINE_LOCATION:
                    title = context.getString(com.kf5.sdk.R.string.permission_locate_tip_title);
                    msg = context.getString(com.kf5.sdk.R.string.permission_locate_tip_msg);
                    break;
                case RECORD_AUDIO:
                    title = context.getString(com.kf5.sdk.R.string.permission_radio_tip_title);
                    msg = context.getString(com.kf5.sdk.R.string.permission_radio_tip_msg);
                    break;
                case WRITE_EXTERNAL_STORAGE:
                case READ_EXTERNAL_STORAGE:
                    title = context.getString(com.kf5.sdk.R.string.permission_storage_tip_title);
                    msg = context.getString(com.kf5.sdk.R.string.permission_storage_tip_msg);
                    break;
                case CAMERA:
                    title = context.getString(com.kf5.sdk.R.string.permission_camera_tip_title);
                    msg = context.getString(com.kf5.sdk.R.string.permission_camera_tip_msg);
                    break;
                case READ_CONTACTS:
                    title = context.getString(com.kf5.sdk.R.string.permission_contact_tip_title);
                    msg = context.getString(com.kf5.sdk.R.string.permission_contact_tip_msg);
                    break;
            }

            // This is null if setAppName was never called, and it is passed to the template
            // unchanged.
            String appName = PermissionSnackBar.getAppName();

            bean.setTitle(context.getString(com.kf5.sdk.R.string.permission_radio_tip_title_template, appName, title));
            bean.setMsg(context.getString(com.kf5.sdk.R.string.permission_camera_tip_msg_template, msg));

            return bean;
        }


        public String getMsg() {
            return msg;
        }

        public String getTitle() {
            return title;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
