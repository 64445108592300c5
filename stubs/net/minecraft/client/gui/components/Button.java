// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
	public Component message;
	public OnPress onPress;

	/**
	 * Returns the button as its own builder, where Minecraft returns a Button.Builder whose build
	 * makes the button.
	 */
	public static Button builder(Component message, OnPress onPress) {
		Button button = new Button();
		button.message = message;
		button.onPress = onPress;
		return button;
	}

	/**
	 * Position and size are dropped.
	 */
	public Button bounds(int x, int y, int width, int height) { return this; }
	public Button build() { return this; }

	public interface OnPress {
		void onPress(Button button);
	}
}
