/*
 * Toggles a slot lock when the lock key is held and a slot is left-clicked in a container screen,
 * and returns true only when it toggled a lock.
 */
package renvolia.mc.tweak

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.Slot
import org.lwjgl.glfw.GLFW
import renvolia.mc.KeyBindingHolder
import renvolia.mc.LockManager

class AltClickLockTweak : MouseTweakModule {

    override fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean
    ): Boolean {
        if (slot == null || button != GLFW.GLFW_MOUSE_BUTTON_LEFT) return false

        if (!KeyBindingHolder.isLockKeyHeld()) return false

        val client = Minecraft.getInstance()
        val player = client.player ?: return false
        val inv = player.inventory ?: return false
        val container = player.containerMenu ?: return false

        // Player inventory slots are keyed by their inventory position, so the lock follows that
        // slot into any menu; other slots are keyed by menu id and menu slot index.
        if (slot.container == inv) {
            LockManager.togglePlayerSlotLock(slot.containerSlot)
        } else {
            LockManager.toggleContainerSlotLock(container.containerId, slot.index)
        }
        return true
    }
}
