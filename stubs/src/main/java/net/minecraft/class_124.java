package net.minecraft;

// Stand-in for Minecraft's text formatting colours.
public enum class_124 { field_1061, field_1078 }
