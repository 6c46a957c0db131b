/*
 * Posts a notification whose text is the fixed string "MTDM" each time a broadcast reaches this
 * receiver; tapping it opens Murtadza with that text in the "content" extra.
 */
package ahmad.appiques.mtdm;

import ahmad.appiques.mtdm.mingguan.Murtadza;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    private final String SOMEACTION = "ahmad.apiques.mtdm.ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs for every broadcast. When the action equals SOMEACTION, a second identical
        // notification follows, and since both use id 0 the second replaces the first.
        generateNotification(context, "MTDM");
        String action = intent.getAction();
        if (SOMEACTION.equals(action)) {
            generateNotification(context, "MTDM");
        }
    }

    private void generateNotification(Context context, String message) {
        System.out.println(message + "++++++++++2");
        int icon = R.drawable.dmputih;
        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification(icon, message, when);

        Intent notificationIntent = new Intent(context, Murtadza.class);
        notificationIntent.putExtra("content",message );
        // With CLEAR_TOP and SINGLE_TOP, a Murtadza instance already on the stack is reused rather
        // than a new one being stacked.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        notification.contentIntent = pendingIntent;

        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // The id is always 0, so each call replaces the previous notification.
        notificationManager.notify(0, notification);

    }
}
