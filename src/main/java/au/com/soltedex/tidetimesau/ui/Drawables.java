/*
 * Builds a rounded background of one colour in code, drawn darker while pressed, from two rounded
 * rectangles held in a state list.
 */
package au.com.soltedex.tidetimesau.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Backgrounds built in code.
 */
public class Drawables {
    /**
     * Private so that no instance is made; only the static method is used.
     */
    private Drawables() {
    }

    /**
     * A background of the given colour with rounded corners, drawn darker while pressed.
     */
    public static Drawable getSelectableDrawableFor(int color, float cornerRadiusDp) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales only the brightness (HSV value) by 0.8 and keeps hue and saturation, so a value
        // of 1.0 becomes 0.8 and 0.5 becomes 0.4.
        hsv[2] *= 0.8f;
        // Passes the original alpha so the pressed colour keeps the same transparency.
        int pressedColor = Color.HSVToColor(Color.alpha(color), hsv);

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, getRoundedDrawable(pressedColor, cornerRadiusDp));
        // The empty state set matches every state, and StateListDrawable uses the first match. It
        // is therefore added after the pressed state; added first, it would hide the pressed
        // colour.
        drawable.addState(new int[]{}, getRoundedDrawable(color, cornerRadiusDp));
        return drawable;
    }

    private static Drawable getRoundedDrawable(int color, float cornerRadiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius arrives in dp and is converted to pixels for GradientDrawable.
        drawable.setCornerRadius(Utils.dpToPxF(cornerRadiusDp));
        return drawable;
    }
}
