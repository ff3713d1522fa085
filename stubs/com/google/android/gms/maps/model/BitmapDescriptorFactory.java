// Stand-in for Google Maps' BitmapDescriptorFactory: marker images from bitmaps, drawable resources and hues.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * These factory methods work here without Maps being initialized, unlike the library's, which
 * throw until it is.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_AZURE = 210.0f;

    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new NullPointerException("image");
        return new BitmapDescriptor(image, 0, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, 0);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, 0, hue);
    }
}
