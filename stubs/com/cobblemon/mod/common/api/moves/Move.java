// Stand-in for Cobblemon's Move: a move's name, display name and power, as whoever builds it gives them.
package com.cobblemon.mod.common.api.moves;

import net.minecraft.network.chat.Component;

public class Move {
    private final String name;
    private final Component displayName;
    private final double power;

    public Move(String name, Component displayName, double power) {
        this.name = name;
        this.displayName = displayName;
        this.power = power;
    }

    public String getName() { return name; }

    public Component getDisplayName() { return displayName; }

    public double getPower() { return power; }
}
