/*
 * Holds a looping walk cycle as keyframed X-axis angles for two legs and two arms. It is built
 * once into a static definition that an animated model applies by part name. Each of the four
 * channels has five keyframes spaced a quarter cycle apart and returns to zero at the end, so the
 * loop repeats without a jump.
 */
package net.mcreator.thebrokenplayer.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * This class only holds the static definition and has no instance state.
 */
public class SatlkAnimation {

	/**
	 * One cycle lasts 0.6667 seconds and the definition loops. The legs move opposite each other:
	 * at 0.1667 s RBein reaches 37.5 degrees while LBein reaches -37.5, and at 0.5 s they swap to
	 * -35 and 35. Each arm swings with the leg on its own side, Rarm peaking at 42.5 and -40 and
	 * Larm at -40 and 40. Channel names must match part names in the model it is applied to, or
	 * those channels drive nothing.
	 */
	public static final AnimationDefinition walk = AnimationDefinition.Builder.m_232275_(0.6667F).m_232274_()
			.m_232279_("RBein", new AnimationChannel(AnimationChannel.Targets.f_232251_,

					new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.1667F, KeyframeAnimations.m_253186_(37.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.5F, KeyframeAnimations.m_253186_(-35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)

			)).m_232279_("LBein", new AnimationChannel(AnimationChannel.Targets.f_232251_,

					new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-37.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.5F, KeyframeAnimations.m_253186_(35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)

			)).m_232279_("Rarm", new AnimationChannel(AnimationChannel.Targets.f_232251_,

					new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.1667F, KeyframeAnimations.m_253186_(42.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.5F, KeyframeAnimations.m_253186_(-40.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)

			)).m_232279_("Larm", new AnimationChannel(AnimationChannel.Targets.f_232251_,

					new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-40.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.5F, KeyframeAnimations.m_253186_(40.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),

					new Keyframe(0.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)

			)).m_232282_();

}
