// Stand-in for Minecraft 1.20.1's EntityModelSet: layer definitions (here, the names of a root's children) that
// bake into a new part tree on every call.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntityModelSet {
    private final Map<ModelLayerLocation, List<String>> layers = new HashMap<>();
    private int bakes;

    /** Defines a layer whose root has the named children, as the game's layer definitions do. */
    public void define(ModelLayerLocation layer, String... children) {
        layers.put(layer, List.of(children));
    }

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        List<String> children = layers.get(layer);
        if (children == null) throw new IllegalArgumentException("No model for layer " + layer);
        bakes++;
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        for (String name : children) parts.put(name, new ModelPart(Map.of()));
        return new ModelPart(parts);
    }

    /** How many roots have been baked. */
    public int bakes() { return bakes; }
}
