// Stand-in for Minecraft 1.20.1's Level: the entities in it, game time and damage sources.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    /** damageSources */
    public DamageSources m_269111_() { return damageSources; }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    /** getEntitiesOfClass: entities of the class whose box meets the area and that pass the filter */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_6084_() && entity.m_20191_().m_82381_(area) && filter.test(type.cast(entity))) {
                out.add(type.cast(entity));
            }
        }
        return out;
    }

    /** playSound */
    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** Every entity added so far, in order. */
    public List<Entity> entities() { return List.copyOf(entities); }

    /** One game tick: time advances and every live entity ticks. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_6084_()) entity.m_8119_();
        }
    }
}
