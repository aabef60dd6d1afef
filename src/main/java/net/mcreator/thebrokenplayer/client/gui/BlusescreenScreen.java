/*
 * Container screen for BlusescreenMenu that draws one image and nothing else. The constructor sets
 * the screen size to 427 by 240. The background method blits that texture at the screen's computed
 * left and top offset, using the same width and height for both the drawn region and the texture
 * size, so it maps one to one.
 */
package net.mcreator.thebrokenplayer.client.gui;

import net.mcreator.thebrokenplayer.world.inventory.BlusescreenMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BlusescreenScreen extends AbstractContainerScreen<BlusescreenMenu> {
	public BlusescreenScreen(BlusescreenMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// These two fields serve both as the drawn area and as the declared texture size, so the
		// image file should be 427 by 240 to line up.
		this.f_97726_ = 427;
		this.f_97727_ = 240;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.m_280163_(ResourceLocation.parse("the_broken_player:textures/screens/blusescreen.png"), this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
	}
}
