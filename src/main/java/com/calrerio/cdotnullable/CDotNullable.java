/*
 * Mod entry point that passes Forge's pre-initialization and initialization events on to a proxy
 * chosen for the side.
 */
package com.calrerio.cdotnullable;

import com.calrerio.cdotnullable.utils.CommonProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "cdotnullable")
public class CDotNullable {

    /**
     * The loader fills this with ClientProxy on a client or CommonProxy on a server before either
     * handler runs, and nothing here assigns it.
     */
    @SidedProxy(clientSide = "com.calrerio.cdotnullable.utils.ClientProxy", serverSide = "com.calrerio.cdotnullable.utils.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }
}
