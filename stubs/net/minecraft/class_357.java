// Stand-in for Minecraft's SliderWidget: a click sets the value from the mouse position.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    @Override
    protected void onClick(int mouseX) {
        field_22753 = Math.min(1, Math.max(0, (mouseX - (x + 4)) / (double) (width - 8)));
        method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    protected String kind() {
        return "slider";
    }
}
