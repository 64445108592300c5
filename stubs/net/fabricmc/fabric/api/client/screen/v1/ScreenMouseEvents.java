// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public interface ScreenMouseEvents {
	/**
	 * Returns the screen's own listener list, which only AbstractContainerScreen.mouseClicked
	 * consults here; Fabric checks these listeners for clicks on any screen.
	 */
	static Event<AllowMouseClick> allowMouseClick(Screen screen) { return screen.allowMouseClick; }

	interface AllowMouseClick {
		boolean allowMouseClick(Screen screen, MouseButtonEvent click);
	}
}
