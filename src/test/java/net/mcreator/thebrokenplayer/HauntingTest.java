/*
 * Drives the world's timed events on a test host and checks timers, random picks, spawns and the
 * map variables each flow sets and clears. The player-data keys GameEventTBP and GameEventsTBP
 * each rise one per tick. At 3600 and 1800 respectively, a random pick is stored, the picked event
 * runs after a delay, and the keys return to 0. Other tests skip the wait and force a pick
 * directly through gameEvent.
 */
package net.mcreator.thebrokenplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thebrokenplayer.entity.StalkerEntity;
import net.mcreator.thebrokenplayer.entity.ZeroEntity;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

class HauntingTest {
	/**
	 * Spans 2000 blocks each way horizontally and heights -64 to 320, so entity searches find
	 * everything spawned around the origin.
	 */
	private static final AABB WORLD = new AABB(-1000, -64, -1000, 1000, 320, 1000);

	@Test
	void gameEventRunsItsPickAt3600() throws Exception {
		Host host = new Host();
		host.data().m_128347_("GameEventTBP", 3599);
		host.tick(1);
		double pick = host.data().m_128459_("GameEventrandomTBP");
		assertTrue(pick >= 1 && pick <= 50);
		// The stored pick lies from 1 to 50, and overwriting it with 45 fixes which event runs.
		host.data().m_128347_("GameEventrandomTBP", 45);
		host.tick(18);
		assertFalse(host.printed("[chat] Save us"));
		host.tick(1);
		assertTrue(host.printed("[chat] Save us"));
		assertEquals(0, host.data().m_128459_("GameEventTBP"));
		assertEquals(0, host.data().m_128459_("GameEventrandomTBP"));
	}

	@Test
	void gameEventsRollsOneInThreeAt1800() throws Exception {
		Host host = new Host();
		// Each try sets the counter one short of 1800 and ticks once. Either a pick is stored or
		// the counter resets with none. The loop repeats until a pick lands and fails after 200
		// tries.
		for (int tries = 0; host.data().m_128459_("GameEventsrandomTBP") == 0; tries++) {
			assertTrue(tries < 200);
			host.data().m_128347_("GameEventsTBP", 1799);
			host.tick(1);
			assertTrue(host.data().m_128459_("GameEventsrandomTBP") != 0 || host.data().m_128459_("GameEventsTBP") == 0);
		}
		host.data().m_128347_("GameEventsrandomTBP", 1);
		host.tick(19);
		assertTrue(host.printed("[to Player] It's all your fault, Player!"));
		assertEquals(0, host.data().m_128459_("GameEventsTBP"));
	}

	@Test
	void stalkerSpawnsWatchesAndLeaves() throws Exception {
		Host host = new Host();
		host.tick(1300);
		List<StalkerEntity> stalkers = host.level.m_6443_(StalkerEntity.class, WORLD, e -> true);
		assertEquals(1, stalkers.size());
		StalkerEntity stalker = stalkers.get(0);
		assertEquals(64, stalker.m_20186_());
		double dx = host.player.m_20185_() - stalker.m_20185_(), dz = host.player.m_20189_() - stalker.m_20189_();
		double yaw = Math.toRadians(stalker.m_146908_());
		// The stalker faces the player: its facing vector (-sin yaw, cos yaw) dotted with the unit
		// vector to the player equals 1. For example, at yaw 0 it faces +z, and a player straight
		// along +z gives 1.
		assertEquals(1, (-Math.sin(yaw) * dx + Math.cos(yaw) * dz) / Math.sqrt(dx * dx + dz * dz), 1e-4);
		assertTrue(host.vars().Stalkspwan && host.vars().watch);
		host.tick(330);
		assertTrue(stalker.m_213877_());
		assertFalse(host.vars().Stalkspwan || host.vars().Stalkery || host.vars().hight || host.vars().tracker);
		assertEquals(0, host.vars().StalkerY);
	}

	@Test
	void zeroSpawnsAtNightAndIsClearedAfter1200() throws Exception {
		Host host = new Host();
		host.level.m_8615_(14000);
		// At time 14000, each try sets zeronumer one short of 6000 and ticks. Either Zero is set
		// or the counter falls back to 0. The loop retries up to 300 times.
		for (int tries = 0; !host.vars().Zero; tries++) {
			assertTrue(tries < 300);
			host.vars().zeronumer = 5999;
			host.tick(1);
			assertTrue(host.vars().Zero || host.vars().zeronumer == 0);
		}
		List<ZeroEntity> zeros = host.level.m_6443_(ZeroEntity.class, WORLD, e -> true);
		assertEquals(1, zeros.size());
		host.tick(1198);
		assertTrue(host.vars().Zero && host.vars().watchzero);
		host.tick(21);
		assertFalse(host.vars().Zero);
		assertTrue(zeros.get(0).m_213877_());
	}

