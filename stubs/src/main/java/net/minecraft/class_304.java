package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's key binding: counts presses of its key code.
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    public final String translationKey;
    public final int code;
    public final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    /** The game's key handler: one press of the key with this code. */
    public static void press(int code) {
        ALL.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
