// Stand-in for Minecraft 1.20.1's BlockEntityRendererProvider: makes a renderer; its context bakes registered layers.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> m_173570_(Context context);

	class Context {
		public ModelPart m_173582_(ModelLayerLocation layer) {
			return new EntityRendererProvider.Context().m_174023_(layer);
		}
	}
}
