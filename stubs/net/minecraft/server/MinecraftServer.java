// Stand-in for Minecraft's server, run in the client's process: tasks run at once, players join through connect.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1132;
import net.minecraft.class_1928;
import net.minecraft.class_3244;

public class MinecraftServer {
    private final class_1928 gameRules = new class_1928();

    public void execute(Runnable task) {
        task.run();
    }

    public class_1928 method_3767() {
        return gameRules;
    }

    public boolean method_19466(GameProfile profile) {
        return this instanceof class_1132;
    }

    public class_3244 connect() {
        class_3244 handler = new class_3244(this);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, null, this);
        return handler;
    }
}
