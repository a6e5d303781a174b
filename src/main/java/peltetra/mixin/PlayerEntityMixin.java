/*
 * Runs at the start of every server-side player tick and looks for a medi-gun in either hand, main
 * hand first. When the player sneaks while moving upward, it calls MediGunItem.activateUberCharge,
 * using a per-player flag so each press activates once.
 */
package peltetra.mixin;

import peltetra.item.MediGunItem;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    /**
     * Added to each player. It stays true while the condition holds and clears on the first tick
     * it fails, so five rising sneak ticks give one call. It is set even when the charge was not
     * full, so a failed attempt is not retried until the player releases.
     */
    private boolean peltetra$triggerHeld = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void peltetra$onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        if (!player.method_37908().field_9236) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            class_1799 offHand = player.method_5998(class_1268.field_5810);

            class_1799 mediGunStack = null;
            if (mainHand.method_7909() instanceof MediGunItem) {
                mediGunStack = mainHand;
            } else if (offHand.method_7909() instanceof MediGunItem) {
                mediGunStack = offHand;
            }

            // Sneaking while moving upward activates the ubercharge once until released
            if (mediGunStack != null && player.method_5715() && player.method_18798().field_1351 > 0.0) {
                if (!peltetra$triggerHeld) {
                    MediGunItem.activateUberCharge(player, mediGunStack);
                    peltetra$triggerHeld = true;
                }
            } else {
                peltetra$triggerHeld = false;
            }
        }
    }
}
