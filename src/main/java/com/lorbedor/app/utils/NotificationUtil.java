/*
 * Builds NotificationCompat builders for the app's notifications, picks a notification channel on
 * API 26 and above, and wraps vibration, the notification-enabled check and opening the system
 * notification settings. The bitmap-taking builder is the main path. It reads the sound and shake
 * preferences, chooses a channel from the message type, and sets sound, vibration and light
 * defaults itself only on devices below API 26. The overload without a bitmap but with a message
 * type forwards to it with a null bitmap. The flag-based builder instead takes explicit sound,
 * vibrate and blink switches and uses the default channel id on 26+.
 */
package com.lorbedor.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.assist.L;

public class NotificationUtil {

    /**
     * Channel id used by the flag-based builder and looked up by gotoNotificationSetting; on API
     * 26+ a channel with this id must be registered with the system before notifications built on
     * it can be shown.
     */
    public static final String ChannelDefaultId ="channelDefaultId";

    /**
     * Channel picked by getCurrentMessageChannel for message type 1.
     */
    public static final String ChatMessageChannelId="chat_message";
    //聊天消息之外的消息类型，可以批量归档到一个Channel里面
    public static final String OtherMessageChannelId="other_message";

    /**
     * Set lazily from the first context passed to a builder overload and kept for the life of the
     * process; each assignment is guarded by a null check, so later contexts never replace it.
     */
    private static NotificationManager mNotificationManager;


    /**
     * Behaves like the bitmap overload with no large icon; the NotificationManager cache is filled
     * here before delegating.
     */
    public static NotificationCompat.Builder generateNotifyBuilder(Context context, String title, String content,
                                                                   PendingIntent pendingIntent,String phone,
                                                                   String cost, int messageType,
                                                                   NotificationCompat.Action... action){
        if(mNotificationManager == null){
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return generateNotifyBuilder(context,null,title,content,pendingIntent,phone,cost,messageType,action);
    }

    /**
     * The flags are OR-ed into one defaults mask, so needSound plus needBlink gives DEFAULT_SOUND
     * | DEFAULT_LIGHTS. With all three false, setDefaults is skipped and the builder keeps its own
     * defaults. Unlike the preference-driven overload, this mask is applied on every API level.
     */
    public static NotificationCompat.Builder generateNotifyBuilder(Context context, String title, String content,
                                                                   PendingIntent pendingIntent, boolean needSound, boolean needVibrate, boolean needBlink,
                                                                   String phone, String cost){
        NotificationCompat.Builder mBuilder;
        int defaults = 0;
        if(needSound){
            defaults |= Notification.DEFAULT_SOUND;
        }
        if(mNotificationManager == null){
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // API 26+ needs a channel id in the builder; older versions use the channel-less
        // constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mBuilder = new NotificationCompat.Builder(context,ChannelDefaultId);
        else
            mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(title);
        if(needVibrate){
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if(needBlink){
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        if(defaults != 0){
            mBuilder.setDefaults(defaults);
        }
        if(pendingIntent != null){
            mBuilder.setContentIntent(pendingIntent);
        }
        return mBuilder;
    }

    /**
     * Sound comes from the "notification_sound" preference and vibration from
     * "notification_shake", both true when unset. Null entries in the action varargs are skipped,
     * so callers can pass optional actions by position.
     */
    public static NotificationCompat.Builder generateNotifyBuilder(Context context, Bitmap bitmap, String title, String content,
                                                                   PendingIntent pendingIntent,String phone,
                                                                   String cost, int messageType,
                                                                   NotificationCompat.Action... action){
        NotificationCompat.Builder mBuilder;
        boolean needSound = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("notification_sound", true);
        boolean needBlink = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("notification_shake", true);
        int defaults = 0;

        if(mNotificationManager == null){
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Message type 1 goes to the chat channel and every other value to the other-message
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String messageChannel=getCurrentMessageChannel(messageType);
            L.d("当前提醒渠道："+messageChannel);
            //有对应的分组
            mBuilder = new NotificationCompat.Builder(context,messageChannel);
        }else{
            mBuilder = new NotificationCompat.Builder(context);
        }
        mBuilder.setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(title);

        // Below API 26 the mask always includes DEFAULT_LIGHTS. Sound on with shake off gives
        // SOUND|LIGHTS, shake on with sound off gives VIBRATE|LIGHTS, both on gives all three, and
        // both off leaves lights only. On 26+ this block does not run, so sound, vibration and
        // priority come from the channel's own settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            //SDK版本小于26,可按现有方式来设置声音、震动
            if(needSound && !needBlink){
                defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
            }else if(needBlink && !needSound){
                defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            }else if(needSound && needBlink){
                defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            }else{
                defaults |= Notification.DEFAULT_LIGHTS;
            }
            mBuilder.setDefaults(defaults);
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // Public visibility and max priority are set only on this pre-26 path; on 26+ the
            // channel's importance takes their place.
            mBuilder.setPriority(Notification.PRIORITY_MAX);
            // The default notification ringtone is set explicitly only when sound is enabled, on
            // top of DEFAULT_SOUND in the mask.
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (needSound)
                mBuilder.setSound(sound);
        }

        if(bitmap != null){
            mBuilder.setLargeIcon(bitmap);
        }
        if(pendingIntent != null){
            mBuilder.setContentIntent(pendingIntent);
        }

        if(action != null && action.length > 0){
            for(int i=0; i<action.length; i++){
                if(action[i] != null){
                    mBuilder.addAction(action[i]);
                }
            }
        }

        return mBuilder;
    }

    /**
     * Each vibrate helper fetches the Vibrator service anew; duration is in milliseconds.
     */
    public static void vibrate(Context context, long duration) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(duration);
    }

    /**
     * The pattern alternates off and on durations in milliseconds, starting with a delay. repeat
     * is the index in the pattern to loop from, or -1 to play once; a looping vibration lasts
     * until cancelVibrate is called.
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat);
    }

    public static void cancelVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    public void setCustomRingtone(Context context, NotificationCompat.Builder builder, int customRawRingtoneId) {
        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + customRawRingtoneId));
    }

    /**
     * Reports the app-wide notification switch from NotificationManagerCompat, not the state of
     * any single channel.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * 跳转到应用设置:消息通知设置页面，失败时打开系统设置
     */
    public static void gotoNotificationSetting(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        // On API 26+ this opens the settings page of the default channel. If that channel is not
        // registered, getNotificationChannel returns null and the resulting exception reaches the
        // catch, which opens the general Settings screen instead. Below 26 the app notification
        // page is opened, with the package and uid passed both under the standard extras and under
        // the "app_package" and "app_uid" keys.
        try {
            NotificationManager mNotificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                NotificationChannel notificationChannel= mNotificationManager.getNotificationChannel(ChannelDefaultId);
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
                context.startActivity(intent);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
            intent.putExtra("app_package", pkg);
            intent.putExtra("app_uid", uid);
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            L.e(e);
        }

    }

    /**
     * Only 1 maps to chat; any other value, including 0 or a negative number, falls back to
     * OtherMessageChannelId.
     */
    private static String getCurrentMessageChannel(int messageType){
        String result = OtherMessageChannelId;
        switch (messageType){
            //对消息进行归档处理
            case 1:
                result = ChatMessageChannelId;//聊天消息
                break;
        }
        return result;
    }

    /**
     * One small icon shared by all the builders.
     */
    public static int getNotificationIcon(){
        return R.drawable.ic_lcp_notification;
    }
}
