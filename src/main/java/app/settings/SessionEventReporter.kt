/*
 * Sends a session-start report for each reportSession call to an HTTP endpoint, away from the
 * caller's thread. reportSession builds a JSON body holding app details, device details and a
 * fixed session marker. On a lazily created single-thread executor, postJson posts it to the
 * primary host and, if that fails, to the backup host. The loop repeats every ten seconds while
 * offline or while both posts fail, and it shuts the executor down after the first success.
 */
package app.settings

import android.os.Build
import com.evdabex.project.camerascanner.uitls.allutils.NetworkUtils
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.ads.Logger2
import scanner.base.core.lib.utils.tools.AppInfoUtil
import scanner.base.core.lib.utils.tools.DeviceInfoUtil
import org.json.JSONObject

class SessionEventReporter {
    companion object {
        private const val TAG = "SessionEventReport"
    }

    private val client by lazy {
        OkHttpClient.Builder().build()
    }
    /**
     * One worker thread, so queued reports run one after another. It is created on the first
     * reportSession call.
     */
    private val executorLazy = lazy { Executors.newSingleThreadExecutor() }
    private val executorService : ExecutorService
        get() = executorLazy.value
    // The address is a setting (system properties session.primaryHost, session.backupHost,
    // session.urlFormat); a run points it at this machine, e.g. stubs/tools/SessionReceiver.java.
    private val primaryHost = System.getProperty("session.primaryHost", "events-primary.example")
    private val backupHost = System.getProperty("session.backupHost", "events-backup.example")
    private val urlFormat = System.getProperty("session.urlFormat", "https://%s/evets/e1/")

    /**
     * Returns true only for a 2xx response. Any exception, such as a connection failure, is caught
     * and turned into false so that the caller's loop retries.
     */
    private fun postJson(url: String, jsonBody: String): Boolean {
        return try {
            Logger2.logDebug("url: $url", TAG)
            Logger2.logDebug("body: $jsonBody", TAG)
            val request: Request = Request.Builder()
                    .url(url)
                    .post(jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
            val response = client.newCall(request).execute()
            Logger2.logDebug("responseCode: ${response.code}", TAG)
            // Reading the body consumes it; the text is used only for this log line.
            Logger2.logDebug("responseStr: ${response.body?.string()}", TAG)
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    fun reportSession() {
        Logger2.logDebug("post...", TAG)
        executorService.execute {
            val reportJson = JSONObject().apply {
                val apvMap = JSONObject().apply {
                    put("pkg", AppInfoUtil.getPackageName())
                    put("apv1", AppInfoUtil.getAppVersion())
                }
                put("apv", apvMap)

                val devMap = JSONObject().apply {
                    put("os", "android")
                    put("osv", Build.VERSION.RELEASE)
                    put("d1", DeviceInfoUtil.getDeviceId())
                    put("lat", 0)
                    put("model", Build.MODEL)
                    put("locale", Locale.getDefault())
                    put("build", "Build/${Build.ID}")
                }
                put("dev", devMap)

                val soMap = JSONObject().apply {
                    put("name", "on")
                }
                put("so", soMap)
            }

            // Retry every 10 seconds until one of the hosts accepts the report
            while (true) {
                if (NetworkUtils.isConnected()) {
                    val time = System.currentTimeMillis()
                    // The timestamp is overwritten on each attempt, so the body carries the time
                    // of the attempt that succeeds rather than the time of the call.
                    reportJson.put("clits", time)

                    // urlFormat must hold one %s, which receives the host name on each attempt.
                    val primaryUrl = String.format(urlFormat, primaryHost)
                    val succeed = postJson(primaryUrl, reportJson.toString())
                    if (succeed) {
                        // Shutting down from inside the running task lets this task finish, but
                        // the executor then refuses any later task.
                        executorService.shutdown()
                        return@execute
                    }

                    val backupUrl = String.format(urlFormat, backupHost)
                    val succeed2 = postJson(backupUrl, reportJson.toString())
                    if (succeed2) {
                        executorService.shutdown()
                        return@execute
                    }
                }
                // Reached both when offline and when both posts failed, so each host is tried at
                // most once per ten seconds plus request time.
                Thread.sleep(10 * 1000)
            }
        }
    }
}
