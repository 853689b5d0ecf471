// Stand-in for the game: its world, its player and the loop that runs one tick a line of input.
package net.minecraft.client;

import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class Minecraft implements Runnable {

    public WorldClient theWorld;
    public EntityPlayerSP thePlayer;

    /** Without a position no world is loaded, as on the title screen. */
    public Minecraft(String[] position) {
        if (position.length == 3) {
            theWorld = new WorldClient();
            thePlayer = new EntityPlayerSP(Double.parseDouble(position[0]), Double.parseDouble(position[1]), Double.parseDouble(position[2]));
        }
    }

    // Each line names the keys held during one tick; the end of input ends the game.
    @Override
    public void run() {
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            List<String> held = Arrays.asList(input.nextLine().trim().split("\\s+"));
            for (KeyBinding key : KeyBinding.CONTROLS) {
                KeyBinding.setKeyBindState(key.keyCode, held.contains(Keyboard.getKeyName(key.keyCode)));
            }
            func_71407_l();
        }
    }

    public void func_71407_l() {
    }
}
