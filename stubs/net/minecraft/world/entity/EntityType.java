// Stand-in for Minecraft 1.20.1's EntityType: a factory with a size, registered in BuiltInRegistries by id.
// The vanilla types here carry the size and max health the game gives them.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** The player type; players are made by the host, not by this factory. */
    public static final EntityType<Player> PLAYER = register("minecraft:player", null, 0.6f, 1.8f, 20);
    /** LIGHTNING_BOLT */
    public static final EntityType<Entity> f_20465_ = register("minecraft:lightning_bolt", Entity::new, 0f, 0f, 0);

    static {
        living("pig", 0.9f, 0.9f, 10);
        living("zombie", 0.6f, 1.95f, 20);
        living("husk", 0.6f, 1.95f, 20);
        living("skeleton", 0.6f, 1.99f, 20);
        living("cow", 0.9f, 1.4f, 10);
        living("fox", 0.6f, 0.7f, 10);
        living("wolf", 0.6f, 0.85f, 8);
        living("chicken", 0.4f, 0.7f, 4);
        living("tadpole", 0.4f, 0.3f, 6);
        living("iron_golem", 1.4f, 2.7f, 100);
        living("ravager", 1.95f, 2.2f, 100);
        living("ender_dragon", 16.0f, 8.0f, 200);
    }

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final double maxHealth;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, float width, float height, double maxHealth) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
    }

    /** Registers a type under an id, as a mod's registry event does. */
    public static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, float width, float height, double maxHealth) {
        EntityType<T> type = new EntityType<>(factory, width, height, maxHealth);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(id), type);
        return type;
    }

    private static EntityType<LivingEntity> living(String path, float width, float height, double maxHealth) {
        return register("minecraft:" + path, LivingEntity::new, width, height, maxHealth);
    }

    /** getKey */
    public static ResourceLocation m_20613_(EntityType<?> type) {
        return BuiltInRegistries.f_256780_.m_7981_(type);
    }

    /** create: null when the type has no factory */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** getWidth */
    public float m_20678_() { return width; }

    /** getHeight */
    public float m_20679_() { return height; }

    /** The base max health of a living entity of this type. */
    public double maxHealth() { return maxHealth; }

    /** getDescriptionId */
    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation id = m_20613_(this);
            descriptionId = "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }
}
