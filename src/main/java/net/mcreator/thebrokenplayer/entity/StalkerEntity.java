/*
 * Defines a hostile mob that runs StalkerPlayerCollidesWithThisEntityProcedure whenever the
 * player-touch hook fires. createAttributes sets f_22279_ to 0.3 and f_22276_ to 10 on the
 * Mob.m_21552_ base builder, which the entity registry uses.
 */
package net.mcreator.thebrokenplayer.entity;

import net.mcreator.thebrokenplayer.procedures.StalkerPlayerCollidesWithThisEntityProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class StalkerEntity extends Monster {
	public StalkerEntity(EntityType<StalkerEntity> type, Level world) {
		super(type, world);
		m_21530_();
	}

	@Override
	public void m_6123_(Player sourceentity) {
		// The base handling runs first, and only then does the procedure receive this entity's
		// level and the entity itself. Changing the order would run the procedure before the
		// default behaviour.
		super.m_6123_(sourceentity);
		StalkerPlayerCollidesWithThisEntityProcedure.execute(this.m_9236_(), this);
	}

	/**
	 * The values match the other mobs in this package, so the stalker differs only in its touch
	 * behaviour.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
