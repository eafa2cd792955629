// Stand-in for the Google Places SDK's PlacesClient (Google's Places service cannot be reached
// here). findAutocompletePredictions completes at once: for a non-blank query it suggests the typed
// address in each requested country ("12 Smith St Sydney, Australia"), so the courier can pick and
// save what they typed; a blank query gives no suggestions.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery().trim();
        if (!query.isEmpty()) {
            List<String> countries = request.getCountries();
            if (countries.isEmpty()) {
                predictions.add(new AutocompletePrediction(query, query));
            }
            for (String country : countries) {
                String name = new Locale("", country.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH);
                String text = name.isEmpty() ? query : query + ", " + name;
                // The place id is the country code, a colon and the query, where the Places SDK
                // gives its own place ids.
                predictions.add(new AutocompletePrediction(country + ":" + query, text));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }
}
