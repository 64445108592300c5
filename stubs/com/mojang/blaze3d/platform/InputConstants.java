// Stand-in for Minecraft: a key's name ends in its GLFW code.
package com.mojang.blaze3d.platform;

public interface InputConstants {
	enum Type { KEYSYM }

	record Key(int getValue) {}

	static Key getKey(String name) { return new Key(Integer.parseInt(name.substring(name.lastIndexOf('.') + 1))); }
}
