// Stand-in for Minecraft; items have no components here.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Item.byId("air"), 0);
	public final Item item;
	public int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * Only the count decides here; the game also treats any air stack as empty.
	 */
	public boolean isEmpty() { return count <= 0; }
	public int getMaxStackSize() { return item.maxStackSize(); }
	public boolean isDamageableItem() { return item.damageable(); }
	public ItemStack copy() { return new ItemStack(item, count); }
	public String toString() { return count + " " + item; }

	/**
	 * Compares items only; the game also requires equal components, such as damage and
	 * enchantments.
	 */
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item.equals(b.item); }
}
