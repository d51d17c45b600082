/*
 * Gives each supported Cataclysm boss morph a kit of three slot abilities and runs those abilities
 * for a server player. A static table maps morph ids in the cataclysm namespace to kits.
 * abilitiesFor turns a kit into MorphAbilityDefinition entries. tryUse finds the player's current
 * morph, checks a per-player, per-slot cooldown, then calls execute on the ability's AbilityFx
 * constant. Most effects load Cataclysm entity classes by name, build them through reflected
 * constructors, add them to the server level and return false on any failure; charge, sonic,
 * lightning and melee act directly on entities. Both public entry points first pass isLoaded,
 * which caches the result of one class probe.
 */
package dev.lantadex.compat.cataclysm;

import dev.lantadex.ability.MorphAbilityDefinition;
import dev.lantadex.ability.MorphAbilitySlot;
import dev.lantadex.compat.CompatAccess;
import dev.lantadex.util.CurrentMorphUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Abilities for Cataclysm boss morphs.
 * Each boss morph id maps to a kit of three abilities on slots 1–3.
 * Execution spawns Cataclysm projectiles reflectively, so there is
 * no compile-time dependency on Cataclysm.
 */
public final class CataclysmMorphAbilityCompat {

    /**
     * Kits keyed by cataclysm:<path>. Only the static initializer writes to this map, so later
     * reads need no locking. The LinkedHashMap keeps the order in which putKit was called.
     */
    private static final Map<ResourceLocation, BossKit> KITS = new LinkedHashMap<>();
    /**
     * Per player UUID, maps each slot to the absolute tick at which it can be used again. The
     * outer map is concurrent, but each inner EnumMap is a plain map. Entries are created on a
     * player's first use and are never removed here.
     */
    private static final Map<UUID, EnumMap<MorphAbilitySlot, Long>> COOLDOWNS = new ConcurrentHashMap<>();
    /**
     * Tri-state cache for isLoaded: null means not probed yet, and true or false is the cached
     * probe result.
     */
    private static volatile Boolean present;

