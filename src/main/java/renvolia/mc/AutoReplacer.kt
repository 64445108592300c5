/*
 * Each tick it refills or replaces the selected hotbar stack from the first matching unlocked main
 * slot, moving it with InventoryScanner clicks. lastSlot and lastHeld keep the slot and a copy of
 * its stack from the previous call, so a tool that just broke, or a stack that just ran out, is
 * still known when its replacement is chosen.
 */
package renvolia.mc

import net.minecraft.client.Minecraft
import net.minecraft.world.item.ItemStack
import renvolia.mc.config.RenvoLiaConfig

object AutoReplacer {
    private var lastSlot = -1
    private var lastHeld = ItemStack.EMPTY

    @JvmStatic
    fun tick() {
        val client = Minecraft.getInstance()
        val inventory = client.player?.inventory ?: return
        if (client.screen != null) return
        val selected = inventory.selectedSlot
        val held = inventory.getItem(selected)
        // What the same slot held at the last tick broke or ran out.
        val emptied = selected == lastSlot && held.isEmpty && !lastHeld.isEmpty
        val stack = if (emptied) lastHeld else held
        fun find(matches: (ItemStack) -> Boolean) = InventoryScanner.unlockedMainSlots().firstOrNull { matches(inventory.getItem(it)) }
        // The type is the id's last word, such as pickaxe.
        fun type(other: ItemStack) = "${other.item}".substringAfterLast('_')
        // The threshold is halved for stacks of 16. With the default 20, a 64-stack refills below
        // 20 and a 16-stack refills below 10.
        val threshold = RenvoLiaConfig.refillThreshold / (if (stack.maxStackSize == 16) 2 else 1)
        val source = when {
            emptied && stack.isDamageableItem -> find { RenvoLiaConfig.autoReplaceSameItem && it.item == stack.item }
                ?: find { RenvoLiaConfig.autoReplaceSameType && type(it) == type(stack) }
            RenvoLiaConfig.autoRefillStack && !stack.isEmpty && stack.maxStackSize > 1 && (emptied || held.count < minOf(threshold, stack.maxStackSize)) ->
                find { ItemStack.isSameItemSameComponents(it, stack) }
            else -> null
        }
        source?.let { InventoryScanner.moveStack(it, selected) }
        lastSlot = selected
        // This is a copy because a stack used up in place would leave the record empty too, and
        // then nothing would count as emptied.
        lastHeld = inventory.getItem(selected).copy()
    }
}
