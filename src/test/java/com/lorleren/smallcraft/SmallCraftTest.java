package com.lorleren.smallcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the game with the mod in a JVM of its own, as the README does, types commands and reads the frames.
class SmallCraftTest {
    private static final String CUSTOM = "click 90 35", FIELD = "click 220 60", START = "click 150 220";

    @TempDir
    Path gameDir;

    private String play(String... commands) throws Exception {
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.launch.Launcher", "--gameDir", gameDir.toString()).redirectErrorStream(true).start();
        game.getOutputStream().write((String.join("\n", commands) + "\nquit\n").getBytes());
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes());
    }

    private String lastFrame(String... commands) throws Exception {
        String[] frames = play(commands).split("(?<=keepInventory=\\w{4,5}\n)");
        return frames[frames.length - 1];
    }

    @Test
    void modLoadsAndTitleScreenShowsLabel() throws Exception {
        String output = play();
        assertTrue(output.contains("text \"SmallCraft\" 256,4\n"), output);
        assertFalse(output.contains("rror") || output.contains("xception"), output);
    }

    @Test
    void joiningPlayerBecomesSmall() throws Exception {
        assertTrue(lastFrame("play alpha").contains("player scale=0.2 "));
        assertTrue(lastFrame("connect mc.example.net:25565").contains("player scale=0.2 "));
    }

    @Test
    void sizeScreenOpensOncePerWorldUntilStart() throws Exception {
        assertEquals(4, play("play alpha", "play beta", START, "play alpha", "play beta").split("Current scale").length);
        assertTrue(Files.exists(gameDir.resolve("saves/beta/smallcraft_shown.flag")));
    }

    @Test
    void sizeScreenOpensOncePerServer() throws Exception {
        assertEquals(2, play("connect mc.example.net:25565", START, "connect mc.example.net:25565").split("Current scale").length);
        assertTrue(Files.exists(gameDir.resolve("smallcraft_servers/mc_example_net_25565.flag")));
    }

    @Test
    void customScaleIsSentOnlyWhileChecked() throws Exception {
        String typed = lastFrame("play alpha", CUSTOM, FIELD, "type 0.5", "type abc", "type 0", START);
        assertTrue(typed.startsWith("player scale=0.5 "), typed);
        String slider = play("play beta", CUSTOM, "click 150 60", CUSTOM, START);
        assertTrue(slider.contains("field \"1.84\""), slider);
        assertTrue(slider.endsWith("player scale=0.2 health=20.0 speed=0.100 keepInventory=false\n"), slider);
    }

    @Test
    void keepInventoryReachesGameRule() throws Exception {
        assertTrue(lastFrame("play alpha", "click 90 90", START).contains("keepInventory=true"));
    }

    @Test
    void serverRulesNeedHostOrOperator() throws Exception {
        assertTrue(lastFrame("connect mc.example.net:25565", "click 90 90", "click 90 115", START, "fall 5")
                .contains("health=15.0 speed=0.100 keepInventory=false"));
    }

    @Test
    void disabledFallDamageTakesNoHealth() throws Exception {
        assertTrue(lastFrame("play alpha", "click 90 115", START, "fall 5").contains("health=20.0 "));
    }

    @Test
    void fallDamageIsScaled() throws Exception {
        assertTrue(lastFrame("play alpha", "click 77 140", START, "fall 4").contains("health=17.98"));
    }

    @Test
    void speedModifiersMultiplyMovementSpeed() throws Exception {
        // sprint x3.14 and walk x1.15: 0.1 * 1.15 * (1 + 2.14 * 0.3)
        assertTrue(lastFrame("play alpha", "click 212 165", "click 110 190", START).contains("speed=0.189 "));
    }

    @Test
    void respawnKeepsChosenScaleAndSpeed() throws Exception {
        String output = play("play alpha", CUSTOM, FIELD, "type 0.5", "click 110 190", START, "fall 3", "esc", "click 10 10");
        assertTrue(output.contains("button \"Respawn\" 5,5 80x20\nplayer scale=0.5 health=17.0 "), output);
        assertTrue(output.endsWith("player scale=0.5 health=20.0 speed=0.115 keepInventory=false\n"), output);
    }
}
