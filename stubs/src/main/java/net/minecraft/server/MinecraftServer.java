package net.minecraft.server;

import net.minecraft.class_2995;

// Stand-in for Minecraft's server: its scoreboard and its task queue, run on the one thread here.
public class MinecraftServer {
    private final class_2995 scoreboard = new class_2995();

    public class_2995 method_3845() {
        return scoreboard;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
