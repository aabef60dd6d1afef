/*
 * Registers items: one for each of the three blocks, created through block(), plus the to_late
 * item built by ToLateItem. block() names each item from the block's registry id and creates a
 * BlockItem with default properties.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.item.ToLateItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheBrokenPlayerModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, TheBrokenPlayerMod.MODID);
	public static final RegistryObject<Item> BLOOD_BLOCK = block(TheBrokenPlayerModBlocks.BLOOD_BLOCK);
	/**
	 * Unlike the others, this item has no block behind it and is registered by name directly.
	 */
	public static final RegistryObject<Item> TO_LATE = REGISTRY.register("to_late", () -> new ToLateItem());
	public static final RegistryObject<Item> BODY = block(TheBrokenPlayerModBlocks.BODY);
	public static final RegistryObject<Item> MISSING_TEXTRUE = block(TheBrokenPlayerModBlocks.MISSING_TEXTRUE);

	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The item is registered under what m_135815_ returns for the block's id. Its supplier
		// calls block.get() only when the item registry fires, not during class initialisation.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
