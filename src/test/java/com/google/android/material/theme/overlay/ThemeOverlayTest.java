/*
 * Checks MaterialThemeOverlay.wrap under Robolectric with the app's theme applied. A widget style
 * that names a theme overlay must give a ContextThemeWrapper whose theme takes the overlay's
 * values, and a zero style must give back the same context. Attribute values are compared as a
 * type:data:resourceId string built by resolve.
 */
package com.google.android.material.theme.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {

    private Context themed() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The application context gets the app theme before each use so that material attributes
        // resolve.
        context.setTheme(com.veltatia.deliversdfasd.R.style.AppTheme);
        return context;
    }

    private static String resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        // The test fails outright when the theme does not define the attribute, instead of
        // comparing empty values.
        assertTrue(context.getTheme().resolveAttribute(attr, value, true));
        return value.type + ":" + value.data + ":" + value.resourceId;
    }

    @Test
    public void styleWithOverlayWrapsContextWithItsValues() {
        Context wrapped = MaterialThemeOverlay.wrap(themed(), null, 0, R.style.Widget_MaterialComponents_BottomAppBar_Colored);

        assertTrue(wrapped instanceof ContextThemeWrapper);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_BottomAppBar_Primary, ((ContextThemeWrapper) wrapped).getThemeResId());
        // The overlay sets colorControlNormal to ?attr/colorOnPrimary; the app theme does not.
        assertEquals(resolve(wrapped, R.attr.colorOnPrimary), resolve(wrapped, R.attr.colorControlNormal));
        // The unwrapped context must differ here, which shows that the equality above comes from
        // the overlay.
        assertNotEquals(resolve(themed(), R.attr.colorOnPrimary), resolve(themed(), R.attr.colorControlNormal));
    }

    @Test
    public void styleWithoutOverlayKeepsContext() {
        Context context = themed();
        // With attrs null and both default style arguments 0, no overlay style is found, and
        // assertSame checks that wrap returned its argument itself.
        assertSame(context, MaterialThemeOverlay.wrap(context, null, 0, 0));
    }
}
