// Stand-in for Minecraft 1.20.1's AABB: an axis-aligned box.
package net.minecraft.world.phys;

/**
 * Keeps six bounds unsorted; Minecraft's constructor orders them.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB(Vec3 a, Vec3 b) {
		this(Math.min(a.m_7096_(), b.m_7096_()), Math.min(a.m_7098_(), b.m_7098_()), Math.min(a.m_7094_(), b.m_7094_()), Math.max(a.m_7096_(), b.m_7096_()), Math.max(a.m_7098_(), b.m_7098_()),
				Math.max(a.m_7094_(), b.m_7094_()));
	}

	public static AABB m_165882_(Vec3 center, double x, double y, double z) {
		return new AABB(center, center).m_82377_(x / 2, y / 2, z / 2);
	}

	public AABB m_82383_(Vec3 v) {
		return new AABB(minX + v.m_7096_(), minY + v.m_7098_(), minZ + v.m_7094_(), maxX + v.m_7096_(), maxY + v.m_7098_(), maxZ + v.m_7094_());
	}

	public AABB m_82400_(double d) {
		return m_82377_(d, d, d);
	}

	public AABB m_82377_(double x, double y, double z) {
		return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	/**
	 * Includes max faces, which Minecraft's contains excludes.
	 */
	public boolean m_82393_(double x, double y, double z) {
		return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
	}
}
