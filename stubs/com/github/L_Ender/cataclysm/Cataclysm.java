// Stand-in for the Cataclysm mod's main class: loading it registers its boss and projectile entity types.
// The sizes and health here are the stand-in's own.
package com.github.L_Ender.cataclysm;

import com.github.L_Ender.cataclysm.entity.projectile.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Cataclysm {
    public static final String MODID = "cataclysm";

    public static final EntityType<Ignis_Fireball_Entity> IGNIS_FIREBALL = projectile("ignis_fireball");
    public static final EntityType<Ignis_Abyss_Fireball_Entity> IGNIS_ABYSS_FIREBALL = projectile("ignis_abyss_fireball");
    public static final EntityType<Lava_Bomb_Entity> LAVA_BOMB = projectile("lava_bomb");
    public static final EntityType<Flare_Bomb_Entity> FLARE_BOMB = projectile("flare_bomb");
    public static final EntityType<Void_Howitzer_Entity> VOID_HOWITZER = projectile("void_howitzer");
    public static final EntityType<Wither_Howitzer_Entity> WITHER_HOWITZER = projectile("wither_howitzer");
    public static final EntityType<EarthQuake_Entity> EARTHQUAKE = projectile("earthquake");
    public static final EntityType<Ender_Guardian_Bullet_Entity> ENDER_GUARDIAN_BULLET = projectile("ender_guardian_bullet");
    public static final EntityType<Void_Rune_Entity> VOID_RUNE = projectile("void_rune");
    public static final EntityType<Laser_Beam_Entity> LASER_BEAM = projectile("laser_beam");
    public static final EntityType<Wither_Missile_Entity> WITHER_MISSILE = projectile("wither_missile");
    public static final EntityType<Death_Laser_Beam_Entity> DEATH_LASER_BEAM = projectile("death_laser_beam");
    public static final EntityType<Ancient_Desert_Stele_Entity> ANCIENT_DESERT_STELE = projectile("ancient_desert_stele");
    public static final EntityType<Sandstorm_Projectile> SANDSTORM = projectile("sandstorm_projectile");
    public static final EntityType<Mini_Abyss_Blast_Entity> MINI_ABYSS_BLAST = projectile("mini_abyss_blast");
    public static final EntityType<Player_Ceraunus_Entity> PLAYER_CERAUNUS = projectile("player_ceraunus");
    public static final EntityType<Lightning_Spear_Entity> LIGHTNING_SPEAR = projectile("lightning_spear");
    public static final EntityType<Phantom_Halberd_Entity> PHANTOM_HALBERD = projectile("phantom_halberd");
    public static final EntityType<Phantom_Arrow_Entity> PHANTOM_ARROW = projectile("phantom_arrow");

    static {
        // Each boss type here builds a plain LivingEntity with no AI or attacks, unlike Cataclysm,
        // whose bosses are their own entity classes.
        boss("ignis", 1.6f, 3.0f, 300);
        boss("netherite_monstrosity", 4.0f, 4.5f, 360);
        boss("ender_guardian", 2.5f, 3.2f, 300);
        boss("the_harbinger", 1.8f, 3.4f, 350);
        boss("ancient_remnant", 4.0f, 5.0f, 320);
        boss("the_leviathan", 5.0f, 3.0f, 380);
        boss("scylla", 1.8f, 4.2f, 320);
        boss("maledictus", 1.2f, 3.3f, 300);
        boss("ender_golem", 2.5f, 3.5f, 150);
        boss("the_prowler", 2.8f, 2.8f, 160);
    }

    private static <T extends Entity> EntityType<T> projectile(String path) {
        return EntityType.register(MODID + ":" + path, null, 0.5f, 0.5f, 0);
    }

    private static void boss(String path, float width, float height, double maxHealth) {
        EntityType.register(MODID + ":" + path, LivingEntity::new, width, height, maxHealth);
    }
}
