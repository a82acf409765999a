package random.base

import java.util.Random

/**
 * Redirects invocations to the thread local [Random] held by [implStorage].
 */
internal class ThreadLocalRandomHolder : RandomWrapper() {
    val implStorage = RandomStorage()

    /**
     * Looked up on every call and never cached, so each call uses what implStorage holds for the
     * calling thread.
     */
    override fun currentRandom(): Random = implStorage.get()
}
