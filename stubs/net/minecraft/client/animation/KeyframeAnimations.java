// Stand-in for Minecraft 1.20.1's KeyframeAnimations: applies each channel to its part at a time in the animation.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {
	public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long accumulatedTime, float scale, Vector3f cache) {
		float seconds = accumulatedTime / 1000.0F;
		if (definition.f_232256_())
			seconds %= definition.f_232255_();
		final float time = seconds;
		definition.f_232257_().forEach((name, channels) -> model.m_233393_(name).ifPresent(part -> channels.forEach(channel -> {
			Keyframe[] keyframes = channel.f_232212_();
			int current = 0;
			while (current + 1 < keyframes.length && keyframes[current + 1].f_232283_() <= time)
				current++;
			int next = Math.min(keyframes.length - 1, current + 1);
			float delta = next == current ? 0 : Math.min(1, Math.max(0, (time - keyframes[current].f_232283_()) / (keyframes[next].f_232283_() - keyframes[current].f_232283_())));
			keyframes[next].f_232285_().m_232222_(cache, delta, keyframes, current, next, scale);
			channel.f_232211_().m_232247_(part, cache);
		})));
	}

	public static Vector3f m_253186_(float x, float y, float z) {
		return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
	}
}
