/*
 * Heals one injured living entity near the user on each server-side use and builds a charge from 0
 * to 100, stored in the stack's custom NBT data. activateUberCharge, called from outside the item,
 * spends a full charge on several status effects for the holder. Every charge read and write goes
 * through getUberCharge and setUberCharge, which share one compound with the LastUse helpers.
 */
package peltetra.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class MediGunItem extends class_1792 {
    private static final String CHARGE_KEY = "UberCharge";
    private static final String LAST_USE_KEY = "LastUse";
    /**
     * With MAX_CHARGE 100 and CHARGE_RATE 1, a full charge takes 100 successful heals, and the
     * percentage shown equals the raw charge.
     */
    private static final int MAX_CHARGE = 100;
    private static final int CHARGE_RATE = 1;
    private static final int HEALING_RANGE = 8;
    private static final float HEALING_AMOUNT = 2.0f; // 1 heart
    private static final int UBER_DURATION = 200; // 10 seconds

    public MediGunItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Turns true only when the stored charge reaches MAX_CHARGE; the clamp in method_7836
        // keeps it from going higher.
        return getUberCharge(stack) >= MAX_CHARGE;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The client side skips all of this and falls through to the success result, so healing
        // and charge change only on the server.
        if (!world.field_9236) {
            // Find nearby injured entities other than the user
            List<class_1309> nearbyEntities = world.method_8390(
                    class_1309.class,
                    new class_238(user.method_24515()).method_1014(HEALING_RANGE),
                    entity -> entity != user && entity.method_6032() < entity.method_6063()
            );

            if (!nearbyEntities.isEmpty()) {
                // No sorting is applied, so the target is whichever entity the query lists first,
                // not necessarily the nearest.
                class_1309 target = nearbyEntities.get(0);
                target.method_6025(HEALING_AMOUNT);
                target.method_6092(new class_1293(class_1294.field_5924, 60, 1));

                // Charge up ubercharge
                int currentCharge = getUberCharge(stack);
                if (currentCharge < MAX_CHARGE) {
                    // Math.min clamps at MAX_CHARGE: 99 becomes 100, and at 100 no write happens.
                    setUberCharge(stack, Math.min(currentCharge + CHARGE_RATE, MAX_CHARGE));
                }

                world.method_43128(
                        null,
                        user.method_23317(),
                        user.method_23318(),
                        user.method_23321(),
                        class_3417.field_14891,
                        class_3419.field_15248,
                        0.3F,
                        1.5F
                );

                // This tests the value read before this heal, so the heal that takes 99 to 100
                // still prints "Ubercharge: 100%". The ready message appears only from the next
                // heal on.
                if (currentCharge >= MAX_CHARGE) {
                    user.method_7353(class_2561.method_43470("\u00A76UBERCHARGE READY! Press J to activate!"), true);
                } else {
                    user.method_7353(class_2561.method_43470("\u00A79Ubercharge: " +
                            getUberCharge(stack) + "%"), true);
                }

                return class_1269.field_5812;
            } else {
                user.method_7353(class_2561.method_43470("\u00A7cNo targets in range to heal!"), true);
                return class_1269.field_5811;
            }
        }

        return class_1269.field_5812;
    }

    public static void activateUberCharge(class_1657 player, class_1799 stack) {
        // Below full charge the call does nothing and gives no feedback. At full charge it applies
        // four effects for UBER_DURATION ticks and empties the charge, so one fill fires only
        // once.
        if (getUberCharge(stack) >= MAX_CHARGE) {
            player.method_6092(new class_1293(class_1294.field_5907, UBER_DURATION, 4));
            player.method_6092(new class_1293(class_1294.field_5904, UBER_DURATION, 1));
            player.method_6092(new class_1293(class_1294.field_5910, UBER_DURATION, 1));
            player.method_6092(new class_1293(class_1294.field_5912, UBER_DURATION, 0));

            setUberCharge(stack, 0);

            player.method_37908().method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14703,
                    class_3419.field_15248,
                    1.0F, 1.2F
            );

            player.method_7353(class_2561.method_43470("\u00A76\u00A7lUBERCHARGE ACTIVATED!"), false);
        }
    }

    private static int getUberCharge(class_1799 stack) {
        // A stack without custom data falls back to the empty component, and a missing key reads
        // as 0.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        return nbt.method_10550(CHARGE_KEY).orElse(0);
    }

    private static void setUberCharge(class_1799 stack, int charge) {
        // Builds a new compound, copies the existing entries in, then overwrites only CHARGE_KEY,
        // so other keys such as LAST_USE_KEY survive the write.
        class_2487 nbt = new class_2487();
        nbt.method_10543(stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463());
        nbt.method_10569(CHARGE_KEY, charge);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private static long getLastUse(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        return nbt.method_10537(LAST_USE_KEY).orElse(0L);
    }

    private static void setLastUse(class_1799 stack, long time) {
        class_2487 nbt = new class_2487();
        nbt.method_10543(stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463());
        nbt.method_10544(LAST_USE_KEY, time);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    @Override
    public class_1799 method_7854() {
        // Writes charge 0 explicitly, so fresh stacks carry the key from the start.
        class_1799 stack = new class_1799(this);
        setUberCharge(stack, 0);
        return stack;
    }
}
