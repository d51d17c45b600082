// Stand-in for Minecraft 1.20.1's Player: a named living entity whose action-bar message is kept and printed;
// its tick posts Forge's player tick events, as Forge's patch does.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final String name;
    private Component actionBar;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    /** displayClientMessage: an overlay message goes to the action bar */
    public void m_5661_(Component message, boolean overlay) {
        if (overlay) actionBar = message;
        System.out.println("[" + name + (overlay ? " action bar] " : " chat] ") + message.getString());
    }

    /** The last action-bar message, or null. */
    public Component actionBar() { return actionBar; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }
}
