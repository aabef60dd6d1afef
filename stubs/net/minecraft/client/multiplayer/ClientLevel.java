// Stand-in for Minecraft 1.20.1's ClientLevel: the in-process client's copy of the world.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(MinecraftServer host) {
		super(host);
	}

	@Override
	public boolean m_5776_() {
		return true;
	}
}
