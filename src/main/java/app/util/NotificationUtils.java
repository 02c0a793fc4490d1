/*
 * Builds and posts notifications on a fixed channel from a title, message, timestamp string, tap
 * Intent and optional image URL. showNotification calls getBitmapFromURL when the URL looks valid.
 * It uses a big-picture layout if the image decodes and a big-text layout otherwise.
 * getTimeMilliSec turns the timestamp into the time shown. playNotificationSound and
 * isAppInBackground are standalone helpers.
 */
package app.util;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.fenlerel.app.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows the app's own push messages as notifications on the "fenlerel" channel
 */
public class NotificationUtils {

    private static final String TAG = "NotificationUtils";
    private static final String CHANNEL_ID = "fenlerel";
    /**
     * There is one id per layout, so a new notification replaces the last one of the same layout.
     * A picture notification and a text notification can be shown at the same time.
     */
    private static final int NOTIFICATION_ID = 100;
    private static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    private final Context mContext;

    public NotificationUtils(Context context) {
        this.mContext = context;
    }

    public void showNotificationSimple(String title, String message, String timeStamp, Intent intent) {
        showNotification(title, message, timeStamp, intent, null);
    }

    public void showNotification(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // Check for empty push message
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0 and a
        // matching Intent, so the newest extras are used. FLAG_IMMUTABLE is required from Android
        // 12 on.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.pw_logo_blue_white)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setWhen(getTimeMilliSec(timeStamp));

        Bitmap bitmap = null;
        // The image is fetched synchronously on the calling thread. On the main thread, Android
        // throws NetworkOnMainThreadException, which getBitmapFromURL catches, so the text layout
        // is used.
        if (!TextUtils.isEmpty(imageUrl) && Patterns.WEB_URL.matcher(imageUrl).matches()) {
            bitmap = getBitmapFromURL(imageUrl);
        }

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(title)
                    .setSummaryText(Html.fromHtml(message).toString())
                    .bigPicture(bitmap);
            // The picture also becomes the large icon in the collapsed view.
            builder.setStyle(bigPictureStyle).setLargeIcon(bitmap);
            notificationManager.notify(NOTIFICATION_ID_BIG_IMAGE, builder.build());
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    /**
     * Downloads the notification image
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            // An HTTP error status makes getInputStream throw, and unreadable image data makes
            // decodeStream return null. In either case the caller gets null.
            HttpURLConnection connection = (HttpURLConnection) new URL(strURL).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                // The stream and the connection are closed in finally, even when decoding throws.
                input.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "Image download failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Plays the default notification sound
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(mContext, alarmSound);
            // getRingtone can return null when the sound cannot be resolved.
            if (r != null) {
                r.play();
            }
        } catch (Exception e) {
            Log.e(TAG, "Notification sound failed: " + e.getMessage());
        }
    }

    /**
     * Whether no activity of the app is in the foreground
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // The app counts as foreground only if a process marked IMPORTANCE_FOREGROUND lists
            // its package. A null process list is treated as background.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.pkgList != null) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Tries the pattern yyyy-MM-dd HH:mm:ss in the device time zone, then a plain number of epoch
     * milliseconds. It falls back to the current time for empty or unreadable input.
     */
    private static long getTimeMilliSec(String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp)) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeStamp).getTime();
            } catch (ParseException e) {
                try {
                    return Long.parseLong(timeStamp);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return System.currentTimeMillis();
    }
}
