/*
 * Launches every activity that answers the package's launcher query and builds each through its
 * full lifecycle. For each one it prints the title and the text of every shown TextView, then
 * saves a PNG of its window. Native graphics mode lets the decor view draw real pixels into the
 * bitmap.
 */
package ahmad.appiques.mtdm;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, left out of the default test run: opens each launcher activity of the manifest as
 * the launcher does, prints its title and texts and writes target/NAME.png of its window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            Class<? extends Activity> c = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The explicit class name gives each activity the same main/launcher intent the
            // launcher would send.
            Activity a = Robolectric.buildActivity(c, new Intent(main).setClassName(info.activityInfo.packageName, c.getName())).setup().get();
            System.out.println("== " + c.getSimpleName() + ": " + a.getTitle());
            View root = a.getWindow().getDecorView();
            print(root);
            // The size comes from the layout pass done by setup; a window of zero width or height
            // would make createBitmap throw.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            // The path is relative to the working directory, so a target folder must exist there
            // or the stream cannot open.
            try (FileOutputStream out = new FileOutputStream("target/" + c.getSimpleName() + ".png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View v) {
        // isShown also requires every ancestor to be visible, so texts inside collapsed lists are
        // skipped.
        if (v instanceof TextView && v.isShown()) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
