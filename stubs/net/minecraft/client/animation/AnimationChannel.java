// Stand-in for Minecraft 1.20.1's AnimationChannel: keyframes for one target of a part, Catmull-Rom interpolated.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target f_232211_, Keyframe... f_232212_) {
	public interface Target {
		void m_232247_(ModelPart part, Vector3f value);
	}

	public interface Interpolation {
		Vector3f m_232222_(Vector3f dest, float delta, Keyframe[] keyframes, int current, int next, float scale);
	}

	/**
	 * Only the rotation target is here; the game also has position and scale targets.
	 */
	public static class Targets {
		public static final Target f_232251_ = (part, value) -> {
			part.f_104203_ += value.x();
			part.f_104204_ += value.y();
			part.f_104205_ += value.z();
		};
	}

	/**
	 * Only Catmull-Rom is here; the game also offers linear interpolation.
	 */
	public static class Interpolations {
		public static final Interpolation f_232230_ = (dest, delta, keyframes, current, next, scale) -> {
			Vector3f p0 = keyframes[Math.max(0, current - 1)].f_232284_();
			Vector3f p1 = keyframes[current].f_232284_();
			Vector3f p2 = keyframes[next].f_232284_();
			Vector3f p3 = keyframes[Math.min(keyframes.length - 1, next + 1)].f_232284_();
			return dest.set(catmullRom(delta, p0.x(), p1.x(), p2.x(), p3.x()) * scale, catmullRom(delta, p0.y(), p1.y(), p2.y(), p3.y()) * scale,
					catmullRom(delta, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
		};

		private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
			return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
		}
	}
}
