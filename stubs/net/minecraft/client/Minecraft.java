// Stand-in for Minecraft.
package net.minecraft.client;

import java.io.File;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.*;
import net.minecraft.world.inventory.AbstractContainerMenu.Container;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
	/**
	 * Created together with the class, so getInstance never returns null; in the game the instance
	 * is set only once the client starts.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	/**
	 * Fixed to run in the working directory; the game takes this directory from its launch
	 * arguments.
	 */
	public final File gameDirectory = new File("run");
	/**
	 * Present from the start, whereas the game's player is null until a world is joined.
	 */
	public final LocalPlayer player = new LocalPlayer();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public Screen screen;

	public static Minecraft getInstance() { return INSTANCE; }

	/**
	 * Neither removes the old screen nor sizes the new one, so width and height stay 0. When no
	 * world is loaded, the game shows the title screen for null.
	 */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen == null) return;
		screen.init();
		ScreenEvents.AFTER_INIT.forEach(listener -> listener.afterInit(this, screen, screen.width, screen.height));
	}

	/**
	 * Runs only the end-of-tick listeners; the game fires these after the rest of its tick.
	 */
	public void tick() { ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this)); }

	public static class LocalPlayer {
		private final Container inventory = new Container(36);
		public AbstractContainerMenu containerMenu = new AbstractContainerMenu(0, new Container(9), inventory);

		public Container getInventory() { return inventory; }
	}

	// The left-click pickup; slot -999 drops.
	public static class MultiPlayerGameMode {
		public final List<ItemStack> dropped = new ArrayList<>();

		/**
		 * Button and input are ignored, so every click acts as a left-click pickup. The click is
		 * applied on the spot, and nothing is sent to a server as in the game.
		 */
		public void handleContainerInput(int containerId, int slotId, int button, ContainerInput input, LocalPlayer player) {
			AbstractContainerMenu menu = player.containerMenu;
			ItemStack carried = menu.carried;
			if (menu.containerId != containerId) return;
			if (slotId == -999) {
				if (!carried.isEmpty()) dropped.add(carried);
				menu.carried = ItemStack.EMPTY;
				return;
			}
			Slot slot = menu.slots.get(slotId);
			ItemStack item = slot.getItem();
			if (carried.isEmpty() || !ItemStack.isSameItemSameComponents(carried, item)) {
				slot.container().items[slot.getContainerSlot()] = carried;
				menu.carried = item;
			} else {
				int moved = Math.min(carried.count, item.getMaxStackSize() - item.count);
				item.count += moved;
				carried.count -= moved;
			}
		}
	}
}
