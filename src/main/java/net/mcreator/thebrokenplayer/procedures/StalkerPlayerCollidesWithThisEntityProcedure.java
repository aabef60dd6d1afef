/*
 * When the world's loc flag is set, a collision removes the colliding entity via m_146870_ on the
 * side where m_5776_ is false, and a reset of loc is queued.
 */
package net.mcreator.thebrokenplayer.procedures;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class StalkerPlayerCollidesWithThisEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (TheBrokenPlayerModVariables.MapVariables.get(world).loc) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
			// Each collision while loc is still true queues another reset with 120, so several
			// resets can be pending at once.
			TheBrokenPlayerMod.queueServerWork(120, () -> {
				TheBrokenPlayerModVariables.MapVariables.get(world).loc = false;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
			});
		}
	}
}
