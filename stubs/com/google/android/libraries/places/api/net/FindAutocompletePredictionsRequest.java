// Stand-in for Google Places (not served): a search for suggestions matching a text, optionally limited to a rectangle.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final RectangularBounds locationRestriction;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(String query, RectangularBounds locationRestriction,
                                               AutocompleteSessionToken sessionToken) {
        this.query = query;
        this.locationRestriction = locationRestriction;
        this.sessionToken = sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public RectangularBounds getLocationRestriction() {
        return locationRestriction;
    }

    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    /** A builder can be reused: build() takes a copy of what is set at that moment. */
    public static final class Builder {
        private String query;
        private RectangularBounds locationRestriction;
        private AutocompleteSessionToken sessionToken;

        private Builder() {
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLocationRestriction(RectangularBounds locationRestriction) {
            this.locationRestriction = locationRestriction;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, locationRestriction, sessionToken);
        }
    }
}
