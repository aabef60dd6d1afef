// Stand-in for Minecraft 1.20.1's PlayerAdvancements: one player's progress, printed once an advancement is done.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final ServerPlayer player;
	private final Map<ResourceLocation, AdvancementProgress> progress = new HashMap<>();

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress m_135996_(Advancement advancement) {
		return progress.computeIfAbsent(advancement.id(), id -> new AdvancementProgress(advancement));
	}

	public boolean m_135988_(Advancement advancement, String criterion) {
		AdvancementProgress advancementProgress = m_135996_(advancement);
		boolean granted = advancementProgress.m_8196_(criterion);
		// Completion is only printed here; Minecraft also grants the advancement's rewards and may
		// announce it in chat.
		if (granted && advancementProgress.m_8193_())
			player.f_8924_.out("[advancement] " + player.m_5446_().getString() + " has made the advancement " + advancement.id());
		return granted;
	}
}
