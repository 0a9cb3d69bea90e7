// Stand-in for Minecraft's DamageTypes.
package net.minecraft;

public final class class_8111 {
    public static final String field_42345 = "fall";
}
