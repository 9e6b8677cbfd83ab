package unnamed

enum class Combination {
  COMBINED,
  RECOMBINED,
  TEMPORARY,
  ;

  companion object {
    /**
     * RECOMBINED and TEMPORARY each require one of these, and switching clears both.
     */
    private val OWNED_FLAGS = listOf("recombined", "temporary")

    /** The flags that [COMBINED] excludes. */
    fun ownedFlags(): List<String> = OWNED_FLAGS
  }
}
