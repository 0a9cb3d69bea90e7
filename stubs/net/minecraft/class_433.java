// Stand-in for Minecraft's GameMenuScreen, the pause menu.
package net.minecraft;

public class class_433 extends class_437 {
    public class_433() {
        super(class_2561.method_30163("Game Menu"));
    }

    @Override
    protected void method_25426() {
        method_20543();
    }

    private void method_20543() {
    }
}
