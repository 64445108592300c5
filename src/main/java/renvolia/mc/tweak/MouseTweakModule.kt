/*
 * A handler for a mouse click in a container screen, given the hovered slot, the button and the
 * shift state, that returns a Boolean.
 */
package renvolia.mc.tweak

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.Slot

interface MouseTweakModule {
    fun onMouseClicked(screen: AbstractContainerScreen<*>, slot: Slot?, button: Int, isShift: Boolean): Boolean
}
