/*
 * Counts player ticks in each entity's persistent data and, once a count reaches 1800, may start
 * one of twenty scripted scare events. The tick handler feeds each player into the private execute
 * method, which raises the "GameEventsTBP" count by one each call. At exactly 1800 it draws 1 to
 * 3, and only a 1 stores an event id from 1 to 20 under "GameEventsrandomTBP". It then queues work
 * on the server 20 ticks later. That work runs the matching branch, which sends messages, runs
 * commands, plays sounds, harms the player, places a template or, behind map flags, kicks players
 * or halts the server. Both keys live in persistent data, and every branch clears both of them,
 * which restarts the cycle.
 */
package net.mcreator.thebrokenplayer.procedures;

import javax.annotation.Nullable;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class GameEventsProcedure {
	/**
	 * Tick events arrive for both phases, so only the END phase is passed on. That makes the count
	 * rise once per tick for each player.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The player's own level and its position this tick become the world and x, y, z that
			// the queued work uses later.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event. It runs the same counting and event logic as the
	 * tick handler.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The count is kept per entity, so each player runs an independent cycle. With one call per
	 * tick, 1800 calls take 90 seconds at the usual 20 ticks per second.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The count is read, raised by one and written back on every call, including calls that
		// made the event draw earlier.
		entity.getPersistentData().m_128347_("GameEventsTBP", (entity.getPersistentData().m_128459_("GameEventsTBP") + 1));
		// Once the tick counter reaches 1800, there is a 1 in 3 chance of picking one of 20 random events
		if (entity.getPersistentData().m_128459_("GameEventsTBP") == 1800) {
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
				// The id goes into persistent data rather than a local, because the queued
				// branches read it back and each one clears it.
				entity.getPersistentData().m_128347_("GameEventsrandomTBP", Mth.m_216271_(RandomSource.m_216327_(), 1, 20));
				entity.getPersistentData().m_128347_("GameEventsTBP", 0);
				// The events run 20 ticks later, so x, y and z are the player's position at tick
				// 1800, not where the player is when the event fires. The counter starts over now,
				// so it comes round even when it is saved before this work runs, and each event
				// sets it back to 0 once more.
				TheBrokenPlayerMod.queueServerWork(20, () -> {
					// These are separate ifs, not else-ifs. Each branch sets GameEventsrandomTBP
					// back to 0, and that keeps every later check from matching as well. A branch
					// that skipped this reset would let a later one run in the same pass.
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 1) {
						// Only Player entities get the chat line, and only when their level's side
						// check is false. For any other entity, this id only clears the keys.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("It's all your fault, " + entity.m_5446_().getString() + "!"), false);
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 2) {
						// The time call needs a ServerLevel. On any other world it is skipped, but
						// both keys are still cleared.
						if (world instanceof ServerLevel _level)
							_level.m_8615_(18000);
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 3) {
						// Each sound branch plays at the x, y, z captured at tick 1800. One of two
						// level calls is picked by the same side check the message branches use.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("block.wood.place")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("block.wood.place")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 4) {
						// The command runs from a source placed at x, y, z with permission level
						// 4. The @p selector picks the player nearest that spot, who need not be
						// this entity.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									("tellraw @p {\"text\":\"LEAVE\",\"color\":\"dark_red\"}"));
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 5) {
						// Same source as id 4, sending a different text, again to the nearest
						// player only.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									("tellraw @p {\"text\":\":)\",\"color\":\"dark_red\"}"));
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 6) {
						// Ids 6 to 10 play sounds from the mod's own namespace, looked up by id in
						// the sound registry when the branch runs.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:whispering")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:whispering")), SoundSource.NEUTRAL,
										1, 1, false);
							}
						}
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 7) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:iseeyou")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:iseeyou")), SoundSource.NEUTRAL, 1,
										1, false);
							}
						}
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 8) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:behind")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:behind")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 9) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:help")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:help")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 10) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:step")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:step")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						// The advancement is granted 60 ticks after this branch, which is 80 ticks
						// after tick 1800. Both keys are cleared right away, so the count is
						// already running again when the grant happens.
						TheBrokenPlayerMod.queueServerWork(60, () -> {
							// Only ServerPlayer entities get the advancement. If it is not yet
							// done, every remaining criterion is awarded one by one.
							if (entity instanceof ServerPlayer _player) {
								Advancement _adv = _player.f_8924_.m_129889_().m_136041_(ResourceLocation.parse("the_broken_player:fromwhere"));
								AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
								if (!_ap.m_8193_()) {
									for (String criteria : _ap.m_8219_())
										_player.m_8960_().m_135988_(_adv, criteria);
								}
							}
						});
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 11) {
						// The empty string joined to the display name makes the message just the
						// player's name.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("" + entity.m_5446_().getString()), false);
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 12) {
						// The held stack must be non-empty with a positive count. A new one-item
						// ItemStack of the same item is built before the held stack itself is
						// changed with the argument 1.
						if (entity instanceof Player _player && !_player.m_21205_().m_41619_() && _player.m_21205_().m_41613_() > 0) {
							_player.m_36176_(new ItemStack(_player.m_21205_().m_41720_(), 1), true);
							_player.m_21205_().m_41774_(1);
							_player.m_150109_().m_6596_();
						}
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 13) {
						// The effect lasts 200 ticks at amplifier 1, without ambient particles or
						// icon flags. It is applied only to living entities on the side where the
						// level check is false.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 1, false, false));
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 14) {
						// Two points of damage come from a damage type taken from the world's
						// registry. Unlike the message branches, there is no entity type or side
						// check here.
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 2);
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 15) {
						// The event id is cleared before placing the template. GameEventsTBP is
						// still reset at the end whether or not the template loads.
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						if (world instanceof ServerLevel _serverworld) {
							StructureTemplate template = _serverworld.m_215082_()
									.m_230359_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "cross"));
							// When the template is missing, placement is skipped. Each of the two
							// positions draws its own offsets in x and z. For example, a player at
							// x=100 gives an x from 40 to 160, always 60 blocks above y.
							if (template != null)
								template.m_230328_(_serverworld,
										BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -60, 60), y + 60, z + Mth.m_216271_(RandomSource.m_216327_(), -60, 60)),
										BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -60, 60), y + 60, z + Mth.m_216271_(RandomSource.m_216327_(), -60, 60)),
										new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
						}
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 16) {
						// The 1 in 5 draw comes before the kick flag is read. With the flag set, a
						// kick follows in 1/3 × 1/20 × 1/5 = 1/300 of the cycles that reach 1800.
						if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 1) {
							if (TheBrokenPlayerModVariables.MapVariables.get(world).kick) {
								entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
								entity.getPersistentData().m_128347_("GameEventsTBP", 0);
								// Both keys are cleared before the kick is queued. The kick runs
								// 20 more ticks later, 40 after tick 1800, and @a removes every
								// player.
								TheBrokenPlayerMod.queueServerWork(20, () -> {
									if (world instanceof ServerLevel _level)
										_level.m_7654_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
														.m_81324_(),
												("kick @a LEAVE NOW"));
								});
							} else {
								entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
								entity.getPersistentData().m_128347_("GameEventsTBP", 0);
							}
						} else {
							entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
							entity.getPersistentData().m_128347_("GameEventsTBP", 0);
						}
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 17) {
						// Unlike id 16, the map flag is read before the 1 in 5 draw, so with the
						// flag off no draw is made.
						if (TheBrokenPlayerModVariables.MapVariables.get(world).crash) {
							if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 1) {
								entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
								entity.getPersistentData().m_128347_("GameEventsTBP", 0);
								// The halt is queued 20 ticks after the branch. It goes ahead only
								// if the world passes both checks: the side test and a non-null
								// server.
								TheBrokenPlayerMod.queueServerWork(20, () -> {
									if (!world.m_5776_() && world.m_7654_() != null)
										ServerLifecycleHooks.getCurrentServer().m_7041_();
								});
							} else {
								entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
								entity.getPersistentData().m_128347_("GameEventsTBP", 0);
							}
						} else {
							entity.getPersistentData().m_128347_("GameEventsTBP", 0);
							entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						}
					}
					// Id 18 only clears both keys, so one of the twenty ids does nothing visible.
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 18) {
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 19) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// This branch uses a vanilla sound id instead of the mod's
								// namespace, with the same two-call pattern as the other sounds.
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("ambient.cave")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("ambient.cave")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
					if (entity.getPersistentData().m_128459_("GameEventsrandomTBP") == 20) {
						// Here @a sends the text to every player, while ids 4 and 5 send theirs
						// only to the nearest player.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
											.m_81324_(),
									("tellraw @a {\"text\":\"ITS YOUR FAULT\",\"color\":\"#FF0003\"}"));
						entity.getPersistentData().m_128347_("GameEventsrandomTBP", 0);
						entity.getPersistentData().m_128347_("GameEventsTBP", 0);
					}
				});
			} else {
				// After a failed draw the count goes back to 0, and another full 1800 ticks pass
				// before the next try. On average three tries, or 5400 ticks, come before an event
				// id is stored.
				entity.getPersistentData().m_128347_("GameEventsTBP", 0);
			}
		}
	}
}
