// Stand-in for Minecraft's GameRules: only keepInventory.
package net.minecraft;

import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1928 {
    public static final String field_19389 = "keepInventory";
    private final Map<String, class_4310> rules = Map.of(field_19389, new class_4310());

    public class_4310 method_20746(String key) {
        return rules.get(key);
    }

    public static class class_4310 {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void method_20758(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
