// Stand-in for the Walkers mod's ShapeTrait: a trait a shape type has, named by id.
package tocraft.walkers.traits;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class ShapeTrait<E extends LivingEntity> {
    public abstract ResourceLocation getId();
}
