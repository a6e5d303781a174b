package net.minecraft;

import java.io.ByteArrayOutputStream;

// Stand-in for Minecraft's packet buffer: bytes written, or bytes to read.
public class class_9129 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final byte[] readable;

    public class_9129() {
        this(new byte[0]);
    }

    public class_9129(byte[] readable) {
        this.readable = readable;
    }

    public byte[] written() {
        return written.toByteArray();
    }

    public int readableBytes() {
        return readable.length;
    }
}
