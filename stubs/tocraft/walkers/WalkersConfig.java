// Stand-in for the Walkers mod's server config: the settings the mod reads.
package tocraft.walkers;

public class WalkersConfig {
    /** Whether a shape's max health becomes the player's. */
    public boolean scalingHealth = false;
    /** The highest max health a shape can give. */
    public int maxHealth = 40;
}
