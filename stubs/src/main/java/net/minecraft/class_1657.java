package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's player: sneaking, velocity, a profile and the messages sent to it.
public class class_1657 extends class_1309 {
    public final List<Message> messages = new ArrayList<>();
    public boolean sneaking;
    public class_243 velocity = new class_243(0, 0, 0);
    private final GameProfile profile;

    public record Message(class_2561 text, boolean overlay) {}

    public class_1657(class_1937 world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    /** The player's tick; the mixins inject at its head. */
    public void method_5773() {
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        messages.add(new Message(text, overlay));
    }

    /** The server of the player's world; none on the client. */
    public MinecraftServer method_5682() {
        return method_37908() instanceof class_3218 world ? world.server : null;
    }

    public GameProfile method_7334() {
        return profile;
    }
}
