// Stand-in for Minecraft's Screen: its widgets, the one focused, and rendering them as printed lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 title;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Prints each visible widget with System.out instead of drawing it through the context, as
        // Minecraft's Screen does.
        children.stream().filter(child -> child.field_22764).forEach(System.out::println);
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    void click(int mouseX, int mouseY) {
        for (class_339 child : children) {
            if (child.takesClick(mouseX, mouseY)) {
                focused = child;
                child.onClick(mouseX);
                return;
            }
        }
    }

    void type(String text) {
        if (focused instanceof class_342 field && field.isLive()) field.method_1852(text);
    }
}