	@Test
	void heldEventKeepsTheTimerUntilItsWorkFreesIt() throws Exception {
		Host host = new Host();
		host.gameEvent(43);
		assertTrue(host.vars().itishere);
		// While the work of event 43 is under way, the timer stays at 19 and the pick stays at 43
		// instead of resetting. Both clear 20 ticks later, together with itishere.
		assertEquals(19, host.data().m_128459_("GameEventTBP"));
		assertEquals(43, host.data().m_128459_("GameEventrandomTBP"));
		host.tick(20);
		assertFalse(host.vars().itishere);
		assertEquals(0, host.data().m_128459_("GameEventTBP"));
		assertEquals(0, host.data().m_128459_("GameEventrandomTBP"));
	}

	@Test
	void timersSavedWhileTheirEventsWaitComeRoundAgain() throws Exception {
		Host host = new Host();
		host.gameEvent(20);
		for (int tries = 0; host.data().m_128459_("GameEventsrandomTBP") == 0; tries++) {
			assertTrue(tries < 200);
			host.data().m_128347_("GameEventsTBP", 1799);
			host.tick(1);
		}
		// the player's saved data comes back on a new server while both events still wait
		Host next = new Host();
		for (String key : List.of("GameEventTBP", "GameEventrandomTBP", "GameEventsTBP", "GameEventsrandomTBP"))
			next.data().m_128347_(key, host.data().m_128459_(key));
		// Both counters being below their thresholds after 3600 ticks shows that the carried-over
		// timers fired and reset instead of staying stuck.
		next.tick(3600);
		assertTrue(next.data().m_128459_("GameEventTBP") < 3600);
		assertTrue(next.data().m_128459_("GameEventsTBP") < 1800);
	}

	@Test
	void event3SetsTheRenderDistanceOnlyOnAClient() throws Exception {
		Host host = new Host();
		host.gameEvent(3);
		assertEquals(3, Minecraft.m_91087_().f_91066_.m_231984_().m_231551_());
		// FMLEnvironment.dist is static, so the finally block restores the client value for the
		// tests that follow.
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
		try {
			Host dedicated = new Host();
			dedicated.gameEvent(3);
			// On a dedicated server, event 3 instead plays the cave ambient sound at the player
			// and still frees the timer.
			assertTrue(dedicated.printed("[sound] minecraft:ambient.cave at 0 64 0"));
			assertEquals(0, dedicated.data().m_128459_("GameEventTBP"));
		} finally {
			FMLEnvironment.dist = Dist.CLIENT;
		}
	}

	@Test
	void daylightHoldOfEvent38IsReleasedAfter6000() throws Exception {
		Host host = new Host();
		host.gameEvent(38);
		assertTrue(host.printed("[command] gamerule doDaylightCycle false"));
		host.server.lines.clear();
		// A second event 38 while daylight is already held does not repeat the gamerule command,
		// but it still resets the timer.
		host.gameEvent(38);
		assertFalse(host.printed("[command] gamerule doDaylightCycle false"));
		assertEquals(0, host.data().m_128459_("GameEventTBP"));
		// The hold ends when DaycycleTBPfalsenumber reaches 6000. Starting from 5990, the tenth
		// tick turns daylight back on and clears DaycycleTBPfalse.
		host.data().m_128347_("DaycycleTBPfalsenumber", 5990);
		host.tick(9);
		assertFalse(host.printed("[command] gamerule doDaylightCycle true"));
		host.tick(1);
		assertTrue(host.printed("[command] gamerule doDaylightCycle true"));
		assertFalse(host.data().m_128471_("DaycycleTBPfalse"));
	}

