// Stand-in for Minecraft: slots numbered as in the game.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
	public final int containerId;
	public final List<Slot> slots = new ArrayList<>();
	public ItemStack carried = ItemStack.EMPTY;

	public AbstractContainerMenu(int containerId, Container container, Container inventory) {
		this.containerId = containerId;
		int size = container.items.length;
		for (int i = 0; i < size + 36; i++) {
			slots.add(i < size ? new Slot(container, i, i) : new Slot(inventory, (i - size + 9) % 36, i));
		}
	}

	// The player's inventory is one, with the hotbar at 0-8.
	public static class Container {
		public final ItemStack[] items;
		public int selectedSlot;

		public Container(int size) {
			items = new ItemStack[size];
			Arrays.fill(items, ItemStack.EMPTY);
		}

		public ItemStack getItem(int slot) { return items[slot]; }
	}
}
