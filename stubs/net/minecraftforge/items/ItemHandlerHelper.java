// Stand-in for Forge 47's ItemHandlerHelper: gives a stack into the player's inventory, or drops it when full.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (player.m_150109_().m_36054_(stack))
			player.m_9236_().host.out("[give] " + stack + " to " + player.m_5446_().getString());
		else
			player.m_36176_(stack, false);
	}
}
