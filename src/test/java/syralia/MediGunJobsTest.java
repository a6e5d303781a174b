package syralia;

import java.util.List;

import host.Game;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_268;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;
import syralia.network.UberChargePayload;

import static org.junit.jupiter.api.Assertions.*;

class MediGunJobsTest {
    static {
        Game.start();
    }

    private final class_1792 red = Game.item(MediGun.MOD_ID, "red_peltetra");
    private final class_1792 blue = Game.item(MediGun.MOD_ID, "blue_peltetra");
    private final class_3218 world = Game.serverWorld();
    private final class_1657 medic = Game.player(world, "Medic", red);
    private final class_1309 mob = Game.injuredMob(world, 3);

    private static final class_1293 RESISTANCE = new class_1293(class_1294.field_5907, 200, 4);

    @Test
    void s1StartRegistersBothGunsThePayloadAndTheirTabEntries() {
        assertEquals(1, red.getMaxCount());
        assertEquals(1, blue.getMaxCount());
        assertNotNull(PayloadTypeRegistry.playC2S().codec(UberChargePayload.ID));
        assertTrue(Game.toolsTab().stream().map(class_1799::method_7909).toList().containsAll(List.of(red, blue)));
    }

    @Test
    void s2JSendsTheUberPayloadOnlyWhenTheClientHoldsAGun() {
        // Found by translation key, since other client entrypoints share the same binding list.
        class_304 key = KeyBindingHelper.REGISTERED.stream().filter(b -> b.translationKey.equals("key.syralia.uber")).findFirst().orElseThrow();
        assertEquals(org.lwjgl.glfw.GLFW.GLFW_KEY_J, key.code);
        assertEquals("category.syralia.controls", key.category);
        Game.heal(medic, mob, 100);
        class_1657 clientPlayer = Game.joinClient(medic);
        class_310.getInstance().tick();
        // Only the client's hand is emptied, yet J then sends nothing and the server gun keeps
        // 100, so the held-gun check runs on the client.
        clientPlayer.setStackInHand(class_1268.field_5808, new class_1799(null));
        Game.pressJ();
        assertEquals(100, Game.charge(medic.method_6047()));
        Game.pressUberKey(medic);
        assertEquals(0, Game.charge(medic.method_6047()));
    }

    @Test
    void s3UseHealsStoresTheTargetAndDrawsABeam() {
        // One tick first makes the stored heal tick 1.
        world.tick();
        Game.use(medic);
        assertEquals(12, mob.method_6032());
        assertEquals(1, Game.charge(medic.method_6047()));
        assertEquals("§9Ubercharge: 1%", Game.lastMessage(medic));
        // Medic at x=0, mob at x=3: 13 points of 2 particles each, point 6 at 1.5 and point 12 at
        // 3, so they lie 0.25 apart and the last one on the target.
        assertEquals(13, world.particles.size());
        assertTrue(world.particles.stream().allMatch(p -> p.type() == class_2398.field_11240 && p.count() == 2));
        assertEquals(1.5, world.particles.get(6).pos().field_1352);
        assertEquals(3, world.particles.get(12).pos().field_1352);
        var nbt = medic.method_6047().method_58695(net.minecraft.class_9334.field_49628, null).method_57463();
        // The stack's custom data keeps the target's UUID as a string and the world tick of the
        // heal.
        assertEquals(mob.method_5667().toString(), nbt.method_10558("LastTarget").orElseThrow());
        assertEquals(1L, nbt.method_10537("LastHealTick").orElseThrow());
        // A second player's blue gun draws its beam after the red one's 13 points, with another
        // particle type.
        Game.use(Game.player(world, "Other", blue));
        assertEquals(class_2398.field_22246, world.particles.get(13).type());
    }

    @Test
    void s4JGivesTheUberToTheLastHealedTarget() {
        Game.heal(medic, mob, 100);
        Game.pressUberKey(medic);
        // The heal's own effect comes first on the mob, so the four uber effects are entries 1 to
        // 4, in order.
        assertEquals(Game.UBER_EFFECTS, List.copyOf(mob.effects.values()).subList(1, 5));
        assertTrue(medic.effects.isEmpty());
        assertEquals(0, Game.charge(medic.method_6047()));
        assertEquals(class_3417.field_14703, world.sounds.get(world.sounds.size() - 1));
        assertEquals("§6§lUBERCHARGE ACTIVATED!", Game.lastMessage(medic));
    }

    @Test
    void s5GlintAtFullChargeAndDefaultStackAtZero() {
        assertEquals(0, Game.charge(blue.method_7854()));
        Game.heal(medic, mob, 99);
        assertFalse(red.method_7886(medic.method_6047()));
        Game.heal(medic, mob, 1);
        assertTrue(red.method_7886(medic.method_6047()));
    }

    @Test
    void uberGoesToTheUserWhenTheHealIsStaleOrTheTargetGone() {
        Game.heal(medic, mob, 100);
        // 60 ticks after the last heal still counts as recent and the mob gets the uber; after 61
        // the user does.
        for (int i = 0; i < 60; i++) world.tick();
        Game.pressUberKey(medic);
        assertEquals(RESISTANCE, mob.effects.get(class_1294.field_5907));

        Game.heal(medic, mob, 100);
        for (int i = 0; i < 61; i++) world.tick();
        Game.pressUberKey(medic);
        assertEquals(RESISTANCE, medic.effects.get(class_1294.field_5907));

        // Cleared so the check below cannot pass on the previous uber's effect.
        medic.effects.clear();
        Game.heal(medic, mob, 100);
        // A removed target sends the uber to the user even right after a heal.
        world.remove(mob);
        Game.pressUberKey(medic);
        assertEquals(RESISTANCE, medic.effects.get(class_1294.field_5907));
    }

    @Test
    void uberOnAPlayerJoinsTheTeamOfTheGunsColour() {
        class_1657 heavy = Game.player(world, "Heavy", null);
        heavy.setPos(2, 0, 0);
        // The mob is kept at full health so each round heals the heavy; red, blue, then red leaves
        // the heavy only on the red team.
        for (class_1657 user : new class_1657[] {medic, Game.player(world, "Medic2", blue), medic}) {
            mob.setHealth(20);
            Game.heal(user, heavy, 100);
            Game.pressUberKey(user);
        }
        class_268 redTeam = world.server.method_3845().method_1153("peltetra_red");
        class_268 blueTeam = world.server.method_3845().method_1153("peltetra_blue");
        assertEquals(class_124.field_1061, redTeam.getColor());
        assertEquals(class_124.field_1078, blueTeam.getColor());
        assertTrue(redTeam.members.contains("Heavy"));
        assertTrue(blueTeam.members.isEmpty());
    }

    @Test
    void jUsesTheMainHandBeforeTheOffHandAndNeedsAFullCharge() {
        Game.heal(medic, mob, 100);
        class_1799 full = medic.method_6047();
        medic.setStackInHand(class_1268.field_5810, full);
        // An uncharged main-hand gun blocks J despite the full off-hand one: nobody gets
        // resistance and the charge stays.
        medic.setStackInHand(class_1268.field_5808, red.method_7854());
        Game.pressUberKey(medic);
        assertEquals(100, Game.charge(full));
        assertNull(mob.effects.get(class_1294.field_5907));
        assertTrue(medic.effects.isEmpty());
    }
}
