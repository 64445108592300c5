/*
 * Starts the mod through the stub game and drives it with ticks and simulated clicks. Each case is
 * checked by comparing one joined string of slots, locks, drops and screen state.
 */
package renvolia

import net.minecraft.client.gui.components.*
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.client.main.Main
import net.minecraft.world.item.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import renvolia.mc.*
import renvolia.mc.config.*

// A JVM for each test class, so the game starts once in each.
val game by lazy { Main.start() }
val slots get() = game.player.inventory.items

/**
 * Fills consecutive slots from text such as stone*5, which must include a count; air*0 empties a
 * slot.
 */
fun put(slot: Int, vararg items: String) = items.forEachIndexed { i, item ->
    slots[slot + i] = item.split('*').let { ItemStack(Item.byId(it[0]), it[1].toInt()) }
}

fun at(vararg slot: Int) = slot.joinToString { "${slots[it]}" }

class StartTest {
    @Test
    fun `keys registered, held as GLFW tells`() {
        game.keyMappings.forEach { it.down = true }
        val held = KeyBindingHolder.isLockKeyHeld() || KeyBindingHolder.isBatchDropKeyHeld()
        assertEquals("[82, 342, 280] false", "${game.keyMappings.map { it.key }} $held")
    }
}

class SortTest {
    @Test
    fun `sort around a locked slot`() {
        // Slot 10 is locked before the arguments fill slots 9 to 14, so its torch stays. The rest
        // sort as pickaxe, log, the 64 stone, the 10 stone, then dirt, which has no category.
        LockManager.togglePlayerSlotLock(10)
        Main.main(arrayOf("dirt*5", "torch*3", "oak_log*20", "stone*10", "stone*64", "diamond_pickaxe"))
        assertEquals("1 diamond_pickaxe, 3 torch, 20 oak_log, 64 stone, 10 stone, 5 dirt", at(9, 10, 11, 12, 13, 14))
    }
}

class AutoReplacerTest {
    @Test
    fun `tool replaced by type, locked spare kept`() {
        put(0, "diamond_pickaxe*1")
        put(9, "diamond_pickaxe*1", "iron_pickaxe*1")
        LockManager.togglePlayerSlotLock(9)
        // The first tick only records the held pickaxe; the second tick sees the emptied slot 0 as
        // a broken tool.
        game.tick()
        put(0, "air*0")
        game.tick()
        // The matching diamond pickaxe in slot 9 is locked, so the same-type search takes the iron
        // pickaxe from slot 10.
        assertEquals("1 iron_pickaxe, 1 diamond_pickaxe, 0 air", at(0, 9, 10))
    }

    @Test
    fun `low held stack refilled`() {
        put(0, "dirt*5")
        put(20, "dirt*64")
        game.tick()
        // Five dirt is below 20. The 64 dirt merge into slot 0 up to its limit, and the 5 left on
        // the cursor go back to slot 20.
        assertEquals("64 dirt, 5 dirt", at(0, 20))
    }
}

class MouseTweaksTest {
    private val menu = game.player.containerMenu
    /**
     * setScreen runs the after-init listeners on this screen before any click.
     */
    private val screen = AbstractContainerScreen<Nothing>(null).also { game.setScreen(it) }

    private fun click(vararg slot: Int) = slot.forEach {
        // These are menu indexes: 0 to 8 are the container, and 9 upward are the player's main
        // slots.
        screen.hoveredSlot = menu.slots[it]
        screen.mouseClicked(MouseButtonEvent(0, false))
    }

    @Test
    fun `lock click toggles, picks nothing up`() {
        put(12, "stone*5")
        KeyBindingHolder.lockKeyHeldSupplier = { true }
        click(12, 0)
        val locked = "${LockManager.getPlayerLockedSlots()} ${LockManager.getContainerLockedSlots(0)}"
        click(12, 0)
        KeyBindingHolder.lockKeyHeldSupplier = { false }
        click(12)
        assertEquals("[12] [0] [] 0 air 5 stone", "$locked ${LockManager.getPlayerLockedSlots()} ${at(12)} ${menu.carried}")
        // Puts the stone back so the cursor is empty for the class's other test.
        click(12)
    }

    @Test
    fun `double click drops the unlocked stacks`() {
        put(9, "stone*5", "stone*7", "stone*9", "dirt*1")
        menu.slots[0].container.items[0] = slots[11]
        LockManager.togglePlayerSlotLock(11)
        KeyBindingHolder.batchDropKeyHeldSupplier = { true }
        click(9, 9)
        // Only the unlocked stones in slots 9 and 10 drop. The locked 9 stone, the dirt, and the
        // container slot that shares slot 11's stack all stay.
        assertEquals("[5 stone, 7 stone] 9 stone, 1 dirt 9 stone", "${game.gameMode.dropped} ${at(11, 12)} ${menu.slots[0].item}")
    }
}

class ConfigScreenTest {
    @Test
    fun `screen saves, keeps old values, cancels`() {
        // The stub's game directory is run, so this is the file that save writes; it is deleted so
        // no earlier file is read.
        val file = java.io.File("run/config/renvolia.properties").apply { delete() }
        fun widgets() = game.screen.renderables
        fun press(button: Int) = widgets().filterIsInstance<Button>()[button].run { onPress.onPress(this) }
        fun open(vararg values: String) {
            game.setScreen(ConfigScreen(null))
            widgets().filterIsInstance<EditBox>().forEachIndexed { i, box -> box.setValue(values[i]) }
        }
        open("32", "ore, ,log,")
        // These are read after open, so filling the boxes alone changes nothing: true, 20 and
        // seven categories.
        val defaults = RenvoLiaConfig.run { "$autoReplaceSameItem $refillThreshold ${categoryOrder.size}" }
        press(0)
        press(3)
        val closed = game.screen
        RenvoLiaConfig.refillThreshold = 1
        open("abc", ", ,")
        press(3)
        open("1", "x")
        press(0)
        val label = widgets().filterIsInstance<Button>()[0].message.text
        press(4)
        file.delete()
        assertEquals("true 20 7 null null false 32 [ore, log] 工具坏了换同种物品: §a开启",
            RenvoLiaConfig.run { "$defaults $closed ${game.screen} $autoReplaceSameItem $refillThreshold $categoryOrder $label" })
    }
}
