/*
 * Builds one shared Retrofit instance lazily on first use and hands out service proxies created
 * from it. Every accessor goes through retrofit(context). The context from the first call
 * therefore sets the interceptor's context for the life of the process, and the context passed in
 * later calls is not used.
 */
package network

import android.content.Context
import api.ApiService
import app.config.ApiConfig
import app.network.api.DeliveryStatusApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the courier API on ApiConfig.apiUrl. One OkHttp client and
 * Retrofit instance are shared; HeaderInterceptor adds the session's headers to every call.
 * The several accessor names are the ones the view models' factories use.
 */
object LocationProvider {

    /** The date format the API uses, e.g. "2020-01-02T03:04:05.678+1000". */
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    /**
     * Volatile, so a thread that skips the lock still sees an instance that another thread has
     * fully built.
     */
    @Volatile
    private var retrofit: Retrofit? = null

    /**
     * Double-checked locking: the unlocked read serves the usual case, and the second read inside
     * the lock stops two racing threads from each building a client.
     */
    private fun retrofit(context: Context): Retrofit =
        retrofit ?: synchronized(this) {
            // Prefers the application context, so the shared client does not keep an activity
            // alive. The given context is used only when applicationContext is null.
            retrofit ?: Retrofit.Builder()
                .baseUrl(ApiConfig.getInstance().apiUrl)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(HeaderInterceptor(context.applicationContext ?: context))
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverter(GsonBuilder().setDateFormat(DATE_FORMAT).create()))
                .build()
                .also { retrofit = it }
        }

    /**
     * Every call creates a new service proxy from the shared instance; the aliases below all
     * delegate here.
     */
    @JvmStatic
    fun getInstance(context: Context): ApiService = retrofit(context).create(ApiService::class.java)

    @JvmStatic
    fun create(context: Context): ApiService = getInstance(context)

    @JvmStatic
    fun instance(context: Context): ApiService = getInstance(context)

    @JvmStatic
    fun get(context: Context): ApiService = getInstance(context)

    /**
     * Uses the same Retrofit instance, so DeliveryStatusApi shares the client, headers, timeouts
     * and date format.
     */
    @JvmStatic
    fun createService(context: Context): DeliveryStatusApi = retrofit(context).create(DeliveryStatusApi::class.java)
}
