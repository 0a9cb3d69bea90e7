// Stand-in for Minecraft's ServerPlayNetworkHandler: one player's connection to the server.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public final MinecraftServer server;
    public class_3222 field_14140;

    public class_3244(MinecraftServer server) {
        this.server = server;
        field_14140 = new class_3222(this);
    }

    void respawn() {
        class_3222 oldPlayer = field_14140;
        field_14140 = new class_3222(this);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, field_14140, false);
    }
}
