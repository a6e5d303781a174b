/*
 * Runs the mods once outside the game and prints what each job did. It covers the first gun's
 * heal, charge, sneak release and empty use, then each colour of the second mod's gun healing a
 * player and the J key putting that player on a team. Each step reads state the earlier ones left,
 * so the calls keep this order.
 */
package host;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_268;
import net.minecraft.class_3218;

/** Plays each job of the mod once in the stand-in game and prints what the mod's code did. */
public final class Example {
    public static void main(String[] args) {
        // Must come first: items, tab entries and the key binding exist only once the entrypoints
        // have run.
        Game.start();
        for (class_1799 stack : Game.toolsTab()) System.out.println("tools tab: " + stack.method_7909());

        class_1792 gun = Game.item("peltetra", "peltetra");
        class_3218 world = Game.serverWorld();
        class_1657 medic = Game.player(world, "Medic", gun);
        class_1309 mob = Game.injuredMob(world, 3);
        // A fresh default stack already stores a charge of 0, not null.
        System.out.println("default stack charge " + Game.charge(gun.method_7854()));
        System.out.println("use: " + Game.use(medic) + ", mob health " + mob.method_6032() + ", " + mob.effects.values()
                + ", charge " + Game.charge(medic.method_6047()) + ", '" + Game.lastMessage(medic) + "'");
        // The mob is hurt back to 10 before each use so it stays a target; from 1 the charge
        // climbs to 100 and stops there, and the message turns to the ready line.
        Game.heal(medic, mob, 100);
        System.out.println("100 uses more: charge " + Game.charge(medic.method_6047()) + ", '"
                + Game.lastMessage(medic) + "', glint " + gun.method_7886(medic.method_6047()));
        Game.sneakTick(medic, true, true);
        System.out.println("sneak and rise: " + medic.effects.values() + ", charge " + Game.charge(medic.method_6047())
                + ", '" + Game.lastMessage(medic) + "'");
        world.remove(mob);
        System.out.println("no target: " + Game.use(medic) + ", '" + Game.lastMessage(medic) + "'");

        for (String colour : new String[] {"red", "blue"}) {
            gun = Game.item("medi-gun-boqsjmtv", colour + "_peltetra");
            // A new world per colour keeps the last round's particles out of this count.
            world = Game.serverWorld();
            medic = Game.player(world, "Medic", gun);
            class_1657 heavy = Game.player(world, "Heavy", null);
            heavy.setPos(2, 0, 0);
            Game.heal(medic, heavy, 100);
            System.out.println(colour + " gun, 100 uses on a player: charge " + Game.charge(medic.method_6047())
                    + ", glint " + gun.method_7886(medic.method_6047()) + ", " + world.particles.size() / 100 + " beam points a use of "
                    + world.particles.get(0).count() + " " + world.particles.get(0).type().name());
            Game.pressUberKey(medic);
            class_268 team = world.server.method_3845().method_1153("peltetra_" + colour);
            System.out.println("J: patient " + heavy.effects.values() + ", team " + team.getColor() + " " + team.members
                    + ", charge " + Game.charge(medic.method_6047()) + ", '" + Game.lastMessage(medic) + "'");
        }
    }
}
