// Stand-in for Minecraft 1.20.1's ServerPlayer: the server's player, its advancements, game mode and commands.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	/**
	 * Always returns true and prints, even when the mode is unchanged; Minecraft returns false if
	 * the player already has that mode.
	 */
	public boolean m_143403_(GameType gameMode) {
		f_8941_.gameMode = gameMode;
		f_8924_.out("[gamemode] " + m_5446_().getString() + " " + gameMode);
		return true;
	}

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(CommandSource.f_80164_, new Vec3(m_20185_(), m_20186_(), m_20189_()), Vec2.f_82462_, (ServerLevel) m_9236_(), 4, m_5446_().getString(), m_5446_(), f_8924_, this);
	}
}
