package net.minecraft;

// Stand-in for Minecraft's particle types that the mod spawns.
public final class class_2398 {
    public static final class_2400 field_11240 = new class_2400("field_11240");
    public static final class_2400 field_22246 = new class_2400("field_22246");
}
