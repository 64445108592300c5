// Stand-in for Minecraft; nothing is drawn.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.Component;

public class Screen {
	protected final Component title;
	/**
	 * Always null here; in the game the font is set when the screen is set up.
	 */
	protected final Object font = null;
	/**
	 * Never cleared in this stub, whereas the game clears the widgets before each init.
	 */
	public final List<Object> renderables = new ArrayList<>();
	public final Event<ScreenMouseEvents.AllowMouseClick> allowMouseClick = new Event<>();
	public int width, height;

	protected Screen(Component title) { this.title = title; }

	public void init() {}
	/**
	 * Does nothing here; in the game this closes the screen.
	 */
	public void onClose() {}

	protected <T> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}
}
