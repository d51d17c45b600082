// Stand-in for Cobblemon's MoveSet: up to four moves by slot.
package com.cobblemon.mod.common.api.moves;

public class MoveSet {
    private final Move[] moves = new Move[4];

    /** The move in the slot, or null past the moves it holds. */
    public Move get(int index) {
        return index >= 0 && index < moves.length ? moves[index] : null;
    }

    public void setMove(int index, Move move) { moves[index] = move; }
}
