// Stand-in for Cobblemon's PokemonEntity: the living entity of a Pokémon, of the type cobblemon:pokemon.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PokemonEntity extends LivingEntity {
    public static final EntityType<PokemonEntity> TYPE = EntityType.register("cobblemon:pokemon", null, 0.6f, 0.6f, 20);

    private final Pokemon pokemon;

    public PokemonEntity(Level level, Pokemon pokemon) {
        super(TYPE, level);
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() { return pokemon; }
}
