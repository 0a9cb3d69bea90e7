// Stand-in for Minecraft's ServerPlayerEntity: respawns on its connection when it dies; no player is an operator.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Map;

public class class_3222 extends class_1309 {
    private final class_3244 connection;
    private final Map<String, class_1324> attributes = Map.of(class_5134.field_23719, new class_1324(0.1));

    public class_3222(class_3244 connection) {
        this.connection = connection;
    }

    public class_1324 method_5996(String attribute) {
        return attributes.get(attribute);
    }

    public boolean method_5687(int level) {
        return level == 0;
    }

    public GameProfile method_7334() {
        return new GameProfile();
    }

    @Override
    protected void die() {
        connection.respawn();
    }
}
