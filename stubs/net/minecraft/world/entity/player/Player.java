// Stand-in for Minecraft 1.20.1's Player: a name, an inventory and the messages and drops shown to the player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);

	public Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_(name);
	}

	public void m_5661_(Component message, boolean actionBar) {
		m_9236_().host.out("[to " + name + "] " + message.getString());
	}

	/**
	 * Only prints; no item entity is spawned, unlike Minecraft.
	 */
	public void m_36176_(ItemStack stack, boolean includeThrower) {
		m_9236_().host.out("[drop] " + stack + " by " + name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public ItemStack m_21205_() {
		return inventory.m_36056_();
	}
}
