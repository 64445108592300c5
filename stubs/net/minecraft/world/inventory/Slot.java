// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/**
 * Has no placement rules or stack limits, whereas the game's slots can refuse items and cap
 * counts.
 */
public record Slot(AbstractContainerMenu.Container container, int getContainerSlot, int index) {
	public ItemStack getItem() { return container.items[getContainerSlot]; }
}