    static {
        // Each putKit call registers exactly three abilities, one per slot ONE to THREE. The
        // number before the AbilityFx is the cooldown in ticks. Several kits share one AbilityFx;
        // EARTHQUAKE serves ignis, netherite_monstrosity and the_leviathan. Ability ids such as
        // earthquake, void_rune or charge also repeat across kits.
        putKit("ignis",
                ab(MorphAbilitySlot.ONE, "ignis_fireball", "Ignis Fireball", "Hurls Ignis' flame orb.", 24,
                        AbilityFx.IGNIS_FIREBALL),
                ab(MorphAbilitySlot.TWO, "earthquake", "Molten Quake", "Slams the ground like Ignis' smash.", 36,
                        AbilityFx.EARTHQUAKE),
                ab(MorphAbilitySlot.THREE, "abyss_fireball", "Abyss Fireball", "Fires Ignis' abyss flame.", 40,
                        AbilityFx.IGNIS_ABYSS_FIREBALL));

        putKit("netherite_monstrosity",
                ab(MorphAbilitySlot.ONE, "lava_bomb", "Lava Bomb", "Lobs a Monstrosity lava bomb.", 28,
                        AbilityFx.LAVA_BOMB),
                ab(MorphAbilitySlot.TWO, "flare_bomb", "Flare Bomb", "Launches a searing flare bomb.", 32,
                        AbilityFx.FLARE_BOMB),
                ab(MorphAbilitySlot.THREE, "earthquake", "Seismic Smash", "Ground-smash quake shockwave.", 40,
                        AbilityFx.EARTHQUAKE));

        putKit("ender_guardian",
                ab(MorphAbilitySlot.ONE, "guardian_bullet", "Void Bullet", "Fires an Ender Guardian bullet.", 18,
                        AbilityFx.ENDER_GUARDIAN_BULLET),
                ab(MorphAbilitySlot.TWO, "void_rune", "Void Rune", "Plants a void rune ahead.", 32,
                        AbilityFx.VOID_RUNE),
                ab(MorphAbilitySlot.THREE, "void_howitzer", "Void Howitzer", "Lobs a void howitzer shell.", 40,
                        AbilityFx.VOID_HOWITZER));

        putKit("the_harbinger",
                ab(MorphAbilitySlot.ONE, "laser_beam", "Laser Beam", "Fires Harbinger's laser bolt.", 20,
                        AbilityFx.LASER_BEAM),
                ab(MorphAbilitySlot.TWO, "wither_missile", "Wither Missile", "Launches a wither missile.", 28,
                        AbilityFx.WITHER_MISSILE),
                ab(MorphAbilitySlot.THREE, "death_laser", "Death Laser", "Sweeps a death laser beam.", 55,
                        AbilityFx.DEATH_LASER));

        putKit("ancient_remnant",
                ab(MorphAbilitySlot.ONE, "charge", "Desert Charge", "Bull-rush charge like the Remnant.", 28,
                        AbilityFx.CHARGE),
                ab(MorphAbilitySlot.TWO, "desert_stele", "Desert Stele", "Drops an ancient desert stele.", 36,
                        AbilityFx.DESERT_STELE),
                ab(MorphAbilitySlot.THREE, "sandstorm", "Sandstorm", "Hurls a sandstorm projectile.", 32,
                        AbilityFx.SANDSTORM));

        // Here the ability id (tidal_smash) differs from the effect it uses (EARTHQUAKE). The id
        // only shapes translation keys and definition ids, and the AbilityFx alone decides what
        // happens.
        putKit("the_leviathan",
                ab(MorphAbilitySlot.ONE, "abyss_blast", "Abyss Blast", "Fires a mini abyss blast beam.", 36,
                        AbilityFx.MINI_ABYSS_BLAST),
                ab(MorphAbilitySlot.TWO, "sonic", "Abyssal Roar", "Close-range abyssal shockwave.", 40,
                        AbilityFx.SONIC),
                ab(MorphAbilitySlot.THREE, "tidal_smash", "Tidal Smash", "Earthquake smash through the water.", 34,
                        AbilityFx.EARTHQUAKE));

        putKit("scylla",
                ab(MorphAbilitySlot.ONE, "ceraunus", "Ceraunus", "Throws Scylla's player ceraunus.", 30,
                        AbilityFx.PLAYER_CERAUNUS),
                ab(MorphAbilitySlot.TWO, "lightning_spear", "Lightning Spear", "Hurls a lightning spear.", 28,
                        AbilityFx.LIGHTNING_SPEAR),
                ab(MorphAbilitySlot.THREE, "storm_strike", "Storm Strike", "Calls lightning on the target.", 40,
                        AbilityFx.LIGHTNING_STRIKE));

        putKit("maledictus",
                ab(MorphAbilitySlot.ONE, "phantom_halberd", "Phantom Halberd", "Summons a phantom halberd strike.", 30,
                        AbilityFx.PHANTOM_HALBERD),
                ab(MorphAbilitySlot.TWO, "phantom_arrow", "Phantom Arrow", "Looses a phantom arrow.", 18,
                        AbilityFx.PHANTOM_ARROW),
                ab(MorphAbilitySlot.THREE, "wither_howitzer", "Wither Howitzer", "Lobs a wither howitzer shell.", 38,
                        AbilityFx.WITHER_HOWITZER));

        // Slot ONE uses MELEE, which fails and starts no cooldown when no valid target is within
        // 4.5.
        putKit("ender_golem",
                ab(MorphAbilitySlot.ONE, "smash", "Ender Smash", "Heavy melee smash.", 16, AbilityFx.MELEE),
                ab(MorphAbilitySlot.TWO, "void_rune", "Void Rune", "Plants a void rune ahead.", 30,
                        AbilityFx.VOID_RUNE),
                ab(MorphAbilitySlot.THREE, "void_howitzer", "Void Howitzer", "Lobs a void howitzer shell.", 38,
                        AbilityFx.VOID_HOWITZER));

        putKit("the_prowler",
                ab(MorphAbilitySlot.ONE, "laser_beam", "Laser Beam", "Fires a prowler laser bolt.", 18,
                        AbilityFx.LASER_BEAM),
                ab(MorphAbilitySlot.TWO, "charge", "Prowler Charge", "Short burst charge.", 24, AbilityFx.CHARGE),
                ab(MorphAbilitySlot.THREE, "wither_missile", "Missile", "Launches a wither missile.", 28,
                        AbilityFx.WITHER_MISSILE));
    }

    /**
     * Static-only holder; never instantiated.
     */
    private CataclysmMorphAbilityCompat() {
    }

    /**
     * Probes for the Cataclysm main class once and caches the answer. Catching Throwable means
     * missing classes and linkage errors both count as not loaded. Two threads may both probe
     * before the cache is set, but they store the same outcome.
     */
    public static boolean isLoaded() {
        Boolean cached = present;
        if (cached != null) {
            return cached;
        }
        try {
            // Class.forName also initializes the class when it is found, so the first probe can
            // run Cataclysm static code.
            Class.forName("com.github.L_Ender.cataclysm.Cataclysm");
            present = true;
        } catch (Throwable t) {
            present = false;
        }
        return present;
    }

