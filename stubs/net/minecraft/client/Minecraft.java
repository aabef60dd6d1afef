// Stand-in for Minecraft 1.20.1's client: the local player and level, options, the window, the open screen and
// the renderers. One GUI frame follows each server tick: it runs the tasks handed to the client thread, then prints
// the textures drawn when they change.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
	public static Minecraft instance;
	public final Options f_91066_ = new Options();
	public final MinecraftServer host;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	private final Window window = new Window();
	private List<String> lastFrame = List.of();
	private final List<Runnable> tasks = new ArrayList<>();

	public Minecraft(MinecraftServer host, ClientLevel level, LocalPlayer player) {
		this.host = host;
		this.f_91073_ = level;
		this.f_91074_ = player;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public void openMenu(MenuType<?> type, int containerId, Component title) {
		f_91080_ = MenuScreens.m_96201_(type, this, containerId, title);
		f_91080_.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void frame(Level server) {
		tasks.forEach(Runnable::run);
		tasks.clear();
		f_91073_.dayTime = server.dayTime;
		f_91073_.gameTime = server.gameTime;
		GuiGraphics graphics = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, graphics));
		if (f_91080_ != null)
			f_91080_.m_88315_(graphics, 0, 0, 0);
		if (!graphics.drawn.equals(lastFrame))
			host.out("[gui] " + (graphics.drawn.isEmpty() ? "nothing" : String.join(", ", graphics.drawn)));
		lastFrame = graphics.drawn;
	}
}
