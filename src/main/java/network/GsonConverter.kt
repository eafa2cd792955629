/*
 * Retrofit asks this factory for a body converter once for each type it needs. Each request looks
 * up the Gson TypeAdapter for that type and returns a converter that reuses it for every body of
 * that type.
 */
package network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter that reads and writes bodies as JSON with the given Gson (the app's date
 * format and @SerializedName names).
 */
class GsonConverter(private val gson: Gson) : Converter.Factory() {

    /**
     * This factory never returns null, so it claims every type, and no converter factory added
     * after it would be consulted.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the response body even when parsing throws.
        return Converter<ResponseBody, Any?> { body ->
            body.use { adapter.fromJson(it.charStream()) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // getAdapter returns an adapter for an unknown type, so it is cast to accept Any? before
        // writing. The whole JSON is built as one string and sent as UTF-8 JSON.
        @Suppress("UNCHECKED_CAST")
        return Converter<Any?, RequestBody> { value ->
            (adapter as com.google.gson.TypeAdapter<Any?>).toJson(value)
                .toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }
}
