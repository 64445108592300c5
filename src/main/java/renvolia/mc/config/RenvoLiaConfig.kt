/*
 * Holds the settings that AutoReplacer and InventoryScanner read on each tick. load reads them
 * from config/renvolia.properties under the game directory, and save writes them there.
 */
package renvolia.mc.config

import net.minecraft.client.Minecraft
import java.io.File
import java.util.Properties

object RenvoLiaConfig {
    var autoReplaceSameItem = true
    var autoReplaceSameType = true
    var autoRefillStack = true
    var refillThreshold = 20
    // Words in item ids, in sort order; pickaxe before axe, which it contains.
    var categoryOrder = mutableListOf("sword", "pickaxe", "axe", "shovel", "log", "stone", "ore")

    /**
     * These are property references, so each toggle is read and saved under its own name, as in
     * autoRefillStack=true.
     */
    private val toggles = listOf(::autoReplaceSameItem, ::autoReplaceSameType, ::autoRefillStack)
    private val file get() = File(Minecraft.getInstance().gameDirectory, "config/renvolia.properties")

    // A missing file, or a value that can't be read, keeps what there is.
    fun load() {
        if (!file.exists()) return
        val properties = Properties().apply { file.reader().use { load(it) } }
        // Strict parsing accepts only exactly true or false, so True or yes leaves the value
        // unchanged.
        for (toggle in toggles) properties.getProperty(toggle.name)?.toBooleanStrictOrNull()?.let { toggle.set(it) }
        properties.getProperty("refillThreshold")?.toIntOrNull()?.let { refillThreshold = it }
        // Blank entries are dropped, so "ore, ,log," gives [ore, log]; a list of only blanks keeps
        // the current order.
        val order = properties.getProperty("categoryOrder")?.split(",")?.filter { it.isNotBlank() }
        if (!order.isNullOrEmpty()) categoryOrder = order.toMutableList()
    }

    fun save() {
        val properties = Properties()
        for (toggle in toggles) properties[toggle.name] = toggle.get().toString()
        properties["refillThreshold"] = refillThreshold.toString()
        properties["categoryOrder"] = categoryOrder.joinToString(",")
        file.parentFile.mkdirs()
        file.writer().use { properties.store(it, null) }
    }
}
