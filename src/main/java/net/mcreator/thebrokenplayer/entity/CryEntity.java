/*
 * Defines a hostile mob with no behaviour of its own. createAttributes starts from Mob.m_21552_,
 * sets f_22279_ to 0.3 and f_22276_ to 10, and the entity registry reads that builder when
 * attributes are created.
 */
package net.mcreator.thebrokenplayer.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class CryEntity extends Monster {
	public CryEntity(EntityType<CryEntity> type, Level world) {
		super(type, world);
		// The constructor calls m_21530_ on every new instance, including ones loaded from a save.
		m_21530_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
