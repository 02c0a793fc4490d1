/*
 * Gives a kotlin.random.Random whose every draw uses the calling thread's ThreadLocalRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomProvider: AbstractPlatformRandom() {
    override val impl: Random
        get() {
        return ThreadLocalRandom.current()
    }
}
