/*
 * Registers a single menu type, blusescreen, in a deferred register bound to the mod id. Its
 * factory builds a BlusescreenMenu from the window id, player inventory and extra buffer data, and
 * BlusescreenMenu reads BLUSESCREEN back in its own constructor.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.world.inventory.BlusescreenMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheBrokenPlayerModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, TheBrokenPlayerMod.MODID);
	public static final RegistryObject<MenuType<BlusescreenMenu>> BLUSESCREEN = REGISTRY.register("blusescreen", () -> IForgeMenuType.create(BlusescreenMenu::new));
}
