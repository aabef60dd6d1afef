// Stand-in for Minecraft 1.20.1's MessageArgument: the rest of the line, as text.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class MessageArgument implements ArgumentType<Component> {
	public static MessageArgument m_96832_() {
		return new MessageArgument();
	}

	public static Component m_96835_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, Component.class);
	}

	/**
	 * Keeps the text as typed, where Minecraft also resolves entity selectors in it.
	 */
	@Override
	public Component parse(String input) {
		return Component.m_237113_(input);
	}
}
