/*
 * Draws the text SmallCraft in white in the top-right corner of the class_442 screen, after each
 * call to its method_25394 finishes. Because it draws last, the text is painted over whatever that
 * method has already drawn.
 */
package com.lorleren.smallcraft.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public abstract class TitleScreenMixin {

	@Inject(method = "method_25394", at = @At("TAIL")) // render method
	private void drawSmallCraftText(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
		String text = "SmallCraft";
		// This value is both the top margin and the right margin. For example, with a width of 320
		// and text 60 wide, x = 320 - 60 - 4 = 256 and y = 4.
		int padding = 4;
		// Right-aligns the text.
		int x = context.method_51421() - class_310.method_1551().field_1772.method_1727(text) - padding;
		context.method_25303(class_310.method_1551().field_1772, text, x, padding, 0xFFFFFF);
	}
}
