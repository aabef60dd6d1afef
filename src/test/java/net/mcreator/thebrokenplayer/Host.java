package net.mcreator.thebrokenplayer;

import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * A fresh stand-in server with the mod loaded, as the start runs it, and the few steps the tests repeat.
 */
class Host {
	final MinecraftServer server;
	final ServerLevel level;
	final ServerPlayer player;

	Host() throws Exception {
		server = Main.start();
		level = server.m_129783_();
		player = server.m_6846_().m_11314_().get(0);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	void run(String command) {
		server.m_129892_().m_230957_(player.m_20203_(), command);
	}

	TheBrokenPlayerModVariables.MapVariables vars() {
		return TheBrokenPlayerModVariables.MapVariables.get(level);
	}

	CompoundTag data() {
		return player.getPersistentData();
	}

	boolean printed(String line) {
		return server.lines.contains(line);
	}

	/**
	 * Brings GameEventProcedure's timer to 3600 and sets its pick to the event before the delayed work reads it.
	 */
	void gameEvent(int event) {
		data().m_128347_("GameEventTBP", 3599);
		tick(1);
		data().m_128347_("GameEventrandomTBP", event);
		tick(19);
	}
}
