/*
 * Draws CryEntity with the shared Modelsatlk model baked from its layer location and a shadow
 * radius of 0.5. The texture is always cry.png, whatever state the entity is in.
 */
package net.mcreator.thebrokenplayer.client.renderer;

import net.mcreator.thebrokenplayer.client.model.Modelsatlk;
import net.mcreator.thebrokenplayer.entity.CryEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CryRenderer extends MobRenderer<CryEntity, Modelsatlk<CryEntity>> {
	public CryRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelsatlk<CryEntity>(context.m_174023_(Modelsatlk.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(CryEntity entity) {
		// The namespace and path here must match a texture shipped in the mod's resources.
		return ResourceLocation.parse("the_broken_player:textures/entities/cry.png");
	}
}
