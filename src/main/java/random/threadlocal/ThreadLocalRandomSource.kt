/*
 * Backs the wrapper with the JDK's ThreadLocalRandom, which impl looks up on every access so each
 * call uses the calling thread's generator. The bounded and ranged overloads go straight to its
 * matching methods.
 */
package random.threadlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.base.RandomWrapper

internal class ThreadLocalRandomSource : RandomWrapper() {
    private val impl: ThreadLocalRandom
        get() = ThreadLocalRandom.current()

    override fun currentRandom(): Random = impl

    override fun nextDouble(until: Double): Double {
        return impl.nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return impl.nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return impl.nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return impl.nextLong(from, until)
    }
}
