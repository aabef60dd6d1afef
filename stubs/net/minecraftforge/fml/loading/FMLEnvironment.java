// Stand-in for Forge 47's FMLEnvironment: the physical side this run stands for, a client unless a test sets the
// dedicated server.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static Dist dist = Dist.CLIENT;
}
