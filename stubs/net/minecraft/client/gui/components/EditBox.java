// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

public class EditBox {
	public String value = "";

	public EditBox(Object font, int x, int y, int width, int height, net.minecraft.network.chat.Component narration) {}

	public void setMaxLength(int maxLength) {}
	/**
	 * Keeps the whole text because setMaxLength is ignored; Minecraft's box cuts the text to the
	 * limit, which is 32 by default.
	 */
	public void setValue(String value) { this.value = value; }
}
