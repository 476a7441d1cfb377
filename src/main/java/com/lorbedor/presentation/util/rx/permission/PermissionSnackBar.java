/*
 * Shows a top-anchored snackbar of indefinite length that lists one tip row for each requested
 * permission not yet granted, and hides it again. It also rewrites storage permission requests to
 * suit the running Android version. The tip list and the snackbar live in static fields shared by
 * show and dismiss, so only one bar is tracked at a time and dismiss resets the list.
 * PermissionUtil calls handlePermissionList first and passes the result both to show and to the
 * system request.
 */
package com.lorbedor.presentation.util.rx.permission;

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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.dalteza.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionSnackBar {

    /**
     * Created lazily by show and set to null by dismiss. Rows pile up across repeated show calls
     * until dismiss clears them.
     */
    private static List<PermissionTipBean> permissionTipBeans;
    /**
     * The bar last shown, or null after dismiss; dismiss checks it to know whether anything is
     * showing.
     */
    private static Snackbar snackbar;

    /**
     * 展示权限提示snack bar
     */
    public static Snackbar show(Context context, View view, String... handledPermissions) {
        if (permissionTipBeans == null) {
            permissionTipBeans = new ArrayList<>();
        }
        // The list must be filled before the adapter below is built, because the adapter copies
        // the list when it is constructed.
        handleNoGrantedPermission(handledPermissions);
        // Empty text and indefinite length mean the bar shows only the custom tip view and stays
        // up until dismiss is called.
        snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE);
        ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
        // The default background is cleared so that only the inflated tip layout is visible.
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup parent = snackbarLayout;
        snackbarLayout.setElevation(20f);
        // The snackbar view holds SnackbarContentLayout as its first child; the tip view is
        // inserted at index 0, ahead of the default text.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);

        TextView tvSnackBar = snackbarLayout.findViewById(R.id.snackbar_text);
        tvSnackBar.setTextColor(Color.BLACK);

        View snackBarContent = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_permission_tip_snack_bar, null);
        RecyclerView rvTips = snackBarContent.findViewById(R.id.rv_tips);
        rvTips.setLayoutManager(new LinearLayoutManager(context));
        rvTips.setAdapter(new PermissionSnackBarAdapter(permissionTipBeans));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        contentLayout.addView(snackBarContent, 0, lp);
        // Margins are 8 dp on the left, right and bottom and 72 dp at the top, measured from the
        // top edge once gravity is set to TOP.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        int margin = DisplayUtil.dp2Px(context, 8);
        params.setMargins(margin, com.lorbedor.presentation.util.view.DisplayUtil.dp2Px(72), margin, margin);
        ViewGroup.LayoutParams newlp = parent.getLayoutParams();
        // Gravity TOP moves the bar from its usual bottom position. Only FrameLayout and
        // CoordinatorLayout parameters carry a gravity field, so any other parent type keeps its
        // placement.
        if (newlp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) newlp).gravity = Gravity.TOP;
        } else if (newlp instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) newlp).gravity = Gravity.TOP;
        }
        // Both calls pass the same layout-params object from getLayoutParams, which holds both the
        // margins and the gravity.
        parent.setLayoutParams(newlp);
        parent.setLayoutParams(params);
        snackbar.show();
        return snackbar;
    }


    /**
     * 筛选无授权权限
     */
    private static void handleNoGrantedPermission(String... handledPermissions) {
        // Below API 23 permissions are granted at install, so no rows are added and the bar shows
        // an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        // Each permission is checked against the application context. A granted permission gets no
        // row, and one repeated in the arguments gets a single row.
        for (String permission : handledPermissions) {
            if (ContextCompat.checkSelfPermission(LorbedorApp.getInstance(), permission) != PackageManager.PERMISSION_GRANTED && !deniedPermissions.contains(permission)) {
                deniedPermissions.add(permission);
                permissionTipBeans.add(PermissionTipBean.getBean(permission));
            }
        }
    }


    /**
     * 处理权限列表
     */
    public static String[] handlePermissionList(String... rawPermissions) {
        // The list is copied into an ArrayList because Arrays.asList is fixed-size and the
        // branches below add and remove entries.
        List<String> permissions = new ArrayList<>(java.util.Arrays.asList(rawPermissions));
        // On API 33 and up, read storage (alone or with write) becomes the NEWEXTERNAL set, and
        // write alone is simply dropped. Example: CAMERA and WRITE_EXTERNAL_STORAGE give just
        // CAMERA.
        if ((permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE") || permissions.contains("android.permission.READ_EXTERNAL_STORAGE")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE") && permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissions.remove("android.permission.READ_EXTERNAL_STORAGE");
                permissions.remove("android.permission.WRITE_EXTERNAL_STORAGE");
                permissions.addAll(new ArrayList<>(Arrays.asList(Permissions.NEWEXTERNAL)));
            } else if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                permissions.remove("android.permission.READ_EXTERNAL_STORAGE");
                permissions.addAll(new ArrayList<>(Arrays.asList(Permissions.NEWEXTERNAL)));
            } else if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissions.remove("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissions.remove("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        // This can be empty, for example when WRITE_EXTERNAL_STORAGE alone is passed on API 30 or
        // later; PermissionUtil then asks for nothing.
        return permissions.toArray(new String[]{});
    }

    /**
     * 隐藏权限提示snack bar
     */
    public static void dismiss() {
        // Does nothing unless show has run; the tip list and bar are cleared even when the bar has
        // already left the screen.
        if (snackbar != null) {
            snackbar.dismiss();
            // Clearing and nulling the list makes the next show start a fresh one. The adapter
            // keeps its own copy of the rows.
            permissionTipBeans.clear();
            permissionTipBeans = null;
            snackbar = null;
        }
    }


    /**
     * One tip row, holding a title and a message that are already formatted as display text.
     */
    public static class PermissionTipBean {

        private String msg;
        private String title;

        /**
         * Picks a title and message pair for the permission, then wraps each one in a template;
         * the title template also takes the current app name. Read and write storage share one
         * pair. Any permission not listed keeps empty strings, so its row shows only the template
         * text.
         */
        public static PermissionTipBean getBean(String permission) {
            String msgRes = "";
            String titleRes = "";
            PermissionTipBean permissionTipBean = new PermissionTipBean();
            switch (permission) {
                case "android.permission.CAMERA":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_camera_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_camera_tip_msg);
                    break;
                case "android.permission.RECORD_AUDIO":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_radio_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_radio_tip_msg);
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_storage_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_storage_tip_msg);
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_locate_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_locate_tip_msg);
                    break;
                case "android.permission.READ_MEDIA_IMAGES":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_pic_storage_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_pic_storage_tip_msg);
                    break;
                case "android.permission.READ_MEDIA_VIDEO":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_video_storage_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_video_storage_tip_msg);
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_audio_storage_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_audio_storage_tip_msg);
                    break;
                case "android.permission.READ_PHONE_STATE":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_phone_state_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_phone_state_tip_msg);
                    break;
                case "android.permission.READ_CONTACTS":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_contact_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_contact_tip_msg);
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    titleRes = LorbedorApp.getInstance().getString(R.string.permission_notification_tip_title);
                    msgRes = LorbedorApp.getInstance().getString(R.string.permission_notification_tip_msg);
                    break;
                default:
                    break;
            }
            String appName = OemTypeEnumBiz.mCurrentAppName;
            permissionTipBean.title = LorbedorApp.getInstance().getString(R.string.permission_radio_tip_title_template, appName, titleRes);
            permissionTipBean.msg = LorbedorApp.getInstance().getString(R.string.permission_camera_tip_msg_template, msgRes);
            return permissionTipBean;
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
