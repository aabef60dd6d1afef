/*
 * Checks on a fresh Host that loading the mod fills the Forge registries, that server work queued
 * with a delay runs on exactly that tick, and that map variables edited on the server side reach a
 * separate client copy after a sync.
 */
package net.mcreator.thebrokenplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thebrokenplayer.block.BloodBlockBlock;
import net.mcreator.thebrokenplayer.block.BodyBlock;
import net.mcreator.thebrokenplayer.block.MissingTextrueBlock;
import net.mcreator.thebrokenplayer.entity.CryEntity;
import net.mcreator.thebrokenplayer.entity.StalkerEntity;
import net.mcreator.thebrokenplayer.entity.SteveEntity;
import net.mcreator.thebrokenplayer.entity.ZeroEntity;
import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables.MapVariables;
import net.mcreator.thebrokenplayer.world.inventory.BlusescreenMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadTest {
	/**
	 * Builds an id in the mod's namespace, so "body" becomes the_broken_player:body.
	 */
	private static ResourceLocation id(String name) {
		return ResourceLocation.fromNamespaceAndPath("the_broken_player", name);
	}

	@Test
	void modLoadsEveryRegister() throws Exception {
		// The Host is built only to start the server and load the mod; the registries read below
		// are static fields, so the instance is not kept.
		new Host();
		assertInstanceOf(BloodBlockBlock.class, ForgeRegistries.BLOCKS.getValue(id("blood_block")));
		assertInstanceOf(BodyBlock.class, ForgeRegistries.BLOCKS.getValue(id("body")));
		assertInstanceOf(MissingTextrueBlock.class, ForgeRegistries.BLOCKS.getValue(id("missing_textrue")));
		assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("body")));
		for (String item : new String[]{"blood_block", "body", "missing_textrue", "to_late"})
			assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
		// The class array and the name array are paired by index, so they must stay in the same
		// order.
		Class<?>[] entities = {StalkerEntity.class, ZeroEntity.class, CryEntity.class, SteveEntity.class};
		String[] names = {"stalker", "zero", "cry", "steve"};
		for (int i = 0; i < names.length; i++) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(names[i]));
			// Creates each type in the level of the client that Minecraft.m_91087_() returns,
			// which must already exist once Host is built, and checks the class of the entity it
			// gives.
			assertInstanceOf(entities[i], type.m_20615_(Minecraft.m_91087_().f_91073_));
			assertEquals(10, type.attributes.m_22245_(Attributes.f_22276_));
		}
		MenuType<?> menu = ForgeRegistries.MENU_TYPES.getValue(id("blusescreen"));
		assertInstanceOf(BlusescreenMenu.class, menu.m_39985_(1, Minecraft.m_91087_().f_91074_.m_150109_()));
	}

	@Test
	void queuedWorkRunsOnItsTick() throws Exception {
		Host host = new Host();
		// A one-element array lets the lambda set the flag, because a captured local must be
		// effectively final.
		boolean[] ran = {false};
		TheBrokenPlayerMod.queueServerWork(20, () -> ran[0] = true);
		// With a delay of 20, the task must not have run after 19 ticks, and the 20th tick runs
		// it.
		host.tick(19);
		assertFalse(ran[0]);
		host.tick(1);
		assertTrue(ran[0]);
	}

	@Test
	void mapVariablesReachTheClient() throws Exception {
		Host host = new Host();
		MapVariables server = host.vars();
		assertTrue(server.active && server.loc && !server.blackp);
		server.blackp = true;
		server.timer = 42;
		server.syncData(host.level);
		MapVariables client = MapVariables.get(Minecraft.m_91087_().f_91073_);
		// client != server shows the values were copied across, not read through one shared
		// object.
		assertTrue(client != server && client.blackp && client.active);
		assertEquals(42, client.timer);
	}
}
