// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
	public final int key;
	public int clickCount;
	public boolean down;

	/**
	 * Name, type and category are dropped; Minecraft keeps them for saving and for the controls
	 * screen.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.key = key; }

	public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
	public boolean isDown() { return down; }
	/**
	 * Returns the numeric code, where Minecraft returns the key's name, such as key.keyboard.r.
	 */
	public String saveString() { return "key.keyboard." + key; }

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
