package com.auto.skip;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.auto.greenskipad.R;
import com.auto.skip.activities.main.MainActivity;

import app.cleaner.PrefsStore;

/**
 * Started-only service that keeps a persistent notification in the foreground. It is started from
 * App when the preference flag is set.
 */
public class MyService extends Service {

    public MyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported and throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    
    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent          mainIntent      = new Intent(MyService.this, MainActivity.class);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification    notification    = null;
        
        // Title and content come from preferences, with built-in defaults when the keys are unset.
        String          title           = PrefsStore.get("KEY_notificationTitle","拒绝广告").toString();
        
        String          content         = PrefsStore.get("KEY_notificationContent","您的时间很宝贵!").toString();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            // Before O there are no notification channels, so the compat builder gets a null
            // channel id.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(MyService.this, (String) null)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo)
                    .setOngoing(true);

            builder.setContentIntent(PendingIntent.getActivity(MyService.this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE));

            notification = builder.build();

        } else {

            // This id must match the setChannelId value below, or the notification has no channel
            // to post to.
            NotificationChannel channel = new NotificationChannel("com.auto.skip", "绿去广告", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(MyService.this)
                    .setChannelId("com.auto.skip")

                    .setContentIntent(PendingIntent.getActivity(MyService.this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE))

                    .setContentTitle(title)

                    .setContentText(content)

                    .setSmallIcon(R.mipmap.logo);

            notification = builder.build();
        }
        // Uses foreground id 1 on every start command, so repeated starts replace the same
        // notification.
        startForeground(1, notification);
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification.
        stopForeground(true);
    }
}
