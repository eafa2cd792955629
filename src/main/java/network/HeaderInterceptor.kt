/*
 * Adds auth, identity, content-type and user-agent headers to each request passing through this
 * OkHttp interceptor. It then checks the response for a minimum app version header. When that
 * check fires, an update dialog is posted to the main thread, and the response is still returned
 * unchanged.
 */
package network

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.config.AppConstants
import app.config.CourierApiClient
import app.config.CourierSession
import app.util.AppUpdater
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(context: Context) : Interceptor {

  private var appContext: Context = context

  /**
   * If the application info lookup fails, the name falls back to "Parcel Runner". If the version
   * name is unavailable, the version stays empty.
   */
  private fun buildUserAgent(context: Context): String {
    var version = ""
    var applicationInfo: ApplicationInfo? = null
    val pm = context.getPackageManager()

    try {
      applicationInfo = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
    }

    if (applicationInfo != null) {
      try {
        val pInfo: PackageInfo? = context.getPackageManager()?.getPackageInfo(context.getPackageName(), 0)
        if (pInfo != null) {
          val versionName = pInfo.versionName
          if (versionName != null) {
            version = versionName
          }
        }
      } catch (e: PackageManager.NameNotFoundException) {
      }

    }

    val applicationName =
      if (applicationInfo != null) pm.getApplicationLabel(applicationInfo) as String else "Parcel Runner"


    return """${applicationName} ${version} Android ${CourierApiClient.deviceName} ${Build.VERSION.RELEASE}""".toByteArray()
      .toString(Charsets.UTF_8)
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val builder = chain.request().newBuilder()
    builder.header(
      AppConstants.HEADER_KEY,
      TokenStore.getToken() ?: ""
    )
    builder.header("X-App-Token", "YOUR_APP_TOKEN")
    builder.header("Content-Type", "application/json; charset=UTF-8")

    // Built on every request, so the package manager is queried each time.
    val dynamicUserAgent = buildUserAgent(appContext)
    builder.header("User-Agent", if (dynamicUserAgent.isEmpty()) "Parcel Runner Android" else dynamicUserAgent)


    // header() replaces earlier values: GET gets form-urlencoded, PATCH is set to JSON again, and
    // other methods keep the JSON value set above.
    if (chain.request().method == "GET") {
      builder.header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
    } else if (chain.request().method == "PATCH") {
      builder.header("Content-Type", "application/json; charset=UTF-8")
    }
    builder.header("Accept-Charset", "utf-8")

    // X-Resource-Id is sent only while the session holds a courier.
    CourierSession.instance.courier?.let {
      builder.header("X-Resource-Id", it.id.toString())
    }

    val response = chain.proceed(builder.build())

    val minVersion = response.headers["x-courier-minimum-version-android"]
    // Interceptors run off the main thread, so the dialog is posted to the main looper rather than
    // shown here.
    if (AppUpdater.INSTANCE.isVersionNewer(minVersion, "2.9.11")) {
      showUpdateDialogLater(this.appContext, minVersion!!)
    }

    return response
  }

  private fun showUpdateDialogLater(context: Context, minVersion: String) {
    val mainLooper = Looper.getMainLooper()
    val handler = Handler(mainLooper)

    handler.post {
      AppUpdater.INSTANCE.showUpdateDialog(context, minVersion)
    }
  }
}
