/*
 * Holds locked slot numbers per container id, with null standing for the player's own slots. A
 * toggle removes a locked slot or adds a free one, and an id never seen reads as an empty set.
 */
package renvolia.mc

object LockManager {
    // Player slots under null: they stay locked in every menu.
    private val lockedSlots = mutableMapOf<Int?, MutableSet<Int>>()

    fun togglePlayerSlotLock(slot: Int) = toggleContainerSlotLock(null, slot)

    fun toggleContainerSlotLock(containerId: Int?, slot: Int) = lockedSlots.getOrPut(containerId, ::mutableSetOf).let { it.remove(slot) || it.add(slot) }

    fun getPlayerLockedSlots() = getContainerLockedSlots(null)

    fun getContainerLockedSlots(containerId: Int?): Set<Int> = lockedSlots[containerId].orEmpty()
}
