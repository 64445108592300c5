/*
 * Shows a settings screen with three on/off buttons, a refill threshold field and a
 * comma-separated category order field, all backed by RenvoLiaConfig. init reloads the config and
 * copies the toggle values into local fields, and the buttons flip only those copies. Nothing
 * reaches RenvoLiaConfig until the save button runs save(), which writes the fields back, checks
 * the two text fields and then calls RenvoLiaConfig.save(). Both bottom buttons end in onClose,
 * which returns to the parent screen, so cancelling just drops the local changes.
 */
package renvolia.mc.config

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.components.EditBox
import net.minecraft.client.gui.components.StringWidget
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

class ConfigScreen(private val parent: Screen?) : Screen(Component.literal("RenvoLia 设置")) {
    private lateinit var categoryEditBox: EditBox
    private lateinit var thresholdEditBox: EditBox
    /**
     * Working copies of the toggles; only save() copies them back to RenvoLiaConfig.
     */
    private var replaceSameItem = RenvoLiaConfig.autoReplaceSameItem
    private var replaceSameType = RenvoLiaConfig.autoReplaceSameType
    private var refillStack = RenvoLiaConfig.autoRefillStack

    override fun init() {
        // Reloading before copying means each init starts from the stored values and discards any
        // unsaved toggles.
        RenvoLiaConfig.load()
        replaceSameItem = RenvoLiaConfig.autoReplaceSameItem
        replaceSameType = RenvoLiaConfig.autoReplaceSameType
        refillStack = RenvoLiaConfig.autoRefillStack

        val centerX = width / 2
        // Rows stack downward, and each step adds the row height plus a gap, so a 20-pixel button
        // row advances y by 24.
        var y = 15

        // Title
        addRenderableWidget(StringWidget(centerX - 100, y, 200, 14, title, font))
        y += 22

        // Same Item Replace toggle
        addRenderableWidget(
            Button.builder(Component.literal(sameItemText())) { btn ->
                replaceSameItem = !replaceSameItem
                // The label is rebuilt after the flip so the button shows the new state.
                btn.message = Component.literal(sameItemText())
            }.bounds(centerX - 150, y, 300, 20).build()
        )
        y += 24

        // Same Type Replace toggle
        addRenderableWidget(
            Button.builder(Component.literal(sameTypeText())) { btn ->
                replaceSameType = !replaceSameType
                btn.message = Component.literal(sameTypeText())
            }.bounds(centerX - 150, y, 300, 20).build()
        )
        y += 24

        // Refill toggle
        addRenderableWidget(
            Button.builder(Component.literal(refillText())) { btn ->
                refillStack = !refillStack
                btn.message = Component.literal(refillText())
            }.bounds(centerX - 150, y, 300, 20).build()
        )
        y += 24

        // Threshold
        addRenderableWidget(
            StringWidget(centerX - 150, y, 150, 12,
                Component.literal("补货阈值 (默认20):"), font)
        )
        // Placed at y - 2 so the 16-pixel box is centred on the 12-pixel label row, both centres
        // falling at y + 6.
        thresholdEditBox = EditBox(
            font, centerX + 10, y - 2, 50, 16,
            Component.literal("阈值")
        )
        // Three characters cap the input at 999; save() then rejects non-numbers and values below
        // 1.
        thresholdEditBox.setMaxLength(3)
        thresholdEditBox.setValue(RenvoLiaConfig.refillThreshold.toString())
        addRenderableWidget(thresholdEditBox)
        addRenderableWidget(
            StringWidget(centerX + 65, y, 85, 12,
                Component.literal("§7(16组取一半)"), font)
        )
        y += 22

        // Category order
        addRenderableWidget(
            StringWidget(centerX - 150, y, 300, 12,
                Component.literal("分类排序顺序 (逗号分隔):"), font)
        )
        y += 14

        categoryEditBox = EditBox(font, centerX - 150, y, 300, 20,
            Component.literal("分类排序"))
        categoryEditBox.setMaxLength(2000)
        // Shows the order as comma-separated text, the same form that save() splits back into a
        // list.
        categoryEditBox.setValue(RenvoLiaConfig.categoryOrder.joinToString(", "))
        addRenderableWidget(categoryEditBox)

        // Save & Close buttons
        addRenderableWidget(
            Button.builder(Component.literal("保存并关闭")) { save(); onClose() }
                .bounds(centerX - 100, height - 30, 95, 20).build()
        )
        addRenderableWidget(
            Button.builder(Component.literal("取消")) { onClose() }
                .bounds(centerX + 5, height - 30, 95, 20).build()
        )
    }

    private fun sameItemText() =
        "工具坏了换同种物品: ${if (replaceSameItem) "§a开启" else "§c关闭"}"

    private fun sameTypeText() =
        "工具坏了换同类物品: ${if (replaceSameType) "§a开启" else "§c关闭"}"

    private fun refillText() =
        "自动补充可堆叠物品: ${if (refillStack) "§a开启" else "§c关闭"}"

    private fun save() {
        RenvoLiaConfig.autoReplaceSameItem = replaceSameItem
        RenvoLiaConfig.autoReplaceSameType = replaceSameType
        RenvoLiaConfig.autoRefillStack = refillStack

        // For example, "abc" or "0" leaves the threshold unchanged, while "32" stores 32.
        val t = thresholdEditBox.value.toIntOrNull()
        if (t != null && t > 0) RenvoLiaConfig.refillThreshold = t

        // For example, " ores, ,tools " becomes [ores, tools]; an empty or all-comma field gives
        // an empty list and keeps the old order.
        val list = categoryEditBox.value.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (list.isNotEmpty()) RenvoLiaConfig.categoryOrder = list.toMutableList()

        RenvoLiaConfig.save()
    }

    override fun onClose() {
        Minecraft.getInstance().setScreen(parent)
    }
}
