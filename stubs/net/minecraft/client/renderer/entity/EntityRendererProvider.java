// Stand-in for Minecraft 1.20.1's EntityRendererProvider: makes a renderer; its context bakes registered layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> m_174009_(Context context);

	class Context {
		public ModelPart m_174023_(ModelLayerLocation layer) {
			if (!EntityRenderersEvent.LAYER_DEFINITIONS.containsKey(layer))
				throw new IllegalArgumentException("No model for layer " + layer);
			// This stub reads the event's static map, not Minecraft's EntityModelSet.
			LayerDefinition definition = EntityRenderersEvent.LAYER_DEFINITIONS.get(layer).get();
			return definition.m_171564_();
		}
	}
}
