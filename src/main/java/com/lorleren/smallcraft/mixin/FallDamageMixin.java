/*
 * Rescales the float amount argument of method_5643 on class_1309 before the method body runs.
 * When the class_1282 source matches class_8111.field_42345, it multiplies the amount by
 * SmallCraft.fallDamageMultiplier; otherwise it passes the amount through unchanged.
 */
package com.lorleren.smallcraft.mixin;

import com.lorleren.smallcraft.SmallCraft;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
public class FallDamageMixin {

    /**
     * With argsOnly at HEAD, the parameter itself is replaced, so the whole method body sees the
     * new value. For example, a multiplier of 0.5 turns 6.0 into 3.0.
     */
    @ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true)
    private float scaleFallDamage(float amount, class_1282 source) {
        if (source.method_49708(class_8111.field_42345)) {
            return amount * SmallCraft.fallDamageMultiplier;
        }
        return amount;
    }
}
