package com.mojang.authlib;

import java.util.UUID;

// Stand-in for authlib's game profile.
public record GameProfile(UUID id, String name) {
    public String getName() {
        return name;
    }
}
