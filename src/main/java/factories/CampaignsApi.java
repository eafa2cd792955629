/*
 * Retrofit service with one suspending GET that substitutes integrationId into the path and yields
 * a list of CampaignDto.
 */
package factories;

import campaigns.CampaignDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CampaignsApi {
    @GET("/embeddable/campaigns/{integrationId}")
    Object getCampaigns(@Path("integrationId") String integrationId, Continuation<? super List<CampaignDto>> continuation);
}
