/*
 * Drops matching stacks from one container when the batch-drop key is held and a slot is
 * left-clicked twice within 500 ms. A stack is dropped only if it has the same item and components
 * as the clicked one, sits in the same container and is not locked through LockManager.
 */
package renvolia.mc.tweak

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import org.lwjgl.glfw.GLFW
import renvolia.mc.KeyBindingHolder
import renvolia.mc.LockManager

class QDoubleClickDropTweak : MouseTweakModule {

    private var lastClickedSlotIndex = -1
    private var lastClickTime = 0L

    override fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean
    ): Boolean {
        if (slot == null || button != GLFW.GLFW_MOUSE_BUTTON_LEFT) return false

        if (!KeyBindingHolder.isBatchDropKeyHeld()) return false

        val client = Minecraft.getInstance()
        val player = client.player ?: return false
        val gm = client.gameMode ?: return false
        val container = player.containerMenu ?: return false

        val now = System.currentTimeMillis()
        // Clicks on slot 5 at 1000 and 1300 ms are 300 ms apart, under 500, so they count as a
        // double click; the time is updated on every click, so a third click at 1700 also counts.
        val isDoubleClick = slot.index == lastClickedSlotIndex && (now - lastClickTime) < 500
        lastClickedSlotIndex = slot.index
        lastClickTime = now

        if (isDoubleClick && !slot.item.isEmpty) {
            // Copied because the loop also visits the clicked slot and empties it.
            val matchStack = slot.item.copy()
            val targetContainer = slot.container
            val inventory = player.inventory
            val lockedPlayerSlots = LockManager.getPlayerLockedSlots()
            val lockedContainerSlots = LockManager.getContainerLockedSlots(container.containerId)

            var count = 0
            for (s in container.slots) {
                if (s.container == targetContainer &&
                    !s.item.isEmpty &&
                    ItemStack.isSameItemSameComponents(matchStack, s.item) &&
                    !(s.container == inventory && lockedPlayerSlots.contains(s.containerSlot)) &&
                    !(s.container != inventory && lockedContainerSlots.contains(s.index))
                ) {
                    gm.handleContainerInput(container.containerId, s.index, 0, ContainerInput.PICKUP, player)
                    // Slot -999 lies outside the window, so this second PICKUP throws away the
                    // stack the first one put on the cursor.
                    gm.handleContainerInput(container.containerId, -999, 0, ContainerInput.PICKUP, player)
                    count++
                }
            }
            println("[RenvoLia] QDrop: Dropped $count stacks (skipped locked)")
        }
        // Returns true for every left-click made with the key held, even when nothing was dropped.
        return true
    }
}
