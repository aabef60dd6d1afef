/*
 * Draws StalkerEntity with the shared Modelsatlk model baked from its layer location and a shadow
 * radius of 0.5. The texture is always stalker.png, so it shares geometry with the other mobs and
 * differs only in its image.
 */
package net.mcreator.thebrokenplayer.client.renderer;

import net.mcreator.thebrokenplayer.client.model.Modelsatlk;
import net.mcreator.thebrokenplayer.entity.StalkerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StalkerRenderer extends MobRenderer<StalkerEntity, Modelsatlk<StalkerEntity>> {
	public StalkerRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelsatlk<StalkerEntity>(context.m_174023_(Modelsatlk.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(StalkerEntity entity) {
		// The same model is used for several entities, so this path is the only thing that sets
		// stalkers apart visually.
		return ResourceLocation.parse("the_broken_player:textures/entities/stalker.png");
	}
}
