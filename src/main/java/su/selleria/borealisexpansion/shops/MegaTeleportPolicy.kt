package su.selleria.borealisexpansion.shops

import org.apache.logging.log4j.LogManager

/** Remembers whether the configured teleport command form works, and warns once when it stops working. */
object MegaTeleportPolicy {
    private val log = LogManager.getLogger("BorealisExpansion")
    private val failing = HashSet<String>()

    @JvmStatic
    fun noteMode(command: String, code: Int) {
        val form = command.substringBefore(' ')
        if (code > 0) {
            failing.remove(form)
        } else if (failing.add(form)) {
            log.warn("Shop index: the teleport command '{}' did nothing; check teleportCommand", form)
        }
    }
}
