/*
 * Injects an empty handler at the start of method_1514 on class_310, so the mixin is applied but
 * changes no behaviour.
 */
package com.lorleren.smallcraft.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class SmallClientMixin {

	/**
	 * Any code added to this handler runs before the rest of method_1514, on every call.
	 */
	@Inject(at = @At("HEAD"), method = "method_1514")
	private void init(CallbackInfo info) {
		// Empty hook at the start of method_1514
	}
}
