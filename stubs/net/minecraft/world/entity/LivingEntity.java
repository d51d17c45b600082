// Stand-in for Minecraft 1.20.1's LivingEntity: health bounded by the max-health attribute (its base taken
// from the entity type), hurt, knockback and arm swing.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(Attributes.f_22276_);
    private float health;
    /** swinging */
    public boolean f_20911_;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        maxHealth.m_22100_(type.maxHealth());
        health = (float) maxHealth.m_22135_();
    }

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attribute == Attributes.f_22276_ ? maxHealth : null;
    }

    /** getMaxHealth */
    public float m_21233_() { return (float) maxHealth.m_22135_(); }

    /** getHealth */
    public float m_21223_() { return health; }

    /** setHealth */
    public void m_21153_(float value) { health = Math.max(0f, Math.min(value, m_21233_())); }

    /** isDeadOrDying */
    public boolean m_21224_() { return health <= 0f; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_()) return false;
        m_21153_(health - amount);
        f_19864_ = true;
        return true;
    }

    /** knockback: pushed away from (x, z), which points from this entity towards the source, and lifted */
    public void m_147240_(double strength, double x, double z) {
        if (strength <= 0) return;
        Vec3 away = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        Vec3 old = m_20184_();
        m_20334_(old.f_82479_ / 2 - away.f_82479_, Math.min(0.4, old.f_82480_ / 2 + strength), old.f_82481_ / 2 - away.f_82481_);
    }

    /** swing */
    public void m_21011_(InteractionHand hand, boolean updateSelf) { f_20911_ = true; }

    /** getUsedItemHand */
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    /** hasLineOfSight: the stand-in world has no blocks, so any entity in the same level is seen */
    public boolean m_142582_(Entity other) { return other.m_9236_() == m_9236_(); }
}
