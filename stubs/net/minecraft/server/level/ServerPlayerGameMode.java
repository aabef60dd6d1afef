// Stand-in for Minecraft 1.20.1's ServerPlayerGameMode: the player's current game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	GameType gameMode = GameType.SURVIVAL;

	public GameType m_9290_() {
		return gameMode;
	}
}
