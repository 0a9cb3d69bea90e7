// Stand-in for Minecraft's ClientPlayNetworkHandler; the mod uses none of it.
package net.minecraft;

public class class_634 {
}
