// Stand-in for Cobblemon's Pokemon: its move set.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.moves.MoveSet;

public class Pokemon {
    private final MoveSet moveSet = new MoveSet();

    public MoveSet getMoveSet() { return moveSet; }
}
