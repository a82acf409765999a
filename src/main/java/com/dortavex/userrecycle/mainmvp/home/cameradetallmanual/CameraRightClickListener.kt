/*
 * Groups a click listener with static helpers on its companion: a shared lock and symbol, an SSL
 * socket factory loaded from a keystore asset, SHA-256 hex hashing of strings, and two copies of a
 * collection into an array. The helpers share only the companion fields and need no call order.
 * The suppressed visibility errors let the file use the internal kotlinx.coroutines Symbol class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.dortavex.userrecycle.mainmvp.home.cameradetallmanual

import android.content.Context
import android.text.TextUtils
import codec.HexEncoder
import com.dortavex.autodetect.core.api.AutoLog
import com.dortavex.userrecycle.camera.cabinet.listener.ClickListener
import com.huawei.hms.framework.network.grs.GrsApp
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Array as ReflectArray
import java.security.KeyManagementException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.internal.Symbol
import markers.ResultMarker
import ssl.BksKeyStore
import ssl.TrustSocketFactory
import sync.SyncLock

class CameraRightClickListener: ClickListener, ResultMarker {

    override fun onClick() {

    }

    companion object {

        @JvmField
        val lock = SyncLock()

        @JvmField
        val noDecision = Symbol("NO_DECISION")

        /**
         * Opens the asset at the GrsApp brand for "/" followed by grs_sp.bks as a BKS keystore and
         * wraps it in a TrustSocketFactory; I/O, algorithm and key-management failures are
         * rethrown as AssertionError, so callers get an unchecked error.
         */
        @JvmStatic
        fun createSocketFactory(context: Context): TrustSocketFactory {
            return try {
                val key = BksKeyStore(context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks"))
                TrustSocketFactory(key)
            } catch (io: IOException) {
                throw AssertionError(io)
            } catch (ex: NoSuchAlgorithmException) {
                throw AssertionError(ex)
            } catch (ex: KeyManagementException) {
                throw AssertionError(ex)
            }
        }

        /**
         * The list that sha256Hex checks its fixed algorithm name against before hashing.
         */
        @JvmField
        val SHA_ALGORITHMS = arrayOf(
            "SHA-256",
            "SHA-384",
            "SHA-512"

        )

        /**
         * Encodes the string as UTF-8, digests it with SHA-256 and hex-encodes the digest; a null
         * or empty input is logged and returns an empty string without hashing.
         */
        @JvmStatic
        fun sha256Hex(content: String?): String {
            if (content == null || TextUtils.isEmpty(content) || TextUtils.isEmpty("SHA-256")) {
                AutoLog.error("SHA",
                    "content or algorithm is null.")
                return ""
            }
            var isLegal = false
            for (value in SHA_ALGORITHMS) {
                if (value == "SHA-256") {
                    isLegal = true
                    break
                }
            }
            if (!isLegal) {
                AutoLog.error("SHA",
                    "algorithm is not safe or legal")
                return ""
            }

            // If UTF-8 encoding fails, the data falls back to zero bytes and is still digested.
            val data: ByteArray = try {
                content.toByteArray(charset("UTF-8" ))
            } catch ( e: UnsupportedEncodingException) {
                AutoLog.error("SHA",
                    "Error in generate SHA UnsupportedEncodingException")
                ByteArray(0)
            }
            var safe = false
            for (value in SHA_ALGORITHMS) {
                if (value == "SHA-256") {
                    safe = true
                    break
                }
            }
            var hash= ByteArray(0)
            if (!safe) {
                AutoLog.error("SHA", "algorithm is not safe or legal")
            } else {
                try {
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    messageDigest.update(data)
                    hash = messageDigest.digest()
                } catch ( e: NoSuchAlgorithmException) {
                    AutoLog.error("SHA", "Error in generate SHA NoSuchAlgorithmException")
                }

            }
            return HexEncoder.bytesToHex(hash)
        }

        /**
         * Shared zero-length result for every empty collection, so no new array is allocated.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOf<Any?>()

        // Copies the elements into a new array, growing it when the iterator yields more than the reported size
        @JvmStatic
        fun toArray(c: Collection<*>): Array<Any?> {
            // The size only sets the first capacity; the loop follows the iterator, so the result
            // holds exactly the elements iterated even if the count differs.
            val s = c.size
            if (s == 0)
                return EMPTY_ARRAY
            val iterator = c.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            } else {
                var result = arrayOfNulls<Any>(s)
                var i = 0
                while (true)
                {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext())
                            return result
                        // Grows by about half: for i = 10, (10 * 3 + 1) >>> 1 = 15. If i * 3 + 1
                        // overflows, cap is not above i, so it is clamped to Int.MAX_VALUE - 2,
                        // and OutOfMemoryError is thrown when even that cannot hold more.
                        var cap = (i * 3 + 1).ushr(1)
                        if (cap <= i) {
                            cap = Int.MAX_VALUE - 2
                            if (i >= cap)
                                throw OutOfMemoryError()
                        }
                        result = result.copyOf(cap)
                    } else if (!iterator.hasNext()) {
                        // Fewer elements than reported were iterated, so the array is trimmed to
                        // the count filled.
                        return result.copyOf(i)
                    }
                }
            }
        }

        // Fills the given array when it is large enough, otherwise a new one of the same component type
        @JvmStatic
        fun toArray(c: Collection<*>, ts: Array<Any?>): Array<Any?> {
            var result = ts
            val s = c.size
            // With nothing to copy, the caller's array is returned with its first slot nulled, if
            // it has one, marking the end of the elements.
            if (s == 0) {
                if (result.size > 0)
                    result[0] = null
                return result
            }
            val iterator = c.iterator()
            if (!iterator.hasNext()) {
                if (result.size > 0)
                    result[0] = null
                return result
            }
            // Too small: a new array of the same runtime component type as ts is created, so the
            // caller gets that type back.
            if (s > result.size)
                result = ReflectArray.newInstance(
                    result.javaClass.componentType,
                    s
                ) as Array<Any?>
            var i = 0
            loop@ while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext())
                        return result
                    var cap = (i * 3 + 1).ushr(1)

                    if (cap <= i) {
                        cap = Int.MAX_VALUE - 2
                        if (i >= cap)
                            throw OutOfMemoryError()
                    }
                    result = result.copyOf(cap)

                } else if (!iterator.hasNext()) {
                    // When the caller's array held everything, a null is written just after the
                    // last element to mark the end; a grown array is trimmed to i instead.
                    if (result === ts) {
                        ts[i] = null
                    } else {
                        result = result.copyOf(i)
                    }
                    break@loop
                }
            }
            return result
        }
    }
}
