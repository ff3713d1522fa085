/*
 * Builds and posts app notifications and answers two questions about the app's state.
 * showNotificationMessage picks an id, optionally loads a picture, wraps the tap intent in a
 * PendingIntent keyed by that id, and posts on the default channel, which
 * Func.createNotificationChannel must have created first on Android 8 and later. The context given
 * to the constructor is used for every build, sound and post, while the static helpers take their
 * own.
 */
package com.talvirel.maxtracker.function;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.entitas.NotifGS;

import java.util.Date;
import java.util.List;

public class NotificationUtils {
    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Posts a notification on the default channel that opens intent. An alarm is posted under its
     * own id, which MenuAlarmDetail cancels; anything else replaces the previous one. imageUrl,
     * when given, is shown as a big picture if it can be loaded here; the load blocks, so off the
     * main thread only, and on the main thread the picture is left out.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl, NotifGS notif) {
        int nId = Config.NOTIFICATION_ID;
        // An alarm's id is its numeric text: "17" posts under 17. Text that is not a number makes
        // parseInt throw.
        if (notif != null && "ALARM".equals(notif.getType())) {
            nId = Integer.parseInt(notif.getId());
        }
        Bitmap picture = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                picture = Glide.with(mContext).asBitmap().load(imageUrl).submit().get();
                // A loaded picture moves the post to the big-image id, so picture notifications
                // replace one another.
                nId = Config.NOTIFICATION_ID_BIG_IMAGE;
            } catch (Exception e) {
                FuncApp.showLog("Notification image not loaded " + e.getMessage());
            }
        }

        // Each id gets its own PendingIntent, so an older alarm still opens its own data.
        PendingIntent resultPendingIntent;
        // Android 12 and later require a mutability flag on each PendingIntent, so FLAG_IMMUTABLE
        // is added only there. FLAG_UPDATE_CURRENT puts the new extras into a PendingIntent that
        // already exists under the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = PendingIntent.getActivity(mContext, nId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = PendingIntent.getActivity(mContext, nId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // A missing or unparsable timestamp leaves dtWhen null, and the post is then stamped with
        // the current time.
        Date dtWhen = Func.stringToDate(timeStamp);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, Config.NOTIF_CHANNELID_DEFAULT)
                .setSmallIcon(R.mipmap.ic_launcher_normal)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher_normal))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setWhen(dtWhen == null ? System.currentTimeMillis() : dtWhen.getTime())
                .setContentIntent(resultPendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // Without a picture the message still expands, as big text.
        if (picture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        // Posting under an id that is already shown replaces that notification.
        NotificationManagerCompat.from(mContext).notify(nId, builder.build());
    }

    /**
     * Plays res/raw/notification once.
     */
    public void playNotificationSound() {
        Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/raw/notification");
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, alarmSound);
        // getRingtone gives null when the sound cannot be opened, and then nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * True unless one of the app's processes is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a foreground process whose package list holds this app's package makes the
                // answer false.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String cPackage : process.pkgList) {
                        if (cPackage.equals(context.getPackageName())) return false;
                    }
                }
            }
        }
        return true;
    }

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, alarms included.
        notificationManager.cancelAll();
    }
}
