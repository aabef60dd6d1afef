// Stand-in for Minecraft 1.20.1's LivingEntity: effects and the main hand.
package net.minecraft.world.entity;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	/**
	 * Always true here; Minecraft returns false if the effect is refused.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		m_9236_().host.out("[effect] " + this + " " + effect);
		return true;
	}

	public ItemStack m_21205_() {
		return ItemStack.f_41583_;
	}
}
