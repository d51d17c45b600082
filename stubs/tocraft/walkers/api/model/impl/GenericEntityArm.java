// Stand-in for the Walkers mod's GenericEntityArm: finds a shape's arm by baking its model layer and walking
// the named parts.
package tocraft.walkers.api.model.impl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class GenericEntityArm {
    private ModelLayerLocation modelLayerLocation;
    private String[] modelParts;
    private boolean failed;

    public GenericEntityArm(ModelLayerLocation modelLayerLocation, String... modelParts) {
        this.modelLayerLocation = modelLayerLocation;
        this.modelParts = modelParts;
    }

    public ModelPart getArm(LivingEntity entity, EntityModel<?> model) {
        if (failed) return null;
        try {
            ModelLayerLocation layer = modelLayerLocation != null ? modelLayerLocation
                    : new ModelLayerLocation(EntityType.m_20613_(entity.m_6095_()), "main");
            ModelPart part = Minecraft.m_91087_().m_167973_().m_171103_(layer);
            for (String name : modelParts) part = part.m_171324_(name);
            return part;
        } catch (Exception e) {
            failed = true;
            return null;
        }
    }
}
