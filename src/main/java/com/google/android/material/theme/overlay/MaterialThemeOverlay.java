/*
 * Builds the Context a view should inflate with, from its XML attributes and default style. wrap
 * gets a style resource from obtainMaterialThemeOverlayId and, when it is non-zero and not already
 * the getThemeResId() value of a ContextThemeWrapper, wraps the context in a new
 * ContextThemeWrapper built with that style. It then applies an overlay style read by
 * obtainAndroidThemeOverlayId on top. In every other case the incoming context is returned
 * unchanged.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class MaterialThemeOverlay {
    /**
     * Attribute list read by obtainAndroidThemeOverlayId; getResourceId(0, ...) and
     * getResourceId(1, ...) read these entries by position, so their order must stay fixed.
     */
    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        int themeOverlayId = array.getResourceId(0, 0);
        int themeOverlayIdFallback = array.getResourceId(1, 0);
        array.recycle();
        // The first attribute wins and the second is used only when the first is 0. For example,
        // ids 0 and 5 give 5, while 7 and 5 give 7.
        return themeOverlayId == 0 ? themeOverlayIdFallback : themeOverlayId;
    }

    private static int obtainMaterialThemeOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int style = array.getResourceId(0, 0);
        array.recycle();
        return style;
    }

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // A context that is already a ContextThemeWrapper carrying this same style is returned as is, so calling wrap
        // again on its own result adds no second wrapper.
        boolean contextHasOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == styleId;
        if (styleId != 0 && !contextHasOverlay) {
            Context contextThemeWrapper = new ContextThemeWrapper(context, styleId);
            int themeOverlayId = obtainAndroidThemeOverlayId(context, attrs);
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
