package unnamed

/** Marks an animation field that the state carrier leaves as it is on rebuild. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class CarryExempt
