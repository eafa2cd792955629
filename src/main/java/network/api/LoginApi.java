/*
 * Declares one HTTP POST call to v2/apps/{appId}/login, sending the request body as JSON.
 */
package network.api;

import http.Body;
import http.Header;
import http.Headers;
import http.Path;
import http.Post;

import store.KeyValueStore;

import zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto;
import zendesk.conversationkit.android.internal.rest.user.model.LoginRequestBody;

public interface LoginApi {
    /**
     * appId fills the path placeholder and authToken is sent unchanged as the Authorization
     * header.
     */
    @Headers("Content-Type:application/json")
    @Post("v2/apps/{appId}/login")
    Object login(@Path("appId") String appId, @Header("Authorization") String authToken, @Body LoginRequestBody loginRequestBody, KeyValueStore<? super AppUserResponseDto> keyValueStore);
}
