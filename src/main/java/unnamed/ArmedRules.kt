/*
 * Tracks a short-lived armed marker for a packed position. create starts it at ARMED_TICKS, each
 * tick counts it down until it clears, and isInRange checks the marker against a position.
 */
package unnamed

object ArmedRules {
    const val ARMED_TICKS = 30
    fun create(posLong: Long): Armed = Armed(posLong, ARMED_TICKS)
    fun tick(armed: Armed?): Armed? {
        // A marker created with 30 ticks stays non-null for 29 calls, and the 30th call returns
        // null.
        if (armed == null) return null
        val left = armed.ticksLeft - 1
        return if (left <= 0) null else Armed(armed.posLong, left)
    }

    fun isInRange(armed: Armed?, posLong: Long, distanceSq: Double): Boolean {
        // 36.0 is a squared distance, so the point must be within 6 units.
        return armed != null && armed.posLong == posLong && distanceSq <= 36.0
    }

    fun squaredDistanceToBox(
        pointX: Double, pointY: Double, pointZ: Double,
        originX: Double, originY: Double, originZ: Double,
        endX: Double, endY: Double, endZ: Double
    ): Double {
        val dx = Math.max(pointX - endX, Math.max(0.0, endX - originX))
        val dy = Math.max(pointY - endY, Math.max(0.0, endY - originY))
        val dz = Math.max(pointZ - endZ, Math.max(0.0, endZ - originZ))
        return dx * dx + dy * dy + dz * dz
    }

    data class Armed(val posLong: Long, val ticksLeft: Int) {
    }
}
