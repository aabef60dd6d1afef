/*
 * Handles a chat command: it echoes the player's message, then answers certain exact phrases with
 * replies that run later through TheBrokenPlayerMod.queueServerWork and are sent to all players.
 * The shared map-variable flag chat works as a lock. While it is false, trigger phrases may
 * schedule a reply, and each reply sets it true and syncs it. A message sent while it is true
 * schedules work that clears it after 1200. The Herobrine and Calvin triggers ignore the lock, and
 * Calvin also sets the shared Alex flag.
 */
package net.mcreator.thebrokenplayer.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ChatProcedure {
	/**
	 * x, y and z are used only as the position of the command source that runs the red tellraw
	 * replies.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The echo takes the form "<display name> message" and is sent only when the player's
		// level returns false from m_5776_.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("<" + (entity.m_5446_().getString() + "> " + commandParameterMessage(arguments, "Message"))), false);
		// Each message that arrives while the lock is set queues another reset, so several resets
		// can be pending at once, and the earliest one reopens replies.
		if (TheBrokenPlayerModVariables.MapVariables.get(world).chat) {
			TheBrokenPlayerMod.queueServerWork(1200, () -> {
				TheBrokenPlayerModVariables.MapVariables.get(world).chat = false;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
			});
		}
		// Matching is exact and case-sensitive, so "herobrine" or "Herobrine!" trigger nothing
		// here.
		if (commandParameterMessage(arguments, "Message").equals("Herobrine")) {
			TheBrokenPlayerMod.queueServerWork(80, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Who is that?"), false);
			});
		}
		// No lock check is made, and this branch sets Alex rather than chat, so it can fire again
		// on every matching message.
		if (commandParameterMessage(arguments, "Message").equals("Calvin") || commandParameterMessage(arguments, "Message").equals("calvin")) {
			TheBrokenPlayerMod.queueServerWork(80, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Behind you"), false);
				TheBrokenPlayerModVariables.MapVariables.get(world).Alex = true;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
			});
		}
		// This value is read before any queued work runs, so it still reflects the state at the
		// start of the call. Replies are delayed by 80, so several trigger messages sent inside
		// that window can each schedule a reply before the lock closes.
		if (TheBrokenPlayerModVariables.MapVariables.get(world).chat == false) {
			// Each question branch first needs a roll of 1 from m_216271_ over 1 to 3. If that
			// roll fails, nothing is scheduled and the lock stays open.
			if ((commandParameterMessage(arguments, "Message").equals("Who are you") || commandParameterMessage(arguments, "Message").equals("Who are you?") || commandParameterMessage(arguments, "Message").equals("who are you?")
					|| commandParameterMessage(arguments, "Message").equals("who are you")) && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
				// A second roll is stored as a double in the entity's persistent data and read
				// straight back. For example, a stored 2.0 makes only the "You can't remember"
				// branch schedule, because the three checks are mutually exclusive.
				entity.getPersistentData().m_128347_("WhoareyouTBP", (Mth.m_216271_(RandomSource.m_216327_(), 1, 3)));
				if (entity.getPersistentData().m_128459_("WhoareyouTBP") == 1.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Your best Friend"), false);
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
				if (entity.getPersistentData().m_128459_("WhoareyouTBP") == 2.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("You can't remember"), false);
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
				if (entity.getPersistentData().m_128459_("WhoareyouTBP") == 3.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						// Builds a new command source at (x, y, z) with level 4 and runs a
						// tellraw, which gives a red message instead of the plain system text the
						// other replies use.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("tellraw @a {\"text\":\"Kill yourself\",\"color\":\"#FF0004\"}"));
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
			}
			// Only this exact lowercase phrase matches, and it still needs the
			// 1-in-the-range-1-to-3 roll.
			if (commandParameterMessage(arguments, "Message").equals("fuck you") && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
				TheBrokenPlayerMod.queueServerWork(80, () -> {
					// The loop runs 20 times inside a single queued task, so all 20 tellraw
					// commands and 20 identical lock-and-sync updates happen at once rather than
					// spread over time.
					for (int index0 = 0; index0 < 20; index0++) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("tellraw @a {\"text\":\"DIE\",\"color\":\"#FF0004\"}"));
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					}
				});
			}
			if ((commandParameterMessage(arguments, "Message").equals("Why are you here") || commandParameterMessage(arguments, "Message").equals("Why are you here?") || commandParameterMessage(arguments, "Message").equals("why are you here")
					|| commandParameterMessage(arguments, "Message").equals("why are you here?")) && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
				TheBrokenPlayerMod.queueServerWork(80, () -> {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("because of you"), false);
					TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				});
			}
			if ((commandParameterMessage(arguments, "Message").equals("What are you") || commandParameterMessage(arguments, "Message").equals("What are you?") || commandParameterMessage(arguments, "Message").equals("what are you?")
					|| commandParameterMessage(arguments, "Message").equals("what are you")) && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
				// This roll spans 1 to 4, so there are four outcomes, one more than in the other
				// multi-reply questions.
				entity.getPersistentData().m_128347_("WhatareyouTBP", (Mth.m_216271_(RandomSource.m_216327_(), 1, 4)));
				if (entity.getPersistentData().m_128459_("WhatareyouTBP") == 1.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Human"), false);
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
				if (entity.getPersistentData().m_128459_("WhatareyouTBP") == 2.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("tellraw @a {\"text\":\":)\",\"color\":\"#FF0004\"}"));
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
				if (entity.getPersistentData().m_128459_("WhatareyouTBP") == 3.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Player"), false);
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
				// Outcome 4 also needs a roll of 1 from 1 to 50. If it gets 4 but misses, no reply
				// is sent and the lock stays open, so the player can ask again.
				if (entity.getPersistentData().m_128459_("WhatareyouTBP") == 4.0 && Mth.m_216271_(RandomSource.m_216327_(), 1, 50) == 1) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("tellraw @a {\"text\":\"Game\",\"color\":\"#FF0004\"}"));
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
			}
			// The patterns contain a typographic apostrophe, so input typed with a plain ' does
			// not match.
			if ((commandParameterMessage(arguments, "Message").equals("You’re just code") || commandParameterMessage(arguments, "Message").equals("You’re just code!") || commandParameterMessage(arguments, "Message").equals("you’re just code!")
					|| commandParameterMessage(arguments, "Message").equals("you’re just code")) && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
				TheBrokenPlayerMod.queueServerWork(80, () -> {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Do you really think that?"), false);
					TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				});
			}
			if ((commandParameterMessage(arguments, "Message").equals("What are you doing here?") || commandParameterMessage(arguments, "Message").equals("What are you doing here") || commandParameterMessage(arguments, "Message").equals("what are you doing here?")
					|| commandParameterMessage(arguments, "Message").equals("what are you doing here")) && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
				// The key is reused on each matching message, and every roll overwrites the value
				// left by the previous one.
				entity.getPersistentData().m_128347_("WhatareyoudoinghereTBP", (Mth.m_216271_(RandomSource.m_216327_(), 1, 3)));
				if (entity.getPersistentData().m_128459_("WhatareyoudoinghereTBP") == 1.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("I'll make you suffer"), false);
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
				if (entity.getPersistentData().m_128459_("WhatareyoudoinghereTBP") == 2.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Watching"), false);
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
				if (entity.getPersistentData().m_128459_("WhatareyoudoinghereTBP") == 3.0) {
					TheBrokenPlayerMod.queueServerWork(80, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Memorie"), false);
						TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					});
				}
			}
			// This branch needs no random roll, so once the lock is open any listed spelling
			// always gets a reply and closes the lock.
			if (commandParameterMessage(arguments, "Message").equals("Mark") || commandParameterMessage(arguments, "Message").equals("mark") || commandParameterMessage(arguments, "Message").equals("mark?")
					|| commandParameterMessage(arguments, "Message").equals("Mark?")) {
				TheBrokenPlayerMod.queueServerWork(80, () -> {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("watch?v=2fdqwiBj9RI"), false);
					TheBrokenPlayerModVariables.MapVariables.get(world).chat = true;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				});
			}
		}
	}

	/**
	 * The argument is parsed again on every call, and the many equals checks above each trigger a
	 * separate parse.
	 */
	private static String commandParameterMessage(CommandContext<CommandSourceStack> context, String param) {
		try {
			return MessageArgument.m_96835_(context, param).getString();
		} catch (CommandSyntaxException e) {
			// After a parse failure the empty string is returned, and no trigger phrase is empty,
			// so every branch that depends on the text is skipped.
			e.printStackTrace();
			return "";
		}
	}
}
