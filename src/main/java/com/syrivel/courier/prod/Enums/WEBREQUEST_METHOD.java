/*
 * Pairs each request kind with the HTTP verb string returned by getStringValue.
 */
package com.syrivel.courier.prod.Enums;

/**
 * HTTP methods of CourierApiClient requests. GET_DIRECTIONS is a GET (its query carries the
 * params, like GET); PATCH is sent by RequestThread as a POST with X-HTTP-Method-Override.
 */
public enum WEBREQUEST_METHOD {
    GET("GET"),
    /**
     * Shares the "GET" string with GET, so only the constant, not its string, tells the two apart.
     */
    GET_DIRECTIONS("GET"),
    POST("POST"),
    PUT("PUT"),
    PATCH("PATCH"),
    DELETE("DELETE");

    private final String stringValue;

    WEBREQUEST_METHOD(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
