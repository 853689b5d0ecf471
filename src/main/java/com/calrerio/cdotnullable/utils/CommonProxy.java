package com.calrerio.cdotnullable.utils;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {
    public void preInit(FMLPreInitializationEvent event) {
    }

    /**
     * Left empty so non-client sides register nothing. ClientProxy overrides this.
     */
    public void init() {
        // Intentionally empty on common; client will create/register keybindings
    }
}
