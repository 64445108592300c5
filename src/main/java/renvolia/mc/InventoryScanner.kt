/*
 * On the first tick after requestSort with no screen open, it sorts the unlocked main slots 9 to
 * 35. It also moves stacks for AutoReplacer. Each move is three left clicks in the open menu, so
 * the game's click handling does the work.
 */
package renvolia.mc

import net.minecraft.client.Minecraft
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.item.ItemStack
import renvolia.mc.config.RenvoLiaConfig

object InventoryScanner {
    private var sortRequested = false

    @JvmStatic
    fun requestSort() { sortRequested = true }

    // Each unlocked slot in turn takes the first in order of the stacks left.
    @JvmStatic
    fun tickSort() {
        val client = Minecraft.getInstance()
        val inventory = client.player?.inventory ?: return
        if (!sortRequested || client.screen != null) return
        sortRequested = false
        // Empty slots go last, then stacks are ordered by category, then by id text, then by
        // larger count first, so 64 stone comes before 10 stone.
        val order = compareBy<ItemStack>({ it.isEmpty }, { category(it) }, { "${it.item}" }, { -it.count })
        val slots = unlockedMainSlots()
        for ((i, slot) in slots.withIndex()) {
            val first = slots.drop(i).minWith(compareBy(order) { inventory.getItem(it) })
            if (first != slot) moveStack(first, slot)
        }
    }

    fun unlockedMainSlots() = (9..35).filter { it !in LockManager.getPlayerLockedSlots() }

    // Clicks, as the server owns the inventory; what is left on the cursor goes back.
    fun moveStack(from: Int, to: Int) {
        val client = Minecraft.getInstance()
        val player = client.player ?: return
        val menu = player.containerMenu
        for (slot in intArrayOf(from, to, from)) {
            // Menu indexes differ from inventory indexes, so the slot is found by its container
            // and inventory index; first throws if nothing matches.
            val index = menu.slots.first { it.container == player.inventory && it.containerSlot == slot }.index
            client.gameMode?.handleContainerInput(menu.containerId, index, 0, ContainerInput.PICKUP, player)
        }
    }

    private fun category(stack: ItemStack) =
        RenvoLiaConfig.categoryOrder.indexOfFirst { "${stack.item}".contains(it) }.takeIf { it >= 0 } ?: Int.MAX_VALUE
}
