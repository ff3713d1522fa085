// Stand-in for Google Maps' TileOverlay: a tile layer its GoogleMap holds until remove().
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> map;
    private final Runnable changed;
    private final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions options, List<TileOverlay> map, Runnable changed) {
        this.map = map;
        this.changed = changed;
        tileProvider = options.tileProvider;
    }

    public TileProvider getTileProvider() { return tileProvider; }
    public void remove() { map.remove(this); changed.run(); }
}
