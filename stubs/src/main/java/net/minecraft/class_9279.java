package net.minecraft;

// Stand-in for Minecraft's custom-data component: it hands out copies, so a change counts only
// once it is set back on the stack.
public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(new class_2487().method_10543(nbt));
    }

    public class_2487 method_57463() {
        return new class_2487().method_10543(nbt);
    }
}
