// Stand-in for the game's key binding: a named key in a category of the controls, held down or not.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {

    /** The game's controls list, which lives as long as the game. */
    public static final List<KeyBinding> CONTROLS = new ArrayList<>();

    public final String name;
    public final int keyCode;
    public final String category;
    private boolean pressed;

    public KeyBinding(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public static void setKeyBindState(int keyCode, boolean pressed) {
        for (KeyBinding key : CONTROLS) {
            if (key.keyCode == keyCode) key.pressed = pressed;
        }
    }

    public boolean func_151470_d() {
        return pressed;
    }
}
