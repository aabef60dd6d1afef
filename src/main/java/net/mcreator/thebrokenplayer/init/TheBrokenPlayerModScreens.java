/*
 * On client setup only, hands the BLUSESCREEN menu type and the BlusescreenScreen constructor to
 * MenuScreens, linking that menu to its screen; also declares a callback interface for menu state
 * updates.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.client.gui.BlusescreenScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheBrokenPlayerModScreens {

	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs this on the main thread after parallel mod setup.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(TheBrokenPlayerModMenus.BLUSESCREEN.get(), BlusescreenScreen::new);
		});
	}

	/**
	 * Carries an element's type, name and state.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
