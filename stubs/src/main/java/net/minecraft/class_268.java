package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

// Stand-in for Minecraft's scoreboard team: its colour and members.
public class class_268 {
    public final Set<String> members = new LinkedHashSet<>();
    private class_124 color;

    public void method_1141(class_124 color) {
        this.color = color;
    }

    public class_124 getColor() {
        return color;
    }
}
