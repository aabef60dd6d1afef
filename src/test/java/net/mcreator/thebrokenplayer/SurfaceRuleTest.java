/*
 * Calls the surface rule mixin directly, with no server, and checks that its answer depends only
 * on the dimension type reference last set on it.
 */
package net.mcreator.thebrokenplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thebrokenplayer.mixin.NoiseGeneratorSettingsMixin;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.SurfaceRules;

class SurfaceRuleTest {
	@Test
	void mixinAdaptsTheOverworldRuleOnly() {
		SurfaceRules.RuleSource a = new SurfaceRules.RuleSource() {
		}, b = new SurfaceRules.RuleSource() {
		};
		// vanilla is a sequence of a and b, so the later asserts can show whether its members are
		// kept, and in what order.
		SurfaceRules.RuleSource vanilla = SurfaceRules.m_198272_(a, b);
		NoiseGeneratorSettingsMixin settings = new NoiseGeneratorSettingsMixin();
		assertSame(vanilla, settings.surfaceRule(args -> vanilla));
		settings.setthe_broken_playerDimensionTypeReference(new Holder.Reference<>(BuiltinDimensionTypes.f_223538_, new DimensionType()));
		// With the BuiltinDimensionTypes key set, the result is a sequence holding a then b: the
		// members of the given sequence, not that sequence nested as a single entry.
		assertEquals(List.of(a, b), ((SurfaceRules.SequenceRuleSource) settings.surfaceRule(args -> vanilla)).f_189697_());
		// A rule that is not a sequence ends up as the only member.
		assertEquals(List.of(a), ((SurfaceRules.SequenceRuleSource) settings.surfaceRule(args -> a)).f_189697_());
		ResourceKey<DimensionType> nether = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.parse("dimension_type")), ResourceLocation.parse("the_nether"));
		settings.setthe_broken_playerDimensionTypeReference(new Holder.Reference<>(nether, new DimensionType()));
		// For the nether key the rule comes back as the same object, unwrapped.
		assertSame(a, settings.surfaceRule(args -> a));
	}
}
