package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

// Stand-in for Minecraft's world: the entities in it, its time and the sounds played.
public class class_1937 {
    public final boolean field_9236;
    public final List<class_3417> sounds = new ArrayList<>();
    private final List<class_1309> entities = new ArrayList<>();
    private long time;

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public <T extends class_1309> T spawn(T entity) {
        entities.add(entity);
        return entity;
    }

    public void remove(class_1309 entity) {
        entities.remove(entity);
    }

    /** One game tick: time moves on and every player ticks. */
    public void tick() {
        time++;
        for (class_1309 entity : List.copyOf(entities)) {
            if (entity instanceof class_1657 player) player.method_5773();
        }
    }

    public long method_8510() {
        return time;
    }

    /** Entities of the class whose position lies in the box and that pass the predicate, in the order added. */
    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1309 entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound,
                             class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
