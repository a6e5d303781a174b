package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

// Stand-in for Fabric Loader's launch, as a Java agent: hands every mod's mixin configs to Mixin,
// then passes each class through Mixin's transformer as it loads.
public final class LoaderAgent {
    private static final String[] UNTOUCHED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/"};

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (JsonObject mod : FabricLoader.getInstance().getMods()) {
            JsonArray configs = mod.getAsJsonArray("mixins");
            if (configs == null) continue;
            for (JsonElement config : configs) Mixins.addConfiguration(config.getAsString());
        }
        // Mixin keeps gotoPhase to itself; a launcher moves it on by reflection.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null) return null;
                for (String prefix : UNTOUCHED) {
                    if (name.startsWith(prefix)) return null;
                }
                String className = name.replace('/', '.');
                // Every class outside these prefixes passes through Mixin here; Fabric Loader
                // transforms only classes its own class loader defines.
                return StandInMixinService.transformer.transformClassBytes(className, className, bytes);
            }
        });
    }
}
