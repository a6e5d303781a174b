package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's scoreboard: teams by name.
public class class_2995 {
    private final Map<String, class_268> teams = new HashMap<>();

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team named " + name + " already exists");
        class_268 team = new class_268();
        teams.put(name, team);
        return team;
    }

    /** A member is in one team at a time. */
    public boolean method_1172(String member, class_268 team) {
        teams.values().forEach(other -> other.members.remove(member));
        return team.members.add(member);
    }
}
