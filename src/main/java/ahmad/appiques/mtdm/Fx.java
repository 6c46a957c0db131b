/*
 * Loads an anim resource with AnimationUtils against the given context and starts it on the view
 * at once. Neither method changes the view's visibility; they only animate it.
 */
package ahmad.appiques.mtdm;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Slides a list open or shut with the slide_down and slide_up animations of res/anim.
 */
public class Fx {

    public static void slide_down(Context ctx, View v) {
        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_down);
        v.startAnimation(a);
    }

    public static void slide_up(Context ctx, View v) {
        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_up);
        v.startAnimation(a);
    }
}
