// Stand-in for the game's player: a position, and chat that goes to the game's log.
package net.minecraft.client.entity;

import net.minecraft.util.ChatComponentText;

public class EntityPlayerSP {

    public double posX;
    public double posY;
    public double posZ;

    public EntityPlayerSP(double posX, double posY, double posZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    public void addChatMessage(ChatComponentText message) {
        System.out.println("[CHAT] " + message.text);
    }
}
