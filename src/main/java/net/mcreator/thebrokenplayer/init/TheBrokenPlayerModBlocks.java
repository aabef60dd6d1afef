/*
 * Registers three blocks under the names blood_block, body and missing_textrue. Each supplier
 * builds a new block instance when the block registry fires. The item and block entity registers
 * reuse these registry objects.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.block.BloodBlockBlock;
import net.mcreator.thebrokenplayer.block.BodyBlock;
import net.mcreator.thebrokenplayer.block.MissingTextrueBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheBrokenPlayerModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, TheBrokenPlayerMod.MODID);
	public static final RegistryObject<Block> BLOOD_BLOCK = REGISTRY.register("blood_block", () -> new BloodBlockBlock());
	/**
	 * Both the body block entity type and the body block item depend on this entry.
	 */
	public static final RegistryObject<Block> BODY = REGISTRY.register("body", () -> new BodyBlock());
	/**
	 * The item register reads this registry object's id to name the matching block item.
	 */
	public static final RegistryObject<Block> MISSING_TEXTRUE = REGISTRY.register("missing_textrue", () -> new MissingTextrueBlock());
}
