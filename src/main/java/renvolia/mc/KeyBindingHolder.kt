package renvolia.mc

import net.minecraft.client.KeyMapping

object KeyBindingHolder {
    @JvmStatic var lockKey: KeyMapping? = null
    @JvmStatic var batchDropKey: KeyMapping? = null
    var lockKeyHeldSupplier: (() -> Boolean)? = null
    var batchDropKeyHeldSupplier: (() -> Boolean)? = null

    // Until a supplier is set, the mapping's own state tells.
    fun isLockKeyHeld() = lockKeyHeldSupplier?.invoke() ?: lockKey?.isDown ?: false

    fun isBatchDropKeyHeld() = batchDropKeyHeldSupplier?.invoke() ?: batchDropKey?.isDown ?: false
}
