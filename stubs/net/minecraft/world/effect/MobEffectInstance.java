// Stand-in for Minecraft 1.20.1's MobEffectInstance.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
	@Override
	public String toString() {
		return effect.name() + " " + duration + " ticks, amplifier " + amplifier;
	}
}
