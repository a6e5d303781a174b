/*
 * Defines a network payload that carries no data: its ID combines the mod id with "uber_charge",
 * and its codec writes nothing and decodes a new empty record, so the packet's arrival is the
 * whole message.
 */
package syralia.network;

import syralia.MediGun;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UberChargePayload() implements class_8710 {
    public static final class_8710.class_9154<UberChargePayload> ID = new class_8710.class_9154<>(class_2960.method_60655(MediGun.MOD_ID, "uber_charge"));
    public static final class_9139<class_9129, UberChargePayload> CODEC = class_9139.method_56438(
        (payload, buf) -> encode(payload, buf),
        buf -> decode(buf)
    );
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
    private static UberChargePayload decode(class_9129 buf) {
        return new UberChargePayload();
    }
    /**
     * Nothing is written, which matches decode reading nothing from the buffer.
     */
    private static void encode(UberChargePayload payload, class_9129 buf) {}
}
