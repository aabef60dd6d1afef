// Stand-in for Minecraft 1.20.1's Entity: position, rotation, persistent data, and the effects the mod calls,
// each printed through the host.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();
	private double x, y, z;
	private float yRot;
	private boolean removed;
	public int f_19797_;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_20219_(Vec3 pos) {
		m_6034_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public double m_20275_(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public Component m_5446_() {
		return Component.m_237113_(type.toString());
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public boolean m_213877_() {
		return removed;
	}

	public void m_146870_() {
		removed = true;
		level.entities.remove(this);
		level.host.out("[remove] " + this);
	}

	/**
	 * Only yaw is set, measured from the entity's own position with the anchor ignored; Minecraft
	 * also sets pitch, measured from the anchor point.
	 */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		double dx = target.m_7096_() - x;
		double dz = target.m_7094_() - z;
		float turned = (float) Math.IEEEremainder(Math.toDegrees(Math.atan2(dz, dx)) - 90, 360);
		if (Math.abs(turned - yRot) > 0.5)
			level.host.out("[look] " + this + " turns to yaw " + String.format("%.1f", turned));
		yRot = turned;
	}

	/**
	 * Only prints and always returns true; no health is lost, unlike Minecraft's living entities.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		level.host.out("[damage] " + this + " " + amount + " " + source);
		return true;
	}

	public void m_20254_(int seconds) {
		level.host.out("[fire] " + this + " " + seconds + "s");
	}

	public void m_5997_(double x, double y, double z) {
		level.host.out("[push] " + this + " by " + x + " " + y + " " + z);
	}

	public void m_8119_() {
		f_19797_++;
	}

	public void m_6123_(Player player) {
	}

	@Override
	public String toString() {
		return m_5446_().getString() + String.format(" at %.1f %.1f %.1f", x, y, z);
	}
}
