// Stand-in for Brigadier's CommandDispatcher: a literal, then at most one argument taking the rest of the line.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		literals.put(command.literal, command);
		return command;
	}

	public boolean knows(String literal) {
		return literals.containsKey(literal);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		// Brigadier walks a node tree of any depth; here only the first space splits, and the
		// whole rest goes to the first argument child.
		String[] parts = input.split(" ", 2);
		ArgumentBuilder<S, ?> node = literals.get(parts[0]);
		Map<String, Object> arguments = new HashMap<>();
		if (node != null && parts.length > 1 && !parts[1].isEmpty()) {
			RequiredArgumentBuilder<S, ?> argument = (RequiredArgumentBuilder<S, ?>) node.children.stream().filter(RequiredArgumentBuilder.class::isInstance).findFirst().orElse(null);
			if (argument == null)
				throw new CommandSyntaxException("Incorrect argument for command: " + input);
			arguments.put(argument.name, argument.type.parse(parts[1]));
			node = argument;
		}
		if (node == null || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
