/*
 * Gives repository subclasses one helper that runs a Retrofit call on an injected dispatcher and
 * folds the outcome into an ApiResult. Connectivity, a server minimum-version header, the HTTP
 * status and thrown exceptions are checked in that order. Each path yields either ApiSuccess with
 * the body or ApiFailure with a user-facing message. Error bodies are parsed as BaseResponse to
 * pull out a server message.
 */
package network

import android.util.Log
import app.util.AppUpdater
import app.util.ConnectivityChecker
import app.util.ErrorReporter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrivel.courier.prod.findjobs.data.BaseResponse
import java.io.IOException
import java.net.MalformedURLException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.ApiResult.ApiFailure
import network.ApiResult.ApiSuccess
import retrofit2.HttpException

abstract class ApiRepository(private val ioDispatcher: CoroutineDispatcher) {

    suspend fun <T> runOnIo(block: suspend () -> retrofit2.Response<T>): ApiResult<T> {
        return withContext(ioDispatcher) {
            try {
                // When offline, the block is never invoked, so no request is made.
                if (!ConnectivityChecker.isOnline()) return@withContext ApiFailure("Please check your internet connection and try again later.")
                val response = block.invoke()

                val minVersion = response.headers()["x-courier-minimum-version-android"]
                // When AppUpdater reports the header value as newer than "2.9.11", the response is
                // discarded, even a successful one.
                if (AppUpdater.INSTANCE.isVersionNewer(minVersion, "2.9.11")) {
                    return@withContext ApiFailure("App update required")
                }
                when {
                    response.isSuccessful -> {
                        // A successful response with a null body throws here, and the outer
                        // generic handler turns that into a failure.
                        ApiSuccess(response.body()!!)
                    }
                    // Status codes 429 and 500 get fixed messages without reading the error body.
                    response.raw().code == 429 -> {
                        ApiFailure("Too many requests.This device has exceeded our request limit. Please wait a while before you try viewing this screen again")
                    }
                    response.raw().code == 500 -> {
                        ApiFailure("Something went wrong. Please try again later and let us know if problem persists.")
                    }
                    else -> {
                        try {
                            val gson = Gson()
                            val type = object : TypeToken<BaseResponse>() {}.type
                            // If there is no error body, the resulting NullPointerException is not
                            // caught by the inner handlers and falls through to the outer generic
                            // one.
                            var errorResponse: BaseResponse? = gson.fromJson(response.errorBody()!!.charStream(), type)

                            var error: String? = errorResponse?.errorMessage ?: null
                            // On a 401 with a server message, anything other than "invalid_client"
                            // or "token_required" becomes "Logging out." For example, "expired"
                            // becomes "Logging out.", while "token_required" is kept.
                            if (!error.isNullOrEmpty() && response.raw().code == 401) {
                                if(error != "invalid_client" && error != "token_required"){
                                    error = "Logging out."
                                }
                            }
                            Log.d("ResponseCode","ResponseCode ${response.raw().code} Message ${error}")

                            // Only a null message uses the fallback; an empty message is passed
                            // through unchanged.
                            ApiFailure(error ?: "Something went wrong. Please try again later")
                        } catch (e: MalformedURLException) {
                            ErrorReporter.report(e)
                            ApiFailure("Something went wrong.Please try again later")
                        } catch (e: IOException) {
                            ErrorReporter.report(e)
                            ApiFailure("Connection Error. Unable to connect to server, please check your internet connection.")
                        }
                    }
                }
            } catch (e: MalformedURLException) {
                ErrorReporter.report(e)
                ApiFailure("Something went wrong.Please try again later")
            } catch (e: HttpException) {
                ErrorReporter.report(e)
                ApiFailure("Something went wrong.Please try again later")
            } catch (e: IOException) {
                ApiFailure("Connection Error. Unable to connect to server, please check your internet connection.")
            } catch (e: com.google.gson.JsonParseException) {
                ErrorReporter.report(e)
                ApiFailure("Something went wrong.Please try again later")
            } catch (e: Exception) {
                ErrorReporter.report(e)
                ApiFailure("Something went wrong.Please try again later")
            }
        }
    }
}
