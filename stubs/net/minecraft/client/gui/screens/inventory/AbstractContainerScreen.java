// Stand-in for Minecraft; hoveredSlot is widened by the mod.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.*;

public class AbstractContainerScreen<T> extends Screen {
	public Slot hoveredSlot;

	public AbstractContainerScreen(Component title) { super(title); }

	/**
	 * Sends a plain pickup for the hovered slot once every listener allows it, and throws if no
	 * slot is hovered. The game also handles shift clicks, drags, double clicks and clicks outside
	 * the window.
	 */
	public void mouseClicked(MouseButtonEvent click) {
		Minecraft game = Minecraft.getInstance();
		if (allowMouseClick.stream().allMatch(listener -> listener.allowMouseClick(this, click))) {
			game.gameMode.handleContainerInput(game.player.containerMenu.containerId, hoveredSlot.index(), click.button(), ContainerInput.PICKUP, game.player);
		}
	}
}
