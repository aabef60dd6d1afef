/*
 * Defines a music-disc item whose sound event is looked up by registry id only when the supplier
 * runs, with fixed numeric arguments 0 and 1840.
 */
package net.mcreator.thebrokenplayer.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class ToLateItem extends RecordItem {
	public ToLateItem() {
		super(0, () -> ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:tolate")),
				new Item.Properties().m_41487_(1), 1840);
	}
}
