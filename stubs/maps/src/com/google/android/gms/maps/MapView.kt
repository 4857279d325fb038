// Stand-in for Google Play services maps (com.google.android.gms.maps, in place of play-services-maps):
// the map renderer is not here, so this only records what the app asks it to draw and show. Written
// for this project from its callers.

package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A map view that draws nothing itself: its map is ready at once and records what is put on it.
 * The lifecycle calls its owner forwards have nothing to start or stop here.
 */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mMap = GoogleMap()

    fun getMapAsync(callback: OnMapReadyCallback) {
        callback.onMapReady(mMap)
    }

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    fun onLowMemory() {}

    fun onSaveInstanceState(outState: Bundle) {}
}
