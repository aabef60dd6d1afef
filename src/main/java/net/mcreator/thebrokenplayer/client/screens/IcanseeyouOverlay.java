/*
 * Client-side handler that runs before the game's GUI is drawn each frame. It asks
 * IcanseeyouDisplayOverlayIngameProcedure whether to show, given the local player's level or null
 * when no player exists. When the answer is true, it draws icanseeyou.png across the full scaled
 * window.
 */
package net.mcreator.thebrokenplayer.client.screens;

import net.mcreator.thebrokenplayer.procedures.IcanseeyouDisplayOverlayIngameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class IcanseeyouOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		// The world is null until a local player exists, and it reaches the procedure as null.
		Level world = null;
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity != null) {
			world = entity.m_9236_();
		}
		if (IcanseeyouDisplayOverlayIngameProcedure.execute(world)) {
			// Using w and h for both the region and the texture size stretches the image to the
			// current window size.
			event.getGuiGraphics().m_280163_(ResourceLocation.parse("the_broken_player:textures/screens/icanseeyou.png"), 0, 0, 0, 0, w, h, w, h);
		}
	}
}
