/*
 * Registers one medi-gun item with a stack size of 1 under the mod's namespace when the class
 * loads. During initialization it adds a stack of that item to a vanilla creative tab. All item
 * behaviour lives in MediGunItem.
 */
package peltetra;

import peltetra.item.MediGunItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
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
    public static final String MOD_ID = "peltetra";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Declared before PELTETRA_ITEM because static fields initialize in order, and the item's
     * settings read this key.
     */
    public static final class_5321<class_1792> PELTETRA_ITEM_KEY = class_5321.method_29179(
            class_7924.field_41197,
            class_2960.method_60655(MOD_ID, "peltetra")
    );

    public static final class_1792 PELTETRA_ITEM = class_2378.method_39197(
            class_7923.field_41178,
            PELTETRA_ITEM_KEY,
            new MediGunItem(new class_1792.class_1793()
                    .method_63686(PELTETRA_ITEM_KEY)
                    .method_7889(1))
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Medi-Gun Mod!");

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45420(new class_1799(PELTETRA_ITEM));
        });

        LOGGER.info("Medi-Gun Mod initialized successfully!");
    }
}
