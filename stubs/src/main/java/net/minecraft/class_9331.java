package net.minecraft;

// Stand-in for Minecraft's data component type; its identity is the key on a stack.
public final class class_9331<T> {}
