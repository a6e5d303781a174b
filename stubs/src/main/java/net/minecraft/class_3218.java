package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's server world: the particles spawned in it.
public class class_3218 extends class_1937 {
    public final MinecraftServer server;
    public final List<Particles> particles = new ArrayList<>();

    public record Particles(class_2400 type, class_243 pos, int count) {}

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public void method_65096(class_2400 particle, double x, double y, double z, int count,
                             double deltaX, double deltaY, double deltaZ, double speed) {
        // Deltas and speed are ignored; Minecraft sends them to nearby players.
        particles.add(new Particles(particle, new class_243(x, y, z), count));
    }
}
