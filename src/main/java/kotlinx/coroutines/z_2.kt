/*
 * The handler list is built once, when the object is first initialised. Each report walks that
 * list in order and then goes to the thread handler. An error thrown by one handler is reported on
 * its own and does not stop the handlers after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Passes an uncaught coroutine exception to every loaded [CoroutineExceptionHandler]
 * and then to the current thread's uncaught exception handler.
 */
object z_2 {
    @JvmField
    val a: List<CoroutineExceptionHandler> =
        android.support.v4.media.h_2.c().asSequence().toList()

    @JvmStatic
    fun a(context: CoroutineContext, e: Throwable) {
        for (handler in a) {
            try {
                handler.handleException(context, e)
            } catch (t: Throwable) {
                // Use thread's handler
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread,
                    if (e === t) e else RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(e) })
            }
        }

        val currentThread = Thread.currentThread()
        // Attaching the context as a suppressed diagnostic is guarded, so a failure there cannot
        // prevent the final report below.
        runCatching {
            e.addSuppressed(DiagnosticCoroutineContextException(context))
        }

        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
    }
}
