// Stand-in for the game's loaded world.
package net.minecraft.client.multiplayer;

public class WorldClient {
}
