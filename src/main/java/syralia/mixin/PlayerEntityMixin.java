package syralia.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The syralia$ prefix keeps added members from clashing with other members merged into
 * class_1657.
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    private boolean syralia$jKeyPressed = false;
    
    @Inject(method = "tick", at = @At("HEAD"))
    private void syralia$onPlayerTick(CallbackInfo ci) {
    }
}
