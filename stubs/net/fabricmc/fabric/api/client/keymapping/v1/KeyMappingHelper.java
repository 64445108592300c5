// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.*;

public interface KeyMappingHelper {
	/**
	 * Adds the mapping with no check; Fabric throws if a mapping with the same name is already
	 * registered.
	 */
	static KeyMapping registerKeyMapping(KeyMapping mapping) {
		Minecraft.getInstance().keyMappings.add(mapping);
		return mapping;
	}
}
