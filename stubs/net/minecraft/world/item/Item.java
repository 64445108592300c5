// Stand-in for Minecraft: tools take damage, pearls stack to 16.
package net.minecraft.world.item;

public record Item(String id, boolean damageable, int maxStackSize) {
	public static Item byId(String id) {
		boolean tool = id.matches(".*_(sword|pickaxe|axe|shovel|hoe)");
		return new Item(id, tool, tool ? 1 : id.matches(".*(pearl|egg|snowball)") ? 16 : 64);
	}

	public String toString() { return id; }
}
