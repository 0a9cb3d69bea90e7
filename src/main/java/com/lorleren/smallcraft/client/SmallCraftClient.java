/*
 * Client entry point that, on each connection, opens ScaleSelectScreen unless the flag file for
 * the current world or server already exists.
 */
package com.lorleren.smallcraft.client;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_310;
import net.minecraft.class_5218;

@Environment(EnvType.CLIENT)
public class SmallCraftClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Экран выбора показывается один раз на мир/сервер; флаг-файл отмечает, что он уже был
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            File flagFile = getFlagFileForCurrentWorld(client);
            if (flagFile != null && !flagFile.exists()) {
                // The screen is opened through client.execute so it is set on the client thread
                // rather than inside the join callback.
                client.execute(() -> client.method_1507(new ScaleSelectScreen(flagFile)));
            }
        });
    }

    // Одиночная игра → корневая папка сейва; мультиплеер → .minecraft/smallcraft_servers/<server>.flag
    private File getFlagFileForCurrentWorld(class_310 client) {
        // When both checks pass, the flag sits in the directory returned for
        // class_5218.field_24188; otherwise the method_1558 branch is tried.
        if (client.method_1542() && client.method_1576() != null) {
            File worldDir = client.method_1576().method_27050(class_5218.field_24188).toFile();
            return new File(worldDir, "smallcraft_shown.flag");
        } else if (client.method_1558() != null) {
            // Every character outside letters and digits becomes "_", so "my server:1" gives
            // "my_server_1.flag".
            String safeName = client.method_1558().field_3761.replaceAll("[^a-zA-Z0-9]", "_");
            File dir = new File(client.field_1697, "smallcraft_servers");
            dir.mkdirs();
            return new File(dir, safeName + ".flag");
        }
        // A null result means no screen is shown for this connection.
        return null;
    }
}
