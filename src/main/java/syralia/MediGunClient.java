/*
 * Binds J to an activation key and, at the end of each client tick, sends an empty
 * UberChargePayload if the key was pressed while the local player holds a medi-gun.
 */
package syralia;

import syralia.item.MediGunItem;
import syralia.network.UberChargePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class MediGunClient implements ClientModInitializer {
    private static class_304 UBER_KEY;

    @Override
    public void onInitializeClient() {
        // Register keybinding for Ubercharge (J key)
        UBER_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.syralia.uber",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                "category.syralia.controls"
        ));

        // Check for keypress
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips ticks with no local player, since the hand checks below dereference it.
            if (client.field_1724 == null) return;

            // Send packet to server if the player is holding a medi-gun
            if (UBER_KEY.method_1436() && (client.field_1724.method_6047().method_7909() instanceof MediGunItem ||
                    client.field_1724.method_6079().method_7909() instanceof MediGunItem)) {
                ClientPlayNetworking.send(new UberChargePayload());
            }
        });

        MediGun.LOGGER.info("Medi-Gun Mod Client Initializer loaded.");
    }
}
