/*
 * Wraps PlacesClient task callbacks in RxJava Singles for autocomplete lookups and place-detail
 * fetches. All three requests carry one autocomplete session token. getToken creates it lazily and
 * keeps it across searches until a fetch task succeeds, so a run of queries and the fetch that
 * follows share one session. Autocomplete requests come from one builder limited to a fixed
 * rectangle, and their predictions become GoogleSuggestionItem values with plain-text titles.
 */
package com.bravabex.data.googleapi

import android.graphics.Typeface
import android.text.style.StyleSpan
import app.place.PlaceData
import app.suggestions.GoogleSuggestionItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.rxjava3.core.Single

class GoogleApiRepository(private val placesClient: PlacesClient) {

    /**
     * Null means no session is open, so the next getToken call starts a new one.
     */
    private var _token: AutocompleteSessionToken? = null

    /**
     * Returns the stored token, or creates and stores one, under the lock so that concurrent
     * callers who find none don't each create a different token.
     */
    @Synchronized
    private fun getToken(): AutocompleteSessionToken {
        _token?.let {
            return it
        }
        return AutocompleteSessionToken.newInstance().also {
            _token = it
        }
    }

    /**
     * The request and its token are taken when this method is called, not on subscribe.
     * Single.create still starts a new fetch for each subscriber.
     */
    fun fetchPlaceData(googleId: String): Single<PlaceData> {
        val request = FetchPlaceRequest
            .builder(googleId, placeFields)
            .setSessionToken(getToken())
            .build()
        // If the place has no coordinates, an error is emitted and the token is cleared so the
        // next search starts a fresh session.
        return Single.create { emitter ->
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    response.place.latLng?.let { latLng ->
                        PlaceData(
                            latLng = latLng,
                            address = response.place.address ?: ""
                        ).also {
                            // Clearing before emitting means that any search started in response
                            // to this success already gets a fresh token.
                            clearToken()
                            emitter.onSuccess(it)
                        }
                    } ?: run {
                        clearToken()
                        emitter.onError(IllegalStateException("Place has no coordinates"))
                    }
                }
                .addOnFailureListener { emitter.onError(it) }
        }
    }

    /**
     * Emits one item per prediction, with the full text as title and the raw query as
     * searchedTerms. No predictions yields an empty list, and a task failure is passed on as an
     * error.
     */
    fun findOnStreetPlacesByTerm(query: String): Single<List<GoogleSuggestionItem>> {
        val request: FindAutocompletePredictionsRequest = requestBuilder
            .setQuery(query)
            .setSessionToken(getToken())
            .build()

        return Single.create { emitter ->
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    emitter.onSuccess(
                        response.autocompletePredictions.map {
                            GoogleSuggestionItem(
                                googleId = it.placeId,
                                title = it.getFullText(StyleSpan(Typeface.NORMAL)).toString(),
                                searchedTerms = query
                            )
                        }
                    )
                }
                .addOnFailureListener { emitter.onError(it) }
        }
    }

    /**
     * Builds the same request and mapping as findOnStreetPlacesByTerm, so the two differ only in
     * name.
     */
    fun findPlacesByTerm(query: String): Single<List<GoogleSuggestionItem>> {
        val request: FindAutocompletePredictionsRequest = requestBuilder
            .setQuery(query)
            .setSessionToken(getToken())
            .build()

        return Single.create { emitter ->
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    emitter.onSuccess(
                        response.autocompletePredictions.map {
                            GoogleSuggestionItem(
                                googleId = it.placeId,
                                title = it.getFullText(StyleSpan(Typeface.NORMAL)).toString(),
                                searchedTerms = query
                            )
                        }
                    )
                }
                .addOnFailureListener { emitter.onError(it) }
        }
    }

    /**
     * Ends the current session, and the next getToken call creates a new token.
     */
    private fun clearToken() {
        _token = null
    }

    companion object {
        /** Map bounds **/

        private const val LOWER_LEFT_LATITUDE = 31.786426
        private const val LOWER_LEFT_LONGITUDE = -10.439982
        private const val UPPER_RIGHT_LATITUDE = 71.602169
        private const val UPPER_RIGHT_LONGITUDE = 31.220175

        /**
         * RectangularBounds needs the southwest corner to be lower on both axes, which holds here:
         * 31.786426 < 71.602169 and -10.439982 < 31.220175.
         */
        private val mSouthWestCoordinates =
            LatLng(LOWER_LEFT_LATITUDE, LOWER_LEFT_LONGITUDE)
        private val mNorthEastCoordinates =
            LatLng(UPPER_RIGHT_LATITUDE, UPPER_RIGHT_LONGITUDE)

        private val bounds = RectangularBounds.newInstance(
            mSouthWestCoordinates,
            mNorthEastCoordinates
        )


        /**
         * Shared by every autocomplete call. Each call overwrites its query and token before
         * build, while this location restriction stays on every request.
         */
        private val requestBuilder = FindAutocompletePredictionsRequest.builder()
            .setLocationRestriction(bounds)

        /**
         * Only coordinates and address are requested, the two values PlaceData is built from.
         */
        private val placeFields = listOf(
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS,
        )
    }
}
