/*
 * A Kotlin Random that draws from the calling thread's ThreadLocalRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Implementation of [kotlin.random.Random] using Java's ThreadLocalRandom.
 */
class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * The lower bound is inclusive and the upper is exclusive, and until must exceed from.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}
