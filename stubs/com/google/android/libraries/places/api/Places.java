// Stand-in for Google Places (not served): initialize/createClient hand out a client that searches the stand-in's own place list.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceDirectory;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static final String TAG = "Places";

    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (context == null || apiKey == null) {
            throw new NullPointerException("context and apiKey must not be null");
        }
        if (apiKey.isEmpty()) {
            Log.w(TAG, "Places initialized with an empty API key");
        }
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    /** Throws IllegalStateException unless initialize was called first. */
    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalClient();
    }

    private static final class LocalClient implements PlacesClient {

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            // Unknown ids fail with a plain Exception here; Places fails with an ApiException.
            Place place = PlaceDirectory.find(request.getPlaceId(), request.getPlaceFields());
            if (place == null) {
                return Tasks.forException(new Exception("NOT_FOUND: no place with id " + request.getPlaceId()));
            }
            return Tasks.forResult(FetchPlaceResponse.newInstance(place));
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            // Reads only the query and location restriction; the session token and other request
            // settings are ignored.
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(
                    PlaceDirectory.search(request.getQuery(), request.getLocationRestriction())));
        }
    }
}
