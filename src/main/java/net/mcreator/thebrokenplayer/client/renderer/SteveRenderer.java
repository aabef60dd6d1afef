/*
 * Draws SteveEntity with the shared model geometry, wrapped in AnimatedModel so the entity's two
 * animation states can pose the parts. AnimatedModel forwards each setup call to an inner
 * HierarchicalModel that shares the same root part. That inner model applies the walk keyframes,
 * after which the empty base setup runs. The texture is always steve.png.
 */
package net.mcreator.thebrokenplayer.client.renderer;

import net.mcreator.thebrokenplayer.client.model.Modelsatlk;
import net.mcreator.thebrokenplayer.client.model.animations.SatlkAnimation;
import net.mcreator.thebrokenplayer.entity.SteveEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SteveRenderer extends MobRenderer<SteveEntity, Modelsatlk<SteveEntity>> {
	public SteveRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.m_174023_(Modelsatlk.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(SteveEntity entity) {
		return ResourceLocation.parse("the_broken_player:textures/entities/steve.png");
	}

	private static final class AnimatedModel extends Modelsatlk<SteveEntity> {
		private final ModelPart root;
		/**
		 * The inner model exists only to use the keyframe helpers. It returns the same root, so
		 * animating it moves the very parts the outer model draws.
		 */
		private final HierarchicalModel<SteveEntity> animator = new HierarchicalModel<SteveEntity>() {
			@Override
			public ModelPart m_142109_() {
				// This reads the outer root field when called, not when the inner model is
				// created, so it sees the value assigned in the constructor.
				return root;
			}

			@Override
			public void m_6973_(SteveEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part returned by m_171331_ gets m_233569_ before the animations are
				// applied each frame.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// Both states drive the same walk definition. The two calls differ only in which
				// state they use and in the final argument, 1f versus 2f.
				this.m_233385_(entity.animationState0, SatlkAnimation.walk, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, SatlkAnimation.walk, ageInTicks, 2f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			// The root is stored after super returns. This works because the animator touches it
			// only later, during setup calls.
			this.root = root;
		}

		@Override
		public void m_6973_(SteveEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator poses the parts first. The base setup is empty, so it does not
			// overwrite those poses.
			animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
