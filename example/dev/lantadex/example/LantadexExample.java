/*
 * Runs the mod outside the game from the command line. It constructs the mod classes, posts key
 * registration and keeps the registered keys by name, then builds a server level with one player,
 * its client and a zombie. The player gets the shape named by the first argument and a saved
 * knowledge level from the second, written where MorphKnowledgeManager reads it. One tick runs
 * before any action. Each later argument is an action replayed in order; move= arguments only feed
 * the Pokemon built in shape. The keys, client and saved data are shared by every action, so one
 * action's state carries into the next.
 */
package dev.lantadex.example;

import com.cobblemon.mod.common.api.moves.Move;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.github.L_Ender.cataclysm.Cataclysm;

import dev.lantadex.Lantadex;
import dev.lantadex.ability.MorphAbilityRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import tocraft.walkers.api.PlayerShape;

/**
 * Does the host's part on the stand-ins: loads the mod as Forge would, puts a player into a shape with
 * a saved knowledge level, a zombie three blocks ahead, and runs the actions given.
 * Usage: MORPH_ID KNOWLEDGE [move=NAME:POWER ...] [1|2|3|bond|tick|screen ...]
 */
public final class LantadexExample {
    private LantadexExample() {}

    public static void main(String[] args) throws Exception {
        // Two arguments, shape and knowledge, are required; with fewer the run stops with exit
        // status 2 before anything is built.
        if (args.length < 2) {
            System.err.println("usage: MORPH_ID KNOWLEDGE [move=NAME:POWER ...] [1|2|3|bond|tick|screen ...]");
            System.exit(2);
        }
        // Lantadex's constructor registers the two channel messages and, on the client dist,
        // LantadexClient's listeners on the mod bus that the event posted below reaches.
        new Cataclysm();
        new Lantadex();
        Options options = new Options();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent(options));
        // Collectors.toMap throws IllegalStateException if two registered keys share a name; the
        // actions below look keys up by names such as key.lantadex.ability_1, and a name not
        // registered gives null.
        Map<String, KeyMapping> keys = Arrays.stream(options.f_92059_).collect(Collectors.toMap(KeyMapping::m_90860_, Function.identity()));

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, "Steve");
        level.m_7967_(player);
        Minecraft mc = new Minecraft(854, 480);
        mc.f_91074_ = new LocalPlayer(new ClientLevel(), player);
        LivingEntity zombie = (LivingEntity) BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("minecraft:zombie")).m_20615_(level);
        zombie.m_6034_(0, 0, 3);
        level.m_7967_(zombie);

        ResourceLocation morphId = new ResourceLocation(args[0]);
        PlayerShape.updateShapes(player, shape(morphId, level, args));
        CompoundTag lantadex = new CompoundTag();
        CompoundTag knowledge = new CompoundTag();
        // Integer.parseInt throws NumberFormatException for a KNOWLEDGE that is not an int; the
        // value lands at lantadex.knowledge.<morph id>, the path MorphKnowledgeManager.getLevel
        // reads.
        knowledge.m_128405_(morphId.toString(), Integer.parseInt(args[1]));
        lantadex.m_128365_("knowledge", knowledge);
        player.getPersistentData().m_128365_("lantadex", lantadex);
        System.out.println("Steve is a " + morphId + " with knowledge " + args[1] + "; a zombie stands 3 blocks ahead");
        // One tick first, so Lantadex.onPlayerTick sees the new shape, applies its health and
        // sends the knowledge level before the first action.
        tick(level, mc);

        for (String action : Arrays.copyOfRange(args, 2, args.length)) {
            // Already consumed by shape, so it is skipped without an echo line.
            if (action.startsWith("move=")) continue;
            System.out.println("> " + action);
            switch (action) {
                case "1", "2", "3" -> {
                    // Action 2 presses key.lantadex.ability_2, then runs m_91398_ without a server
                    // tick.
                    keys.get("key.lantadex.ability_" + action).press();
                    mc.m_91398_();
                }
                case "bond" -> {
                    // Replaces any earlier resonance tag with an active bond to the current morph
                    // and no instinct_ready_at, the same tag TestWorld.bond writes.
                    CompoundTag resonance = new CompoundTag();
                    resonance.m_128359_("bond", morphId.toString());
                    resonance.m_128379_("active", true);
                    lantadex.m_128365_("resonance", resonance);
                }
                case "tick" -> {
                    // Twenty ticks, each server then client, before one line with the zombie's
                    // m_21223_ value and position.
                    for (int i = 0; i < 20; i++) tick(level, mc);
                    System.out.println("zombie health " + zombie.m_21223_() + " at " + zombie.m_20182_());
                }
                case "screen" -> screen(mc, keys.get("key.lantadex.abilities"), morphId);
                default -> System.out.println("unknown action " + action);
            }
        }
    }

    private static LivingEntity shape(ResourceLocation morphId, ServerLevel level, String[] args) {
        if (!morphId.toString().equals("cobblemon:pokemon")) {
            // Any id other than cobblemon:pokemon becomes a fresh entity of its registered type.
            return (LivingEntity) BuiltInRegistries.f_256780_.m_7745_(morphId).m_20615_(level);
        }
        Pokemon pokemon = new Pokemon();
        int slot = 0;
        for (String arg : args) {
            if (!arg.startsWith("move=")) continue;
            // move=thunder_punch:75 gives the name thunder_punch, shown as thunder punch, with
            // power 75.0, in the next slot counting from 0. A value without a colon throws
            // ArrayIndexOutOfBoundsException.
            String[] move = arg.substring(5).split(":");
            pokemon.getMoveSet().setMove(slot++, new Move(move[0], Component.m_237113_(move[0].replace('_', ' ')), Double.parseDouble(move[1])));
        }
        return new PokemonEntity(level, pokemon);
    }

    private static void tick(ServerLevel level, Minecraft mc) {
        // Server first, then m_91398_, the order TestWorld.tick uses.
        level.tick();
        mc.m_91398_();
    }

    /** Opens the screen by its key, saves it as a picture, clicks each used row and then Done. */
    private static void screen(Minecraft mc, KeyMapping key, ResourceLocation morphId) throws Exception {
        key.press();
        mc.m_91398_();
        Screen screen = mc.f_91080_;
        // No screen opens while the player has no shape, because onClientTick shows not_morphed on
        // the action bar instead.
        if (screen == null) return;
        // The path is relative to the working directory; createDirectories also succeeds when
        // target already exists.
        Path file = Path.of("target", "abilities-screen.png");
        Files.createDirectories(file.getParent());
        render(screen).save(file);
        System.out.println("saved " + file);
        // One clickable row per ability the registry gives this player and morph.
        int rows = MorphAbilityRegistry.forMorph(mc.f_91074_, morphId).size();
        // The panel's top-left corner is 210 left of and 125 above the screen centre. Rows start
        // 36 below it, 54 apart, and each click lands 24 into its row.
        int left = screen.f_96543_ / 2 - 210;
        int top = screen.f_96544_ / 2 - 125;
        for (int row = 0; row < rows; row++) {
            screen.m_6375_(left + 10 + 66, top + 36 + row * 54 + 24, 0);
            // Drawn in order: the title, each row's one or two lines, the preview, the selected ability,
            // then the two buttons' labels.
            List<String> texts = render(screen).texts();
            // With rows = 2 this is 1 + 4 + 1 = 6. After an optional missing-preview line, the
            // texts up to the two button labels are the clicked row's details.
            int from = 1 + 2 * rows + (3 - rows);
            if (texts.get(from).equals(Component.m_237115_("gui.lantadex.abilities.preview.missing").getString())) from++;
            System.out.println("row " + (row + 1) + ": " + String.join(" | ", texts.subList(from, texts.size() - 2)));
        }
        // orElseThrow fails the run if no widget carries the gui.done key.
        AbstractWidget done = screen.widgets().stream().filter(w -> "gui.done".equals(w.m_6035_().key())).findFirst().orElseThrow();
        screen.m_6375_(left + 10 + 35, top + 250 - 36 + 10, 0);
        // Reports whether the click on Done cleared mc.f_91080_.
        System.out.println("Done: " + (mc.f_91080_ == null ? "screen closed" : "still open") + " (" + done.m_6035_().getString() + ")");
    }

    private static GuiGraphics render(Screen screen) {
        // A fresh GuiGraphics per call, so texts() holds only this frame's strings; the mouse is
        // at -1, -1 and the partial tick is 0.
        GuiGraphics graphics = new GuiGraphics(screen.f_96543_, screen.f_96544_);
        screen.m_88315_(graphics, -1, -1, 0f);
        return graphics;
    }
}
