/*
 * Draws ZeroEntity with the shared Modelsatlk model baked from its layer location and a shadow
 * radius of 0.5. The texture is always zero.png.
 */
package net.mcreator.thebrokenplayer.client.renderer;

import net.mcreator.thebrokenplayer.client.model.Modelsatlk;
import net.mcreator.thebrokenplayer.entity.ZeroEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ZeroRenderer extends MobRenderer<ZeroEntity, Modelsatlk<ZeroEntity>> {
	public ZeroRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelsatlk<ZeroEntity>(context.m_174023_(Modelsatlk.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(ZeroEntity entity) {
		// This path is the only per-entity difference from the other shared-model renderers.
		return ResourceLocation.parse("the_broken_player:textures/entities/zero.png");
	}
}
