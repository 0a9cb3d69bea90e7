// Stand-in for Minecraft's ClickableWidget: a box with a message that takes clicks while visible and active.
package net.minecraft;

public abstract class class_339 {
    public final int x, y, width, height;
    protected class_2561 message;
    public boolean field_22764 = true;
    public boolean field_22763 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    boolean isLive() {
        return field_22764 && field_22763;
    }

    boolean takesClick(int mouseX, int mouseY) {
        return isLive() && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    protected void onClick(int mouseX) {
    }

    protected abstract String kind();

    protected String text() {
        return message.string();
    }

    @Override
    public String toString() {
        return kind() + " \"" + text() + "\" " + x + "," + y + " " + width + "x" + height;
    }
}
