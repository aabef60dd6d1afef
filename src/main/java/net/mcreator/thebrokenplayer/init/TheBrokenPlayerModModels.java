/*
 * Subscribed on the mod bus for the client distribution only, this class answers the
 * layer-definition event. It pairs the LAYER_LOCATION of each of two models with that model's
 * createBodyLayer factory, so those layers can be baked later.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.client.model.Modelplayerbody;
import net.mcreator.thebrokenplayer.client.model.Modelsatlk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class TheBrokenPlayerModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelplayerbody.LAYER_LOCATION, Modelplayerbody::createBodyLayer);
		event.registerLayerDefinition(Modelsatlk.LAYER_LOCATION, Modelsatlk::createBodyLayer);
	}
}
