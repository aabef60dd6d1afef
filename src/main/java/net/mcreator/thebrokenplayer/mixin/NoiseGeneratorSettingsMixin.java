/*
 * Adds a per-instance dimension-type reference to noise generator settings and uses it to
 * post-process their surface rule. A setter from the mod's interface stores the holder; every
 * later call to surfaceRule first runs the wrapped original and then, once a holder is set, hands
 * that rule to TheBrokenPlayerModBiomes.adaptSurfaceRule. The setter must run before surfaceRule
 * for the adaptation to apply.
 */
package net.mcreator.thebrokenplayer.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModBiomes;
import net.minecraft.core.Holder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(NoiseGeneratorSettings.class)
public class NoiseGeneratorSettingsMixin implements TheBrokenPlayerModBiomes.TheBrokenPlayerModNoiseGeneratorSettings {
	/**
	 * Stays null until the setter is called, and while it is null the vanilla rule passes through
	 * untouched.
	 */
	@Unique
	private Holder<DimensionType> the_broken_player_dimensionTypeReference;

	@WrapMethod(method = "surfaceRule")
	public SurfaceRules.RuleSource surfaceRule(Operation<SurfaceRules.RuleSource> original) {
		// The original rule is always computed first, so the adaptation wraps it rather than
		// replacing it.
		SurfaceRules.RuleSource retval = original.call();
		if (the_broken_player_dimensionTypeReference != null)
			return TheBrokenPlayerModBiomes.adaptSurfaceRule(retval, the_broken_player_dimensionTypeReference);
		return retval;
	}

	/**
	 * Overwrites any earlier holder; passing null turns the adaptation back off.
	 */
	@Override
	public void setthe_broken_playerDimensionTypeReference(Holder<DimensionType> dimensionType) {
		this.the_broken_player_dimensionTypeReference = dimensionType;
	}
}
