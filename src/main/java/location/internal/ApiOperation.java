/*
 * Abstract base for operations run against LocationApiKeys.API through a given GoogleApiClient.
 * Subclasses supply the remote call, and the two final overrides fix how results are typed.
 */
package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.b_2;

import results.ApiResult;

abstract class ApiOperation extends b_2 {

    public ApiOperation(GoogleApiClient googleApiClient) {
        super(LocationApiKeys.API, googleApiClient);
    }

    @Override
    public final void b(Object obj) {
        // Any object that is not an ApiResult fails here with ClassCastException.
        ApiResult status = (ApiResult) obj;
        super.i(status);
    }

    @Override
    public final ApiResult e(Status status) {
        // The Status itself serves as the result, so a failure needs no separate result type.
        return status;
    }
}
