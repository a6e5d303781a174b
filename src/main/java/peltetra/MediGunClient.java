/*
 * Client entry point that only logs that it loaded; it registers no client-side behaviour.
 */
package peltetra;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MediGunClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        MediGun.LOGGER.info("Medi-Gun Mod Client Initializer loaded.");
    }
}
