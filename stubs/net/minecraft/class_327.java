// Stand-in for Minecraft's TextRenderer: each character is 6 wide.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
