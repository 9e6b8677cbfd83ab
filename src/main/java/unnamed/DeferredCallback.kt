package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Reads the reference at call time, so a callback assigned later is still run.
 */
internal class DeferredCallback(
	private val callbackRef: AtomicReference<(() -> Unit)?>
) : () -> Unit {

	private fun runCallback() {
		// The callback is assigned after this wrapper is created; running it before then is an error.
		val callback = callbackRef.get() ?: throw UninitializedPropertyAccessException()
		callback.invoke()
	}

	override fun invoke() {
		runCallback()
	}
}
