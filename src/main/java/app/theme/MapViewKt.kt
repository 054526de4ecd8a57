package app.theme

import com.google.android.gms.maps.MapView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import com.google.android.gms.maps.GoogleMap

/**
 * Helper method allowing retrieval of a [GoogleMap] from a [MapView] and
 * transform this into a [Single]. By observing the Single you can ensure
 * that the [GoogleMap] instance is retrieved from the [MapView] callback.
 */
fun MapView.getGoogleMapSingle(): Single<GoogleMap> {
    // Emits once, when the MapView delivers its map through the async callback.
    return Single.create { emitter ->
        emitGoogleMap(emitter)
    }
}

private fun MapView.emitGoogleMap(emitter: SingleEmitter<GoogleMap>) {
    // The callback may run later, so the map is only emitted after it arrives.
    getMapAsync { googleMap ->
        emitter.emitSuccess(googleMap)
    }
}

private fun SingleEmitter<GoogleMap>.emitSuccess(googleMap: GoogleMap) {
    onSuccess(googleMap)
}
