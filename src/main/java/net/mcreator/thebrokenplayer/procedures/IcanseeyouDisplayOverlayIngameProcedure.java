/*
 * Returns the world's seeyou map variable, for use as a display condition for an in-game overlay.
 */
package net.mcreator.thebrokenplayer.procedures;

import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.world.level.LevelAccessor;

public class IcanseeyouDisplayOverlayIngameProcedure {
	public static boolean execute(LevelAccessor world) {
		return TheBrokenPlayerModVariables.MapVariables.get(world).seeyou;
	}
}
