/*
 * Checks each button of the centre screen by clicking it and reading the intent the activity
 * starts next. JUnit builds a new instance for each test, so the field gives every test a fresh
 * activity and an empty queue of started intents. Before the click, tests set up the shadow
 * LocationManager or package manager, so each outcome depends only on that setup.
 */
package ahmad.appiques.mtdm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class MaklumatMtdmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MaklumatMtdm a = Robolectric.setupActivity(MaklumatMtdm.class);

    /**
     * Each call removes the intent it returns from the queue, so the next call sees the following
     * start, or null.
     */
    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void lanjutOpensTheLongerInfo() {
        a.findViewById(R.id.lanjut).performClick();
        Intent i = next();
        assertEquals(new ComponentName(app, MtdmDetail.class), i.getComponent());
        MtdmDetail detail = Robolectric.buildActivity(MtdmDetail.class, i).setup().get();
        // The long text must equal the info_long string resource. It comes from the layout, since
        // MtdmDetail sets no text.
        assertEquals(app.getString(R.string.info_long), ((TextView) detail.findViewById(R.id.infolong)).getText().toString());
    }

    @Test
    public void directionsGoFromTheFixToTheCentre() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(3.1);
        fix.setLongitude(101.7);
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is set only after the activity was built, so this passes only if the click reads
        // the location at that moment.
        lm.simulateLocation(fix);

        a.findViewById(R.id.picmap).performClick();
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The coordinates 3.1 and 101.7 appear as saddr, the start of the route; the destination
        // is fixed text.
        assertEquals("http://maps.google.com/maps?saddr=3.1,101.7&daddr=Example Place", i.getData().toString());
    }

    @Test
    public void withoutAFixDirectionsPointToTheLocationSettings() {
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        a.findViewById(R.id.picarrow).performClick();
        // With both providers off there is no fix, so the click must open the settings dialog
        // instead of starting anything.
        assertEquals(null, next());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach their listener through a main-looper message, so the looper
        // is idled before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
    }

    @Test
    public void facebookFallsBackToTheWebPageWithoutTheApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/examplecentre"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing resolves throws, so only the
        // web intent registered above can be started.
        shadowOf(app).checkActivities(true);

        a.findViewById(R.id.btnFb).performClick();
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void emailOpensAChooserOfMailClients() {
        a.findViewById(R.id.btnGmail).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        // The chooser wraps a send intent of type message/rfc822 that carries a single recipient
        // address.
        assertArrayEquals(new String[]{"mail@examplecentre.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
