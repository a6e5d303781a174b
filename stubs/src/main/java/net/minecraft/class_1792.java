package net.minecraft;

// Stand-in for Minecraft's item, with the members the mod overrides.
public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public int getMaxCount() {
        return settings.maxCount;
    }

    /** The item's identifier, as the game prints an item. */
    @Override
    public String toString() {
        return settings.key.value().toString();
    }

    public boolean method_7886(class_1799 stack) {
        // Always false here; Minecraft's item glints when its stack is enchanted.
        return false;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
