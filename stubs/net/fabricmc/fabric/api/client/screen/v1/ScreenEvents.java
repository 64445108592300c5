// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public interface ScreenEvents {
	/**
	 * Here this is a plain listener list that the stub's Minecraft.setScreen walks after init;
	 * Fabric's Event calls its listeners through an invoker.
	 */
	Event<AfterInit> AFTER_INIT = new Event<>();

	interface AfterInit {
		void afterInit(Minecraft client, Screen screen, int width, int height);
	}
}
