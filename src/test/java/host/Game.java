package host;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/**
 * The game's part, for the example and the tests: starts the mod as the loader does and drives a
 * server world, its players and the client.
 */
public final class Game {
    /** What a full charge gives, in effect order. */
    public static final List<class_1293> UBER_EFFECTS = List.of(new class_1293(class_1294.field_5907, 200, 4),
            new class_1293(class_1294.field_5904, 200, 1), new class_1293(class_1294.field_5910, 200, 1),
            new class_1293(class_1294.field_5912, 200, 0));
    private static boolean started;

    /** Main entrypoints, then client ones, once per JVM as in the game. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_1792 item(String namespace, String path) {
        return class_7923.field_41178.get(class_2960.method_60655(namespace, path));
    }

    public static List<class_1799> toolsTab() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        return entries.stacks;
    }

    public static class_3218 serverWorld() {
        return new class_3218(new MinecraftServer());
    }

    /** A player at the origin with a new stack of the item in its main hand. */
    public static class_1657 player(class_1937 world, String name, class_1792 item) {
        class_1657 player = world.spawn(new class_1657(world, new GameProfile(UUID.randomUUID(), name)));
        player.setStackInHand(class_1268.field_5808, new class_1799(item));
        return player;
    }

    public static class_1309 injuredMob(class_1937 world, double x) {
        class_1309 mob = world.spawn(new class_1309(world));
        mob.setPos(x, 0, 0);
        mob.setHealth(10);
        return mob;
    }

    public static class_1269 use(class_1657 player) {
        return player.method_6047().method_7909().method_7836(player.method_37908(), player, class_1268.field_5808);
    }

    /** Uses the main-hand gun on the mob the given number of times, the mob hurt again before each. */
    public static void heal(class_1657 player, class_1309 mob, int uses) {
        for (int i = 0; i < uses; i++) {
            mob.setHealth(10);
            use(player);
        }
    }

    /** The charge stored on the stack, or null where none is stored. */
    public static Integer charge(class_1799 stack) {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463().method_10550("UberCharge").orElse(null);
    }

    /** One server tick with the player sneaking, moving up or not. */
    public static void sneakTick(class_1657 player, boolean sneaking, boolean rising) {
        player.sneaking = sneaking;
        player.velocity = new class_243(0, rising ? 0.42 : 0, 0);
        player.method_37908().tick();
    }

    /** Joins the client to the server's player; the client's player holds what that player holds. */
    public static class_1657 joinClient(class_1657 serverPlayer) {
        class_1937 clientWorld = new class_1937(true);
        class_1657 clientPlayer = clientWorld.spawn(new class_1657(clientWorld, serverPlayer.method_7334()));
        clientPlayer.setStackInHand(class_1268.field_5808, serverPlayer.method_6047());
        clientPlayer.setStackInHand(class_1268.field_5810, serverPlayer.method_6079());
        class_310.getInstance().field_1724 = clientPlayer;
        class_310.getInstance().serverPlayer = serverPlayer;
        return clientPlayer;
    }

    /** J pressed, then one client tick. */
    public static void pressJ() {
        class_304.press(GLFW.GLFW_KEY_J);
        class_310.getInstance().tick();
    }

    public static void pressUberKey(class_1657 serverPlayer) {
        joinClient(serverPlayer);
        pressJ();
    }

    public static String lastMessage(class_1657 player) {
        return player.messages.get(player.messages.size() - 1).text().string();
    }
}
