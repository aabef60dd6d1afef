/*
 * Client-only handler on the mod bus that pairs each of the four entity types with its renderer
 * constructor. All four renderers use the shared Modelsatlk layer, and only SteveRenderer adds
 * animation.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.client.renderer.CryRenderer;
import net.mcreator.thebrokenplayer.client.renderer.StalkerRenderer;
import net.mcreator.thebrokenplayer.client.renderer.SteveRenderer;
import net.mcreator.thebrokenplayer.client.renderer.ZeroRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheBrokenPlayerModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The type is read with get() when the event fires, by which time the entity entries
		// exist.
		event.registerEntityRenderer(TheBrokenPlayerModEntities.STALKER.get(), StalkerRenderer::new);
		event.registerEntityRenderer(TheBrokenPlayerModEntities.ZERO.get(), ZeroRenderer::new);
		event.registerEntityRenderer(TheBrokenPlayerModEntities.CRY.get(), CryRenderer::new);
		event.registerEntityRenderer(TheBrokenPlayerModEntities.STEVE.get(), SteveRenderer::new);
	}
}
