package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider: RandomSource() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
