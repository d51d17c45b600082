// Stand-in for Minecraft 1.20.1's Entity: type, level, position, rotation, motion, box and tick count, with the
// game's look-vector and distance maths. The only block is a flat ground at y 0, on which gravity stops.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private final CompoundTag persistentData = new CompoundTag();
    /** tickCount */
    public int f_19797_;
    /** hurtMarked */
    public boolean f_19864_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** getType */
    public EntityType<?> m_6095_() { return type; }

    /** level */
    public Level m_9236_() { return level; }

    /** getUUID */
    public UUID m_20148_() { return uuid; }

    /** setUUID */
    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    /** getX */
    public double m_20185_() { return x; }

    /** getY */
    public double m_20186_() { return y; }

    /** getZ */
    public double m_20189_() { return z; }

    /** getEyeY */
    public double m_20188_() { return y + type.m_20679_() * 0.85; }

    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getYRot */
    public float m_146908_() { return yRot; }

    /** setYRot */
    public void m_146922_(float yRot) { this.yRot = yRot; }

    /** getXRot */
    public float m_146909_() { return xRot; }

    /** setXRot */
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** getLookAngle: yaw 0 looks towards +Z, yaw 90 towards -X, pitch 90 straight down */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getBbWidth */
    public float m_20205_() { return type.m_20678_(); }

    /** getBbHeight */
    public float m_20206_() { return type.m_20679_(); }

    /** getBoundingBox */
    public AABB m_20191_() {
        double half = m_20205_() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
    }

    /** distanceTo */
    public float m_20270_(Entity other) { return (float) m_20182_().m_82554_(other.m_20182_()); }

    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** push */
    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
    }

    /** hurt: a plain entity takes no damage */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** isAlive */
    public boolean m_6084_() { return true; }

    /** getName */
    public Component m_7755_() { return Component.m_237115_(type.m_20675_()); }

    /** damageSources */
    public DamageSources m_269291_() { return level.m_269111_(); }

    /** Forge's persistent data, kept across the entity's life. */
    public CompoundTag getPersistentData() { return persistentData; }

    /** tick: counts the tick and moves by the motion, which gravity and air drag then change. */
    public void m_8119_() {
        f_19797_++;
        m_6034_(x + deltaMovement.f_82479_, Math.max(0, y + deltaMovement.f_82480_), z + deltaMovement.f_82481_);
        deltaMovement = deltaMovement.m_82520_(0, y > 0 ? -0.08 : -deltaMovement.f_82480_, 0).m_82490_(0.91);
    }
}
