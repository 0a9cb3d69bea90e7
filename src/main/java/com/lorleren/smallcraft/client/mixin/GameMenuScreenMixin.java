/*
 * Adds a button labelled Respawn to the class_433 screen each time its method_20543 finishes, so
 * the button goes in after whatever that method sets up. Clicking the button sends an empty packet
 * on the SmallCraft.RESPAWN_PACKET channel through Fabric client networking, then passes null to
 * method_1507 on the class_310 instance. The mixin extends class_437 so the injected code can call
 * the inherited method_37063 on this same screen.
 */
package com.lorleren.smallcraft.client.mixin;

import com.lorleren.smallcraft.SmallCraft;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_433.class)
public class GameMenuScreenMixin extends class_437 {

    /**
     * This constructor is needed only because extending class_437 requires a call to its
     * constructor that takes a title.
     */
    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_20543", at = @At("TAIL"))
    private void addRespawnButton(CallbackInfo ci) {
        class_4185 respawnButton = class_4185.method_46430(
                class_2561.method_30163("Respawn"),
                button -> {
                    // The buffer is left empty, so the server gets no data beyond the channel id
                    // itself.
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    ClientPlayNetworking.send(SmallCraft.RESPAWN_PACKET, buf);
                    class_310.method_1551().method_1507(null); // Close menu
                }
        ).method_46434(5, 5, 80, 20).method_46431();

        this.method_37063(respawnButton);
    }
}
