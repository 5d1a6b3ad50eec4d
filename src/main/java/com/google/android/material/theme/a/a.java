/*
 * Builds the Context a view should inflate with, from its XML attributes and default style. c gets
 * a style resource from b and, when it is non-zero and not already the getThemeResId() value of a
 * ContextThemeWrapper, wraps the context in a new ContextThemeWrapper built with that style. It
 * then applies an overlay style read by a on top. In every other case the incoming context is
 * returned unchanged.
 */
package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {
    /**
     * Attribute list read by a; getResourceId(0, ...) and getResourceId(1, ...) read these entries
     * by position, so their order must stay fixed.
     */
    private static final int[] a = new int[]{16842752, R.attr.theme};
    private static final int[] b_3 = new int[] {R.attr.materialThemeOverlay};

    private static int a(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, a);
        int themeOverlayId = array.getResourceId(0, 0);
        int themeOverlayIdFallback = array.getResourceId(1, 0);
        array.recycle();
        // The first attribute wins and the second is used only when the first is 0. For example,
        // ids 0 and 5 give 5, while 7 and 5 give 7.
        return themeOverlayId == 0 ? themeOverlayIdFallback : themeOverlayId;
    }

    private static int b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, b_3, defStyleAttr, defStyleRes);
        int style = array.getResourceId(0, 0);
        array.recycle();
        return style;
    }

    public static Context c(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = b(context, attrs, defStyleAttr, defStyleRes);
        // A context that is already a ContextThemeWrapper carrying this same style is returned as is, so calling c
        // again on its own result adds no second wrapper.
        boolean maybeUpdateOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == styleId;
        if (styleId != 0 && !maybeUpdateOverlay) {
            Context contextThemeWrapper = new ContextThemeWrapper(context, styleId);
            int themeOverlayId = a(context, attrs);
            if (themeOverlayId != 0) {
                // The overlay is read from the original attrs and applied with force true, so its
                // values replace any that the wrapped style already set.
                contextThemeWrapper.getTheme().applyStyle(themeOverlayId, true);
            }
            return contextThemeWrapper;
        } else {
            return context;
        }
    }
}
