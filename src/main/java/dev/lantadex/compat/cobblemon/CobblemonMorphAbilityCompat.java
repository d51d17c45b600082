/*
 * Links a shape API and Cobblemon through reflection, so that a player shaped as a Pokémon gets up
 * to three move-based abilities and can fire a simplified attack from a slot. isLoaded checks once
 * for the Pokémon entity class, currentShape asks the shape API for the player's current entity,
 * and ensureResolved looks up the Pokémon, move set and move accessors once under a lock, after
 * which moveAt reads a move into a MoveInfo. abilitiesFor turns moves into MorphAbilityDefinition
 * entries, while tryUseMove finds a target and applies damage and knockback itself. Reflective
 * lookups and calls are wrapped so that a missing class or method gives null, an empty list or
 * false.
 */
package dev.lantadex.compat.cobblemon;

import dev.lantadex.ability.MorphAbilityDefinition;
import dev.lantadex.ability.MorphAbilitySlot;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class CobblemonMorphAbilityCompat {
    /**
     * Candidate classes are tried in order, and the first one that has a public
     * getCurrentShape(Player) method is used and cached.
     */
    private static final String[] SHAPE_API = {
            "tocraft.walkers.api.PlayerShape"
    };

    /**
     * Stays null until the first isLoaded call; if two threads race, the only cost is a repeated
     * class lookup with the same result.
     */
    private static volatile Boolean present;
    private static volatile Method getCurrentShape;
    private static volatile Method getPokemon;
    private static volatile Method getMoveSet;
    private static volatile Method moveSetGet;
    private static volatile Method moveGetName;
    private static volatile Method moveGetDisplayName;
    private static volatile Method moveGetPower;
    /**
     * Set to true even when some lookups failed, so resolution is never retried and the method
     * fields that are still null stay null; every caller checks them for null.
     */
    private static volatile boolean resolved;

    private CobblemonMorphAbilityCompat() {
    }

    public static boolean isLoaded() {
        Boolean cached = present;
        if (cached != null) return cached;
        try {
            Class.forName("com.cobblemon.mod.common.entity.pokemon.PokemonEntity");
            present = true;
        } catch (Throwable t) {
            present = false;
        }
        return present;
    }

    public static boolean isCobblemonMorph(ResourceLocation morphId) {
        return morphId != null && "cobblemon".equals(morphId.m_135827_());
    }

    public static boolean isCobblemonShape(Player player) {
        if (!isLoaded() || player == null) return false;
        LivingEntity shape = currentShape(player);
        // A shape counts as a Pokémon when its class name contains the text cobblemon.
        return shape != null && shape.getClass().getName().contains("cobblemon");
    }

    public static List<MorphAbilityDefinition> abilitiesFor(Player player, ResourceLocation morphId) {
        if (!isLoaded() || player == null) return List.of();
        // Either test is enough: a morph id in the cobblemon namespace, or a current shape that is
        // a Cobblemon entity.
        if (!isCobblemonMorph(morphId) && !isCobblemonShape(player)) return List.of();

        // Has to come before pokemonOf, which returns null for as long as getPokemon has not been
        // resolved.
        ensureResolved();

        LivingEntity shape = currentShape(player);
        Object pokemon = pokemonOf(shape);
        if (pokemon == null) return List.of();

        // The fallback id is used when morphId is null, which can happen because the shape check
        // alone lets the call through.
        ResourceLocation id = morphId != null ? morphId : new ResourceLocation("cobblemon", "pokemon");
        List<MorphAbilityDefinition> out = new ArrayList<>(3);
        MorphAbilitySlot[] slots = MorphAbilitySlot.values();
        // Empty move slots are skipped rather than padded, so the list can be shorter than three
        // while each entry keeps its own slots[i].
        for (int i = 0; i < 3; i++) {
            MoveInfo move = moveAt(pokemon, i);
            if (move == null) continue;
            // A move named thunder shock gives the path move_1_thunder_shock, since sanitize
            // lowercases the name and replaces each run of other characters with one underscore.
            String path = "move_" + (i + 1) + "_" + sanitize(move.id);
            // A power of 0 or less shows a dash, and fractional power is cut down to a whole
            // number.
            String powerLabel = move.power > 0 ? String.valueOf((int) move.power) : "—";
            out.add(new MorphAbilityDefinition(
                    new ResourceLocation("lantadex", "ability/cobblemon/" + path),
                    id,
                    slots[i],
                    "ability.lantadex.cobblemon.move.title",
                    "ability.lantadex.cobblemon.move.desc",
                    "ability.lantadex.cobblemon.move.stats",
                    "ability_preview/cobblemon/pokemon/" + path,
                    Component.m_237113_(move.displayName),
                    Component.m_237110_("ability.lantadex.cobblemon.move.desc", move.displayName),
                    Component.m_237110_("ability.lantadex.cobblemon.move.stats", powerLabel, 1, MorphAbilityDefinition.MAX_LEVEL)
            ));
        }
        return out;
    }

    public static boolean tryUseMove(ServerPlayer player, MorphAbilitySlot slot) {
        // Same as the three-argument form with no preferred target, so the target always comes
        // from the look-direction search.
        return tryUseMove(player, slot, null);
    }

    public static boolean tryUseMove(ServerPlayer player, MorphAbilitySlot slot, LivingEntity preferredTarget) {
        if (!isLoaded() || player == null || slot == null) return false;
        if (!isCobblemonShape(player)) return false;

        ensureResolved();
        LivingEntity shape = currentShape(player);
        Object pokemon = pokemonOf(shape);
        if (pokemon == null) return false;

        MoveInfo move = moveAt(pokemon, slot.index());
        // An empty move slot still returns true after showing a message, so callers treat the
        // request as handled.
        if (move == null) {
            player.m_5661_(
                    Component.m_237110_("message.lantadex.cobblemon.no_move", slot.displayNumber()),
                    true);
            return true;
        }

        executeFieldMove(player, move, preferredTarget);
        return true;
    }

    private static void executeFieldMove(ServerPlayer player, MoveInfo move, LivingEntity preferredTarget) {
        // Only runs on a server level.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        // Power 90 gives damage max(2, 7.5) = 7.5 and range 6 + min(6, 3) = 9; a move with no
        // power is treated as 40, which gives damage 3.33 and range about 7.33.
        float power = move.power > 0 ? (float) move.power : 40.0f;
        float damage = Math.max(2.0f, power / 12.0f);
        double range = 6.0 + Math.min(6.0, power / 30.0);

        LivingEntity best = preferredTarget;
        // The preferred target is kept only if it is alive, is not the player and is within range
        // + 1.5; otherwise a fresh search runs.
        if (best == null || !best.m_6084_() || best == player || best.m_20270_(player) > range + 1.5) {
            best = null;
            Vec3 eye = player.m_146892_();
            Vec3 look = player.m_20154_().m_82541_();
            // Only entities whose eye direction has a dot product above 0.55 with the look vector
            // count, and the best-aligned one wins, not the nearest.
            double bestDot = 0.55;
            // The search box is the player's bounding box stretched by range along the look
            // direction and grown by 1.5 on every side.
            AABB box = player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5);
            for (LivingEntity living : level.m_6443_(LivingEntity.class, box,
                    entity -> entity != player && entity.m_6084_())) {
                Vec3 to = living.m_146892_().m_82546_(eye).m_82541_();
                double dot = to.m_82526_(look);
                double dist = living.m_20270_(player);
                if (dot > bestDot && dist <= range) {
                    bestDot = dot;
                    best = living;
                }
            }
        }

        // The arm swing plays whether or not a target is found.
        player.m_21011_(player.m_7655_(), true);
        if (best != null) {
            best.m_6469_(player.m_269291_().m_269075_(player), damage);
            // Knockback strength grows with power, for example 0.35 + 90 / 200 = 0.8 along the
            // look direction, with a fixed upward push of 0.15.
            Vec3 knock = player.m_20154_().m_82541_().m_82490_(0.35 + power / 200.0);
            best.m_5997_(knock.f_82479_, 0.15, knock.f_82481_);
            player.m_5661_(
                    Component.m_237110_("message.lantadex.cobblemon.move_hit", move.displayName,
                            best.m_7755_()),
                    true);
        } else {
            player.m_5661_(
                    Component.m_237110_("message.lantadex.cobblemon.move_miss", move.displayName),
                    true);
        }
    }

    private static LivingEntity currentShape(Player player) {
        Method m = resolveGetCurrentShape();
        if (m == null) return null;
        try {
            // Called as a static method, with null as the receiver; a result that is not a
            // LivingEntity counts as no shape.
            Object shape = m.invoke(null, player);
            return shape instanceof LivingEntity living ? living : null;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method resolveGetCurrentShape() {
        Method cached = getCurrentShape;
        // Only a successful lookup is cached, so when no candidate class is found the search runs
        // again on every call.
        if (cached != null) return cached;
        for (String className : SHAPE_API) {
            try {
                Class<?> clazz = Class.forName(className);
                Method m = clazz.getMethod("getCurrentShape", Player.class);
                getCurrentShape = m;
                return m;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    private static void ensureResolved() {
        // Double-checked locking: the volatile flag skips the lock after the first completed
        // resolution.
        if (resolved) return;
        synchronized (CobblemonMorphAbilityCompat.class) {
            if (resolved) return;
            try {
                Class<?> pokemonEntity = Class.forName("com.cobblemon.mod.common.entity.pokemon.PokemonEntity");
                getPokemon = findMethod(pokemonEntity, "getPokemon");

                Class<?> pokemon = Class.forName("com.cobblemon.mod.common.pokemon.Pokemon");
                getMoveSet = findMethod(pokemon, "getMoveSet");
                if (getMoveSet != null) {
                    // The move-set get(int) method is found on getMoveSet's declared return type,
                    // so it depends on getMoveSet being resolved first.
                    Class<?> moveSetType = getMoveSet.getReturnType();
                    moveSetGet = findMethod(moveSetType, "get", int.class);
                }

                Class<?> move = Class.forName("com.cobblemon.mod.common.api.moves.Move");
                moveGetName = findMethod(move, "getName");
                moveGetDisplayName = findMethod(move, "getDisplayName");
                moveGetPower = findMethod(move, "getPower");
            } catch (Throwable ignored) {
            }
            // Runs even after an exception, so any methods found before the failure stay set while
            // later ones remain null.
            resolved = true;
        }
    }

    private static Object pokemonOf(Entity shape) {
        if (shape == null || getPokemon == null) return null;
        try {
            return getPokemon.invoke(shape);
        } catch (Throwable t) {
            return null;
        }
    }

    private static MoveInfo moveAt(Object pokemon, int index) {
        if (pokemon == null || getMoveSet == null || moveSetGet == null) return null;
        try {
            Object moveSet = getMoveSet.invoke(pokemon);
            if (moveSet == null) return null;
            Object move = moveSetGet.invoke(moveSet, index);
            if (move == null) return null;

            // The defaults stand when getName is missing or returns null; getDisplayName, when
            // present, overrides the display text, and a Component is turned into plain text with
            // getString.
            String id = "move";
            String display = "Move " + (index + 1);
            if (moveGetName != null) {
                Object name = moveGetName.invoke(move);
                if (name != null) {
                    id = String.valueOf(name);
                    display = prettify(id);
                }
            }
            if (moveGetDisplayName != null) {
                Object dn = moveGetDisplayName.invoke(move);
                if (dn instanceof Component component) {
                    display = component.getString();
                } else if (dn != null) {
                    display = String.valueOf(dn);
                }
            }
            double power = 0.0;
            if (moveGetPower != null) {
                Object p = moveGetPower.invoke(move);
                // Power that is not a Number leaves 0, which callers show as a dash and treat as
                // power 40.
                if (p instanceof Number n) power = n.doubleValue();
            }
            return new MoveInfo(id, display, power);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Tries an exact public lookup first, then accepts any public method with the same name and
     * parameter count whose parameter types are assignable in either direction.
     */
    private static Method findMethod(Class<?> type, String name, Class<?>... params) {
        try {
            return type.getMethod(name, params);
        } catch (Throwable t) {
            for (Method m : type.getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == params.length) {
                    boolean ok = true;
                    Class<?>[] actual = m.getParameterTypes();
                    for (int i = 0; i < params.length; i++) {
                        if (!actual[i].isAssignableFrom(params[i]) && !params[i].isAssignableFrom(actual[i])) {
                            ok = false;
                            break;
                        }
                    }
                    if (ok) return m;
                }
            }
            return null;
        }
    }

    private static String sanitize(String raw) {
        return raw.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]+", "_");
    }

    private static String prettify(String id) {
        // For example, thunder__shock becomes Thunder Shock: the empty part left by the double
        // underscore is skipped, and each other part is capitalized.
        String[] parts = id.toLowerCase(Locale.ROOT).replace('_', ' ').split(" ");
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p.isEmpty()) continue;
            if (!sb.isEmpty()) sb.append(' ');
            sb.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
        }
        return sb.toString();
    }

    private record MoveInfo(String id, String displayName, double power) {
    }
}
