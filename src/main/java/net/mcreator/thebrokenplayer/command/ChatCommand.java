/*
 * Registers a chat command with a single argument named Message. When run, it collects the
 * source's level, position coordinates and entity, then passes them with the full command context
 * to ChatProcedure.
 */
package net.mcreator.thebrokenplayer.command;

import net.mcreator.thebrokenplayer.procedures.ChatProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChatCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The argument is registered as "Message", so the procedure has to read it from the
		// context under that exact name.
		event.getDispatcher().register(Commands.m_82127_("chat").then(Commands.m_82129_("Message", MessageArgument.m_96832_()).executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			// The entity comes straight from the command source and is passed on unchecked.
			Entity entity = arguments.getSource().m_81373_();

			ChatProcedure.execute(world, x, y, z, arguments, entity);
			// The command reports 0 as its result whatever the procedure does.
			return 0;
		})));
	}
}
