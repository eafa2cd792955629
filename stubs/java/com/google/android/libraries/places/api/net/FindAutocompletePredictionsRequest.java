// Stand-in for the Google Places SDK's FindAutocompletePredictionsRequest: the typed query, the
// countries to search in and the session token.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.ArrayList;
import java.util.List;

public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final List<String> countries;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(String query, List<String> countries, AutocompleteSessionToken sessionToken) {
        this.query = query;
        this.countries = countries;
        this.sessionToken = sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public List<String> getCountries() {
        return countries;
    }

    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    public static final class Builder {
        private String query = "";
        private List<String> countries = new ArrayList<>();
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) {
            // A null query becomes the empty string in this stub, so getQuery never returns null,
            // unlike the Places SDK, where the query stays null.
            this.query = query != null ? query : "";
            return this;
        }

        public Builder setCountries(List<String> countries) {
            this.countries = countries != null ? new ArrayList<>(countries) : new ArrayList<>();
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, countries, sessionToken);
        }
    }
}
