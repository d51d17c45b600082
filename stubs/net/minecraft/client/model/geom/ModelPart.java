// Stand-in for Minecraft 1.20.1's ModelPart: a part with named children (no cubes).
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }
}
