// Stand-in for Minecraft 1.20.1's ModelPart: named children, a pose that can be reset, and boxes whose corners are
// handed to the vertex consumer, transformed by the pose stack, when it renders.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
	public float f_104200_, f_104201_, f_104202_;
	public float f_104203_, f_104204_, f_104205_;
	public boolean f_104207_ = true;
	private final List<float[]> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.f_171404_;

	public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public boolean m_233562_(String name) {
		return children.containsKey(name);
	}

	public ModelPart m_171324_(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public Stream<ModelPart> m_171331_() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
	}

	public void m_233560_(PartPose pose) {
		initialPose = pose;
	}

	public void m_171322_(PartPose pose) {
		f_104200_ = pose.x();
		f_104201_ = pose.y();
		f_104202_ = pose.z();
		f_104203_ = pose.xRot();
		f_104204_ = pose.yRot();
		f_104205_ = pose.zRot();
	}

	public void m_233569_() {
		m_171322_(initialPose);
	}

	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		if (!f_104207_)
			return;
		poseStack.m_85836_();
		poseStack.m_252880_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
		poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
		// The game emits textured quads with normals, light, overlay and colour; this stub adds
		// only the eight box corners and ignores those arguments.
		for (float[] cube : cubes) {
			for (int corner = 0; corner < 8; corner++) {
				Vector3f vertex = new Vector3f(cube[0] + (corner & 1) * cube[3], cube[1] + (corner >> 1 & 1) * cube[4], cube[2] + (corner >> 2 & 1) * cube[5]).div(16);
				consumer.vertices.add(poseStack.pose().transformPosition(vertex));
			}
		}
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}
}
