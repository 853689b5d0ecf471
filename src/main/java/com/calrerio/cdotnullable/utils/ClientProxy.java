/*
 * Creates the copy-coordinates key binding, default C, and registers it with Forge during client
 * init; the mixin reads the static field every tick.
 */
package com.calrerio.cdotnullable.utils;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends CommonProxy {

    public static KeyBinding COPY_COORDS_KEY;

    @Override
    public void init() {
        // Repeated init calls create and register only one binding.
        if (COPY_COORDS_KEY == null) {
            COPY_COORDS_KEY = new KeyBinding("Copy Coordinates", Keyboard.KEY_C, "CDotNullable");
            ClientRegistry.registerKeyBinding(COPY_COORDS_KEY);
        }
    }
}
