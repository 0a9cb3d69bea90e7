// Stand-in for Minecraft's TitleScreen.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_30163("Minecraft"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Unlike Minecraft's TitleScreen, draws no panorama or logo.
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
