/*
 * Copies the player's coordinates to the system clipboard and echoes them in chat when the
 * copy-coordinates key goes down. The injected handler runs at the head of each client tick and
 * compares the key's state with the flag saved on the previous tick, so it acts only when the key
 * changes from released to pressed. World, player and position are read through reflection helpers
 * that try each given name in turn and return null instead of throwing, so any missing piece ends
 * the tick quietly.
 */
package com.calrerio.cdotnullable.mixin;

import com.calrerio.cdotnullable.utils.ClientProxy;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MixinMinecraftTick {

    @Inject(method = "func_71407_l", at = @At("HEAD"))
    public void onRunTick(CallbackInfo ci) {
        // Invoked at the start of Minecraft's runTick. All access goes through
        // reflection and errors are swallowed to avoid crashing in obfuscated
        // environments.
        try {
            // check keybinding pressed flag via reflection
            boolean pressedNow = isKeyPressed(ClientProxy.COPY_COORDS_KEY);
            // A key held for five ticks passes this test only on the first tick, while the saved
            // flag is still false; releasing the key clears the flag for the next press.
            if (!pressedNow || cdot_lastPressed) {
                cdot_lastPressed = pressedNow;
                return;
            }

            // The double cast satisfies the compiler, which sees the mixin class; at runtime this
            // is the Minecraft instance.
            Minecraft mc = (Minecraft) (Object) this;
            // try obtain world and player
            Object theWorld = safeGetField(mc, "theWorld", "field_71441_e");
            Object thePlayer = safeGetField(mc, "thePlayer", "field_71439_g");
            if (theWorld == null || thePlayer == null) {
                // Each early return still saves the pressed state, so a held key is not retried on
                // later ticks.
                cdot_lastPressed = pressedNow;
                return;
            }

            // try to read position from player entity
            Double px = safeGetDouble(thePlayer, "posX", "field_70165_t");
            Double py = safeGetDouble(thePlayer, "posY", "field_70163_u");
            Double pz = safeGetDouble(thePlayer, "posZ", "field_70161_v");
            // The fallback assigns every component it reads as a Number, so a value already read
            // from a position field is replaced by the block coordinate.
            if (px == null || py == null || pz == null) {
                // fallback: read x/y/z from the BlockPos returned by getPosition()
                try {
                    Object blockPos = safeInvokeNoArg(thePlayer, "getPosition", "func_180425_c");
                    if (blockPos != null) {
                        Object xObj = safeGetField(blockPos, "x", "field_177962_a");
                        Object yObj = safeGetField(blockPos, "y", "field_177960_b");
                        Object zObj = safeGetField(blockPos, "z", "field_177961_c");
                        if (xObj instanceof Number) px = ((Number) xObj).doubleValue();
                        if (yObj instanceof Number) py = ((Number) yObj).doubleValue();
                        if (zObj instanceof Number) pz = ((Number) zObj).doubleValue();
                    }
                } catch (Throwable ignored) {
                }
            }

            // Otherwise each axis is rounded to one decimal below: 12.345 gives round(123.45) =
            // 123, then 12.3; Math.round rounds halves upward, so -0.25 gives -0.2.
            if (px == null || py == null || pz == null) {
                cdot_lastPressed = pressedNow;
                return;
            }

            // rounded string
            String coords = Math.round(px * 10) / 10.0 + " " + Math.round(py * 10) / 10.0 + " " + Math.round(pz * 10) / 10.0;

            // copy to clipboard
            try {
                // A null owner means no lost-ownership callback; a clipboard failure is ignored so
                // the chat message is still attempted.
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(coords), null);
            } catch (Throwable ignored) {
            }

            // send chat message to player (try both unobf and obf method names)
            try {
                Class<?> chatClass = Class.forName("net.minecraft.util.ChatComponentText");
                Object chat = chatClass.getConstructor(String.class).newInstance("Copied coordinates: " + coords);
                // try addChatMessage
                for (Method m : thePlayer.getClass().getMethods()) {
                    // The first public one-argument match, inherited methods included, receives
                    // the message and the loop stops; if the invoke throws, the message is
                    // dropped.
                    if (m.getName().equals("addChatMessage") || m.getName().equals("func_146105_b")) {
                        if (m.getParameterTypes().length == 1) {
                            m.invoke(thePlayer, chat);
                            break;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }

            // An exception reaching the outer catch skips this update, so the next tick may try
            // again.
            cdot_lastPressed = pressedNow;
        } catch (Throwable t) {
            // Avoid crashing; log minimal info
            System.err.println("[CDotNullable] mixin tick handler error: " + t);
        }
    }

    // checks the keybinding's pressed state via reflection
    private static boolean isKeyPressed(KeyBinding key) {
        try {
            // Any failure, including a null key before the proxy has created it, reports not
            // pressed.
            return (boolean) key.getClass().getMethod("func_151470_d").invoke(key);
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Previous tick's pressed state, added to the Minecraft instance by the mixin so it persists
     * between ticks.
     */
    private boolean cdot_lastPressed = false;

    // reflection helpers
    private static Object safeGetField(Object base, String... names) {
        if (base == null) return null;
        Class<?> cls = base.getClass();
        for (String name : names) {
            try {
                Field f;
                try {
                    // getField also finds inherited public fields, while the fallback searches
                    // only the runtime class itself; the first name that resolves is returned,
                    // otherwise null.
                    f = cls.getField(name);
                } catch (NoSuchFieldException e) {
                    f = cls.getDeclaredField(name);
                    f.setAccessible(true);
                }
                return f.get(base);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    private static Double safeGetDouble(Object obj, String... names) {
        Object v = safeGetField(obj, names);
        // Any boxed number converts to Double; missing fields and non-numeric values give null.
        if (v instanceof Double) return (Double) v;
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        return null;
    }

    private static Object safeInvokeNoArg(Object obj, String... names) {
        if (obj == null) return null;
        Class<?> cls = obj.getClass();
        for (String name : names) {
            try {
                // Only public no-argument methods are tried; the first that invokes without
                // throwing supplies the result.
                return cls.getMethod(name).invoke(obj);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
