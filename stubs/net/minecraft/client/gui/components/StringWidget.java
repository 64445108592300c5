// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

public class StringWidget {
	/**
	 * Text, position and font are dropped, so nothing is shown.
	 */
	public StringWidget(int x, int y, int width, int height, net.minecraft.network.chat.Component message, Object font) {}
}
