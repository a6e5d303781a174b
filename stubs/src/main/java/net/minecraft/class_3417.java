package net.minecraft;

// Stand-in for Minecraft's sound events that the mod plays.
public enum class_3417 { field_14891, field_14703 }
