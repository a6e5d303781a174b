package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// Stand-in for Fabric API's client networking: the payload goes through its codec to the server.
public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_9139<class_9129, class_8710> codec =
                (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codec(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479().id() + " is not registered");
        class_9129 out = new class_9129();
        codec.encode(out, payload);
        class_9129 in = new class_9129(out.written());
        class_8710 received = codec.decode(in);
        if (in.readableBytes() > 0) throw new IllegalStateException("Payload " + payload.method_56479().id() + " was not read whole");
        // Handled at once on the calling thread, where Fabric API sends it over the connection for
        // later handling.
        ServerPlayNetworking.receive(received, class_310.getInstance().serverPlayer);
    }
}
