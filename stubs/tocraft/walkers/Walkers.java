// Stand-in for the Walkers mod's main class: its config.
package tocraft.walkers;

public final class Walkers {
    public static final WalkersConfig CONFIG = new WalkersConfig();

    private Walkers() {}
}
