package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

// Stand-in for Minecraft's client: its player, and the server-side player it is joined as.
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1657 field_1724;
    public class_1657 serverPlayer;

    public static class_310 getInstance() {
        return INSTANCE;
    }

    /** One client tick; Fabric's end-of-tick event fires at its end. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
