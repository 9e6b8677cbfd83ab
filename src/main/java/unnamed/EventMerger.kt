/*
 * Folds an Event into slot and state records. merge returns an updated copy of a SlotEntry, and
 * append returns a HalloweenState with the larger damage value, one more hit, the event's name
 * stored through putSlot and a delay offset from offsetOf.
 */
package unnamed

object EventMerger {

	fun merge(
		slot: SlotEntry,
		node: HalloweenState?,
		event: Event,
		name: String? = null,
	): SlotEntry {
		val result = slot.copy()
		result.quad = event.key.copy()
		result.extraTimestamp = event.createdTime
		result.extra = event.rank
		// Each merge raises both count and slot by one.
		result.count++
		result.slot++
		val attack = node?.findAttack(event.attack)
		// This only ever sets enabled; a false friendlyFire leaves the copied value unchanged.
		if (attack?.friendlyFire == true) {
			result.enabled = true
		}
		val overrideLevel = event.overrideLevel
		// An override wins; otherwise level is recomputed only when name already matches an
		// effect, counting the other effects.
		if (overrideLevel != null) {
			result.level = overrideLevel
		} else if (
			node != null
			&& name != null
			&& node.effects.any { HalloweenEventState.sameName(it.name, name) }
		) {
			val effects = node.effects.filterNot { HalloweenEventState.sameName(it.name, name) }
			result.level = HalloweenEventState.countAbove(effects, event.createdTime)
		}
		return result
	}

	fun append(
		node: HalloweenState,
		event: Event,
		name: String? = null,
	): HalloweenState = node
		.withTotalDamageAndHits(
			node.totalDamage.coerceAtLeast(event.amount),
			node.hits + 1,
		)
		.withEffects(
			putSlot(node.effects, name, event.createdTime)
		)
		.withDelay(
			node.delay.withOffset(offsetOf(node, event))
		)

	fun offsetOf(node: HalloweenState, event: Event): Long {
		// With a positive range, the base time is shifted by the event's previous time
		// once a full range has passed since it, otherwise by its creation time
		val range = node.range
		var offset = node.delay.offset
		if (range > 0) {
			// With range 10 and createdTime 25, a previousTime of 12 gives 13 ≥ 10, so offset
			// grows by 12; a previousTime of 20 adds 25.
			if (event.createdTime >= range) {
				offset += event
					.run {
						if (createdTime - previousTime >= range) {
							previousTime
						} else {
							createdTime
						}
					}
			}
		}
		return offset
	}

	fun putSlot(
		list: List<HalloweenState.Effect>,
		name: String?,
		time: Long,
	): List<HalloweenState.Effect> {
		// A null name or a non-positive time returns the list unchanged.
		if (name != null && time > 0) {
			// A same-name entry keeps its stored spelling, and time is clamped to the Int range.
			val effect = list
				.indexOfFirst {
					HalloweenEventState.sameName(it.name, name)
				}
				.let { index ->
					index
						.takeUnless { it < 0 }
						?.let { list[it].name }
						?: name
				}
				.let {
					HalloweenState.Effect(
						it,
						time.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
					)
				}
			// Sorts by value descending, breaks ties by name ignoring case, and keeps the top 50.
			return list
				.filterNot { HalloweenEventState.sameName(it.name, name) }
				.plus(effect)
				.sortedWith(
					compareByDescending<HalloweenState.Effect> { it.value }
						.thenBy(String.CASE_INSENSITIVE_ORDER) { it.name }
				)
				.take(50)
		} else {
			return list
		}
	}

}
