/*
 * Runs Main end to end with keys fed on standard input, then checks the printed controls, the chat
 * lines and the clipboard.
 */
package com.calrerio.cdotnullable;

import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;

import org.junit.Test;

public class CDotNullableTest {

    private static final String CONTROLS = "CDotNullable: Copy Coordinates = C\n";
    private static final String CHAT = "[CHAT] Copied coordinates: 12.4 64.0 -5.6\n";

    // Runs the stand-in game, one tick a line, and returns what it printed.
    private static String launch(String ticks, String... position) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(ticks.getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(position);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void registersCopyCoordinatesKeyOnce() throws Exception {
        // The controls list is static, so this first launch leaves the key registered, and the
        // second launch asserts that it is still listed only once.
        launch("");
        assertEquals(CONTROLS, launch(""));
    }

    @Test
    public void copiesCoordinatesOncePerPress() throws Exception {
        // Expects C held across two ticks to copy once and the blank tick to release it, with each
        // coordinate rounded to one decimal, so 12.37 gives 12.4.
        assertEquals(CONTROLS + CHAT + CHAT, launch("C\nC\n\nC\n", "12.37", "64", "-5.56"));
        assertEquals("12.4 64.0 -5.6", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        // With no position there is no world, so this press is expected to copy nothing.
        assertEquals(CONTROLS, launch("C\n"));
    }
}
