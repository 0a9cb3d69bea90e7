// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
    public static final String field_23719 = "generic.movement_speed";
}
