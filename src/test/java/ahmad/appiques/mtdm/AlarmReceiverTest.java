/*
 * Drives the alarm broadcast end to end: it sends the action, checks the one notification posted,
 * and then opens the activity a tap would start. The main looper is idled after sending because
 * the receiver runs there, and without that the notification would not exist yet. The last check
 * ties both ends together: the receiver must put MTDM under the content extra that Murtadza
 * displays.
 */
package ahmad.appiques.mtdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ahmad.appiques.mtdm.mingguan.Murtadza;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void broadcastPostsTheNotificationThatOpensMurtadza() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("ahmad.apiques.mtdm.ACTION"));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, nm.getAllNotifications().size());
        Notification n = nm.getNotification(0);
        assertEquals(R.drawable.dmputih, n.icon);
        assertEquals("MTDM", n.tickerText);
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, n.defaults);
        // Auto-cancel means tapping the notification removes it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // The saved intent is the one wrapped in the PendingIntent, so its component tells which
        // screen a tap opens.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Murtadza.class.getName(), open.getComponent().getClassName());
        Murtadza m = Robolectric.buildActivity(Murtadza.class, open).setup().get();
        assertEquals("MTDM", ((TextView) m.findViewById(R.id.content)).getText().toString());
    }
}
