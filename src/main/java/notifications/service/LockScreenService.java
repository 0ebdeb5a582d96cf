/*
 * Runs a started service that promotes itself to the foreground with a low-importance
 * notification, making the system less likely to stop it. Both onCreate and onStartCommand run the
 * foreground setup, and START_STICKY asks the system to recreate the service after it is killed.
 * The static entry point starts the service, then has KeepLifeMgr refresh its data.
 */
package notifications.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bossy.component.DaemonBaseService;
import com.emojiblastpuzzle.game.R;

import notifications.ctrl.KeepLifeMgr;

public class LockScreenService extends DaemonBaseService {
    public LockScreenService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers only start the service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        doStartForeground();
    }

    private void doStartForeground() {

        // Below Android 8.0 nothing is posted and the service stays in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel("SpiderSolitaire1Channel", "Spider Solitaire1", NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription("android");
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            // Re-creating an existing channel ID only updates its name and description, so
            // repeated calls keep the original importance.
            mNotificationManager.createNotificationChannel(mChannel);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout0);
            // Tapping the notification opens the app's launch activity with extra "from" set to
            // "notify".
            Intent notificationIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
            notificationIntent.putExtra("from", "notify");
            Notification notification = new NotificationCompat.Builder(this, "SpiderSolitaire1Channel")
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContent(remoteViews)
                    .setContentTitle("Spider Solitaire1")
                    .setContentIntent(PendingIntent.getActivity(this, 11452, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build();
            // Reusing one notification ID on each call replaces the notification rather than
            // adding another.
            startForeground(32505874, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        doStartForeground();
        // After a kill, the system recreates the service and may call this with a null intent,
        // which is never read here.
        return START_STICKY;
    }


    public static void startKeepLifeService(Context context) {
        Intent intent = new Intent(context, LockScreenService.class);
        context.startService(intent);

        KeepLifeMgr.getInstance().freshData();
    }
}
