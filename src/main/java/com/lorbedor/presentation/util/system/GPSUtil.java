package com.lorbedor.presentation.util.system;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

public class GPSUtil {

   /**
    * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
    *
    * @param context
    * @return true 表示开启
    */
   public static final boolean isOPen(Context context) {
      // True if either GPS or network location is enabled, so a network-only provider counts as
      // on.
      LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      // gps定位
      boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      // 网络定位
      boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      if (gps || network) {
         return true;
      }
      return false;
   }

   /**
    * 强制帮用户打开GPS
    *
    * @param context
    */
   public static final void openGPS(Context context) {
      // Sends a broadcast to the system settings widget; the custom:3 data selects the toggle to
      // flip. Whether it has any effect depends on the device, and a cancelled send is only
      // logged.
      Intent intent = new Intent();
      intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
      intent.addCategory("android.intent.category.ALTERNATIVE");
      intent.setData(Uri.parse("custom:3"));
      try {
         PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE).send();
      } catch (PendingIntent.CanceledException e) {
         L.e(e);
      }
   }

   /**
    * The dialog cannot be dismissed by tapping outside it, so the user must choose settings or
    * cancel.
    */
   public static void showRequestGPSDialog(final Activity activity, final int resultCode) {
      new DialogBuilder(activity).title(R.string.request_permission)
            .content(R.string.need_open_gps)
            .positiveText(R.string.setting)
            .negativeText(R.string.cancel)
            .negativeColor(Color.RED)
            .cancelable(false)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
               @Override
               public void onClick(MaterialDialog dialog, DialogAction which) {
                  // The result of the location settings screen comes back to the activity with
                  // resultCode as its request code.
                  GPSUtil.openGPSSetting(dialog, activity, resultCode);
                  dialog.dismiss();
               }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback(){
               @Override
               public void onClick(MaterialDialog dialog, DialogAction which) {
                  dialog.dismiss();
               }
            })
            .show();
   }

   public static void openGPSSetting(MaterialDialog dialog, Activity activity, int resultCode) {
      try {
         // Devices without a location settings screen throw here, and the user is shown a failure
         // toast instead.
         activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), resultCode);
         if (dialog != null) dialog.dismiss();
      } catch (Exception e) {
         L.e(e);
         Toastor.showToast(activity.getApplicationContext(), R.string.open_setting_fail);
      }
   }
}
