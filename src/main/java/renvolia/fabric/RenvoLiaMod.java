package renvolia.fabric;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.screen.v1.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.Identifier;

import java.util.List;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renvolia.mc.AutoReplacer;
import renvolia.mc.InventoryScanner;
import renvolia.mc.KeyBindingHolder;
import renvolia.mc.config.ConfigScreen;
import renvolia.mc.config.RenvoLiaConfig;
import renvolia.mc.tweak.*;

/**
 * Fabric mod entrypoint for Minecraft 26.1.
 * Registers keybindings and ticks the inventory sorter.
 */
public class RenvoLiaMod implements ClientModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger("renvolia");
	public static final KeyMapping.Category SORT_CATEGORY = KeyMapping.Category.register(Identifier.parse("renvolia:sort"));
	public static KeyMapping sortKey;
	public static KeyMapping lockKey;
	public static KeyMapping dropKey;
	// Lock first, so a lock click never drops.
	private static final List<MouseTweakModule> MOUSE_TWEAKS = List.of(new AltClickLockTweak(), new QDoubleClickDropTweak());

	@Override
	public void onInitializeClient() {
		LOGGER.info("[RenvoLia] Initializing for Minecraft 26.1!");

		// Register the 'R' key for sorting
		sortKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.renvolia.sort",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_R,
			SORT_CATEGORY
		));

		// Register the Left Alt key for locking slots
		lockKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.renvolia.lock",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_LEFT_ALT,
			SORT_CATEGORY
		));
		
		// Register the Caps Lock key for batch drop
		dropKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.renvolia.drop",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_CAPS_LOCK,
			SORT_CATEGORY
		));
		
		KeyBindingHolder.setLockKey(lockKey);
		KeyBindingHolder.setBatchDropKey(dropKey);
		
		// Set custom key held suppliers
		KeyBindingHolder.INSTANCE.setLockKeyHeldSupplier(() -> {
			long window = GLFW.glfwGetCurrentContext();
			// With no current GLFW context there is no key state, so report the key as not held.
			if (window == 0L) return false;
			
			try {
				// Read the current binding rather than the default, so a key changed in the
				// controls menu is the one polled. The key is polled through GLFW directly instead
				// of through the mapping's own state.
				InputConstants.Key boundKey = InputConstants.getKey(lockKey.saveString());
				return GLFW.glfwGetKey(window, boundKey.getValue()) == GLFW.GLFW_PRESS;
			} catch (Throwable e) {
				// If the saved binding can't be resolved, fall back to the default Left Alt.
				return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_ALT) == GLFW.GLFW_PRESS;
			}
		});
		
		KeyBindingHolder.INSTANCE.setBatchDropKeyHeldSupplier(() -> {
			long window = GLFW.glfwGetCurrentContext();
			if (window == 0L) return false;
			
			try {
				InputConstants.Key boundKey = InputConstants.getKey(dropKey.saveString());
				return GLFW.glfwGetKey(window, boundKey.getValue()) == GLFW.GLFW_PRESS;
			} catch (Throwable e) {
				// If the saved binding can't be resolved, fall back to the default Caps Lock.
				return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_CAPS_LOCK) == GLFW.GLFW_PRESS;
			}
		});

		// Load config
		RenvoLiaConfig.INSTANCE.load();

		// Clicks in container screens go to the mouse tweaks; one they consume goes no further.
		ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
			if (screen instanceof AbstractContainerScreen<?> container) {
				ScreenMouseEvents.allowMouseClick(screen).register((clicked, click) -> MOUSE_TWEAKS.stream()
					.noneMatch(tweak -> tweak.onMouseClicked(container, container.hoveredSlot, click.button(), click.hasShiftDown())));
			}
		});

		// Register tick event
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Handle sorting
			while (sortKey.consumeClick()) {
				// Drain every queued press, so each press makes its own sort request.
				InventoryScanner.requestSort();
			}

			// Runs every tick, not only on a press, so a requested sort is carried out in later
			// ticks.
			InventoryScanner.tickSort();
			AutoReplacer.tick();

			// Open config screen while Z and I are held together
			if (client.screen == null) {
				long window = GLFW.glfwGetCurrentContext();
				if (window != 0L && GLFW.glfwGetKey(window, GLFW.GLFW_KEY_Z) == GLFW.GLFW_PRESS && GLFW.glfwGetKey(window, GLFW.GLFW_KEY_I) == GLFW.GLFW_PRESS) {
					// Once this screen is open, client.screen is no longer null, so holding the
					// keys doesn't reopen it each tick.
					client.setScreen(new ConfigScreen(null));
				}
			}
		});
	}
}
