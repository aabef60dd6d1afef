/*
 * Prepares noise-based level generators and rewrites surface rules. When the server is about to
 * start, it walks every level stem in the registry. For each stem with a NoiseBasedChunkGenerator,
 * it casts the generator's settings to TheBrokenPlayerModNoiseGeneratorSettings and passes in the
 * stem's dimension type. adaptSurfaceRule takes a rule and a dimension type and returns a rebuilt
 * sequence only for the type matching BuiltinDimensionTypes.f_223538_.
 */
package net.mcreator.thebrokenplayer.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TheBrokenPlayerModBiomes {
	@SubscribeEvent
	public static void onServerAboutToStart(ServerAboutToStartEvent event) {
		MinecraftServer server = event.getServer();
		for (LevelStem levelStem : server.m_206579_().m_175515_(Registries.f_256862_).m_123024_().toList()) {
			// Stems whose generator is not noise-based are skipped and get no dimension type.
			if (levelStem.f_63976_() instanceof NoiseBasedChunkGenerator noiseGenerator) {
				((TheBrokenPlayerModNoiseGeneratorSettings) (Object) noiseGenerator.m_224341_().m_203334_()).setthe_broken_playerDimensionTypeReference(levelStem.f_63975_());
			}
		}
	}

	public static SurfaceRules.RuleSource adaptSurfaceRule(SurfaceRules.RuleSource currentRuleSource, Holder<DimensionType> dimensionType) {
		// Every other dimension type gets its rule back unchanged.
		if (dimensionType.m_203565_(BuiltinDimensionTypes.f_223538_))
			return injectOverworldSurfaceRules(currentRuleSource);
		return currentRuleSource;
	}

	private static SurfaceRules.RuleSource injectOverworldSurfaceRules(SurfaceRules.RuleSource currentRuleSource) {
		List<SurfaceRules.RuleSource> customSurfaceRules = new ArrayList<>();
		// Flattening keeps the result a single sequence rather than nesting one inside another.
		// For example, a sequence of A and B becomes a new sequence of A and B, while a lone rule
		// C becomes a sequence holding only C.
		if (currentRuleSource instanceof SurfaceRules.SequenceRuleSource sequenceRuleSource) {
			customSurfaceRules.addAll(sequenceRuleSource.f_189697_());
		} else {
			customSurfaceRules.add(currentRuleSource);
		}
		// The list gains no rules beyond the input's, so the result holds the same rules in the
		// same order.
		return SurfaceRules.m_198272_(customSurfaceRules.toArray(SurfaceRules.RuleSource[]::new));
	}

	public interface TheBrokenPlayerModNoiseGeneratorSettings {
		/**
		 * The server-start handler calls this setter on each noise generator's settings object.
		 */
		void setthe_broken_playerDimensionTypeReference(Holder<DimensionType> dimensionType);
	}
}
