package peltetra;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import host.Game;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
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
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MediGunJobsTest {
    static {
        // Runs at class load, before any instance field looks the gun up in the registry.
        Game.start();
    }

    private final class_1792 gun = Game.item("peltetra", "peltetra");
    private final class_3218 world = Game.serverWorld();
    private final class_1657 medic = Game.player(world, "Medic", gun);
    private final class_1309 mob = Game.injuredMob(world, 3);

    @Test
    void p1StartRegistersTheItemAndItsTabEntry() {
        assertEquals(1, gun.getMaxCount());
        assertEquals(1, Game.toolsTab().stream().filter(stack -> stack.method_7909() == gun).count());
    }

    @Test
    void p2ClientStartLogsOnlyAndRegistersNothing() {
        var client = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0);
        // Taken before the call, so bindings other entrypoints added don't matter; the client
        // entrypoint must add none.
        int bindings = KeyBindingHelper.REGISTERED.size();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The log line goes to standard error, so System.err is swapped to catch it and restored
        // in finally.
        System.setErr(new PrintStream(log, true));
        try {
            client.onInitializeClient();
        } finally {
            System.setErr(err);
        }
        assertEquals("[main] INFO peltetra - Medi-Gun Mod Client Initializer loaded.", log.toString().strip());
        assertEquals(bindings, KeyBindingHelper.REGISTERED.size());
    }

    @Test
    void p3UseHealsTheFirstInjuredEntityAndCharges() {
        assertEquals(class_1269.field_5812, Game.use(medic));
        // 10 health plus 2 healed gives 12.
        assertEquals(12, mob.method_6032());
        assertEquals(new class_1293(class_1294.field_5924, 60, 1), mob.effects.get(class_1294.field_5924));
        assertEquals(1, Game.charge(medic.method_6047()));
        assertEquals(class_3417.field_14891, world.sounds.get(0));
        // One use adds one charge point, shown as a percentage and sent as an overlay.
        assertEquals("§9Ubercharge: 1%", Game.lastMessage(medic));
        assertTrue(medic.messages.get(0).overlay());
    }

    @Test
    void p4GlintOnlyAtFullChargeWhereChargeStopsAndTheNextUseSaysReady() {
        // 99 uses leave the charge at 99, so no glint; the 100th reaches full.
        Game.heal(medic, mob, 99);
        assertFalse(gun.method_7886(medic.method_6047()));
        Game.heal(medic, mob, 1);
        assertTrue(gun.method_7886(medic.method_6047()));
        assertEquals("§9Ubercharge: 100%", Game.lastMessage(medic));
        // A use at full charge keeps it at 100 and shows the ready line instead.
        Game.heal(medic, mob, 1);
        assertEquals(100, Game.charge(medic.method_6047()));
        assertEquals("§6UBERCHARGE READY! Press J to activate!", Game.lastMessage(medic));
    }

    @Test
    void p5DefaultStackStoresZeroCharge() {
        assertEquals(0, Game.charge(gun.method_7854()));
    }

    @Test
    void p6SneakAndRiseReleasesAFullCharge() {
        Game.heal(medic, mob, 100);
        // Sneaking while rising on a tick gives the user all four effects in order, resets the
        // charge to 0 and sends a chat line, not an overlay.
        Game.sneakTick(medic, true, true);
        assertEquals(Game.UBER_EFFECTS, List.copyOf(medic.effects.values()));
        assertEquals(0, Game.charge(medic.method_6047()));
        assertEquals(class_3417.field_14703, world.sounds.get(world.sounds.size() - 1));
        assertEquals("§6§lUBERCHARGE ACTIVATED!", Game.lastMessage(medic));
        assertFalse(medic.messages.get(medic.messages.size() - 1).overlay());
    }

    @Test
    void useWithNoInjuredEntityInRangeHealsNobodyAndPasses() {
        medic.setHealth(5);
        mob.setHealth(20);
        class_1309 far = Game.injuredMob(world, 9);
        // The injured medic itself is not healed, the full-health mob is skipped and the mob at
        // x=9 is out of range, so the use passes.
        assertEquals(class_1269.field_5811, Game.use(medic));
        assertEquals(5, medic.method_6032());
        assertEquals(10, far.method_6032());
        // With no heal the stack never gets a charge entry, so charge reads null, not 0.
        assertNull(Game.charge(medic.method_6047()));
        assertEquals("§cNo targets in range to heal!", Game.lastMessage(medic));
    }

    @Test
    void useOnTheClientOnlySucceeds() {
        class_1937 clientWorld = new class_1937(true);
        class_1657 player = Game.player(clientWorld, "Medic", gun);
        class_1309 injured = Game.injuredMob(clientWorld, 1);
        // On a client-side world the use succeeds but heals, charges and messages nothing.
        assertEquals(class_1269.field_5812, Game.use(player));
        assertEquals(10, injured.method_6032());
        assertNull(Game.charge(player.method_6047()));
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void sneakAndRiseFiresOncePerHoldAndAgainAfterRelease() {
        Game.heal(medic, mob, 100);
        Game.sneakTick(medic, true, true);
        Game.heal(medic, mob, 100);
        // Still sneaking from the last tick, rising again does not fire; a tick without rising
        // re-arms it.
        Game.sneakTick(medic, true, true);
        assertEquals(100, Game.charge(medic.method_6047()));
        Game.sneakTick(medic, true, false);
        Game.sneakTick(medic, true, true);
        assertEquals(0, Game.charge(medic.method_6047()));
    }

    @Test
    void sneakAndRiseTakesTheMainHandBeforeTheOffHandAndNeedsAFullCharge() {
        Game.heal(medic, mob, 100);
        class_1799 full = medic.method_6047();
        medic.setStackInHand(class_1268.field_5810, full);
        medic.setStackInHand(class_1268.field_5808, gun.method_7854());
        // An uncharged main-hand gun is checked first, so nothing fires and the full off-hand gun
        // keeps its charge.
        Game.sneakTick(medic, true, true);
        assertEquals(100, Game.charge(full));
        assertTrue(medic.effects.isEmpty());
        medic.setStackInHand(class_1268.field_5808, new class_1799(null));
        // After an empty main hand and a tick without sneaking, the off-hand gun fires.
        Game.sneakTick(medic, false, false);
        Game.sneakTick(medic, true, true);
        assertEquals(0, Game.charge(full));
    }
}
