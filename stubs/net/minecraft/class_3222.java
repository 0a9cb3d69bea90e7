// Stand-in for Minecraft's ServerPlayerEntity: respawns on its connection when it dies.
package net.minecraft;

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

    @Override
    protected void die() {
        connection.respawn();
    }
}
