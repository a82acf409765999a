/*
 * Sends every generator call to the Random returned by currentRandom(), which is fetched again on
 * each call so a subclass can supply a per-thread instance. nextBytes fills the caller's array in
 * place and returns that same array.
 */
package random.base

import java.util.Random

internal abstract class RandomWrapper : RandomBase() {
    abstract fun currentRandom(): Random

    /**
     * For bitCount 8, nextInt() ushr 24 keeps the top 8 bits, and -8 shr 31 is -1, a mask of all
     * ones. For bitCount 0, 0 shr 31 is 0, so the mask clears everything.
     */
    override fun nextBits(bitCount: Int): Int {
        // Upper bitCount bits of a random int; the mask makes the result 0 when bitCount is 0
        return (currentRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    override fun nextInt(): Int = currentRandom().nextInt()

    override fun nextInt(until: Int): Int = currentRandom().nextInt(until)

    override fun nextBoolean(): Boolean = currentRandom().nextBoolean()

    override fun nextDouble(): Double = currentRandom().nextDouble()

    override fun nextFloat(): Float = currentRandom().nextFloat()

    override fun nextLong(): Long = currentRandom().nextLong()

    override fun nextBytes(array: ByteArray): ByteArray {
        currentRandom().nextBytes(array)
        return array
    }
}
