/*
 * Gathers static helpers for an analytics SDK: hex conversion, a reflective system-property read,
 * coroutine resume and start plumbing, and the SDK lifecycle. initAnalytics must run first,
 * because it publishes the s0_2 instance in k0_2.b.a. onEvent and onReport copy that instance into
 * b_2.a on first use, and they do nothing while it is null or j0_2.c.a() is false. onEvent checks
 * the event id, the per-type config and the map, then builds a JSON payload and hands an a_2 event
 * to c_2.b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics.hms

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.dortavex.autodetect.core.api.AutoLog
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import org.json.JSONException
import org.json.JSONObject
import r3.a_2
import r3.b_2
import r3.c0_2
import r3.c_2
import r3.e_2
import r3.i0_2
import r3.j0_2
import r3.k0_2
import r3.k_2
import r3.l0_2
import r3.l_2
import r3.m0_2
import r3.o_2
import r3.s0_2
import r3.u_2
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object AnalyticsSdkHelper {
    /**
     * Volatile, so a write on one thread is visible to reads on other threads.
     */
    @Volatile
    @JvmField
    var lastTimestamp: Long = 0

    @JvmField
    var cachedClass: Class<*>? = null

    /**
     * Masks each byte with 0xff so negative values print as 80..ff, and pads single digits with a
     * zero: bytes {10, -1} give "0aff". Null or empty input gives an empty string.
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String {
        if (bytes != null && bytes.size != 0) {
            val builder = StringBuilder()
            for (i in bytes.indices) {
                val hex = Integer.toHexString(bytes[i].toInt() and 0xff)
                if (hex.length == 1) {
                    builder.append('0')
                }
                builder.append(hex)
            }
            return builder.toString()
        }
        return ""
    }

    /**
     * Folds a handler failure into an accumulated exception. With no prior exception, or one whose
     * cause is this very throwable, a new wrapping exception is returned; otherwise the throwable
     * is added as suppressed to the prior one. A handler that succeeds returns the passed
     * exception unchanged, possibly null.
     */
    @JvmStatic
    fun <E> callUndeliveredElementHandler(
        handler: (E) -> Unit,
        element: E,
        undeliveredException: UndeliveredElementException?
    ): UndeliveredElementException? {
        try {
            handler(element)
        } catch (e: Throwable) {
            if (undeliveredException == null || undeliveredException.cause === e) {
                return UndeliveredElementException("Exception in undelivered element handler for $element", e)
            }
            undeliveredException.addSuppressed(e)
        }
        return undeliveredException
    }

    @JvmStatic
    suspend fun cancelAndJoin(job: Job) {
        // Cancelling first makes join wait for the job to finish cancelling instead of completing
        // normally.
        job.cancel(null)
        return job.join()
    }

    @JvmStatic
    fun logSdkVersion() {
        val logConfig = d4.a_2.b
        Log.i(
            "FormalHASDK",
            System.lineSeparator() + "======================================= " + System.lineSeparator() +
                "FormalHASDK_2.2.0.313" + (if (i0_2.a) "-dev" else "") + System.lineSeparator() +
                "======================================="
        )
        logConfig.b = 3
        logConfig.a = true
    }

    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        val job = context[Job]
        // A Job that is not active, whether cancelled or already completed, makes this throw; a
        // context without a Job never throws.
        if (job != null && !job.isActive) {
            throw job.getCancellationException()
        }
    }

    /**
     * Calls the hidden static android.os.SystemProperties.get(key, "") through reflection, and the
     * Class passed as receiver is ignored for a static method. Any exception is swallowed and the
     * initial empty string is returned, so a missing property and a failed lookup look the same.
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getSystemProperty(key: String?): String? {
        var result: String? = ""
        try {
            val classSystemProperties = Class.forName("android.os.SystemProperties")
            val getProperties: Method = classSystemProperties.getMethod("get", String::class.java, String::class.java)
            result = getProperties.invoke(classSystemProperties, key, "") as String?
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Upper-cases the input, then decodes each pair of digits on its own. The high digit is
     * shifted four bits and combined with the low one by xor, which acts as or since their bits do
     * not overlap, so "0aFF" gives 0x0A, 0xFF. Null, empty or non-hex input yields an empty array.
     */
    @JvmStatic
    fun hexToBytes(hex: String?): ByteArray {
        if (TextUtils.isEmpty(hex)) {
            return ByteArray(0)
        }
        val upper: String
        try {
            upper = hex!!.uppercase(Locale.ENGLISH)
        } catch (e: Throwable) {
            AutoLog.log("HexUtil", "hex string toUpperCase exception : " + e.message)
            return ByteArray(0)
        }
        // Integer division ignores a trailing odd digit: "abc" decodes to the single byte 0xAB.
        val length = upper.length / 2
        val result = ByteArray(length)
        try {
            val bytes = upper.toByteArray(Charsets.UTF_8)
            for (i in 0 until length) {
                val pos = i * 2
                val high = (java.lang.Byte.decode("0x" + String(byteArrayOf(bytes[pos]), Charsets.UTF_8)).toInt() shl 4).toByte()
                val low = java.lang.Byte.decode("0x" + String(byteArrayOf(bytes[pos + 1]), Charsets.UTF_8))
                result[i] = (high.toInt() xor low.toInt()).toByte()
            }
            return result
        } catch (e: UnsupportedEncodingException) {
            AutoLog.log("HexUtil", "hex string 2 byte array exception : " + e.message)
            return ByteArray(0)
        } catch (e: NumberFormatException) {
            AutoLog.log("HexUtil", "hex string 2 byte array exception : " + e.message)
            return ByteArray(0)
        }
    }

    /**
     * Builds two configurations that share one collect URL, with flags g.a, g.b and g.c cleared on
     * both. If e_2 supplied a context, it then wires them into a new s0_2 instance.
     */
    @JvmStatic
    fun initAnalytics(context: Context?, collectUrl: String?, appId: String?) {
        // 初始化SDK
        val builder = e_2(context)
        d4.a_2.d("Builder.setEnableImei(boolean isReportAndroidImei) is execute.")
        builder.a.g.a = false
        builder.b.g.a = false
        d4.a_2.d("Builder.setEnableUDID(boolean isReportUDID) is execute.")
        builder.a.g.c = false
        builder.b.g.c = false
        d4.a_2.d("Builder.setEnableSN(boolean isReportSN) is execute.")
        builder.a.g.b = false
        builder.b.g.b = false

        builder.a(0, collectUrl)
        builder.a(1, collectUrl)
        d4.a_2.d("Builder.setAppID is execute")
        builder.d = appId
        // With no context nothing is set up, so k0_2.b.a keeps its previous value.
        if (builder.c == null) {
            d4.a_2.c("hmsSdk", "analyticsConf create(): context is null,create failed!")
        } else {
            d4.a_2.d("Builder.create() is execute.")
            val instance = s0_2()
            // The config from builder.a goes to instance.a.b and the one from builder.b to
            // instance.a.a; onEvent checks b for type 0 and a for type 1.
            val config = l0_2(builder.a)
            d4.a_2.d("HiAnalyticsInstanceImpl.setOperConf() is executed.TAG: _hms_config_tag")
            instance.a.b = config
            val channelConfig = l0_2(builder.b)
            d4.a_2.d("HiAnalyticsInstanceImpl.setMaintConf() is executed.TAG : _hms_config_tag")
            instance.a.a = channelConfig

            val dataManager = c0_2.a()
            val appContext: Context = builder.c
            // When a context was stored earlier, returning from this labelled block skips only the
            // m0_2 and u_2 setup. The rest of the method still runs and replaces k0_2.b.a and the
            // app id.
            run initDataManager@{
                synchronized(c0_2.c) {
                    if (dataManager.a != null) {
                        d4.a_2.g("hmsSdk", "DataManager already initialized.")
                        return@initDataManager
                    }
                    dataManager.a = appContext
                }
                m0_2.a().a.j = dataManager.a
                m0_2.a().a.c = appContext.packageName
                val contextHolder = u_2.b()
                if (contextHolder.a == null) {
                    contextHolder.a = appContext
                }
            }
            o_2.a().b(builder.c)
            // onEvent and onReport copy this into b_2.a only while b_2.a is null, so a repeated
            // initAnalytics does not replace an instance they have already cached.
            k0_2.b.a = instance
            val manager = c0_2.a()
            var reportAppId: String? = builder.d
            d4.a_2.d("HiAnalyticsDataManager.setAppid(String appid) is execute.")
            // manager.a is the context from the first initialisation, not necessarily this call's,
            // and its package name is the fallback app id.
            val managerContext = manager.a
            if (managerContext == null) {
                d4.a_2.f("hmsSdk", "sdk is not init")
            } else {
                val packageName = managerContext.packageName
                // An empty id, or one that does not match the pattern, becomes the package name.
                // The pattern wants a letter, digit or underscore, then up to 255 letters, digits,
                // dots, spaces, underscores or hyphens: "my.app-1" is kept, while ".app" is
                // replaced.
                if (TextUtils.isEmpty(reportAppId)) {
                    d4.a_2.g("hmsSdk", "checkStrParameter() Parameter verification failure! Parameter:appID")
                    reportAppId = packageName
                } else {
                    var valid = 0
                    if (TextUtils.isEmpty(reportAppId)) {
                        d4.a_2.g("hmsSdk", "checkString() Parameter is null! Parameter:appID")
                    } else if (Pattern.compile("[a-zA-Z0-9_][a-zA-Z0-9. _-]{0,255}").matcher(reportAppId).matches()) {
                        valid = 1
                    } else {
                        d4.a_2.g("hmsSdk", "checkString() Parameter verification failure! Parameter:appID")
                    }
                    if (valid == 0) {
                        reportAppId = packageName
                    }
                }
                m0_2.a().a.d = reportAppId
            }
        }
    }

    @JvmStatic
    fun onEvent(type: Int, eventId: String?, map: LinkedHashMap<String, *>?) {
        // The instance is read under the b_2 class lock and cached on first use; while it is null
        // or j0_2.c.a() is false, the call does nothing.
        val instance: s0_2? = synchronized(b_2::class.java) {
            if (b_2.a == null) {
                b_2.a = k0_2.b.a
            }
            b_2.a
        }
        if (instance != null && j0_2.c.a()) {
            if (type != 1 && type != 0) {
                d4.a_2.e("Data type no longer collects range.type: $type")
            } else {
                val current = b_2.a
                d4.a_2.e("onEvent. TAG: _hms_config_tag, TYPE: $type, eventId : $eventId")
                // A failed id or config check falls through to the failure log below; only a
                // recorded event returns early.
                if (k_2.a("eventId", eventId)) {
                    val urlOk: Boolean
                    if (type == 2) {
                        d4.a_2.f("hmsSdk", "verifyURL(): type: preins. Only default config can report Pre-install data.")
                        urlOk = false
                    } else {
                        val configs = current.a
                        // A missing config for the type, or one with an empty d field, fails the
                        // check.
                        val typeConfig: l0_2? = if (type != 0) {
                            if (type != 1) null else configs.a
                        } else {
                            configs.b
                        }
                        if (typeConfig != null && !TextUtils.isEmpty(typeConfig.d)) {
                            urlOk = true
                        } else {
                            d4.a_2.f("hmsSdk", "verifyURL(): URL check failed. type: $type")
                            urlOk = false
                        }
                    }
                    if (urlOk) {
                        var mapOk = false
                        var values = map
                        // The map is discarded, and the event is still recorded with an empty JSON
                        // object, when the map is null or empty, holds only a non-null "constants"
                        // or "_constants" entry, has over 2048 entries, or prints to more than
                        // 204800 characters. A 3000-entry map is cleared, not truncated.
                        if (values != null && values.size != 0) {
                            if (values.size == 1 && (values["constants"] != null || values["_constants"] != null)) {
                                d4.a_2.g("hmsSdk", "checkMap() the key can't be constants or _constants")
                            } else if (values.size <= 2048 && values.toString().length <= 204800) {
                                mapOk = true
                            } else {
                                d4.a_2.g(
                                    "hmsSdk",
                                    "checkMap Map data is too big! size: " + values.size + " length: " + values.toString().length
                                )
                            }
                        } else {
                            d4.a_2.g("hmsSdk", "onEvent() mapValue has not data.so,The data will be empty")
                        }
                        if (!mapOk) {
                            d4.a_2.f("hmsSdk", "onEvent() parameter mapValue will be cleared.TAG: _hms_config_tag, TYPE: $type")
                            values = null
                        }
                        o_2.a()
                        val json = JSONObject()
                        if (values != null) {
                            // A JSONException stops copying at the failing entry, but entries
                            // already put remain and the event is still recorded.
                            try {
                                for (entry in values.entries) {
                                    json.put(entry.key, entry.value)
                                }
                            } catch (e: JSONException) {
                                d4.a_2.c("hmsSdk", "Exception occured when transferring bundle to json")
                            }
                        }
                        l_2.a()
                        var currentTimeMillis = System.currentTimeMillis()
                        if (2 == type) {
                            try {
                                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                currentTimeMillis = format.parse(format.format(currentTimeMillis))!!.time
                            } catch (e: ParseException) {
                                d4.a_2.g("hmsSdk/stringUtil", "getMillisOfDate(): Time conversion Exception !")
                                currentTimeMillis = 0L
                            }
                        }
                        val typeName = when (type) {
                            0 -> "oper"
                            1 -> "maint"
                            2 -> "preins"
                            3 -> "diffprivacy"
                            else -> "alltype"
                        }
                        // The event bundles the id, the payload, the fixed tag "_hms_config_tag",
                        // the type label (0 gives "oper", 1 gives "maint") and the timestamp.
                        val event = a_2(eventId, json, "_hms_config_tag", typeName, currentTimeMillis)
                        c_2.b.a(event)
                        return
                    }
                }
                d4.a_2.f("hmsSdk", "onEvent() parameters check fail. Nothing will be recorded.TAG: _hms_config_tag, TYPE: $type")
            }
        }
    }

    /**
     * Uses the same instance and j0_2.c.a() gate as onEvent, then asks the l_2 reporter to run
     * with the fixed tag, "alltype" and m0_2.a().a.e. If reporter.a is null, only a message goes
     * to d4.a_2.f.
     */
    @JvmStatic
    fun onReport() {
        val instance: s0_2? = synchronized(b_2::class.java) {
            if (b_2.a == null) {
                b_2.a = k0_2.b.a
            }
            b_2.a
        }
        if (instance != null && j0_2.c.a()) {
            d4.a_2.e("onReport. TAG: _hms_config_tag, TYPE: -1")
            o_2.a()
            val reporter = l_2.a()
            if (reporter.a == null) {
                d4.a_2.f("hmsSdk", "onReport() null context or SDK was not init.")
            } else {
                d4.a_2.d("onReport: Before calling runtaskhandler()")
                reporter.d("_hms_config_tag", "alltype", m0_2.a().a.e)
            }
        }
    }

    /**
     * Takes the task's state once and turns it into a failure Result when an exceptional result
     * exists, otherwise a success. When undispatched, the delegate must be a
     * DispatchedContinuation or the cast throws, and its inner continuation resumes on the current
     * thread with the context's thread elements installed. Otherwise the delegate resumes the
     * result itself.
     */
    @JvmStatic
    fun <T> resume(task: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        val result: Result<T> = if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(task.getSuccessfulResult<T>(state))
        }
        if (undispatched) {
            val dispatched = delegate as DispatchedContinuation<T>
            val continuation = dispatched.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, dispatched.countOrElement)
            // An UndispatchedCoroutine found here takes over restoring. The finally block restores
            // the old elements only when there is none or its clearThreadContext returns true, and
            // it does so even if resumption throws.
            val undispatchedCompletion: UndispatchedCoroutine<*>? = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                dispatched.continuation.resumeWith(result)
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(result)
        }
    }

    /**
     * Creates the coroutine on the receiver, intercepts it and starts it cancellably with Unit. If
     * creating or starting throws, the completion gets the failure and the same throwable is
     * rethrown, so both see it.
     */
    @JvmStatic
    fun <R, T> startCoroutineCancellable(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        try {
            block.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }
}