    /**
     * Needs both the cataclysm namespace and a registered kit, so unknown cataclysm ids return
     * false. It returns false for null and does not consult isLoaded.
     */
    public static boolean isCataclysmMorph(ResourceLocation morphId) {
        return morphId != null && "cataclysm".equals(morphId.m_135827_()) && KITS.containsKey(morphId);
    }

    /**
     * Returns an empty immutable list when Cataclysm is absent, the id is null or no kit matches.
     * Otherwise it returns one definition per kit ability, in kit order.
     */
    public static List<MorphAbilityDefinition> abilitiesFor(ResourceLocation morphId) {
        if (!isLoaded() || morphId == null) {
            return List.of();
        }
        BossKit kit = KITS.get(morphId);
        if (kit == null) {
            return List.of();
        }
        // Capacity 3 matches the fixed kit size. The stats component gets the cooldown in seconds
        // as a double, then 1 and MAX_LEVEL; for example, a 24-tick cooldown passes 1.2.
        List<MorphAbilityDefinition> out = new ArrayList<>(3);
        for (BossAbility ability : kit.abilities()) {
            // Ability ids repeat across kits, such as earthquake, so the morph path is part of the
            // id to keep it unique. For example, lantadex:ability/cataclysm/ignis/earthquake.
            out.add(new MorphAbilityDefinition(
                    new ResourceLocation("lantadex", "ability/cataclysm/" + morphId.m_135815_() + "/" + ability.id()),
                    morphId,
                    ability.slot(),
                    "ability.lantadex.cataclysm." + morphId.m_135815_() + "." + ability.id() + ".title",
                    "ability.lantadex.cataclysm." + morphId.m_135815_() + "." + ability.id() + ".desc",
                    "ability.lantadex.cataclysm.generic.stats",
                    "ability_preview/cataclysm/" + morphId.m_135815_() + "/" + ability.id(),
                    Component.m_237113_(ability.title()),
                    Component.m_237113_(ability.description()),
                    Component.m_237110_(
                            "ability.lantadex.cataclysm.generic.stats",
                            ability.cooldownTicks() / 20.0, 1, MorphAbilityDefinition.MAX_LEVEL)));
        }
        // This branch returns a fresh mutable ArrayList, unlike the List.of results above.
        return out;
    }

    /**
     * Returns false only when this class does not handle the request: Cataclysm absent, a null
     * argument, or a current morph that is not a Cataclysm kit. Every later outcome (empty slot,
     * cooldown, success or failed effect) shows the player a message and returns true. Cooldowns
     * start only after a successful execute.
     */
    public static boolean tryUse(ServerPlayer player, MorphAbilitySlot slot, LivingEntity preferredTarget) {
        if (!isLoaded() || player == null || slot == null) {
            return false;
        }
        // isCataclysmMorph accepts null, so a player with no morph falls through to return false.
        ResourceLocation morphId = CurrentMorphUtil.getCurrentMorphId(player);
        if (!isCataclysmMorph(morphId)) {
            return false;
        }
        BossKit kit = KITS.get(morphId);
        if (kit == null) {
            return false;
        }
        // bySlot gives null for a slot with no ability in this kit. That case reports the slot
        // number and still counts as handled.
        BossAbility ability = kit.bySlot(slot);
        if (ability == null) {
            player.m_5661_(Component.m_237110_("message.lantadex.cobblemon.no_move", slot.displayNumber()), true);
            return true;
        }

        // Cooldowns are stored as absolute tick values compared against now. A player whose now
        // value resets or moves backwards can therefore see a longer wait.
        long now = player.m_9236_().m_46467_();
        // Creates the player's slot map lazily on first use.
        EnumMap<MorphAbilitySlot, Long> map = COOLDOWNS.computeIfAbsent(player.m_20148_(),
                id -> new EnumMap<>(MorphAbilitySlot.class));
        Long until = map.get(slot);
        // A slot is ready again once now reaches until, since the check is strict.
        if (until != null && until > now) {
            // Remaining cooldown in whole seconds, rounded up
            long secs = Math.max(1L, (until - now + 19L) / 20L);
            player.m_5661_(Component.m_237110_("message.lantadex.natural_attack.cooldown", secs),
                    true);
            return true;
        }

        // target may be null; each effect decides how to handle that.
        boolean ok = ability.fx().execute(player, preferredTarget);
        if (ok) {
            // For example, now 1000 with a 24-tick cooldown stores 1024, so the slot is ready from
            // tick 1024 on.
            map.put(slot, now + ability.cooldownTicks());
            player.m_5661_(Component.m_237110_(
                    "message.lantadex.cataclysm.ability_used", ability.title()), true);
        } else {
            // A failed effect leaves the stored cooldown untouched, so the player can retry at
            // once.
            player.m_5661_(Component.m_237110_(
                    "message.lantadex.cataclysm.ability_failed", ability.title()), true);
        }
        return true;
    }

