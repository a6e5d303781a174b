package net.minecraft;

// Stand-in for Minecraft's simple particle type.
public record class_2400(String name) {}
