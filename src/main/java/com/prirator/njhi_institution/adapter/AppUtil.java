/*
 * Returns the screen width in pixels, taken from the context's display metrics.
 */
package com.prirator.njhi_institution.adapter;

import android.content.Context;

public class AppUtil {
    public static int getWindowWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
