package dev.lantadex.compat.walkers;

import tocraft.walkers.integrations.AbstractIntegration;

/**
 * Registers Lantadex trait implementations with Walkers.
 */
public final class LantadexWalkersIntegration extends AbstractIntegration {
    /**
     * Walkers integration hook; all trait registration is delegated to LantadexWalkersTraits.
     */
    @Override
    public void registerTraits() {
        LantadexWalkersTraits.register();
    }
}
