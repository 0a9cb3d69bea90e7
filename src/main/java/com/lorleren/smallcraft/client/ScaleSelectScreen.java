/*
 * Client screen, opened once per world or server, where the player picks a size, keep inventory,
 * fall-damage settings and sprint and walk multipliers, then sends each as its own packet to the
 * SmallCraft receivers. Each slider maps between its 0 to 1 position and a value range through
 * sliderPos and fromSliderPos, and writes into a float field that the Start button reads. The
 * custom-scale slider and text field start hidden and inactive; each render pass syncs them with
 * the checkbox through customEnabled. Start sends four packets, creates the flag file given by the
 * caller so the screen is not shown again, and closes the screen.
 */
package com.lorleren.smallcraft.client;

import java.io.File;
import java.io.IOException;

import com.lorleren.smallcraft.SmallCraft;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ScaleSelectScreen extends class_437 {

    // Масштаб по умолчанию
    private static final float DEFAULT_SCALE       = 0.2f;
    /**
     * These bounds mirror the server-side range checks, so any value the sliders produce passes
     * those checks.
     */
    private static final float MIN_SCALE            = 0.05f;
    private static final float MAX_SCALE            = 3.0f;
    private static final float MIN_FALL_MULT        = 0.25f;
    private static final float MAX_FALL_MULT        = 4.0f;
    private static final float MIN_SPEED_MULT       = 0.25f;
    private static final float MAX_SPEED_MULT       = 4.0f;

    private float scaleValue     = DEFAULT_SCALE;
    private float fallDamageMult = 1.0f;
    private float sprintMult     = 1.0f;
    private float walkMult       = 1.0f;

    /**
     * Refreshed from the checkbox on every render and read by the Start button to choose between
     * scaleValue and DEFAULT_SCALE.
     */
    private boolean customEnabled = false;

    private class_4286 customScaleCheckbox;
    private class_4286 keepInventoryCheckbox;
    private class_4286 disableFallDamageCheckbox;
    private class_357   scaleSlider;
    private class_357   fallDamageSlider;
    private class_357   sprintSlider;
    private class_357   walkSlider;
    private class_342   textField;

    /**
     * Its existence marks the screen as done for this world or server; SmallCraftClient supplies
     * it.
     */
    private final File flagFile;

    public ScaleSelectScreen(File flagFile) {
        super(class_2561.method_30163("Choose your size"));
        this.flagFile = flagFile;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // Widgets are stacked downward from 90 pixels above the centre, ending with the Start
        // button at top + 185.
        int top = this.field_22790 / 2 - 90;

        // Custom scale checkbox
        customScaleCheckbox = new class_4286(
                centerX - 75, top, 150, 20,
                class_2561.method_30163("Custom scale"), false);
        this.method_37063(customScaleCheckbox);

        // The starting position for 0.2 is (0.2 - 0.05) / (3.0 - 0.05), about 0.0508.
        scaleSlider = new class_357(centerX - 100, top + 25, 150, 20,
                class_2561.method_30163(String.format("%.2f", scaleValue)),
                sliderPos(scaleValue, MIN_SCALE, MAX_SCALE)) {
            @Override
            protected void method_25346() {
                this.method_25355(class_2561.method_30163(String.format("%.2f", scaleValue)));
            }
            @Override
            protected void method_25344() {
                // Keeps the text field showing the slider value; textField is assigned further
                // down in this method, which is fine because this override only runs once the user
                // moves the slider.
                scaleValue = fromSliderPos(this.field_22753, MIN_SCALE, MAX_SCALE);
                textField.method_1852(String.format("%.2f", scaleValue));
            }
        };
        // Hidden and inactive at first; render turns both flags on once the custom-scale checkbox
        // is ticked.
        scaleSlider.field_22764 = false;
        scaleSlider.field_22763 = false;
        this.method_37063(scaleSlider);

        textField = new class_342(this.field_22793, centerX + 55, top + 25, 45, 20, class_2561.method_30163("scale"));
        textField.method_1852(String.format("%.2f", scaleValue));
        // Typed text changes scaleValue, but the slider position is not moved to match.
        textField.method_1863(this::onScaleTextChanged);
        textField.field_22764 = false;
        textField.field_22763 = false;
        this.method_37063(textField);

        keepInventoryCheckbox = new class_4286(
                centerX - 75, top + 55, 150, 20,
                class_2561.method_30163("Enable keep inventory?"), false);
        this.method_37063(keepInventoryCheckbox);

        disableFallDamageCheckbox = new class_4286(
                centerX - 75, top + 80, 150, 20,
                class_2561.method_30163("Disable fall damage"), false);
        this.method_37063(disableFallDamageCheckbox);

        fallDamageSlider = new class_357(centerX - 100, top + 105, 200, 20,
                class_2561.method_30163("Fall dmg x1.00"),
                sliderPos(fallDamageMult, MIN_FALL_MULT, MAX_FALL_MULT)) {
            @Override
            protected void method_25346() {
                this.method_25355(class_2561.method_30163(String.format("Fall dmg x%.2f", fallDamageMult)));
            }
            @Override
            protected void method_25344() {
                // Only the field changes here; the label override formats it as "Fall dmg x" with
                // two decimals.
                fallDamageMult = fromSliderPos(this.field_22753, MIN_FALL_MULT, MAX_FALL_MULT);
            }
        };
        this.method_37063(fallDamageSlider);

        sprintSlider = new class_357(centerX - 100, top + 130, 200, 20,
                class_2561.method_30163("Sprint x1.00"),
                sliderPos(sprintMult, MIN_SPEED_MULT, MAX_SPEED_MULT)) {
            @Override
            protected void method_25346() {
                this.method_25355(class_2561.method_30163(String.format("Sprint x%.2f", sprintMult)));
            }
            @Override
            protected void method_25344() {
                sprintMult = fromSliderPos(this.field_22753, MIN_SPEED_MULT, MAX_SPEED_MULT);
            }
        };
        this.method_37063(sprintSlider);

        walkSlider = new class_357(centerX - 100, top + 155, 200, 20,
                class_2561.method_30163("Walk x1.00"),
                sliderPos(walkMult, MIN_SPEED_MULT, MAX_SPEED_MULT)) {
            @Override
            protected void method_25346() {
                this.method_25355(class_2561.method_30163(String.format("Walk x%.2f", walkMult)));
            }
            @Override
            protected void method_25344() {
                walkMult = fromSliderPos(this.field_22753, MIN_SPEED_MULT, MAX_SPEED_MULT);
            }
        };
        this.method_37063(walkSlider);

        this.method_37063(class_4185.method_46430(class_2561.method_30163("Start"), b -> {
            // Если custom scale выключен — отправляем DEFAULT_SCALE, иначе выбранный
            sendScaleToServer(customEnabled ? scaleValue : DEFAULT_SCALE);
            sendKeepInventoryToServer(keepInventoryCheckbox.method_20372());
            sendFallDamageToServer(disableFallDamageCheckbox.method_20372(), fallDamageMult);
            sendSpeedToServer(sprintMult, walkMult);
            try {
                // Parent directories are created first so the file can be made inside a new world
                // or server folder; if creation fails the trace is printed and the screen still
                // closes, so it will appear again on the next join.
                flagFile.getParentFile().mkdirs();
                flagFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.method_25419();
        }).method_46434(centerX - 50, top + 185, 100, 20).method_46431());
    }

    private void onScaleTextChanged(String text) {
        try {
            float value = Float.parseFloat(text);
            // Unparsable or out-of-range text leaves scaleValue as it was; for example "5" is
            // ignored and "0.5" is accepted.
            if (value >= MIN_SCALE && value <= MAX_SCALE) scaleValue = value;
        } catch (NumberFormatException ignored) {}
    }

    /**
     * Converts a value to a 0 to 1 slider position; for speed, 1.0 gives (1.0 - 0.25) / 3.75 =
     * 0.2.
     */
    private double sliderPos(float value, float min, float max) {
        return (value - min) / (max - min);
    }

    /**
     * Inverse of sliderPos; position 0.5 in the speed range gives 0.25 + 0.5 * 3.75 = 2.125.
     */
    private float fromSliderPos(double pos, float min, float max) {
        return (float)(min + pos * (max - min));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Done before super.method_25394 so the visibility and activity flags take effect in the
        // same frame.
        customEnabled = customScaleCheckbox.method_20372();
        scaleSlider.field_22764 = customEnabled;
        scaleSlider.field_22763 = customEnabled;
        textField.field_22764   = customEnabled;
        textField.field_22763   = customEnabled;
        super.method_25394(context, mouseX, mouseY, delta);
        // Centred 110 pixels above the middle, above the first checkbox at 90.
        context.method_25300(this.field_22793, "Current scale: " + DEFAULT_SCALE, this.field_22789 / 2,
                this.field_22790 / 2 - 110, 0xFFFFFF);
    }

    private void sendScaleToServer(float scale) {
        // Each packet gets a fresh buffer, and field order must match the server's reads, as with
        // the boolean before the float in sendFallDamageToServer.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeFloat(scale);
        ClientPlayNetworking.send(SmallCraft.SET_SCALE_PACKET, buf);
    }

    private void sendKeepInventoryToServer(boolean enabled) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeBoolean(enabled);
        ClientPlayNetworking.send(SmallCraft.SET_KEEP_INVENTORY_PACKET, buf);
    }

    private void sendFallDamageToServer(boolean disabled, float multiplier) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeBoolean(disabled);
        buf.writeFloat(multiplier);
        ClientPlayNetworking.send(SmallCraft.SET_FALL_DAMAGE_PACKET, buf);
    }

    private void sendSpeedToServer(float sprintMult, float walkMult) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeFloat(sprintMult);
        buf.writeFloat(walkMult);
        ClientPlayNetworking.send(SmallCraft.SET_SPEED_PACKET, buf);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
