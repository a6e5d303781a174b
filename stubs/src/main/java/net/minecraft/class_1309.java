package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

// Stand-in for Minecraft's living entity: position, health, effects and two hands.
public class class_1309 {
    public final Map<class_1294, class_1293> effects = new EnumMap<>(class_1294.class);
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private double x, y, z;
    private float health = 20.0f;
    private float maxHealth = 20.0f;

    public class_1309(class_1937 world) {
        this.world = world;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Eyes at a standing player's height. */
    public class_243 method_33571() {
        // Fixed here; Minecraft's eye height varies with entity type and pose.
        return new class_243(x, y + 1.62, z);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public void method_6025(float amount) {
        health = Math.min(health + amount, maxHealth);
    }

    /**
     * Always replaces and returns true here; Minecraft can refuse an effect and merges it with one
     * already present.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.computeIfAbsent(hand, h -> new class_1799(null));
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }
}