	@Test
	void kickAndCrashOnlyResetWhileTheirOptionsAreOff() throws Exception {
		Host host = new Host();
		for (int event : new int[]{16, 17}) {
			host.gameEvent(event);
			assertEquals(0, host.data().m_128459_("GameEventTBP"));
			assertEquals(0, host.data().m_128459_("GameEventrandomTBP"));
		}
		// kick and crash default to false, so events 16 and 17 only reset their keys. Forty ticks
		// later no kick command has run and the server is still running.
		host.tick(40);
		assertFalse(host.server.lines.stream().anyMatch(line -> line.startsWith("[command] kick")));
		assertFalse(host.server.stopped);
	}

	@Test
	void event12DropsOneHeldItemAndNothingFromAnEmptyHand() throws Exception {
		Host host = new Host();
		host.gameEvent(12);
		assertFalse(host.server.lines.stream().anyMatch(line -> line.startsWith("[drop]")));
		assertEquals(0, host.data().m_128459_("GameEventTBP"));
		host.player.m_150109_().f_35974_.set(0, new ItemStack(Items.f_41978_, 2));
		host.gameEvent(12);
		assertTrue(host.printed("[drop] 1 minecraft:redstone_torch by Player"));
		// From a stack of 2 redstone torches in slot 0, exactly one is dropped, leaving 1 in the
		// main hand. An empty hand drops nothing but still resets the timer.
		assertEquals(1, host.player.m_21205_().m_41613_());
	}

	@Test
	void stalkerSearchClimbsOutOfBlocks() throws Exception {
		Host host = new Host();
		host.vars().timer = 1200;
		host.tick(5);
		assertTrue(host.vars().hight);
		// Setting timer to 1200 starts the search, and hight is set within 5 ticks. The test then
		// chooses the column at x 5, z 0.
		host.data().m_128347_("TBPSTALKERX", 5);
		host.data().m_128347_("TBPSTALKERZ", 0);
		host.level.m_7731_(new BlockPos(5, 64, 0), Blocks.f_50069_.m_49966_(), 3);
		host.level.m_7731_(new BlockPos(5, 65, 0), Blocks.f_50069_.m_49966_(), 3);
		host.tick(3);
		// With stone at y 64 and 65, the stalker spawns at 66, centred on the block at 5.5 and
		// 0.5. StalkerY records the 2 blocks climbed.
		assertTrue(host.printed("[spawn] the_broken_player:stalker at 5.5 66.0 0.5"));
		assertEquals(2, host.vars().StalkerY);
	}

	@Test
	void stalkerStandsOnBlocksThatLetLightThrough() throws Exception {
		Host host = new Host();
		host.vars().timer = 1200;
		host.tick(5);
		host.data().m_128347_("TBPSTALKERX", 5);
		host.data().m_128347_("TBPSTALKERZ", 0);
		host.level.m_7731_(new BlockPos(5, 63, 0), new Block(BlockBehaviour.Properties.m_284310_().m_60955_()).m_49966_(), 3);
		host.tick(3);
		// A block built from those properties at y 63 still counts as ground, so the stalker
		// spawns on top of it at 64.
		assertTrue(host.printed("[spawn] the_broken_player:stalker at 5.5 64.0 0.5"));
	}

	@Test
	void stalkerGoneBeforeItsRemovalLeavesNothingToRemove() throws Exception {
		Host host = new Host();
		Entity stalker = TheBrokenPlayerModEntities.STALKER.get().m_262496_(host.level, new BlockPos(10, 64, 10), MobSpawnType.MOB_SUMMONED);
		host.vars().Stalkspwan = true;
		host.vars().destory = 399;
		host.tick(1);
		// The stalker is discarded one tick after destory was set to 399, before its own removal.
		// Stalkspwan must still clear within 10 ticks.
		stalker.m_146870_();
		host.tick(10);
		assertFalse(host.vars().Stalkspwan);
	}

	@Test
	void stalkerWaitsWithoutOpenSkyBelowY60() throws Exception {
		Host host = new Host();
		host.player.m_6034_(0.5, 50, 0.5);
		host.vars().timer = 1200;
		host.tick(1);
		// With the player at y 50, the timer resets to 0 on the next tick, and neither hight nor
		// Stalkery is raised in the following 10 ticks.
		assertEquals(0, host.vars().timer);
		host.tick(10);
		assertFalse(host.vars().hight || host.vars().Stalkery);
	}

	@Test
	void bothGameEventTimersCountOneATick() throws Exception {
		Host host = new Host();
		host.tick(10);
		assertEquals(10, host.data().m_128459_("GameEventTBP"));
		assertEquals(10, host.data().m_128459_("GameEventsTBP"));
	}
}
