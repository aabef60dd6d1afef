/*
 * Defines a hostile mob that carries two animation states for SteveRenderer's animated model. Each
 * tick, after the base tick, two procedures decide whether each state should be running, and the
 * entity's tick count is passed along. Touching a player runs
 * StevePlayerCollidesWithThisEntityProcedure. createAttributes sets f_22279_ to 0.3 and f_22276_
 * to 10.
 */
package net.mcreator.thebrokenplayer.entity;

import net.mcreator.thebrokenplayer.procedures.StevePlaybackConditionProcedure;
import net.mcreator.thebrokenplayer.procedures.StevePlaybackConditionrunProcedure;
import net.mcreator.thebrokenplayer.procedures.StevePlayerCollidesWithThisEntityProcedure;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SteveEntity extends Monster {
	/**
	 * animationState0 is played with the walk animation at argument 1f in SteveRenderer, and
	 * animationState1 with the same animation at 2f.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();

	public SteveEntity(EntityType<SteveEntity> type, Level world) {
		super(type, world);
		m_21530_();
	}

	@Override
	public void m_6123_(Player sourceentity) {
		super.m_6123_(sourceentity);
		// This runs after the base touch handling, with this entity's level and the entity itself.
		StevePlayerCollidesWithThisEntityProcedure.execute(this.m_9236_(), this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The states are only updated when the level's m_5776_ returns true.
		if (this.m_9236_().m_5776_()) {
			// Each procedure sees only the level, so every steve in a level gets the same answer
			// on a given tick.
			this.animationState0.m_246184_(StevePlaybackConditionProcedure.execute(this.m_9236_()), this.f_19797_);
			this.animationState1.m_246184_(StevePlaybackConditionrunProcedure.execute(this.m_9236_()), this.f_19797_);
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