    /**
     * Builds the cataclysm:<path> key and stores an immutable three-ability list in argument
     * order. Calling it again with the same path would replace the earlier kit.
     */
    private static void putKit(String path, BossAbility first, BossAbility second, BossAbility third) {
        ResourceLocation id = new ResourceLocation("cataclysm", path);
        KITS.put(id, new BossKit(id, List.of(first, second, third)));
    }

    /**
     * Reorders the arguments into the BossAbility record layout, which puts slot after the
     * description.
     */
    private static BossAbility ab(MorphAbilitySlot slot, String id, String title, String desc, int cooldown,
            AbilityFx fx) {
        return new BossAbility(id, title, desc, slot, cooldown, fx);
    }

    /**
     * morphId repeats the key the kit is stored under in KITS.
     */
    private record BossKit(ResourceLocation morphId, List<BossAbility> abilities) {
        /**
         * Linear scan returning the first ability whose slot matches, or null if none does.
         */
        BossAbility bySlot(MorphAbilitySlot slot) {
            for (BossAbility a : abilities) {
                if (a.slot() == slot) {
                    return a;
                }
            }
            return null;
        }
    }

    /**
     * cooldownTicks feeds both the displayed seconds (divided by 20.0) and the absolute cooldown
     * end tick. fx is the behavior run by tryUse.
     */
    private record BossAbility(String id, String title, String description, MorphAbilitySlot slot, int cooldownTicks,
            AbilityFx fx) {
    }

