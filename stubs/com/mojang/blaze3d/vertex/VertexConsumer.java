// Stand-in for Minecraft 1.20.1's VertexConsumer: keeps the vertices handed to it, in world space.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class VertexConsumer {
	public final List<Vector3f> vertices = new ArrayList<>();
}
