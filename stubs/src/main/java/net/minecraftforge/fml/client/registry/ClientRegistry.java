// Stand-in for Forge's client registry: puts a key binding into the game's controls list.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) {
        KeyBinding.CONTROLS.add(key);
    }
}
