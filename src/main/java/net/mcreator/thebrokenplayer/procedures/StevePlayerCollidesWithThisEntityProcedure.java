/*
 * Ends one entity's Steve event: a null entity does nothing. Otherwise three flags in that
 * entity's persistent data are rewritten, the world-wide eventsteve flag is cleared, and the
 * entity is discarded on the server side only.
 */
package net.mcreator.thebrokenplayer.procedures;

import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class StevePlayerCollidesWithThisEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("StevespwanTBPs", false);
		entity.getPersistentData().m_128379_("StevespwanTBPloc", true);
		entity.getPersistentData().m_128379_("SteveTBPrun", false);
		TheBrokenPlayerModVariables.MapVariables.get(world).eventsteve = false;
		TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
		if (!entity.m_9236_().m_5776_())
			entity.m_146870_();
	}
}
