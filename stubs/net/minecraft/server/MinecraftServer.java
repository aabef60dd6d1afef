// Stand-in for Minecraft 1.20.1's integrated server: one flat overworld, its players, commands, advancements and
// registries, and the tick loop. Every effect the game would show is printed and kept in lines for tests.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	public final List<String> lines = new ArrayList<>();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	public boolean stopped;

	public MinecraftServer() {
		registryAccess.add(Registries.f_268580_, new Registry<>(key -> new DamageType(key.location().m_135815_())));
		registryAccess.add(Registries.f_256862_, new Registry<LevelStem>(null)).register(ResourceKey.create(Registries.f_256862_, ResourceLocation.parse("overworld")),
				new LevelStem(new Holder.Reference<>(BuiltinDimensionTypes.f_223538_, new DimensionType()), new ChunkGenerator()));
		overworld = new ServerLevel(this);
	}

	public void out(String line) {
		lines.add(line);
		System.out.println(line);
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public RegistryAccess m_206579_() {
		return registryAccess;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public void m_7041_() {
		stopped = true;
		out("[server] stopped");
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerPlayer player : new ArrayList<>(playerList.m_11314_())) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			player.m_8119_();
			for (Entity entity : new ArrayList<>(overworld.entities)) {
				// Touch here means a squared distance of at most 1 from the player's position,
				// where Minecraft tests overlapping bounding boxes.
				if (!entity.m_213877_() && entity.m_20275_(player.m_20185_(), player.m_20186_(), player.m_20189_()) <= 1)
					entity.m_6123_(player);
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		for (Entity entity : new ArrayList<>(overworld.entities)) {
			if (!entity.m_213877_())
				entity.m_8119_();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		// Day time always advances here, where Minecraft advances it only while the daylight cycle
		// rule is on.
		overworld.dayTime++;
		overworld.gameTime++;
		// The client frame is drawn once per server tick here, where Minecraft's client renders on
		// its own thread.
		if (Minecraft.m_91087_() != null)
			Minecraft.m_91087_().frame(overworld);
	}
}
