// Stand-in for the game's launcher: loads the mod as Forge does, applies its mixin with the real Mixin, runs the game.
package net.minecraft.client.main;

import com.google.common.io.ByteStreams;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.input.Keyboard;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public class Main {

    private static Class<?> game;

    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName("com.calrerio.cdotnullable.CDotNullable");
        Object mod = modClass.newInstance();
        for (Field field : modClass.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            // Always takes the clientSide class, as on a client, while Forge picks serverSide on a
            // dedicated server.
            if (proxy != null) field.set(mod, Class.forName(proxy.clientSide()).newInstance());
        }
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }
        // Printing the controls list has no counterpart in the game, and the test reads this
        // output to check what was registered.
        for (KeyBinding key : KeyBinding.CONTROLS) {
            System.out.println(key.category + ": " + key.name + " = " + Keyboard.getKeyName(key.keyCode));
        }
        ((Runnable) game().getConstructor(String[].class).newInstance((Object) args)).run();
    }

    // Mixin is bootstrapped and Minecraft transformed once a JVM, as in the game.
    private static synchronized Class<?> game() throws Exception {
        if (game == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration("mixins.cdotnullable.json");
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            String name = "net.minecraft.client.Minecraft";
            byte[] bytes = ((GameMixinService) MixinService.getService()).createTransformer()
                    .transformClassBytes(name, name, ByteStreams.toByteArray(Main.class.getResourceAsStream("/net/minecraft/client/Minecraft.class")));
            // Every other class stays the parent's, so the mixin reads the mod's own key binding.
            game = new ClassLoader(Main.class.getClassLoader()) {
                Class<?> define() {
                    return defineClass(name, bytes, 0, bytes.length);
                }
            }.define();
        }
        return game;
    }
}