    /**
     * One constant per distinct effect. Each constant fixes the tuning numbers and forwards to a
     * shared spawn or act helper. execute returns true when the effect ran and false when it could
     * not; target may be null or out of range.
     */
    private enum AbilityFx {
        /**
         * Speed 1.15 scales the look vector. true also attempts setFired(true) and setUp(0) on the
         * new entity.
         */
        IGNIS_FIREBALL {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnLookOwner("com.github.L_Ender.cataclysm.entity.projectile.Ignis_Fireball_Entity",
                        player, 1.15D, true);
            }
        },
        IGNIS_ABYSS_FIREBALL {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnLookOwner("com.github.L_Ender.cataclysm.entity.projectile.Ignis_Abyss_Fireball_Entity",
                        player, 1.15D, true);
            }
        },
        /**
         * Thrown with speed 0.95 plus an upward loft of 0.25 added to the vertical component.
         */
        LAVA_BOMB {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnTypedThrown("cataclysm:lava_bomb",
                        "com.github.L_Ender.cataclysm.entity.projectile.Lava_Bomb_Entity", player, 0.95D, 0.25D);
            }
        },
        FLARE_BOMB {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnTypedThrown("cataclysm:flare_bomb",
                        "com.github.L_Ender.cataclysm.entity.projectile.Flare_Bomb_Entity", player, 1.05D, 0.15D);
            }
        },
        /**
         * Shared by three kits; damage and launch values live in spawnEarthquake.
         */
        EARTHQUAKE {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnEarthquake(player);
            }
        },
        ENDER_GUARDIAN_BULLET {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnEnderGuardianBullet(player);
            }
        },
        VOID_RUNE {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnVoidRune(player, target);
            }
        },
        VOID_HOWITZER {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnTypedThrown("cataclysm:void_howitzer",
                        "com.github.L_Ender.cataclysm.entity.projectile.Void_Howitzer_Entity", player, 0.9D, 0.30D);
            }
        },
        /**
         * Damage 10 goes to the constructor; WITHER_MISSILE below uses the same helper with damage
         * 12.
         */
        LASER_BEAM {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnVecOwner("com.github.L_Ender.cataclysm.entity.projectile.Laser_Beam_Entity",
                        player, 10.0F);
            }
        },
        WITHER_MISSILE {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnVecOwner("com.github.L_Ender.cataclysm.entity.projectile.Wither_Missile_Entity",
                        player, 12.0F);
            }
        },
        DEATH_LASER {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnDeathLaser(player);
            }
        },
        /**
         * Damage 14 if a target is within 5.5; dash speed 1.6.
         */
        CHARGE {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return doCharge(player, target, 14.0F, 1.6D);
            }
        },
        DESERT_STELE {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnDesertStele(player, target);
            }
        },
        SANDSTORM {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnSandstorm(player);
            }
        },
        MINI_ABYSS_BLAST {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnMiniAbyssBlast(player);
            }
        },
        /**
         * Damage 13 within range 7.
         */
        SONIC {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return doSonic(player, target, 13.0F, 7.0D);
            }
        },
        PLAYER_CERAUNUS {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnPlayerCeraunus(player);
            }
        },
        LIGHTNING_SPEAR {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnLightningSpear(player);
            }
        },
        /**
         * With no target, only a bolt is placed ahead of the player; with a target, the bolt lands
         * on it and 13 direct damage is also dealt.
         */
        LIGHTNING_STRIKE {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return doLightning(player, target);
            }
        },
        PHANTOM_HALBERD {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnPhantomHalberd(player, target);
            }
        },
        PHANTOM_ARROW {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnPhantomArrow(player);
            }
        },
        WITHER_HOWITZER {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return spawnTypedThrown("cataclysm:wither_howitzer",
                        "com.github.L_Ender.cataclysm.entity.projectile.Wither_Howitzer_Entity", player, 0.95D, 0.28D);
            }
        },
        /**
         * Damage 12 within range 4.5. This effect returns false when nothing is in range.
         */
        MELEE {
            boolean execute(ServerPlayer player, LivingEntity target) {
                return doMelee(player, target, 12.0F, 4.5D);
            }
        };

        abstract boolean execute(ServerPlayer player, LivingEntity target);
    }

    /**
     * Loads the named class, calls its public (Level, LivingEntity) constructor with the player as
     * the second argument, sets motion to the look vector scaled by speed, and adds the entity to
     * the level. A non-server level returns false without trying. Any exception in the try block
     * returns false.
     */
    private static boolean spawnLookOwner(String className, ServerPlayer player, double speed, boolean callSetFired) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName(className);
            // getConstructor only finds a public constructor whose parameter types match exactly.
            // A signature change in Cataclysm makes this throw and the effect fail.
            Constructor<?> ctor = clazz.getConstructor(Level.class, LivingEntity.class);
            Object entity = ctor.newInstance(level, player);
            // Both optional calls go through tryInvoke, which ignores missing methods, so the
            // fireball still spawns if either is absent.
            if (callSetFired) {
                tryInvoke(entity, "setFired", boolean.class, true);
                tryInvoke(entity, "setUp", int.class, 0);
            }
            // m_82541_ and m_82490_(speed) are applied to look before it becomes the entity's
            // motion.
            Vec3 look = player.m_20154_().m_82541_().m_82490_(speed);
            ((Entity) entity).m_20256_(look);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0F, 0.9F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Like spawnLookOwner, but first resolves the entity type by id through CompatAccess and
     * passes it to an (EntityType, Level, LivingEntity) constructor. An unknown id returns false
     * before any reflection runs.
     */
    private static boolean spawnTypedThrown(String typeId, String className, ServerPlayer player, double speed,
            double loft) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            EntityType<?> type = CompatAccess.getEntityType(ResourceLocation.m_135820_(typeId));
            if (type == null) {
                return false;
            }
            Class<?> clazz = Class.forName(className);
            Constructor<?> ctor = clazz.getConstructor(EntityType.class, Level.class, LivingEntity.class);
            Object entity = ctor.newInstance(type, level, player);
            Vec3 look = player.m_20154_().m_82541_();
            ((Entity) entity).m_20334_(look.f_82479_ * speed, look.f_82480_ * speed + loft,
                    look.f_82481_ * speed);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_11923_, SoundSource.PLAYERS, 1.0F, 0.85F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Builds the quake with the (Level, LivingEntity) constructor, then tries setDamage(12) and
     * shootFromRotation. The latter gets the player, the values of m_146909_ and m_146908_, then
     * 0, 1.2 and 1.0. Either call may be absent without failing the spawn.
     */
    private static boolean spawnEarthquake(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName("com.github.L_Ender.cataclysm.entity.projectile.EarthQuake_Entity");
            Constructor<?> ctor = clazz.getConstructor(Level.class, LivingEntity.class);
            Object entity = ctor.newInstance(level, player);
            tryInvoke(entity, "setDamage", float.class, 12.0F);
            tryInvoke(entity, "shootFromRotation", Entity.class, float.class, float.class,
                    float.class, float.class, float.class,
                    player, player.m_146909_(), player.m_146908_(), 0.0F, 1.2F, 1.0F);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_11913_, SoundSource.PLAYERS, 0.7F, 0.7F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * The bullet constructor takes the look vector directly. The seven-argument setUp then
     * receives 10, the player's m_20185_, m_20188_ and m_20189_ values, and the three look
     * components.
     */
    private static boolean spawnEnderGuardianBullet(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Ender_Guardian_Bullet_Entity");
            Vec3 look = player.m_20154_();
            Constructor<?> ctor = clazz.getConstructor(Level.class, LivingEntity.class, Vec3.class);
            Object entity = ctor.newInstance(level, player, look);
            tryInvoke(entity, "setUp", int.class, double.class, double.class, double.class, double.class, double.class,
                    double.class,
                    10, player.m_20185_(), player.m_20188_(), player.m_20189_(), look.f_82479_, look.f_82480_,
                    look.f_82481_);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_12417_, SoundSource.PLAYERS, 1.0F, 1.0F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Places the rune at aimPoint: the live target's position, or 6 ahead of the player. The
     * constructor gets that point, the m_146908_ value, 8 and 10.0F, with the player as the last
     * argument.
     */
    private static boolean spawnVoidRune(ServerPlayer player, LivingEntity target) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Vec3 pos = aimPoint(player, target, 6.0D);
            Class<?> clazz = Class.forName("com.github.L_Ender.cataclysm.entity.projectile.Void_Rune_Entity");
            Constructor<?> ctor = clazz.getConstructor(Level.class, double.class, double.class, double.class, float.class,
                    int.class, float.class, LivingEntity.class);
            Object entity = ctor.newInstance(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_146908_(), 8,
                    10.0F, player);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_11852_, SoundSource.PLAYERS, 0.9F, 0.7F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Shared by LASER_BEAM and WITHER_MISSILE. The constructor order is (LivingEntity, Vec3,
     * Level, float), with the raw look vector and damage passed straight through.
     */
    private static boolean spawnVecOwner(String className, ServerPlayer player, float damage) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName(className);
            Vec3 look = player.m_20154_();
            Constructor<?> ctor = clazz.getConstructor(LivingEntity.class, Vec3.class, Level.class, float.class);
            Object entity = ctor.newInstance(player, look, level, damage);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_12558_, SoundSource.PLAYERS, 0.9F, 1.1F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Needs the cataclysm:death_laser_beam entity type and an eleven-parameter constructor. The
     * constructor gets the player's coordinates and the m_146908_ and m_146909_ values, then 40,
     * 8.0F and 0.05F.
     */
    private static boolean spawnDeathLaser(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            EntityType<?> type = CompatAccess.getEntityType(ResourceLocation.m_135820_("cataclysm:death_laser_beam"));
            if (type == null) {
                return false;
            }
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Death_Laser_Beam_Entity");
            Constructor<?> ctor = clazz.getConstructor(EntityType.class, Level.class, LivingEntity.class, double.class,
                    double.class, double.class, float.class, float.class, int.class, float.class, float.class);
            Object entity = ctor.newInstance(type, level, player, player.m_20185_(), player.m_20188_(),
                    player.m_20189_(), player.m_146908_(), player.m_146909_(), 40, 8.0F, 0.05F);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_12001_, SoundSource.PLAYERS, 1.0F, 0.6F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Same shape as spawnVoidRune, but aims 7 ahead and passes 12 and 12.0F.
     */
    private static boolean spawnDesertStele(ServerPlayer player, LivingEntity target) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Vec3 pos = aimPoint(player, target, 7.0D);
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Ancient_Desert_Stele_Entity");
            Constructor<?> ctor = clazz.getConstructor(Level.class, double.class, double.class, double.class, float.class,
                    int.class, float.class, LivingEntity.class);
            Object entity = ctor.newInstance(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_146908_(), 12,
                    12.0F, player);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_11668_, SoundSource.PLAYERS, 0.7F, 0.8F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Unlike the Vec3-taking constructors, this one takes the look components as three doubles,
     * with damage 10 last.
     */
    private static boolean spawnSandstorm(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Sandstorm_Projectile");
            Vec3 look = player.m_20154_();
            Constructor<?> ctor = clazz.getConstructor(LivingEntity.class, double.class, double.class, double.class,
                    Level.class, float.class);
            Object entity = ctor.newInstance(player, look.f_82479_, look.f_82480_, look.f_82481_, level, 10.0F);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_12417_, SoundSource.PLAYERS, 1.0F, 0.85F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Resolves the cataclysm:mini_abyss_blast type, then passes the player's coordinates and
     * rotation values with 35 and 10.0F.
     */
    private static boolean spawnMiniAbyssBlast(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            EntityType<?> type = CompatAccess.getEntityType(ResourceLocation.m_135820_("cataclysm:mini_abyss_blast"));
            if (type == null) {
                return false;
            }
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Mini_Abyss_Blast_Entity");
            Constructor<?> ctor = clazz.getConstructor(EntityType.class, Level.class, LivingEntity.class, double.class,
                    double.class, double.class, float.class, float.class, int.class, float.class);
            Object entity = ctor.newInstance(type, level, player, player.m_20185_(), player.m_20188_(),
                    player.m_20189_(), player.m_146908_(), player.m_146909_(), 35, 10.0F);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_215771_, SoundSource.PLAYERS, 0.7F, 0.8F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Same flow as spawnLookOwner with a fixed scale of 1.4 and no optional setter calls.
     */
    private static boolean spawnPlayerCeraunus(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Player_Ceraunus_Entity");
            Constructor<?> ctor = clazz.getConstructor(Level.class, LivingEntity.class);
            Object entity = ctor.newInstance(level, player);
            Vec3 look = player.m_20154_().m_82541_().m_82490_(1.4D);
            ((Entity) entity).m_20256_(look);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 0.9F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Passes the raw look vector, then 11.0F and 2.5D to the constructor.
     */
    private static boolean spawnLightningSpear(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity");
            Vec3 look = player.m_20154_();
            Constructor<?> ctor = clazz.getConstructor(LivingEntity.class, Vec3.class, Level.class, float.class, double.class);
            Object entity = ctor.newInstance(player, look, level, 11.0F, 2.5D);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.2F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Aims 5 ahead when there is no live target. Note the parameter order here: the int 6 comes
     * before the LivingEntity owner, and damage 12.0F is last.
     */
    private static boolean spawnPhantomHalberd(ServerPlayer player, LivingEntity target) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Vec3 pos = aimPoint(player, target, 5.0D);
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Phantom_Halberd_Entity");
            Constructor<?> ctor = clazz.getConstructor(Level.class, double.class, double.class, double.class, float.class,
                    int.class, LivingEntity.class, float.class);
            Object entity = ctor.newInstance(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_146908_(), 6,
                    player, 12.0F);
            level.m_7967_((Entity) entity);
            player.m_21011_(player.m_7655_(), true);
            level.m_6269_(null, player, SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 0.7F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Motion is applied through m_37251_ only when the new entity is a Projectile; otherwise it is
     * added without that call. This helper does not call m_21011_ on the player.
     */
    private static boolean spawnPhantomArrow(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName(
                    "com.github.L_Ender.cataclysm.entity.projectile.Phantom_Arrow_Entity");
            Constructor<?> ctor = clazz.getConstructor(Level.class, LivingEntity.class);
            Object entity = ctor.newInstance(level, player);
            if (entity instanceof Projectile projectile) {
                projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.8F, 1.0F);
            }
            level.m_7967_((Entity) entity);
            level.m_6269_(null, player, SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 0.85F);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Acts without reflection. The dash is built from look's x and z with y zeroed, passed through
     * m_82541_ and m_82490_(speed), and added to current motion with a 0.12 vertical boost. The
     * target is hit only if it is non-null, m_6084_ is true and the distance is at most 5.5. The
     * method still returns true when nothing is hit.
     */
    private static boolean doCharge(ServerPlayer player, LivingEntity target, float damage, double speed) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        Vec3 look = player.m_20154_();
        Vec3 dash = new Vec3(look.f_82479_, 0.0D, look.f_82481_).m_82541_().m_82490_(speed);
        player.m_20256_(player.m_20184_().m_82520_(dash.f_82479_, 0.12D, dash.f_82481_));
        // Setting f_19864_ here is the only step in this class that touches that field on the
        // player.
        player.f_19864_ = true;
        player.m_21011_(player.m_7655_(), true);
        if (target != null && target.m_6084_() && player.m_20270_(target) <= 5.5D) {
            target.m_6469_(level.m_269111_().m_269075_(player), damage);
            target.m_147240_(0.8D, player.m_20185_() - target.m_20185_(), player.m_20189_() - target.m_20189_());
        }
        level.m_6269_(null, player, SoundEvents.f_12363_, SoundSource.PLAYERS, 0.8F, 0.9F);
        return true;
    }

    /**
     * Uses the given target if it is within range. Otherwise it scans nearby living entities for
     * one in front of the player. It damages at most one entity and returns true even when nothing
     * was hit, so the cooldown still starts.
     */
    private static boolean doSonic(ServerPlayer player, LivingEntity target, float damage, double range) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        player.m_21011_(player.m_7655_(), true);
        LivingEntity hit = target;
        if (hit == null || player.m_20270_(hit) > range) {
            // Pick the first living entity roughly in front of the player
            hit = null;
            Vec3 eye = player.m_146892_();
            Vec3 look = player.m_20154_().m_82541_();
            for (LivingEntity living : level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(range),
                    e -> e != player && e.m_6084_())) {
                Vec3 to = living.m_146892_().m_82546_(eye).m_82541_();
                // Takes the first candidate in the list order from m_6443_, not the nearest one.
                // The value m_82526_ gives for to and look must exceed 0.55, and the distance must
                // also be within range because the search box is wider than the range.
                if (to.m_82526_(look) > 0.55D && player.m_20270_(living) <= range) {
                    hit = living;
                    break;
                }
            }
        }
        if (hit != null) {
            hit.m_6469_(level.m_269111_().m_269285_(player), damage);
            hit.m_147240_(0.6D, player.m_20185_() - hit.m_20185_(), player.m_20189_() - hit.m_20189_());
        }
        level.m_6269_(null, player, SoundEvents.f_215771_, SoundSource.PLAYERS, 0.9F, 1.0F);
        return true;
    }

    /**
     * Always returns true on a server level, even if CompatAccess.createEntity returns null and no
     * bolt spawns. With a target, the direct 13 damage is dealt whether or not the bolt was
     * created.
     */
    private static boolean doLightning(ServerPlayer player, LivingEntity target) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        if (target == null) {
            // Passing null makes aimPoint fall back to a point 12 ahead.
            Vec3 p = aimPoint(player, null, 12.0D);
            Entity bolt = CompatAccess.createEntity(EntityType.f_20465_, level);
            if (bolt != null) {
                bolt.m_6034_(p.f_82479_, p.f_82480_, p.f_82481_);
                level.m_7967_(bolt);
            }
        } else {
            Entity bolt = CompatAccess.createEntity(EntityType.f_20465_, level);
            if (bolt != null) {
                bolt.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                level.m_7967_(bolt);
            }
            target.m_6469_(level.m_269111_().m_269075_(player), 13.0F);
        }
        player.m_21011_(player.m_7655_(), true);
        return true;
    }

    /**
     * Same fallback search as doSonic, but a candidate only needs m_142582_ to be true and to be
     * within range; there is no direction test. Unlike doSonic, finding nothing returns false, so
     * tryUse reports failure and sets no cooldown.
     */
    private static boolean doMelee(ServerPlayer player, LivingEntity target, float damage, double range) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        player.m_21011_(player.m_7655_(), true);
        LivingEntity hit = target;
        if (hit == null || player.m_20270_(hit) > range) {
            // Pick the first visible living entity in range
            hit = null;
            for (LivingEntity living : level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(range),
                    e -> e != player && e.m_6084_())) {
                if (player.m_142582_(living) && player.m_20270_(living) <= range) {
                    hit = living;
                    break;
                }
            }
        }
        if (hit == null) {
            return false;
        }
        hit.m_6469_(level.m_269111_().m_269075_(player), damage);
        hit.m_147240_(0.7D, player.m_20185_() - hit.m_20185_(), player.m_20189_() - hit.m_20189_());
        level.m_6269_(null, player, SoundEvents.f_12057_, SoundSource.PLAYERS, 1.0F, 0.85F);
        return true;
    }

    /**
     * Returns the target's m_20182_ position when the target is non-null and m_6084_ is true.
     * Otherwise it returns the m_146892_ point plus look passed through m_82541_ and scaled by
     * distance. A dead target is treated like null.
     */
    private static Vec3 aimPoint(ServerPlayer player, LivingEntity target, double distance) {
        if (target != null && target.m_6084_()) {
            return target.m_20182_();
        }
        return player.m_146892_().m_82549_(player.m_20154_().m_82541_().m_82490_(distance));
    }

    /**
     * Looks up a public method, inherited ones included, with one parameter of exactly the given
     * type. Every failure is swallowed, so a missing or renamed method just leaves the entity's
     * default state.
     */
    private static void tryInvoke(Object target, String name, Class<?> type, Object arg) {
        try {
            Method m = target.getClass().getMethod(name, type);
            m.invoke(target, arg);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Seven-parameter form; spawnEnderGuardianBullet uses it for setUp. Failures are ignored.
     */
    private static void tryInvoke(Object target, String name, Class<?> t1, Class<?> t2, Class<?> t3, Class<?> t4,
            Class<?> t5, Class<?> t6, Class<?> t7, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6,
            Object a7) {
        try {
            Method m = target.getClass().getMethod(name, t1, t2, t3, t4, t5, t6, t7);
            m.invoke(target, a1, a2, a3, a4, a5, a6, a7);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Six-parameter form; spawnEarthquake uses it for shootFromRotation. Failures are ignored.
     */
    private static void tryInvoke(Object target, String name, Class<?> t1, Class<?> t2, Class<?> t3, Class<?> t4,
            Class<?> t5, Class<?> t6, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        try {
            Method m = target.getClass().getMethod(name, t1, t2, t3, t4, t5, t6);
            m.invoke(target, a1, a2, a3, a4, a5, a6);
        } catch (Throwable ignored) {
        }
    }
}
