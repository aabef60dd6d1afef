/*
 * Drives a timed scare system for each player. On every player tick a counter in the player's
 * persistent data rises, and when it reaches 3600 a number from 1 to 50 is drawn and stored on the
 * entity. Twenty ticks later a scheduled task runs the branch for that number. Branches send chat
 * lines, commands or titles, play sounds, place blocks or structures, switch world-wide flags in
 * the mod's map variables, or act on the player, and they end by zeroing the two keys so counting
 * starts again. A second counter turns the daylight gamerule back on 6000 ticks after one branch
 * turned it off, and findEntityInWorldRange serves the branch that removes a spawned CryEntity.
 */
package net.mcreator.thebrokenplayer.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.entity.CryEntity;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModBlocks;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModEntities;
import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * With no bus argument, the annotation registers the static handler below on Forge's event bus, so
 * it is called without any instance of the class being made.
 */
@Mod.EventBusSubscriber
public class GameEventProcedure {
	/**
	 * Called once per player per tick for each phase. Only the END phase goes on, so each tick
	 * adds exactly one to the timer. The side is not checked, so the count advances wherever the
	 * event is posted.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The level and the player's coordinates are read at this tick and captured by every
			// delayed task below. A sound, block or command that runs 20 or more ticks later
			// therefore uses the spot where the player stood when the pick was made, not where
			// they stand when it runs.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event. It passes null, which the body never reads, so
	 * both paths behave the same.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Does all the work in one pass: it bumps the event timer, on the 3600th tick draws and
	 * schedules one event, and then, on every tick, advances the daylight-restore counter. A null
	 * entity returns before any key is read or written.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Per-player timer kept in this entity's persistent data. The pick sets it back to 0 and a
		// finished event does so again. Every event's delayed work ends well before the value can
		// climb back to 3600, so one player's events never overlap, and a timer saved while that
		// work is pending still comes round. Whole numbers stay exact in a double, so comparing
		// with 3600 is reliable.
		entity.getPersistentData().m_128347_("GameEventTBP", (entity.getPersistentData().m_128459_("GameEventTBP") + 1));
		// every 3600 ticks one of 50 random events is picked and run a second later
		if (entity.getPersistentData().m_128459_("GameEventTBP") == 3600) {
			// The pick is stored on the entity rather than kept in a local, and the task reads it
			// back when it runs. Because the timer is zeroed at once, it counts up again during
			// the 20-tick delay and during any later stages of the chosen event.
			entity.getPersistentData().m_128347_("GameEventrandomTBP", Mth.m_216271_(RandomSource.m_216327_(), 1, 50));
			entity.getPersistentData().m_128347_("GameEventTBP", 0);
			// The lambda captures world, x, y, z and entity from this tick and tests the stored
			// number against each branch in turn when it runs.
			TheBrokenPlayerMod.queueServerWork(20, () -> {
				// These are plain ifs tested in order against the same key. A branch that finishes
				// at once sets the key to 0, which no branch tests. A branch that finishes later
				// leaves its own number, which no later branch matches. So exactly one branch acts
				// per pick. Any new event number must end by zeroing both keys, so the next pick
				// comes 3600 ticks after it ends.
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 1) {
					// Only a Player on the server side receives the line. The display name is read
					// when the task runs, not at the pick.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("It's all your fault, " + entity.m_5446_().getString() + "!")), false);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 2) {
					// Only a server level has its time changed. For any other accessor the branch
					// just zeroes the keys.
					if (world instanceof ServerLevel _level)
						_level.m_8615_(18000);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 3) {
					// This sound pattern recurs in later branches. On the server the sound is sent
					// from the block at the captured position, with null as the source player. On
					// the client it plays locally at the exact captured coordinates. The sound is
					// looked up by id in the Forge registry each time it plays.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("ambient.cave")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("ambient.cave")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// The render distance is the local client's option, so it is set only where
					// there is a client, and on its own thread.
					if (FMLEnvironment.dist == Dist.CLIENT)
						Minecraft.m_91087_().execute(() -> Minecraft.m_91087_().f_91066_.m_231984_().m_231514_(3));
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 4) {
					// Commands run from a source placed at the captured coordinates, with
					// permission level 4 and no entity. @p selects the player nearest that point,
					// which after the delay may not be the player whose timer fired.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								"tellraw @p {\"text\":\"LEAVE\",\"color\":\"dark_red\"}");
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				// This is the same command path as branch 4 with different text, and it still goes
				// only to the nearest player.
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 5) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								"tellraw @p {\"text\":\":)\",\"color\":\"dark_red\"}");
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				// Branches 6 to 10 differ only in the sound id. Each plays once at the captured
				// position and resets in the same task.
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 6) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
									.getValue(ResourceLocation.parse("the_broken_player:whispering")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:whispering")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 7) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
									.getValue(ResourceLocation.parse("the_broken_player:iseeyou")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:iseeyou")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 8) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:behind")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:behind")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 9) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:help")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:help")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 10) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:step")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:step")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				// Sends the player's own display name alone as a chat line to that player. The
				// empty-string concatenation only turns it into a String.
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 11) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("" + (entity.m_5446_().getString())), false);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 12) {
					// drop one item of the held stack
					if (entity instanceof Player _player && (!_player.m_21205_().m_41619_() && _player.m_21205_().m_41613_() > 0)) {
						// A fresh one-item stack of the held item's type is dropped. The held
						// stack then shrinks by one and the inventory is marked changed. The guard
						// above skips empty hands, so an empty hand drops nothing.
						_player.m_36176_(new ItemStack(_player.m_21205_().m_41720_(), 1), true);
						_player.m_21205_().m_41774_(1);
						_player.m_150109_().m_6596_();
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 13) {
					// The effect lasts 200 ticks (10 s) at amplifier 1 and is applied only on the
					// server side, and only to living entities.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 1, false, false));
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 14) {
					// Deals 2 damage with a damage type looked up through the level's registry
					// access. There is no side check here.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 2);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 15) {
					// Here the pick is zeroed before placement and the timer after it. Nothing in
					// between reads either key, so the result matches zeroing both at the end.
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					if (world instanceof ServerLevel _level) {
						// The template comes from the server's template manager, and when it is
						// missing nothing is placed. Each position passed gets its own random x
						// and z offsets of -60 to 60 at y + 60. For a player at (100, 64, 200),
						// both land between (40, 124, 140) and (160, 124, 260).
						StructureTemplate _tpl = _level.m_215082_().m_230359_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "cross"));
						if (_tpl != null)
							_tpl.m_230328_(_level,
									BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -60, 60), y + 60,
											z + Mth.m_216271_(RandomSource.m_216327_(), -60, 60)),
									BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -60, 60), y + 60,
											z + Mth.m_216271_(RandomSource.m_216327_(), -60, 60)),
									new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false),
									_level.f_46441_, 3);
					}
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 16) {
					// Kicking needs the world-wide kick flag from the map variables and a 1-in-5
					// draw. Every path zeroes both keys in this task, so counting restarts even
					// though the kick command is queued 20 ticks later and applies to every
					// player.
					if (((TheBrokenPlayerModVariables.MapVariables.get(world).kick) == true)) {
						if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 1) {
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
							TheBrokenPlayerMod.queueServerWork(20, () -> {
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z),
											Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "kick @a LEAVE NOW");
							});
						} else {
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
					} else {
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					}
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 17) {
					// Same shape as the kick branch, but using the world-wide crash flag and a
					// 1-in-50 draw. When both pass, m_7041_ is called on the current server 20
					// ticks later, and only if the accessor is server side and has a server.
					if (((TheBrokenPlayerModVariables.MapVariables.get(world).crash) == true)) {
						if (Mth.m_216271_(RandomSource.m_216327_(), 1, 50) == 1) {
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
							TheBrokenPlayerMod.queueServerWork(20, () -> {
								if (!world.m_5776_() && world.m_7654_() != null)
									ServerLifecycleHooks.getCurrentServer().m_7041_();
							});
						} else {
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
					} else {
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					}
				}
				// Plays the same cave sound as branch 3, but leaves the render distance alone.
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 18) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("ambient.cave")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("ambient.cave")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 19) {
					// On a 1-in-10 draw the text goes to every player's chat through the server's
					// player list. Both outcomes zero the keys, so the else branch exists only to
					// reset.
					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 1) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("watch?v=CLDqvKWyf_g"), false);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					} else {
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					}
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 20) {
					// The current game mode is read before switching so that it can be restored
					// later. An entity that is not a ServerPlayer records SURVIVAL but is never
					// switched, and its keys still clear after 800 ticks.
					GameType _previous = entity instanceof ServerPlayer _player ? _player.f_8941_.m_9290_() : GameType.SURVIVAL;
					if (entity instanceof ServerPlayer _player)
						_player.m_143403_(GameType.ADVENTURE);
					// The game mode stays switched for 800 ticks (40 s), then goes back to the one
					// the player had. The timer starts over only at the switch back, so no other
					// event can start in between.
					TheBrokenPlayerMod.queueServerWork(800, () -> {
						if (entity instanceof ServerPlayer _player)
							_player.m_143403_(_previous);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					});
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 21) {
					// A second key picks one of seven blocks. It is stored on the entity and read
					// when the 20-tick task runs. It is never cleared, and each pick of 21
					// overwrites it.
					entity.getPersistentData().m_128347_("blockplaceeventTBP", Mth.m_216271_(RandomSource.m_216327_(), 1, 7));
					TheBrokenPlayerMod.queueServerWork(20, () -> {
						if (entity.getPersistentData().m_128459_("blockplaceeventTBP") == 1) {
							// Each axis offset is drawn between a lower bound of -10 to -5 and an
							// upper bound of 5 to 10, so it falls somewhere in -10 to 10. With
							// bounds of -7 and 8 it lies in -7 to 8. Zero is possible, so the
							// block can land in the player's own column. The height is the
							// captured y.
							world.m_7731_(BlockPos.m_274561_(
									x + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10)),
									y,
									z + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10))),
									Blocks.f_50011_.m_49966_(), 3);
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
						// Branches 2 to 7 repeat the same placement with a different block, and
						// the seventh uses the mod's own registered block. Only one matches,
						// because the key does not change inside the task.
						if (entity.getPersistentData().m_128459_("blockplaceeventTBP") == 2) {
							world.m_7731_(BlockPos.m_274561_(
									x + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10)),
									y,
									z + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10))),
									Blocks.f_50076_.m_49966_(), 3);
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
						if (entity.getPersistentData().m_128459_("blockplaceeventTBP") == 3) {
							world.m_7731_(BlockPos.m_274561_(
									x + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10)),
									y,
									z + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10))),
									Blocks.f_50330_.m_49966_(), 3);
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
						if (entity.getPersistentData().m_128459_("blockplaceeventTBP") == 4) {
							world.m_7731_(BlockPos.m_274561_(
									x + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10)),
									y,
									z + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10))),
									Blocks.f_50154_.m_49966_(), 3);
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
						if (entity.getPersistentData().m_128459_("blockplaceeventTBP") == 5) {
							world.m_7731_(BlockPos.m_274561_(
									x + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10)),
									y,
									z + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10))),
									Blocks.f_220833_.m_49966_(), 3);
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
						if (entity.getPersistentData().m_128459_("blockplaceeventTBP") == 6) {
							world.m_7731_(BlockPos.m_274561_(
									x + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10)),
									y,
									z + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10))),
									Blocks.f_50353_.m_49966_(), 3);
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
						if (entity.getPersistentData().m_128459_("blockplaceeventTBP") == 7) {
							world.m_7731_(BlockPos.m_274561_(
									x + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10)),
									y, z + Mth.m_216271_(RandomSource.m_216327_(),
											Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
											Mth.m_216271_(RandomSource.m_216327_(), 5, 10))),
									TheBrokenPlayerModBlocks.MISSING_TEXTRUE.get().m_49966_(), 3);
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						}
					});
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 22) {
					// The title timing is shortened first, so each title below shows only briefly
					// before the next one, one tick later, replaces it.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								"title @p times 1 1 1");
					// After 20 ticks a sound plays, and a chain of tasks one tick apart shows
					// eight titles to every player: the first at tick 20, the last at tick 27. In
					// the final link, at tick 28 after this branch ran, the keys are zeroed and
					// the title times are set to 20 20 20.
					TheBrokenPlayerMod.queueServerWork(20, () -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:high")), SoundSource.NEUTRAL, 1,
										1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:high")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									"title @a title {\"text\":\"Leave\"}");
						TheBrokenPlayerMod.queueServerWork(1, () -> {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
														_level.m_7654_(), null).m_81324_(),
												"title @a title {\"text\":\"Why are you here\"}");
							TheBrokenPlayerMod.queueServerWork(1, () -> {
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
													_level.m_7654_(), null).m_81324_(),
											"title @a title {\"text\":\"DIE\"}");
								TheBrokenPlayerMod.queueServerWork(1, () -> {
									if (world instanceof ServerLevel _level)
										_level.m_7654_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
														_level.m_7654_(), null).m_81324_(),
												"title @a title {\"text\":\"Go away\"}");
									TheBrokenPlayerMod.queueServerWork(1, () -> {
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
															_level.m_7654_(), null).m_81324_(),
													"title @a title {\"text\":\"Leave\"}");
										TheBrokenPlayerMod.queueServerWork(1, () -> {
											if (world instanceof ServerLevel _level)
												_level.m_7654_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
																_level.m_7654_(), null).m_81324_(),
														"title @a title {\"text\":\"They are all dead\"}");
											TheBrokenPlayerMod.queueServerWork(1, () -> {
												if (world instanceof ServerLevel _level)
													_level.m_7654_().m_129892_().m_230957_(
															new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
																	Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
															"title @a title {\"text\":\"how are you\"}");
												TheBrokenPlayerMod.queueServerWork(1, () -> {
													if (world instanceof ServerLevel _level)
														_level.m_7654_().m_129892_().m_230957_(
																new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
																		Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
																"title @a title {\"text\":\"kill yourself\"}");
													TheBrokenPlayerMod.queueServerWork(1, () -> {
														entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
														entity.getPersistentData().m_128347_("GameEventTBP", 0);
														// This closing step again resolves @p from the
														// captured position, so the restored timing goes to
														// the player nearest that point.
														if (world instanceof ServerLevel _level)
															_level.m_7654_().m_129892_().m_230957_(
																	new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
																			Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
																	"title @p times 20 20 20");
													});
												});
											});
										});
									});
								});
							});
						});
					});
				}
				// Unlike branches 4 and 5, this message uses @a and reaches every player on the
				// server.
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 23) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								"tellraw @a {\"text\":\"error: Player data could not be loaded\",\"color\":\"dark_red\"}");
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 24) {
					// joinNickTBP flips on every pick of 24, so repeated picks alternate between
					// the join-style line and the leave-style line. Both paths reset the keys at
					// once.
					if (!(entity.getPersistentData().m_128471_("joinNickTBP"))) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									"tellraw @a {\"text\":\"     joined the game\",\"color\":\"yellow\"}");
						entity.getPersistentData().m_128379_("joinNickTBP", true);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					} else {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									"tellraw @a {\"text\":\"    left the game\",\"color\":\"yellow\"}");
						entity.getPersistentData().m_128379_("joinNickTBP", false);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					}
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 25) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								"tellraw @a {\"text\":\"You are not gone leave\",\"obfuscated\":true,\"color\":\"#FF0004\"}");
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 26) {
					// The line is formatted like player chat, with the player's own name in angle
					// brackets, but it is sent only to that player.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("<" + entity.m_5446_().getString() + "> I feel like I'm being watched."), false);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 27) {
					if (world instanceof ServerLevel _level) {
						// The bolt is placed at a random x and z offset, using the same nested
						// bounds as branch 21 (up to 10 blocks each way), at the captured y.
						// m_20874_(true) is called before the bolt is added to the level.
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(
								Vec3.m_82539_(BlockPos.m_274561_(
										x + Mth.m_216271_(RandomSource.m_216327_(),
												Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
												Mth.m_216271_(RandomSource.m_216327_(), 5, 10)),
										y,
										z + Mth.m_216271_(RandomSource.m_216327_(),
												Mth.m_216271_(RandomSource.m_216327_(), -10, -5),
												Mth.m_216271_(RandomSource.m_216327_(), 5, 10)))));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 28) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:hide")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:hide")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 29) {
					// The /runTBP flag lets this sequence run once per player. The flag is set
					// only in the final task, so any later pick of 29 takes the else path and just
					// resets.
					if (!(entity.getPersistentData().m_128471_("/runTBP"))) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									"tellraw @a [\"\",{\"text\":\"/run \"},{\"text\":\"Player_data\",\"obfuscated\":true}]");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_()
									.m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
													_level.m_7654_(), null).m_81324_(),
											"tellraw @a {\"text\":\"loading\",\"color\":\"#E90507\"}");
						// The stage lines appear at 120, 200, 280, 360, 440, 520 and 600 ticks
						// after the branch runs, and the closing line at 640 ticks (32 s). The
						// keys are zeroed only then, so counting resumes from that point.
						TheBrokenPlayerMod.queueServerWork(120, () -> {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
														_level.m_7654_(), null).m_81324_(),
												"tellraw @a {\"text\":\"5%\",\"color\":\"#E90507\"}");
							TheBrokenPlayerMod.queueServerWork(80, () -> {
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_()
											.m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
															_level.m_7654_(), null).m_81324_(),
													"tellraw @a {\"text\":\"10%\",\"color\":\"#E90507\"}");
								TheBrokenPlayerMod.queueServerWork(80, () -> {
									if (world instanceof ServerLevel _level)
										_level.m_7654_().m_129892_()
												.m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
																_level.m_7654_(), null).m_81324_(),
														"tellraw @a {\"text\":\"20%\",\"color\":\"#E90507\"}");
									TheBrokenPlayerMod.queueServerWork(80, () -> {
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_()
													.m_230957_(
															new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
																	_level.m_7654_(), null).m_81324_(),
															"tellraw @a {\"text\":\"50%\",\"color\":\"#E90507\"}");
										TheBrokenPlayerMod.queueServerWork(80, () -> {
											if (world instanceof ServerLevel _level)
												_level.m_7654_().m_129892_()
														.m_230957_(
																new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
																		Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
																"tellraw @a {\"text\":\"70%\",\"color\":\"#E90507\"}");
											TheBrokenPlayerMod.queueServerWork(80, () -> {
												if (world instanceof ServerLevel _level)
													_level.m_7654_().m_129892_()
															.m_230957_(
																	new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
																			Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
																	"tellraw @a {\"text\":\"90%\",\"color\":\"#E90507\"}");
												TheBrokenPlayerMod.queueServerWork(80, () -> {
													if (world instanceof ServerLevel _level)
														_level.m_7654_().m_129892_()
																.m_230957_(
																		new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
																				Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
																		"tellraw @a {\"text\":\"100%\",\"color\":\"#E90507\"}");
													TheBrokenPlayerMod.queueServerWork(40, () -> {
														if (world instanceof ServerLevel _level)
															_level.m_7654_()
																	.m_129892_()
																	.m_230957_(
																			new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
																					Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
																			"tellraw @a [\"\",{\"text\":\"Player_data\",\"obfuscated\":true},{\"text\":\" accomplish\"}]");
														entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
														entity.getPersistentData().m_128347_("GameEventTBP", 0);
														entity.getPersistentData().m_128379_("/runTBP", true);
													});
												});
											});
										});
									});
								});
							});
						});
					} else {
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					}
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 30) {
					// The offsets are kept on the entity and read when the sound task runs 20
					// ticks later. Each lies between a lower bound of -15 to -5 and an upper bound
					// of 5 to 15, so a player at x = 100 hears the sound somewhere from x = 85 to
					// 115.
					entity.getPersistentData().m_128347_("cryXTBP",
							Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -15, -5), Mth.m_216271_(RandomSource.m_216327_(), 5, 15)));
					entity.getPersistentData().m_128347_("cryZTBP",
							Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -15, -5), Mth.m_216271_(RandomSource.m_216327_(), 5, 15)));
					TheBrokenPlayerMod.queueServerWork(20, () -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Both sides add the stored offsets to the captured coordinates,
								// and the height stays at the captured y.
								_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("cryXTBP") + x, y,
										entity.getPersistentData().m_128459_("cryZTBP") + z), ForgeRegistries.SOUND_EVENTS
												.getValue(ResourceLocation.parse("the_broken_player:crying")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(entity.getPersistentData().m_128459_("cryXTBP") + x, y,
										entity.getPersistentData().m_128459_("cryZTBP") + z,
										ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:crying")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					});
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 31) {
					// Six placements happen within one tick, each at fresh random positions 6 to
					// 25 blocks above the captured y. A missing template skips every pass. The
					// keys are zeroed only after the loop.
					for (int index0 = 0; index0 < 6; index0++) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.m_215082_().m_230359_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "bloodcross"));
							if (_tpl != null)
								_tpl.m_230328_(_level,
										BlockPos.m_274561_(
												Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -10, -25),
														Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
														+ x,
												Mth.m_216271_(RandomSource.m_216327_(), 6, 25) + y,
												Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -25, -10),
														Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
														+ z),
										BlockPos.m_274561_(
												Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -10, -25),
														Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
														+ x,
												Mth.m_216271_(RandomSource.m_216327_(), 6, 25) + y,
												Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -25, -10),
														Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
														+ z),
										new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false),
										_level.f_46441_, 3);
						}
					}
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 32) {
					// The same command runs 1600 times within this one task. Each run turns every
					// non-player entity to face the nearest player within 32 blocks of it. Nothing
					// is spread over later ticks.
					for (int index1 = 0; index1 < 1600; index1++) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									"execute as @e[type=!minecraft:player  ] at @s run tp @s ~ ~ ~ facing entity @p[distance=..32]");
					}
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 33) {
					if (entity instanceof Player _player) {
						// A new one-item stack is handed over through
						// ItemHandlerHelper.giveItemToPlayer, which puts it into the inventory or
						// drops it near the player when there is no room. Non-player entities get
						// nothing but still reset.
						ItemStack _setstack = new ItemStack(Items.f_41978_).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 34) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:glitch")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:glitch")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Map variables are world-wide, so setting seeyou affects every player.
					// syncData follows each change. The flag is cleared 52 ticks later, in the
					// same task that zeroes the keys.
					TheBrokenPlayerModVariables.MapVariables.get(world).seeyou = true;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerMod.queueServerWork(52, () -> {
						TheBrokenPlayerModVariables.MapVariables.get(world).seeyou = false;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					});
				}
				// Plays the disc sound once at the captured position, on whichever side runs the
				// task.
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 35) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("music_disc.11")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("music_disc.11")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// The timer starts over only 1640 ticks (82 s) after the disc sound starts, so
					// no other event starts over it.
					TheBrokenPlayerMod.queueServerWork(1640, () -> {
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					});
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 36) {
					// Acts on the entity directly, with no side check, and resets the keys in the
					// same task.
					entity.m_20254_(5);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 37) {
					// m_5997_ is called with 1 on each axis, the same for every pick, with no
					// randomness.
					entity.m_5997_(1, 1, 1);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 38) {
					// The DaycycleTBPfalse flag stops this from running again while an earlier
					// switch-off is still counting down. When the flag is set, the branch only
					// resets, and the counter at the end of execute turns the cycle back on after
					// 6000 ticks.
					if (!(entity.getPersistentData().m_128471_("DaycycleTBPfalse"))) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									"gamerule doDaylightCycle false");
						entity.getPersistentData().m_128379_("DaycycleTBPfalse", true);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					} else {
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					}
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 39) {
					// Runs from the same kind of command source as the tellraw branches. The
					// weather command changes the whole world, not only this player's
					// surroundings.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								"weather thunder");
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 40) {
					// blackp is set before the sound plays and cleared 120 ticks (6 s) later. Like
					// seeyou, it is world-wide and synced after each change.
					TheBrokenPlayerModVariables.MapVariables.get(world).blackp = true;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:black")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:black")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					TheBrokenPlayerMod.queueServerWork(120, () -> {
						TheBrokenPlayerModVariables.MapVariables.get(world).blackp = false;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					});
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 41) {
					if (world instanceof ServerLevel _level) {
						// Places the tower once, at the captured y with random x and z offsets. As
						// in branch 15, a missing template places nothing, and the keys reset
						// either way.
						StructureTemplate _tpl = _level.m_215082_().m_230359_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "tower"));
						if (_tpl != null)
							_tpl.m_230328_(_level,
									BlockPos.m_274561_(
											Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -10, -25),
													Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
													+ x,
											y, Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -10, -25),
													Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
													+ z),
									BlockPos.m_274561_(
											Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -10, -25),
													Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
													+ x,
											y, Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -10, -25),
													Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
													+ z),
									new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false),
									_level.f_46441_, 3);
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 42) {
					if (entity instanceof ServerPlayer _player) {
						// Awards each criterion the player still lacks on this advancement, and
						// only when it is not already done, so a later pick of 42 grants nothing
						// new.
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(ResourceLocation.parse("the_broken_player:saveus"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 43) {
					// itishere stays true for 20 ticks and is synced each time it changes. The
					// keys are zeroed only when it turns back off.
					TheBrokenPlayerModVariables.MapVariables.get(world).itishere = true;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerMod.queueServerWork(20, () -> {
						TheBrokenPlayerModVariables.MapVariables.get(world).itishere = false;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					});
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 44) {
					// While the world-wide cry flag is set, branch 44 does a plain reset, so only
					// one spawn round runs at a time across all players.
					if (!((TheBrokenPlayerModVariables.MapVariables.get(world).cry) == true)) {
						if (!(entity.getPersistentData().m_128471_("corcryRBPL"))) {
							// stored values are absolute coordinates
							entity.getPersistentData().m_128347_("corcryTBPX",
									(Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -10, -25),
											Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
											+ x));
							entity.getPersistentData().m_128347_("corcryTBPZ",
									(Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -10, -25),
											Mth.m_216271_(RandomSource.m_216327_(), 10, 25))
											+ z));
							// corcryRBPL stays true until the task 200 ticks later clears it,
							// which keeps this player from starting a second round in the
							// meantime.
							entity.getPersistentData().m_128379_("corcryRBPL", true);
							if (entity.getPersistentData().m_128471_("corcryRBPL")) {
								TheBrokenPlayerModVariables.MapVariables.get(world).cry = true;
								TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
								if (world instanceof ServerLevel _level) {
									// The entity spawns at the stored absolute x and z, at the
									// captured y, with a random yaw of 0 to 360 degrees. The spawn
									// call can return null, in which case no yaw is set.
									Entity entityToSpawn = TheBrokenPlayerModEntities.CRY.get().m_262496_(_level, BlockPos.m_274561_(
											entity.getPersistentData().m_128459_("corcryTBPX"), y, entity.getPersistentData().m_128459_("corcryTBPZ")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
									}
								}
								// The block at the spawn position and the one above it are both
								// set to the same block state, at the stored x and z.
								world.m_7731_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("corcryTBPX"), y,
										entity.getPersistentData().m_128459_("corcryTBPZ")), Blocks.f_50016_.m_49966_(), 3);
								world.m_7731_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("corcryTBPX"), (y + 1),
										entity.getPersistentData().m_128459_("corcryTBPZ")), Blocks.f_50016_.m_49966_(), 3);
								// After 200 ticks (10 s), the task looks for CryEntity in a box of
								// 500 around the captured point. If any are found, it calls
								// m_146870_ on the nearest one within 1000, unless that entity is
								// on the client side. Both outcomes clear cry and corcryRBPL and
								// zero the keys.
								TheBrokenPlayerMod.queueServerWork(200, () -> {
									if (!(world.m_6443_(CryEntity.class,
											new AABB(Vec3.f_82478_, Vec3.f_82478_).m_82383_(new Vec3(x, y, z)).m_82400_(500), e -> true).isEmpty())) {
										if (!findEntityInWorldRange(world, CryEntity.class, x, y, z, 1000).m_9236_().m_5776_()) {
											findEntityInWorldRange(world, CryEntity.class, x, y, z, 1000).m_146870_();
										}
										TheBrokenPlayerModVariables.MapVariables.get(world).cry = false;
										TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
										entity.getPersistentData().m_128379_("corcryRBPL", false);
										entity.getPersistentData().m_128347_("GameEventTBP", 0);
										entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
									} else {
										TheBrokenPlayerModVariables.MapVariables.get(world).cry = false;
										TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
										entity.getPersistentData().m_128379_("corcryRBPL", false);
										entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
										entity.getPersistentData().m_128347_("GameEventTBP", 0);
									}
								});
							}
						}
					} else {
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					}
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 45) {
					// The text goes through the server's player list, so every player sees it in
					// chat. There is no sender name.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Save us"), false);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 46) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								"tellraw @a {\"text\":\"Billy joined the Game\",\"color\":\"yellow\"}");
					// The fake join, the chat line and the leave line are spaced 20 and then 40
					// ticks apart. The keys are zeroed with the leave line, 60 ticks after the
					// branch runs.
					TheBrokenPlayerMod.queueServerWork(20, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("<Billy> Sorry, wrong mod once again"), false);
						TheBrokenPlayerMod.queueServerWork(40, () -> {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
												_level.m_7654_(), null).m_81324_(),
										"tellraw @a {\"text\":\"Billy left the Game\",\"color\":\"yellow\"}");
							entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventTBP", 0);
						});
					});
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 47) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("music_disc.13")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("music_disc.13")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// The timer starts over 600 ticks (30 s) after the disc sound starts.
					TheBrokenPlayerMod.queueServerWork(600, () -> {
						entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventTBP", 0);
					});
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 48) {
					// A short red line sent to every player through the same command source as the
					// other tellraw branches.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								"tellraw @a {\"text\":\"error\",\"color\":\"dark_red\"}");
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 49) {
					// Writes 200 fatal-level lines to the mod's logger in one tick. Nothing
					// appears in the game itself.
					for (int index2 = 0; index2 < 200; index2++) {
						TheBrokenPlayerMod.LOGGER.fatal("LEAVE");
					}
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
				if (entity.getPersistentData().m_128459_("GameEventrandomTBP") == 50) {
					// Like branch 45, the text is broadcast to every player's chat without a
					// sender, and the keys reset at once.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Please"), false);
					entity.getPersistentData().m_128347_("GameEventrandomTBP", 0);
					entity.getPersistentData().m_128347_("GameEventTBP", 0);
				}
			});
		}
		// Runs on every tick, not only on picks. While the flag is set the counter rises by one,
		// and at 6000 ticks (300 s) the gamerule is turned back on and both the flag and the
		// counter reset. The counter is kept on the entity, like the event timer.
		if (entity.getPersistentData().m_128471_("DaycycleTBPfalse")) {
			entity.getPersistentData().m_128347_("DaycycleTBPfalsenumber", (entity.getPersistentData().m_128459_("DaycycleTBPfalsenumber") + 1));
			if (entity.getPersistentData().m_128459_("DaycycleTBPfalsenumber") == 6000) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
							"gamerule doDaylightCycle true");
				entity.getPersistentData().m_128379_("DaycycleTBPfalse", false);
				entity.getPersistentData().m_128347_("DaycycleTBPfalsenumber", 0);
			}
		}
	}

	/**
	 * Returns the entity of the given class nearest to (x, y, z) among those in a box of the given
	 * size centred there, ordered by m_20275_ to that point. Returns null when the box holds none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		return world.m_6443_(clazz, AABB.m_165882_(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingDouble(e -> e.m_20275_(x, y, z))).findFirst().orElse(null);
	}
}
