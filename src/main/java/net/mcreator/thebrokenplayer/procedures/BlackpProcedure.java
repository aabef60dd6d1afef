/*
 * Reports the world-wide blackp flag from the given world's map variables, without changing it.
 */
package net.mcreator.thebrokenplayer.procedures;

import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.world.level.LevelAccessor;

public class BlackpProcedure {
	public static boolean execute(LevelAccessor world) {
		return TheBrokenPlayerModVariables.MapVariables.get(world).blackp;
	}
}
