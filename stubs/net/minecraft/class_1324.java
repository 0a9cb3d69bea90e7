// Stand-in for Minecraft's EntityAttributeInstance: a base value and its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final double base;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    public class_1322 method_6199(UUID id) {
        return modifiers.get(id);
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
    }

    // The mod adds only total multipliers: each multiplies the value in turn.
    public double getValue() {
        double value = base;
        for (class_1322 m : modifiers.values()) value *= 1 + m.value();
        return value;
    }
}
