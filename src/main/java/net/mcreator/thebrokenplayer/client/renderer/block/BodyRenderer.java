/*
 * Draws the body block's entity with the player-body mesh, turned to match the block's facing. The
 * layer is baked once per renderer. Each frame then sets up the pose stack, resets the model's
 * parts to their default pose through an inner hierarchical-model helper, and renders with a fixed
 * texture. A client-side mod-bus listener registers the renderer for the BODY block entity type.
 */
package net.mcreator.thebrokenplayer.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.thebrokenplayer.block.BodyBlock;
import net.mcreator.thebrokenplayer.block.entity.BodyBlockEntity;
import net.mcreator.thebrokenplayer.client.model.Modelplayerbody;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModBlockEntities;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BodyRenderer implements BlockEntityRenderer<BodyBlockEntity> {
	private final CustomHierarchicalModel model;
	private final ResourceLocation texture;

	BodyRenderer(BlockEntityRendererProvider.Context context) {
		model = new CustomHierarchicalModel(context.m_173582_(Modelplayerbody.LAYER_LOCATION));
		texture = ResourceLocation.parse("the_broken_player:textures/block/body.png");
	}

	@Override
	public void m_6922_(BodyBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource renderer, int light, int overlayLight) {
		poseStack.m_85836_();
		// Scaling by -1 on X and Y flips model space, whose Y runs downward, into world
		// orientation. The translate of (-0.5, -0.5, 0.5) that follows, in flipped space, lands on
		// the block centre at (0.5, 0.5, 0.5).
		poseStack.m_85841_(-1, -1, 1);
		poseStack.m_85837_(-0.5, -0.5, 0.5);

		BlockState state = blockEntity.m_58900_();
		Direction facing = state.m_61143_(BodyBlock.FACING);
		// Turns about the vertical axis: EAST by 90, WEST by -90, SOUTH by 180, and NORTH or any
		// other value leaves the model unrotated.
		switch (facing) {
			case EAST -> poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
			case WEST -> poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
			case SOUTH -> poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
			default -> {
			}
		}

		// Because Y is flipped, -1 here moves the model one block up in the world.
		poseStack.m_252880_(0, -1, 0);  // Adjust this line to shift the body up or down


		VertexConsumer builder = renderer.m_6299_(RenderType.m_110452_(texture));

		// Game time plus the partial tick gives a smooth age, but the setup below does not use it
		// for any motion.
		model.setupBlockEntityAnim(blockEntity, blockEntity.m_58904_().m_46467_() + partialTick);
		model.m_7695_(poseStack, builder, light, overlayLight, 1, 1, 1, 1);

		// Popping restores the stack so these transforms do not carry over into other renders,
		// which is why it must pair with the push above.
		poseStack.m_85849_();
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer((BlockEntityType) TheBrokenPlayerModBlockEntities.BODY.get(), BodyRenderer::new);
	}

	private static final class CustomHierarchicalModel extends Modelplayerbody {
		private final ModelPart root;
		/**
		 * The helper reads root only when it is called, so creating it before the constructor
		 * assigns root does no harm.
		 */
		private final BlockEntityHierarchicalModel animator = new BlockEntityHierarchicalModel();

		public CustomHierarchicalModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		/**
		 * Parts are reset before the superclass setup runs. That setup ignores its arguments, so
		 * passing a null entity works.
		 */
		public void setupBlockEntityAnim(BodyBlockEntity blockEntity, float ageInTicks) {
			animator.setupBlockEntityAnim(blockEntity, ageInTicks);
			super.m_6973_(null, 0, 0, ageInTicks, 0, 0);
		}

		private class BlockEntityHierarchicalModel extends HierarchicalModel<Entity> {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			}

			// Resets every part of the model to its default pose
			public void setupBlockEntityAnim(BodyBlockEntity blockEntity, float ageInTicks) {
				animator.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
			}
		}
	}
}
