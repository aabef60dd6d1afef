/*
 * Registers the mod's block entity types. BODY ties the BodyBlockEntity constructor to the BODY
 * block, and BodyBlockEntity in turn reads BODY for its type.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.block.entity.BodyBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheBrokenPlayerModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, TheBrokenPlayerMod.MODID);
	/**
	 * The body block entity shares the name "body" with the block, but it lives in a separate
	 * registry, so the names do not clash.
	 */
	public static final RegistryObject<BlockEntityType<?>> BODY = register("body", TheBrokenPlayerModBlocks.BODY, BodyBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The lambda runs only when the registry fires, so block.get() is resolved then rather
		// than during class initialisation. The builder's final m_58966_ call receives null.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
