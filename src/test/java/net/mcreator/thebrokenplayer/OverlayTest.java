/*
 * Starts game events through Host.gameEvent and reads the GUI lines the server prints to check
 * which full-screen texture the overlay draws and when it gives way to nothing. A frame prints a
 * line only when its drawn list differs from the previous frame's, so each assert finds the frame
 * where a change happened.
 */
package net.mcreator.thebrokenplayer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thebrokenplayer.client.gui.BlusescreenScreen;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

class OverlayTest {
	/**
	 * The stub window is 427x240 and the texture is drawn at the origin, so each overlay is
	 * expected to cover the whole screen.
	 */
	private static String drawn(String texture) {
		return "[gui] the_broken_player:textures/screens/" + texture + ".png at 0 0 size 427x240";
	}

	@Test
	void blackScreenShowsWhileBlackpIsSet() throws Exception {
		Host host = new Host();
		host.gameEvent(40);
		assertTrue(host.printed(drawn("blackp")));
		assertFalse(host.printed("[gui] nothing"));
		host.tick(120);
		assertTrue(host.printed("[gui] nothing"));
	}

	@Test
	void seeYouAndItIsHereShowWhileTheirFlagsAreSet() throws Exception {
		Host host = new Host();
		host.gameEvent(34);
		assertTrue(host.printed(drawn("icanseeyou")));
		host.tick(52);
		assertTrue(host.printed("[gui] nothing"));
		// Clearing the log means the second "nothing" line can only come from the second event
		// ending.
		host.server.lines.clear();
		host.gameEvent(43);
		assertTrue(host.printed(drawn("itishere")));
		host.tick(20);
		assertTrue(host.printed("[gui] nothing"));
	}

	@Test
	void withNoPlayerNothingIsDrawn() throws Exception {
		Host host = new Host();
		Minecraft.m_91087_().f_91074_ = null;
		host.tick(2);
		// lastFrame starts empty, so a frame that draws nothing prints no line at all; any [gui]
		// line here means something was drawn.
		assertFalse(host.server.lines.stream().anyMatch(line -> line.startsWith("[gui]")));
	}

	@Test
	void blusescreenMenuOpensItsScreen() throws Exception {
		Host host = new Host();
		Minecraft.m_91087_().openMenu(TheBrokenPlayerModMenus.BLUSESCREEN.get(), 1, Component.m_237113_("blusescreen"));
		assertInstanceOf(BlusescreenScreen.class, Minecraft.m_91087_().f_91080_);
		host.tick(1);
		assertTrue(host.printed(drawn("blusescreen")));
	}
}
