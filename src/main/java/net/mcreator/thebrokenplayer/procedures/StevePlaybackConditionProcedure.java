/*
 * Reports true exactly when the world-wide steverun map variable is false, the inverse of
 * StevePlaybackConditionrunProcedure.
 */
package net.mcreator.thebrokenplayer.procedures;

import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.world.level.LevelAccessor;

public class StevePlaybackConditionProcedure {
	public static boolean execute(LevelAccessor world) {
		return !TheBrokenPlayerModVariables.MapVariables.get(world).steverun;
	}
}
