/*
 * Describes a player-shaped mesh with a head, a body, two arms and two legs, all grouped under one
 * part, and draws it in a fixed pose. createBodyLayer builds the part tree and a 64 by 64 texture
 * layout, which the game bakes into a ModelPart. The constructor then looks up the same part names
 * in that baked tree. Animation setup does nothing, so the parts always render at the offsets and
 * rotations given in the layer.
 */
package net.mcreator.thebrokenplayer.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelplayerbody<T extends Entity> extends EntityModel<T> {

	/**
	 * This is the layer key that the block renderer bakes to get the root passed to the
	 * constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("the_broken_player", "modelplayerbody"), "main");
	public final ModelPart stever;

	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart left_arm;
	public final ModelPart right_arm;
	public final ModelPart left_leg;
	public final ModelPart right_leg;

	/**
	 * Expects the baked root of this layer. Every name looked up here must match a child added in
	 * createBodyLayer, so renaming one side without the other breaks construction.
	 */
	public Modelplayerbody(ModelPart root) {
		this.stever = root.m_171324_("stever");
		this.head = stever.m_171324_("head");
		this.body = stever.m_171324_("body");
		this.left_arm = stever.m_171324_("left_arm");
		this.right_arm = stever.m_171324_("right_arm");
		this.left_leg = stever.m_171324_("left_leg");
		this.right_leg = stever.m_171324_("right_leg");
	}

	/**
	 * Each limb is an empty pivot group under stever with one rotated child cube. The child sets
	 * the cube's tilt, and the group only places it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition stever = partdefinition.m_171599_("stever", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.6667F, 0.0F));
		// Offsets add up along the tree: stever sits at y 3.6667 and the head group at -4.6667
		// relative to it, which puts the head pivot at y -1.0 before head_r1 adds 9 more.
		PartDefinition head = stever.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.6667F, 0.0F));
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.0F, 5.0F, -0.1309F, 0.0F, 0.0F));
		PartDefinition body = stever.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.6667F, 0.0F));
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -6.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 19.0F, 4.0F, -0.2182F, 0.0F, 0.0F));
		PartDefinition left_arm = stever.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, 10.8333F, 5.0F));
		left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, 0.0F, 0.1745F, 0.0F, 0.0F));
		PartDefinition right_arm = stever.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -2.6667F, 0.0F));
		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 12.0F, 4.0F, 0.1309F, 0.0F, 0.0F));
		PartDefinition left_leg = stever.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 7.3333F, 0.0F));
		// A pitch of -1.5708 radians turns the leg cube a quarter turn about X so it lies flat.
		// Yaws of -0.4363 and 0.3491 radians angle the two legs in opposite directions.
		left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 11.0F, 1.0F, -1.5708F, -0.4363F, 0.0F));
		PartDefinition right_leg = stever.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 7.3333F, 0.0F));
		right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 11.0F, 0.0F, -1.5708F, 0.3491F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only stever is drawn, and its six children render with it; the root above stever holds
		// no cubes.
		stever.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
