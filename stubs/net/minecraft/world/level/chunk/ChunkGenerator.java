// Stand-in for Minecraft 1.20.1's ChunkGenerator; a plain one is the stand-in's flat generator.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
