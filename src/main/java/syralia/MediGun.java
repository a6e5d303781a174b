/*
 * Registers red and blue medi-gun items, each with a stack size of 1, and handles the client's
 * activation request. The empty UberChargePayload is registered as a client-to-server type, and
 * its receiver finds a medi-gun in the sender's hands, main hand first. It then calls
 * MediGunItem.activateUberCharge, which itself decides whether the charge allows activation. Both
 * items are then added to a vanilla creative tab.
 */
package syralia;

import syralia.item.MediGunItem;
import syralia.network.UberChargePayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediGun implements ModInitializer {
    public static final String MOD_ID = "medi-gun-boqsjmtv";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Red Medi-Gun
    public static final class_5321<class_1792> RED_PELTETRA_KEY = class_5321.method_29179(
            class_7924.field_41197,
            class_2960.method_60655(MOD_ID, "red_peltetra")
    );

    public static final class_1792 RED_PELTETRA = class_2378.method_39197(
            class_7923.field_41178,
            RED_PELTETRA_KEY,
            new MediGunItem(MediGunItem.Color.RED, new class_1792.class_1793()
                    .method_63686(RED_PELTETRA_KEY)
                    .method_7889(1))
    );

    // Blue Medi-Gun
    public static final class_5321<class_1792> BLUE_PELTETRA_KEY = class_5321.method_29179(
            class_7924.field_41197,
            class_2960.method_60655(MOD_ID, "blue_peltetra")
    );

    public static final class_1792 BLUE_PELTETRA = class_2378.method_39197(
            class_7923.field_41178,
            BLUE_PELTETRA_KEY,
            new MediGunItem(MediGunItem.Color.BLUE, new class_1792.class_1793()
                    .method_63686(BLUE_PELTETRA_KEY)
                    .method_7889(1))
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Medi-Gun Mod!");

        // Register network packets
        PayloadTypeRegistry.playC2S().register(UberChargePayload.ID, UberChargePayload.CODEC);

        // Register receiver for uber charge activation
        ServerPlayNetworking.registerGlobalReceiver(UberChargePayload.ID, (payload, context) -> {
            // The handler's work is queued on the server with execute, and a null player ends it
            // with no effect.
            context.server().execute(() -> {
                var player = context.player();
                if (player == null) return;

                class_1799 mainHand = player.method_6047();
                class_1799 offHand = player.method_6079();

                // The payload carries no data, so the server checks the sender's own hands rather
                // than relying on the client's check. A player holding two medi-guns spends only
                // the main-hand one.
                if (mainHand.method_7909() instanceof MediGunItem) {
                    MediGunItem.activateUberCharge(player, mainHand);
                } else if (offHand.method_7909() instanceof MediGunItem) {
                    MediGunItem.activateUberCharge(player, offHand);
                }
            });
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45420(new class_1799(RED_PELTETRA));
            entries.method_45420(new class_1799(BLUE_PELTETRA));
        });

        LOGGER.info("Medi-Gun Mod initialized successfully!");
    }
}
