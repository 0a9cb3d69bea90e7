// Stand-in for Minecraft's MinecraftClient: the game loop reads one typed command a frame from standard input.
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.Scanner;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import virtuoel.pehkui.api.ScaleTypes;

public class class_310 {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public final File field_1697;
    public class_3244 connection;
    private class_642 serverEntry;
    private class_437 screen;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(File runDirectory) {
        field_1697 = runDirectory;
        instance = this;
        method_1507(new class_442());
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, class_332.WIDTH, class_332.HEIGHT);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public boolean method_1542() {
        return connection != null && connection.server instanceof class_1132;
    }

    public class_1132 method_1576() {
        return method_1542() ? (class_1132) connection.server : null;
    }

    public class_642 method_1558() {
        return serverEntry;
    }

    public void method_1514() {
        render();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] command = input.nextLine().trim().split(" ", 2);
            String argument = command.length > 1 ? command[1] : "";
            switch (command[0]) {
                case "quit" -> { return; }
                case "play" -> join(new class_1132(new File(field_1697, "saves/" + argument).toPath()), null);
                case "connect" -> join(new MinecraftServer(), new class_642(argument));
                case "click" -> {
                    String[] point = argument.split(" ");
                    if (screen != null) screen.click(Integer.parseInt(point[0]), Integer.parseInt(point[1]));
                }
                case "type" -> { if (screen != null) screen.type(argument); }
                case "fall" -> { if (connection != null) connection.field_14140.method_5643(new class_1282(class_8111.field_42345), Float.parseFloat(argument)); }
                case "esc" -> {
                    if (screen != null) { if (screen.method_25421()) screen.method_25419(); }
                    else if (connection != null) method_1507(new class_433());
                }
                default -> System.out.println("unknown command: " + command[0]);
            }
            while (!tasks.isEmpty()) tasks.poll().run();
            render();
        }
    }

    private void join(MinecraftServer server, class_642 entry) {
        method_1507(null);
        serverEntry = entry;
        connection = server.connect();
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, this);
    }

    private void render() {
        if (screen != null) screen.method_25394(new class_332(), 0, 0, 0);
        if (connection == null) return;
        class_3222 player = connection.field_14140;
        System.out.printf("player scale=%s health=%s speed=%.3f keepInventory=%s%n", ScaleTypes.BASE.getScaleData(player).getScale(),
                player.health, player.method_5996(class_5134.field_23719).getValue(), connection.server.method_3767().method_20746(class_1928.field_19389).get());
    }
}
