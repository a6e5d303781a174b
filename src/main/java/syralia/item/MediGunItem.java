/*
 * Implements a healing item: on use it heals the first hurt living entity near the user, draws a
 * coloured particle line to it, gives it regeneration and adds one point of charge stored on the
 * item stack. All per-stack state (charge, last target, last heal tick and further tick values)
 * lives in one custom-data compound, read by the getters and rewritten whole by each setter. The
 * public static activateUberCharge spends a full charge on the last target healed within 60 ticks,
 * or on the player, and puts player targets on a colour team.
 */
package syralia.item;

import java.util.List;

import net.minecraft.class_124;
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
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class MediGunItem extends class_1792 {
    /**
     * The colour picks the beam particle in method_7836, and the team name and team colour in
     * activateUberCharge.
     */
    public enum Color { RED, BLUE }
    private final Color color;

    public Color getColor() {
        return color;
    }

    /**
     * These keys and LAST_USE_KEY share one compound on the stack, so each name must stay distinct
     * or one value overwrites another.
     */
    private static final String CHARGE_KEY = "UberCharge";
    private static final String LAST_TARGET_KEY = "LastTarget";
    private static final String LAST_HEAL_TICK_KEY = "LastHealTick";
    private static final String GLOW_UNTIL_TICK_KEY = "GlowUntil";
    /**
     * With CHARGE_RATE 1, an empty gun needs 100 successful heals to reach full charge.
     */
    private static final int MAX_CHARGE = 100;
    private static final int CHARGE_RATE = 1; // Charge per heal
    /**
     * The search box is the user's block expanded by 8 on every side, so it is a 17-block cube and
     * not a sphere.
     */
    private static final int HEALING_RANGE = 8; // Blocks
    private static final float HEALING_AMOUNT = 2.0f;
    private static final int UBER_DURATION = 200; // 10 seconds

    public MediGunItem(Color color, class_1792.class_1793 settings) {
        super(settings);
        this.color = color;
    }
    private static final String LAST_USE_KEY = "LastUse";

    public MediGunItem(class_1792.class_1793 settings) {
        super(settings);
        this.color = Color.RED; // Default to red
    }

    /**
     * Charge is clamped to MAX_CHARGE when written, so this is true exactly when the stored charge
     * equals 100.
     */
    public boolean method_7886(class_1799 stack) {
        return getUberCharge(stack) >= MAX_CHARGE;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // On the client side nothing is healed or stored, and the use still reports the same
        // result as a successful heal.
        if (!world.field_9236) {
            // Find nearby damaged living entities
            List<class_1309> nearbyEntities = world.method_8390(
                class_1309.class,
                new class_238(user.method_24515()).method_1014(HEALING_RANGE),
                entity -> entity != user && entity.method_6032() < entity.method_6063()
            );

            // The filter drops the user and any entity already at full health, so standing next to
            // unhurt mobs gives the "no targets" message.
            if (!nearbyEntities.isEmpty()) {
                // Heal the first entity found
                class_1309 target = nearbyEntities.get(0);
                target.method_6025(HEALING_AMOUNT);
                // The target's id and the heal tick are what getLastTargetEntity later checks to
                // choose who gets the ubercharge.
                setLastTarget(stack, target.method_5667());
                setLastHealTick(stack, world.method_8510());

                // Particle beam effect from player to target
                class_243 from = user.method_33571();
                class_243 to = target.method_33571();
                class_243 dir = to.method_1020(from);
                // 12 steps give 13 points, both ends included; for a target 6 blocks away the
                // points fall 0.5 blocks apart.
                int steps = 12;
                for (int i = 0; i <= steps; i++) {
                    // The cast keeps t fractional; integer division would give 0 for every point
                    // but the last.
                    double t = (double)i / steps;
                    double px = from.field_1352 + dir.field_1352 * t;
                    double py = from.field_1351 + dir.field_1351 * t;
                    double pz = from.field_1350 + dir.field_1350 * t;
                    class_2400 particle = (color == Color.RED)
                        ? class_2398.field_11240
                        : class_2398.field_22246;
                    ((class_3218)world).method_65096(particle, px, py, pz, 2, 0.02, 0.02, 0.02, 0);
                }

                // Add regeneration effect
                target.method_6092(new class_1293(class_1294.field_5924, 60, 1));

                // Charge the ubercharge
                int currentCharge = getUberCharge(stack);
                // At 99 the write stores min(100, 100) = 100; at 100 no write happens, so a full
                // gun keeps its charge without rewriting the stack.
                if (currentCharge < MAX_CHARGE) {
                    setUberCharge(stack, Math.min(currentCharge + CHARGE_RATE, MAX_CHARGE));
                }

                // Play sound effect
                world.method_43128(
                    null,
                    user.method_23317(),
                    user.method_23318(),
                    user.method_23321(),
                    class_3417.field_14891,
                    class_3419.field_15248,
                    0.3f, 1.5f
                );

                // Show the charge level, or that ubercharge is ready
                if (currentCharge >= MAX_CHARGE) {
                    user.method_7353(class_2561.method_43470("§6UBERCHARGE READY! Press J to activate!"), true);
                } else {
                    // The charge is read again here so the number shown includes this heal's
                    // point.
                    user.method_7353(class_2561.method_43470("§9Ubercharge: " + getUberCharge(stack) + "%"), true);
                }

                return class_1269.field_5812;
            } else {
                user.method_7353(class_2561.method_43470("§cNo targets in range to heal!"), true);
                // A different result from the heal branch is returned when nothing was healed.
                return class_1269.field_5811;
            }
        }

        return class_1269.field_5812;
    }

    /**
     * Does nothing below full charge. The stack's item must be a MediGunItem, because its colour
     * is read by cast when the target is a player.
     */
    public static void activateUberCharge(class_1657 player, class_1799 stack) {
        if (getUberCharge(stack) >= MAX_CHARGE) {
            class_1309 target = getLastTargetEntity(player, stack);
            // With no recent, nearby last target the player gets the effects.
            if (target == null) target = player;
            target.method_6092(new class_1293(class_1294.field_5907, UBER_DURATION, 4)); // Resistance
            target.method_6092(new class_1293(class_1294.field_5904, UBER_DURATION, 1)); // Speed
            target.method_6092(new class_1293(class_1294.field_5910, UBER_DURATION, 1)); // Strength
            target.method_6092(new class_1293(class_1294.field_5912, UBER_DURATION, 0)); // Glowing
            // Add to a team in the gun's colour for the outline
            if (target instanceof class_1657 playerTarget) {
                MinecraftServer server = playerTarget.method_5682();
                if (server != null) {
                    class_2995 board = server.method_3845();
                    String teamName = ((MediGunItem) stack.method_7909()).getColor() == Color.RED
                        ? "peltetra_red" : "peltetra_blue";
                    class_268 team = board.method_1153(teamName);
                    // The team is created on first use and reused afterwards, so repeated
                    // activations do not fail on an existing name.
                    if (team == null) team = board.method_1171(teamName);
                    team.method_1141(((MediGunItem) stack.method_7909()).getColor() == Color.RED
                        ? class_124.field_1061 : class_124.field_1078);
                    // Membership is recorded by the target's profile name.
                    board.method_1172(playerTarget.method_7334().getName(), team);
                }
            }
            // The charge is cleared only after every effect has been applied.
            setUberCharge(stack, 0);
            player.method_37908().method_43128(
                null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_14703,
                class_3419.field_15248,
                1.0f, 1.2f
            );
            player.method_7353(class_2561.method_43470("§6§lUBERCHARGE ACTIVATED!"), false);
        }
    }

    // --- NBT Helpers ---
    private static int getUberCharge(class_1799 stack) {
        // A stack without the component reads as an empty compound, and a missing key yields 0.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        return nbt.method_10550(CHARGE_KEY).orElse(0);
    }
    /**
     * The existing compound is copied into a new one and the whole component is written back, so
     * the other keys survive while this one changes.
     */
    private static void setUberCharge(class_1799 stack, int charge) {
        class_2487 nbt = new class_2487();
        nbt.method_10543(stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463());
        nbt.method_10569(CHARGE_KEY, charge);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    private static long getLastUse(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        // A stack that never stored the key reads as 0.
        return nbt.method_10537(LAST_USE_KEY).orElse(0L);
    }
    private static void setLastUse(class_1799 stack, long time) {
        class_2487 nbt = new class_2487();
        nbt.method_10543(stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463());
        nbt.method_10544(LAST_USE_KEY, time);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    // --- NBT: Track last healed target
    private static void setLastTarget(class_1799 stack, java.util.UUID uuid) {
        class_2487 nbt = new class_2487();
        nbt.method_10543(stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463());
        // The id is stored as its text form and parsed back by getLastTargetUuid.
        nbt.method_10582(LAST_TARGET_KEY, uuid.toString());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    private static java.util.UUID getLastTargetUuid(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        String s = nbt.method_10558(LAST_TARGET_KEY).orElse("");
        // A missing key gives an empty string, which fromString rejects, so a stack that never
        // healed returns null instead of throwing.
        try { return java.util.UUID.fromString(s); } catch (Exception e) { return null; }
    }
    private static void setLastHealTick(class_1799 stack, long tick) {
        class_2487 nbt = new class_2487();
        nbt.method_10543(stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463());
        nbt.method_10544(LAST_HEAL_TICK_KEY, tick);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    private static long getLastHealTick(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        // Reads 0 when no heal was ever recorded, which makes the 60-tick check in
        // getLastTargetEntity fail for any world time above 60.
        return nbt.method_10537(LAST_HEAL_TICK_KEY).orElse(0L);
    }
    private static void setGlowUntilTick(class_1799 stack, long tick) {
        class_2487 nbt = new class_2487();
        nbt.method_10543(stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463());
        nbt.method_10544(GLOW_UNTIL_TICK_KEY, tick);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    /**
     * Public, and reads 0 when the key was never written.
     */
    public static long getGlowUntilTick(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        return nbt.method_10537(GLOW_UNTIL_TICK_KEY).orElse(0L);
    }

    private static class_1309 getLastTargetEntity(class_1657 player, class_1799 stack) {
        java.util.UUID id = getLastTargetUuid(stack);
        if (id == null) return null;
        // This search reaches 24 blocks, wider than HEALING_RANGE, so a target can move away after
        // the heal and still be found.
        List<class_1309> nearby = player.method_37908().method_8390(
            class_1309.class,
            new class_238(player.method_24515()).method_1014(24),
            e -> e.method_5667().equals(id)
        );
        if (nearby.isEmpty()) return null;
        // Example: healed at tick 1000, activation at 1060 gives 60 and keeps the target; at 1061
        // it gives 61 and the player is used instead.
        if (player.method_37908().method_8510() - getLastHealTick(stack) > 60) return null; // Only a target healed within the last 60 ticks
        return nearby.get(0);
    }

    @Override
    public class_1799 method_7854() {
        // The charge is written at once so a fresh stack already carries the component with 0.
        class_1799 stack = new class_1799(this);
        setUberCharge(stack, 0);
        return stack;
    }
}
