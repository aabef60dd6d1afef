/*
 * Reports the world-wide steverun map variable unchanged, so it is true while that flag is set.
 */
package net.mcreator.thebrokenplayer.procedures;

import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.world.level.LevelAccessor;

public class StevePlaybackConditionrunProcedure {
	public static boolean execute(LevelAccessor world) {
		return TheBrokenPlayerModVariables.MapVariables.get(world).steverun;
	}
}
