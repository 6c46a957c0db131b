/*
 * Exercises the two launcher screens and the screens they open. Each test clicks views directly
 * and reads the effects back from shadows: the next started intent, pending transition resources,
 * compound drawables, typefaces and the vibrator. The detail helper builds a complete DetailMajlis
 * intent. The Up-arrow test reuses it for every screen, because DetailMajlis reads its extras in
 * onCreate without checking them.
 */
package ahmad.appiques.mtdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ahmad.appiques.mtdm.mingguan.DetailMajlis;
import ahmad.appiques.mtdm.mingguan.Murtadza;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class InfoMajlisTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getCompoundDrawables returns left, top, right and bottom, so index 2 is the drawable to the
     * right of the heading text, the one swapped between arritam and arritamup.
     */
    private static int arrow(TextView heading) {
        return shadowOf(heading.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /**
     * A typeface made from an asset keeps the asset path as its family name here, which lets the
     * tests compare against paths such as font/renexthin.otf.
     */
    private static String font(TextView v) {
        return shadowOf(v.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void launcherOpensBothScreensWithToolbarBannerAndFonts() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            names.add(info.activityInfo.name);
        }
        // Order matters: exactly these two activities must answer the launcher query, in this
        // order.
        assertEquals(List.of(InfoMajlis.class.getName(), MaklumatMtdm.class.getName()), names);

        Activity info = Robolectric.setupActivity(InfoMajlis.class);
        Activity maklumat = Robolectric.setupActivity(MaklumatMtdm.class);
        for (Activity a : new Activity[]{info, maklumat}) {
            assertEquals("MTDM", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
            // Both banners must already be flipping right after setup, with no user action.
            assertTrue(((ViewFlipper) a.findViewById(R.id.flipper1)).isFlipping());
        }
        assertEquals("font/renexthin.otf", font(info.findViewById(R.id.m1)));
        assertEquals("font/renemedium.otf", font(maklumat.findViewById(R.id.lanjut)));
    }

    @Test
    public void weeklyHeadingSlidesItsListDownThenUp() {
        InfoMajlis a = Robolectric.setupActivity(InfoMajlis.class);
        View sub = a.findViewById(R.id.subMingguan);
        TextView heading = a.findViewById(R.id.mingguan);
        assertEquals(View.GONE, sub.getVisibility());

        heading.performClick();
        assertEquals(View.VISIBLE, sub.getVisibility());
        assertEquals(R.drawable.arritamup, arrow(heading));
        assertEquals(20, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Checks only that some animation was started on the list, not which one.
        assertNotNull(sub.getAnimation());

        // A second click must undo the first, so the heading works as a toggle.
        heading.performClick();
        assertEquals(View.GONE, sub.getVisibility());
        assertEquals(R.drawable.arritam, arrow(heading));
    }

    @Test
    public void monthlyHeadingShowsItsList() {
        InfoMajlis a = Robolectric.setupActivity(InfoMajlis.class);
        TextView heading = a.findViewById(R.id.bulanan);
        heading.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.subBulanan).getVisibility());
        assertEquals(R.drawable.arritamup, arrow(heading));
        // Index 0 is the left compound drawable, where the monthly heading is expected to carry
        // btn2.
        assertEquals(R.drawable.btn2, shadowOf(heading.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void itemsOpenDetailMajlisWithTheirExtras() {
        InfoMajlis a = Robolectric.setupActivity(InfoMajlis.class);
        a.findViewById(R.id.m1).performClick();
        Intent weekly = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailMajlis.class.getName(), weekly.getComponent().getClassName());
        assertEquals("MAJLIS TA'LIM DARUL MURTADZA", weekly.getStringExtra("exTitle"));
        assertEquals("Setiap Jumaat", weekly.getStringExtra("exHari"));
        assertEquals("9:15 PM", weekly.getStringExtra("exMasa"));
        assertEquals("Masjid Muadz Jabal Setiawangsa, KL", weekly.getStringExtra("exLocation"));
        // The doubles are compared with zero tolerance, so the extra must hold exactly these
        // values.
        assertEquals(3.178385, weekly.getDoubleExtra("exLat", 0), 0);
        assertEquals(101.737883, weekly.getDoubleExtra("exLongt", 0), 0);
        assertEquals(R.drawable.mim1, weekly.getIntExtra("exPic", -1));
        // The enter transition is read right after the click, which shows the item overrides the
        // transition when it starts the detail.
        assertEquals(R.anim.anim1, shadowOf(a).getPendingTransitionEnterAnimationResourceId());

        a.findViewById(R.id.b5).performClick();
        Intent monthly = shadowOf(a).getNextStartedActivity();
        assertEquals("MAJLIS ASMA'UL HUSNA, MASJID AL-BUKHARY, KL", monthly.getStringExtra("exTitle"));
        // A monthly item with no picture is sent with an exPic of 0. The -1 default proves the
        // extra was actually put.
        assertEquals(0, monthly.getIntExtra("exPic", -1));
    }

    /**
     * Fills every extra DetailMajlis reads; pic selects the picture, and 0 means none.
     */
    private static Intent detail(int pic) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailMajlis.class)
                .putExtra("exHari", "Setiap Ahad").putExtra("exMasa", "11:00 AM")
                .putExtra("exLocation", "Masjid Al-Irsyad").putExtra("exTitle", "MADRAS AN-NUR")
                .putExtra("exLat", 3.0476053).putExtra("exLongt", 101.6021182).putExtra("exPic", pic);
    }

    @Test
    public void detailShowsTheMajlisAndOpensItsMap() {
        DetailMajlis a = Robolectric.buildActivity(DetailMajlis.class, detail(R.drawable.mim2)).setup().get();
        assertEquals("MADRAS AN-NUR", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Setiap Ahad", ((TextView) a.findViewById(R.id.tvHari)).getText().toString());
        assertEquals("11:00 AM", ((TextView) a.findViewById(R.id.tvMasa)).getText().toString());
        assertEquals("Masjid Al-Irsyad", ((TextView) a.findViewById(R.id.tvLocation)).getText().toString());
        ImageView pic = a.findViewById(R.id.imgPic);
        assertEquals(View.VISIBLE, pic.getVisibility());
        assertEquals(R.drawable.mim2, shadowOf(pic.getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.btnMap).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map URI is built by concatenating the two doubles, so 3.0476053 and 101.6021182
        // appear exactly as they were put.
        assertEquals(Uri.parse("http://maps.google.com/maps?daddr=3.0476053,101.6021182"), map.getData());
    }

    @Test
    public void detailWithoutPictureShowsNone() {
        // Passing 0 exercises the branch that hides the picture instead of loading a resource.
        DetailMajlis a = Robolectric.buildActivity(DetailMajlis.class, detail(0)).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.imgPic).getVisibility());
    }

    @Test
    public void upArrowFinishesEveryScreenWithTheBackAnimation() {
        Class<?>[] screens = {InfoMajlis.class, MaklumatMtdm.class, MtdmDetail.class, DetailMajlis.class, Murtadza.class};
        for (Class<?> c : screens) {
            // Every screen gets the DetailMajlis extras so that DetailMajlis can be built; the
            // other screens ignore them.
            Intent i = detail(0).setClass(app, c);
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class), i).setup().get();
            // True means the Up item was handled here rather than passed to the superclass.
            assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(c.getName(), a.isFinishing());
            // Enter and exit resources are checked separately, so a swapped pair fails.
            assertEquals(R.anim.anim3, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.anim4, shadowOf(a).getPendingTransitionExitAnimationResourceId());
        }
    }
}
