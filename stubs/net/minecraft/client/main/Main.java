// Stand-in for Minecraft's start, with Fabric Loader's part: it sorts the items given as id*count.
package net.minecraft.client.main;

import java.util.Arrays;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.*;
import net.minecraft.world.item.*;
import org.lwjgl.glfw.GLFW;

public class Main {
	/**
	 * Opens no window, unlike the game. It fills slots 9 onward from the arguments, queues one
	 * click on each mapping bound to R, runs twenty ticks, and prints slots 9 to 35 before and
	 * after.
	 */
	public static void main(String[] args) throws Exception {
		Minecraft game = start();
		ItemStack[] inventory = game.player.getInventory().items;
		for (int i = 0; i < args.length; i++) {
			String[] item = (args[i] + "*1").split("\\*");
			inventory[9 + i] = new ItemStack(Item.byId(item[0]), Integer.parseInt(item[1]));
		}
		System.out.println(Arrays.asList(inventory).subList(9, 36));
		for (KeyMapping key : game.keyMappings) if (key.key == GLFW.GLFW_KEY_R) key.clickCount++;
		for (int tick = 0; tick < 20; tick++) game.tick();
		System.out.println(Arrays.asList(inventory).subList(9, 36));
	}

	public static Minecraft start() throws Exception {
		String mod = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		// Cuts the first client entrypoint out of the fabric.mod.json text, so the spacing must
		// match exactly; Fabric Loader parses the JSON and runs every entrypoint.
		String client = mod.split("\"client\": \\[\"")[1].split("\"")[0];
		((ClientModInitializer) Class.forName(client).getConstructor().newInstance()).onInitializeClient();
		return Minecraft.getInstance();
	}
}
